/*
 * Holds a title, content and image string for one entry. The constructor and every setter throw
 * when given null, and the no-argument constructor fills all three fields with empty strings, so
 * none is ever null.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class XunlianEntity  {

    private String title;

    private String content;

    private String image;

    /**
     * Arguments are checked in declaration order, so a null title is reported before content or
     * image.
     */
    public XunlianEntity(String title, String content, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(image, "image");

        this.title = title;
        this.content = content;
        this.image = image;
    }

    public XunlianEntity() {
        this( "", "", "");
    }


    public final String getContent() {
        return this.content;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
