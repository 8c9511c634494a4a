// Stand-in for Anko (org.jetbrains.anko): View helpers.
package org.jetbrains.anko;

import android.view.View;

public final class b {
    private b() {
    }

    public static void a(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
