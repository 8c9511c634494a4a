// Stand-in for Doodle (cn.hzw.doodle): the touch point type given to e_2.c.a with a selected item.
package cn.hzw.doodle.p;

public interface f_2 {
}
