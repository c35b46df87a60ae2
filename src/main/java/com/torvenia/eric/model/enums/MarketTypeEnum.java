/*
 * Maps a tab index to a request type string by scanning the enum's constants in order.
 */
package com.torvenia.eric.model.enums;

/**
 * The market home tabs (CustomMarketTabLayout): type is the value the home list sends as the
 * request's "type", index the tab's position. Only the first tab's type is known, the home
 * list's default "boutique"; the other tabs have no type here and give null.
 */
public enum MarketTypeEnum {
    RECOMMEND("boutique", 0);

    private final String type;
    private final int index;

    MarketTypeEnum(String type, int index) {
        this.type = type;
        this.index = index;
    }

    /** The type of the tab at index, or null when no tab has that index. */
    public static String getTypeByIndex(int index) {
        // Returns the type of the first constant whose index matches. For example, 0 gives
        // "boutique" while 1 or -1 gives null, so callers must handle null.
        for (MarketTypeEnum e : values()) {
            if (e.index == index) {
                return e.type;
            }
        }
        return null;
    }
}
