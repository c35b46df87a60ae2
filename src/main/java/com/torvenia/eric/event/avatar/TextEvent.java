/*
 * A BaseResult carrying one text string, passed in at construction.
 */
package com.torvenia.eric.event.avatar;

import com.torvenia.eric.event.BaseResult;

public class TextEvent extends BaseResult {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
