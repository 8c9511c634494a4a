package com.zenreria.zdzq.entity;

import f.e0.d.j;

public final class VideoEntity  {

    private String title;

    private String url;

    private String desStr;

    private String image;

    public VideoEntity(String title, String url, String desStr, String image) {
        j.e(title, "title");
        j.e(url, "url");
        j.e(desStr, "desStr");
        j.e(image, "image");

        this.title = title;
        this.url = url;
        this.desStr = desStr;
        this.image = image;
    }

    public VideoEntity() {
        this( "", "", "", "");
    }


    public final String getDesStr() {
        return this.desStr;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDesStr(String str) {
        j.e(str, "<set-?>");
        this.desStr = str;
    }

    public final void setImage(String str) {
        j.e(str, "<set-?>");
        this.image = str;
    }

    public final void setTitle(String str) {
        j.e(str, "<set-?>");
        this.title = str;
    }

    public final void setUrl(String str) {
        j.e(str, "<set-?>");
        this.url = str;
    }
}
