// Stand-in for Doodle (cn.hzw.doodle): IDoodleItem, something drawn on the doodle in bitmap coordinates.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    void draw(Canvas canvas);
}
