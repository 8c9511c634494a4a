package com.zenreria.zdzq.entity;

import f.e0.d.j;

public final class XunlianEntity  {

    private String title;

    private String content;

    private String image;

    public XunlianEntity(String title, String content, String image) {
        j.e(title, "title");
        j.e(content, "content");
        j.e(image, "image");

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
        j.e(str, "<set-?>");
        this.content = str;
    }

    public final void setImage(String str) {
        j.e(str, "<set-?>");
        this.image = str;
    }

    public final void setTitle(String str) {
        j.e(str, "<set-?>");
        this.title = str;
    }
}
