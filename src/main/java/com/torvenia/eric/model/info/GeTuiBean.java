/*
 * A plain holder for a push message's fields that does not extend VPModel; it is filled and read
 * only through its getters and setters.
 */
package com.torvenia.eric.model.info;

/**
 * Payload of a push message: the texts of its notification, its message type and the position of
 * the message it opens.
 */
public class GeTuiBean {

    /**
     * type is free text and is not checked against any known values.
     */
    private String type;
    /**
     * position is an int and reads 0 when absent, which can't be told apart from a real position
     * 0.
     */
    private int position;
    private String ticker;
    private String title;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
