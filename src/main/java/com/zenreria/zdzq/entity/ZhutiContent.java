package com.zenreria.zdzq.entity;

import f.e0.d.j;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {

    private long ztSysId;

    private String content;

    private String title;

    private int islocat;

    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        j.e(content, "content");
        j.e(title, "title");

        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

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

    public final void setContent(String str) {
        j.e(str, "<set-?>");
        this.content = str;
    }

    public final void setIslocat(int i) {
        this.islocat = i;
    }

    public final void setTitle(String str) {
        j.e(str, "<set-?>");
        this.title = str;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
