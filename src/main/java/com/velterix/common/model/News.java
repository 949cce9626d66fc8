/*
 * Parses a news item's title and content from JSON and returns both unchanged through its two
 * getters.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The news item Home shows when there is no active shipment.
 */
public class News extends Resp {
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
