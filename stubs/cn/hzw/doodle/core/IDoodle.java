// Stand-in for Doodle (cn.hzw.doodle): the doodle board type handed to IDoodleListener; DoodleView implements it.
package cn.hzw.doodle.core;

public interface IDoodle {
}
