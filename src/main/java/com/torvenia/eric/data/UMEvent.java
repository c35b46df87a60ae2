/*
 * Holds fixed event id strings. Only the values travel with the data, so a constant can be renamed
 * freely, as the last two already differ from their values, but editing a value makes it a
 * different event id.
 */
package com.torvenia.eric.data;

public class UMEvent {
    public static final String EVENT_MARKET_HOME = "event_market_home";
    public static final String EVENT_CREAT_PURCHASE_CLICK = "event_creat_purchase_click";
    public static final String EVENT_PAYMENT_CLICK = "event_payment_click";
    public static final String EVENT_SEARCH_CLICK = "event_search_click";
    public static final String EVENT_PURCHASE_HOME = "event_purchase_home";
    public static final String EVENT_PURCHASE_BUY_CLICK = "event_purchase_buy_click";
    public static final String EVENT_DYNAMIC_CLICK = "event_dynamic_click";
    public static final String EVENT_POINT_H5_FISH_EXCHANGE_CLICK = "event_fightingfish_exchange";
    public static final String EVENT_POINT_H5_FISH_SHARE_CLICK = "event_fightingfish_share";
}
