// Stand-in for LitePal (org.litepal): the query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.LitePalDb;

public final class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The matching row with the lowest id, or null when no row matches. */
    public <T> T findFirst(Class<T> modelClass) {
        return LitePalDb.findFirst(modelClass, conditions);
    }
}
