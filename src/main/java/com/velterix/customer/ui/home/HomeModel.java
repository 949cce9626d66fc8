/*
 * Plain mutable holder for one News value, with an unchecked getter and setter.
 */
package com.velterix.customer.ui.home;

import com.velterix.common.model.News;

/**
 * Holds the news Home shows when there is no active shipment; null until it has loaded.
 */
public class HomeModel {
    private News news;

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }
}
