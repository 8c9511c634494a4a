// Stand-in for Anko (org.jetbrains.anko): View.backgroundResource (Sdk27PropertiesKt).
package org.jetbrains.anko;

import android.view.View;

public final class Sdk27PropertiesKt {
    private Sdk27PropertiesKt() {
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
