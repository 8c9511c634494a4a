/*
 * Holds an id, content, title and an islocat card state that GwAdapter reads and advances. The
 * constructor and setters throw on a null content or title, so neither is ever null.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class TimuEntity  {

    private int id;

    private String content;

    private String title;

    /**
     * GwAdapter treats 0, 1 and 2 as card states. It raises the value by one at the end of each
     * flip until it reaches 2.
     */
    private int islocat;

    public TimuEntity(int id, String content, String title, int islocat) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");

        this.id = id;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    /**
     * Starts with id 0, empty strings and state 0, which is GwAdapter's first state.
     */
    public TimuEntity() {
        this(0, "", "", 0);
    }


    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
