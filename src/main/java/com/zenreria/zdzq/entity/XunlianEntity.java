package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class XunlianEntity  {

    private String title;

    private String content;

    private String image;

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

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    public final void setImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
