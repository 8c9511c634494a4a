// Stand-in for LitePal (org.litepal): base class of entities stored one table per class.
package org.litepal.crud;

public class LitePalSupport {
    /** Row id of this object in its table; 0 until saved or loaded. */
    transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or loaded before. */
    public boolean save() {
        return LitePalDb.save(this);
    }

    /**
     * Sets, in every row matching conditions (conditions[0] a where clause with '?', the rest its
     * arguments), each field whose value differs from its value in a new no-arg instance.
     * Returns the number of rows changed.
     */
    public int updateAll(String... conditions) {
        return LitePalDb.updateAll(this, conditions);
    }
}
