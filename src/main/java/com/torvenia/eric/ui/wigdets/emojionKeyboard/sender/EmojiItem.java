/*
 * Plain holder for an emoji entry's label, code and column count, with getters and setters and no
 * logic.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard.sender;

public class EmojiItem {

    private String label;
    private String code;
    private int columns;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

}
