/*
 * Gson reads the single id key into it; a missing key leaves id null.
 */
package com.torvenia.eric.model.social;

/**
 * The id a web page hands over when it asks to pick an address.
 */
public class H5IdBean {
    private String id;

    public String getId() {
        return id;
    }
}
