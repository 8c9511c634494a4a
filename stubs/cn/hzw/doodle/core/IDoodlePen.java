// Stand-in for Doodle (cn.hzw.doodle): IDoodlePen, the pen type (see DoodlePen).
package cn.hzw.doodle.core;

public interface IDoodlePen {
}
