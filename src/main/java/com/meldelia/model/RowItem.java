package com.meldelia.model;

/**
 * One monitoring or review link: url is its logo image, link the page it opens.
 */
public class RowItem {

    private String id;
    /**
     * url is the logo image to load and link the page opened; swapping them breaks both.
     */
    private String url;
    private String link;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
