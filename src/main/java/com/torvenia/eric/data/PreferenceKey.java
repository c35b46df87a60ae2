/*
 * Holds the key strings under which user, session and settings values are saved in a key-value
 * preference store. These values outlive the app process, so changing a string here orphans the
 * data saved under the old key. Later reads then find nothing under the new key and fall back to
 * their defaults, while the old entry stays stored. Every key must be unique within one store, or
 * two settings would overwrite each other.
 */
package com.torvenia.eric.data;

public class PreferenceKey {
    public static final String PREFERENCES_NAME = "name";
    public static final String PREFERENCES_SESSION = "LoginSession";
    public static final String PREFERENCES_AVATAR = "avatar";
    public static final String PREFERENCES_EXP = "exp";
    public static final String PREFERENCES_NICKNAME = "nickname";
    public static final String PREFERENCES_GOLD = "gold";
    public static final String PREFERENCES_UID = "uid";
    public static final String PREFERENCES_HAVE_NEW_VERSION = "haveNewVersion";
    public static final String PREFERENCES_ISFIRST_MARKET_GUIDE = "isFirstMarketGuide";
    public static final String PREFERENCES_IS_FIRSE_SEARCH = "is_firstSearch";
    public static final String PREFERENCES_ITEMS = "items";
    public static final String PREFERENCES_STEAM_ID = "steam_id";
    public static final String PREFERENCES_INVENTORY_STATUS = "inventory_status";
    public static final String PREFERENCES_INVENTORY_HIS_ID = "inventory_history_id";
    public static final String PREFERENCES_LEVEL = "level";
    public static final String PREFERENCES_NEXT_LEVEL_EXP = "next_level_exp";
    public static final String PREFERENCES_CHECKIN_NUMBER = "checkin_number";
    public static final String PREFERENCES_ISFIRSTIN = "isFirstIn";
    /**
     * "token" is kept separate from token2_jwt further down, so both can be stored at once and
     * clearing one leaves the other in place.
     */
    public static final String PREFERENCES_TOKEN = "token";

    public static final String PREFERENCES_MONEY = "money";
    public static final String PREFERENCES_MSG_STATUS = "message_status";
    public static final String PREFERENCES_MARKET_TRADE_PASSWORD = "MarketTradePassword";

    public static final String PREFERENCES_ABOUT = "about";
    public static final String PREFERENCES_STEAM_TRADE_TOKEN = "steam_trade_token";
    public static final String PREFERENCES_LOOK_STEAM_TRADE_TOKEN = "look_steam_trade_token";

    public static final String PREFERENCES_HAS_STORE = "has_store";
    public static final String PREFERENCES_EMAIL = "email";
    /**
     * Each contact value has its own companion key for its active flag, so the value and its flag
     * are read and written independently.
     */
    public static final String PREFERENCES_EMAIL_ACTIVE = "email_active";
    public static final String PREFERENCES_MOBILE = "mobile";
    public static final String PREFERENCES_MOBILE_ACTIVE = "mobile_active";
    public static final String PREFERENCES_SAFE_VERFIY = "safe_verfiy";

    public static final String PREFERENCES_TAG = "tag";
    /**
     * These two keys use their own constant name as the stored string, unlike most keys here.
     */
    public static final String PREFERENCES_FULL_NAME = "PREFERENCES_FULL_NAME";
    public static final String PREFERENCES_ID_CARD = "PREFERENCES_ID_CARD";

    public static final String PREFERENCES_IS_FIRST_ACHIEVE = "is_first_achievement";

    public static final String PREFERENCES_SOCIAL_FOLLOW = "Social_Follow";
    public static final String PREFERENCES_SOCIAL_FANS = "Social_Fans";
    public static final String PREFERENCES_SOCIAL_INTEGRAL = "Social_Integral";
    public static final String PREFERENCES_SOCIAL_MESSAGE = "Social_Message";
    public static final String PREFERENCES_SOCIAL_COMMENT = "Social_Comment";
    public static final String PREFERENCES_SOCIAL_GENDER = "Social_Gender";
    public static final String PREFERENCES_CART_NUMBERS = "CartNumbers";

    public static final String PREFERENCES_LOGIN_USERNAME = "LoginUserName";
    public static final String PREFERENCES_MAX_MSG_ID = "PREFERENCES_MAX_MSG_ID";

    public static final String PREFERENCES_TOKEN2_JWT = "token2_jwt";
    public static final String PREFERENCES_DEVICE_NO = "DEVICE_NO";
    public static final String PREFERENCES_ISCANCHECKIN = "is_can_checkin";

    /**
     * Distinct from "steam_id" above, so the two ids are stored side by side.
     */
    public static final String PREFERENCES_CHINA_STEAM_ID = "china_steam_id";

}
