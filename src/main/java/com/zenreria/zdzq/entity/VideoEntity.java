/*
 * Holds four strings for one video entry: title, url, desStr and image. The four-argument
 * constructor and every setter throw on null through Kotlin's checks, so no field is ever null.
 * Nothing here reads or validates the url or image value; both are stored as given.
 */
package com.zenreria.zdzq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity  {

    private String title;

    private String url;

    private String desStr;

    private String image;

    /**
     * Arguments are checked in declaration order, so a null title is reported before any of the
     * others.
     */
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

    /**
     * Fills every field with an empty string rather than leaving it null.
     */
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

    public final void setDesStr(String desStr) {
        Intrinsics.checkNotNullParameter(desStr, "<set-?>");
        this.desStr = desStr;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
