// Stand-in for LitePal (org.litepal): start-up hook and where(...) queries over one SQLite database.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDb;

public final class LitePal {
    private LitePal() {
    }

    /** Remembers the application context; the database is opened on first use. */
    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    /** conditions[0] is a where clause with '?' placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
