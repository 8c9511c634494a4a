package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity  {

    private String title;

    private String url;

    private String desStr;

    private String image;

    public VideoEntity(String title, String url, String desStr, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(desStr, "desStr");
        Intrinsics.checkNotNullParameter(image, "image");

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
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.desStr = str;
    }

    public final void setImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }
}
