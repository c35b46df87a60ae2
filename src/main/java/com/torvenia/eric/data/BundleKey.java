/*
 * Names the string keys, and some fixed string values, that screens use to pass arguments through
 * Android Bundles and Intents. Keys are grouped by feature, and where a key selects a mode, the
 * constants right after it are the values stored under it. Keys put into one Bundle must differ,
 * because a second put with the same key replaces the first. All of these are compile-time
 * constants, so their values are copied into the code that uses them.
 */
package com.torvenia.eric.data;

public class BundleKey {
    public static final String BUNDLE_BIND_USERNAME = "bind_username";
    public static final String BUNDLE_STEAM_STOCK_TYPE = "SteamStockType";
    public static final String BUNDLE_INTENT_MATCH_ID = "INTENT_MATCH_ID";

    public static final String BUNDLE_SPINACH_CURRENT_SPINACH = "SpinachItem";
    public static final String BUNDLE_SPINACH_CURRENT_SPINACH_SID = "SpinachItemSid";
    public static final String BUNDLE_SPINACH_CURRENT_BET = "Bet";
    public static final String BUNDLE_SPINACH_CURRENT_BET_SID = "BetSid";
    public static final String BUNDLE_SPINACH_CURRENT_BET_INDEX = "BetIndex";

    public static final String BUNDLE_NEWS_CURRENT_ITEM = "NewsItem";
    public static final String BUNDLE_NEWS_CURRENT_TOP_ITEM = "NewsTopItem";

    public static final String BUNDLE_MARKET_CURRENT_BUY_ITEM = "MarketBuyItemInfo";
    public static final String BUNDLE_MARKET_CURRENT_INVENTORY = "MarketInventoryList";
    public static final String BUNDLE_MARKET_CURRENT_SALE_TYPE = "MARKET_SALE_TYPE";

    /**
     * BUNDLE_AGREEMENT_TYPE is the key, and the constants below it, down to BIND_TOKEN, are values
     * for it rather than keys, so each must stay distinct for the receiver to tell the pages
     * apart.
     */
    public static final String BUNDLE_AGREEMENT_TYPE = "AgreementType";
    public static final String BUNDLE_AGREEMENT_TYPE_FUNCTIONAL = "Functional";
    public static final String BUNDLE_AGREEMENT_TYPE_RULES = "Rules";
    public static final String BUNDLE_AGREEMENT_TYPE_AGREE = "Agreement";
    public static final String BUNDLE_AGREEMENT_TYPE_MARKET = "AgreeMarket";
    public static final String BUNDLE_AGREEMENT_TYPE_FAQ = "FAQ";
    public static final String BUNDLE_AGREEMENT_TYPE_CONTACT_US = "CONTACT_US";
    public static final String BUNDLE_AGREEMENT_TYPE_TRADE_URL = "TRADE_URL";
    public static final String BUNDLE_AGREEMENT_TYPE_STEAM_DEPOSIT_URL = "Deposit_Url";
    public static final String BUNDLE_AGREEMENT_TYPE_LOOK_STEAM_URL = "LOOK_STEAM_URL";
    public static final String BUNDLE_AGREEMENT_TYPE_DEPOSIT = "DEPOSIT";
    public static final String BUNDLE_AGREEMENT_TYPE_SPINACH_RULE = "SPINACH_RULE";
    public static final String BUNDLE_AGREEMENT_TYPE_SPINACH_LECTURE = "SPINACH_LECTURE";
    public static final String BUNDLE_AGREEMENT_TYPE_RETRIEVE = "RETRIEVE";
    public static final String BUNDLE_AGREEMENT_TYPE_SET_STEAM_ID = "set_steam_id";
    public static final String BUNDLE_AGREEMENT_TYPE_MARKET_TRADE = "MARKET_TRADE";
    public static final String BUNDLE_AGREEMENT_TYPE_H5_ACTIVITY = "h5_activity";
    public static final String BUNDLE_AGREEMENT_TYPE_BIND_STREAM = "BIND_STREAM";
    public static final String BUNDLE_AGREEMENT_TYPE_BIND_TOKEN = "BIND_TOKEN";




    /**
     * bind_type is the key, and the two values below it choose between binding and changing.
     */
    public static final String BUNDLE_BIND_TYPE = "bind_type";
    public static final String BUNDLE_BIND_TYPE_BIND = "bind_type_bind";
    public static final String BUNDLE_BIND_TYPE_CHANGE = "bind_type_change";

    /**
     * "steam_id" here is a Bundle key and does not clash with the equal string in PreferenceKey,
     * since the two live in different stores.
     */
    public static final String BUNDLE_BINDSTEAM_ID = "steam_id";
    public static final String BUNDLE_BINDSTEAM_NAME = "steam_name";
    public static final String BUNDLE_BINDSTEAM_NEW_NAME = "steam_new_name";
    public static final String BUNDLE_BINDSTEAM_URL_PATH = "steam_url_path";
    public static final String BUNDLE_STEAM_DEPOSIT_URL_Path = "DepositUrlPath";
    /**
     * ResetType and VerifiyType each take "mobile" or "email". The MOBILE and EMAIL constants of
     * the two groups hold equal strings, so a receiver sees only the value and cannot tell which
     * group's constant the sender used.
     */
    public static final String BUNDLE_RESETTYPE = "ResetType";
    public static final String BUNDLE_RESETTYPE_MOBILE = "mobile";
    public static final String BUNDLE_RESETTYPE_EMAIL = "email";
    public static final String BUNDLE_VERIFIYTYPE = "VerifiyType";
    public static final String BUNDLE_VERIFIYTYPE_MOBILE = "mobile";
    public static final String BUNDLE_VERIFIYTYPE_EMAIL = "email";



    public static final String BUNDLE_ISNORESULT = "is_no_result";

    /**
     * CoinDetailType is the key, and CoinDetailP and CoinDetailV are the two values it can hold.
     */
    public static final String BUNDLE_COINDETAIL_TYPE = "CoinDetailType";
    public static final String BUNDLE_COINDETAIL_TYPE_P = "CoinDetailP";
    public static final String BUNDLE_COINDETAIL_TYPE_V = "CoinDetailV";

    public static final String BUNDLE_BET_DETAIL_INFO = "BetDetailInfo";
    public static final String BUNDLE_BET_DETAIL_INFO_ID = "BetDetailInfoId";
    public static final String BUNDLE_COMPETITION_BETTING_MATCH_ID = "CompetitionItemMatchId";
    public static final String BUNDLE_COMPETITION_BETTING_ITEM_ID = "CompetitionItemId";
    public static final String BUNDLE_PAGE_TYPE = "PageType";
    public static final String BUNLDE_LIVE_VIDEO_URL = "LiveVideo";
}
