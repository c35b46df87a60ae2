package com.torvenia.eric.model.enums;

/**
 * The market home tabs in the order CustomMarketTabLayout shows them (recommend, discounted,
 * popularity, rich, buy): type is the value the home list sends as the request's "type", index
 * the tab's position. The first entry keeps the home list's default type "boutique".
 */
public enum MarketTypeEnum {
    RECOMMEND("boutique", 0),
    DISCOUNTED("discount", 1),
    POPULARITY("popularity", 2),
    RICH("rich", 3),
    BUY("buy", 4);

    private final String type;
    private final int index;

    MarketTypeEnum(String type, int index) {
        this.type = type;
        this.index = index;
    }

    /** The type of the tab at index, or null when no tab has that index. */
    public static String getTypeByIndex(int index) {
        for (MarketTypeEnum e : values()) {
            if (e.index == index) {
                return e.type;
            }
        }
        return null;
    }
}
