/*
 * Gson maps the keys id, name, description and img one to one onto these fields; there are no
 * setters, and any missing key stays null.
 */
package com.torvenia.eric.model.social;

/**
 * What a web page hands over to be shared: the product id, its name, a description and an image.
 */
public class SharePoint5Bean {
    private String id;
    private String name;
    private String description;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }
}
