/*
 * Collects app-wide values: server base URLs, search and image-size settings, argument keys, and
 * small enums for states and modes shared across screens. One field is mutable global state rather
 * than a constant.
 */
package com.torvenia.eric.data;

public class Constant {


    /**
     * Each base URL ends with a slash so that relative endpoint paths can be appended directly.
     */
    public static final String VP_HTTP_URL_STATIC = "http://www.arena.example/gateway/";
    public static final String VP_HTTP_URL_YII = "http://www.arena.example/webservice/";
    public static final String VP_HTTP_URL_GLOBAL = "http://www.arena.example/api/";
    public static final String VP2_HTTP_URL_API = "http://api.arena.example/";
    public static final String VP_HTTP_URL_UPDATE = "http://api.dota2.arena.example/";

    public static final int DELAY_TIME = 1000;
    /**
     * The three SEARCH_FROM codes hold the distinct ints 0, 1 and 2, so any code that switches on
     * them needs them to stay distinct.
     */
    public static final int SEARCH_FROM_HOME = 0;
    public static final int SEARCH_FROM_PURCHASE = 1;
    public static final int SEARCH_FROM_STORE = 2;
    public static final String SEARCH_SUID = "";
    public static final String SEARCH_FROM = "search_from";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SCREENING_VALUE = "screening_value";
    public static final String SEARCH_VALUE = "searchvalue";

    public static final int THIRD_EXIST_YES = 1;
    public static final int THIRD_EXIST_NO = 0;


    public static final String IMAGE_URL = "image";
    public static final String IMAGE_URL_ALL = "images";


    public static final String GETUI_DEVICE_OS = "android";



    /**
     * Each size fragment starts with a slash so that it can be appended straight onto an image
     * URL.
     */
    public static final String IMAGE_TYPE_TEAM_LOGO = "/c/225x126";
    public static final String IMAGE_TYPE_256 = "/c/256x192";
    public static final String IMAGE_TYPE_300 = "/c/300x200";

    public static final String ARG_PARAM_ITEMS_ID = "arg_param_item_id";
    public static final String ARG_PARAM_IMG_URL = "arg_param_url";
    public static final String ARG_PARAM_ITEMSBEAN = "arg_param_item";
    public static final String ARG_PARAM_TITLE = "arg_param_title";

    public static final String APPID_CSGO = "730";
    public static final String APPID_DOTA2 = "570";

    public static final String GREENDAO_CACHE_KEY_NEWS = "news";

    public static final int KDA_BASIS_MAX  = 11;

    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";

    /**
     * Returns the same string as VP_HTTP_URL_GLOBAL, but as a method it is evaluated at run time
     * instead of being inlined into callers like the final String fields.
     */
    public static String VPHTTP_URL_SHARE() {
        return "http://www.arena.example/api/";
    }

    /**
     * Mutable, process-wide flag that starts as true whenever the class is loaded; any code can
     * change it, and every reader sees the same shared value.
     */
    public static boolean LOGIN_UNAUTHORIZED_NEED_ONCE = true;

    public static final String WECHAT_PARTNERID = "YOUR_WECHAT_PARTNER_ID";


    public enum Result{
        SUCCESS,
        FAIL,
        NORMAL
    }

    public enum BindType{
        BIND,
        CHECK,
        CHANGE
    }

    public enum MobileCodePlace{
        REFISTER,
        SAFEVER,
        BIND,
        CHANGE,
        FINDPASSWORD
    }

    public enum UpdateUserPlace{
        SPLASH,
        LOGIN,
        INFO,
        STEAM
    }

    public static enum PullListWay{
        INIT,
        UPDATE,
        LOADMORE
    }

    public static enum MarketType{
        NORMAL,
        CART
    }

    public static enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
    public static enum  AdapterEvent{
        REFRESH
    }
}
