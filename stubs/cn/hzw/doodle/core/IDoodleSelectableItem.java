// Stand-in for Doodle (cn.hzw.doodle): IDoodleSelectableItem, an item that can be selected and resized.
package cn.hzw.doodle.p;

public interface a extends c {
    void setSize(float size);
}
