/*
 * Holds a number and a title as a record persisted by LitePal. The constructor and the setter both
 * throw on null, so the title is never null.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class GwEntity extends LitePalSupport {

    private int num;
    private String title;

    public GwEntity(int num, String title) {
        Intrinsics.checkNotNullParameter(title, "title");

        this.num = num;
        this.title = title;
    }

    /**
     * Defaults to num 0 and an empty title.
     */
    public GwEntity() {
        this( 0, "");
    }

    public final int getNum() {
        return num;
    }

    public final String getTitle() {
        return title;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
