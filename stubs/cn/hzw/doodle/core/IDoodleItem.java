// Stand-in for Doodle (cn.hzw.doodle): IDoodleItem, something drawn on the doodle in bitmap coordinates.
package cn.hzw.doodle.p;

import android.graphics.Canvas;

public interface c {
    void draw(Canvas canvas);
}
