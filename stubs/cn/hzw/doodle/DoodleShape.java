// Stand-in for Doodle (cn.hzw.doodle): stroke shapes; only free-hand writing.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
