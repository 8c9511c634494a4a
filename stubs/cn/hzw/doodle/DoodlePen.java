// Stand-in for Doodle (cn.hzw.doodle): the pens; ERASER strokes erase earlier strokes.
package cn.hzw.doodle;

public enum DoodlePen implements cn.hzw.doodle.core.IDoodlePen {
    BRUSH,
    ERASER
}
