/*
 * Stores one entry through LitePal with a long ztSysId, content, title and the islocat card state
 * that WdAdapter shows and advances. The constructor and setters throw on a null content or title.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {

    /**
     * Stored as a plain long field; nothing here links it to another record.
     */
    private long ztSysId;

    private String content;

    private String title;

    /**
     * WdAdapter treats 0, 1 and 2 as card states. It raises the value by one per flip until it
     * reaches 2.
     */
    private int islocat;

    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");

        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    /**
     * Defaults ztSysId to 0, both strings to empty and islocat to 0, so a new entry starts in
     * WdAdapter's first state.
     */
    public ZhutiContent() {
        this(0, "", "", 0);
    }


    public final String getContent() {
        return this.content;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
