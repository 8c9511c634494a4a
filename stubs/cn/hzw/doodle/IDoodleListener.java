// Stand-in for Doodle (cn.hzw.doodle): callbacks of a DoodleView.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** save() rendered the picture into bitmap; callback (never null) redraws the doodle. */
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /** The view got its size for the first time and is ready to draw. */
    void onReady(IDoodle doodle);
}
