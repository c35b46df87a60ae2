/*
 * Copies the fields of server answers into string preferences through PreferenceUtils, and wipes
 * them again for guest use. The profile keys sit in one array whose order matches the value array
 * built from a body, so a single loop writes them all. Login answers add a token and a session on
 * top, and clearing writes empty strings to the same keys.
 */
package com.torvenia.eric.utils;

import android.content.Context;

import com.torvenia.eric.data.PreferenceKey;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.model.mine.UserSocial;

/**
 * Keeps the signed-in user's profile in the preferences under the PreferenceKey names that the
 * screens read back.
 */
public class DataManager {

    /**
     * Profile fields the user detail carries; these are the ones cleared when the user goes on
     * without signing in.
     */
    private static final String[] USER_DETAIL_KEYS = {
            PreferenceKey.PREFERENCES_UID, PreferenceKey.PREFERENCES_NAME, PreferenceKey.PREFERENCES_NICKNAME,
            PreferenceKey.PREFERENCES_ABOUT, PreferenceKey.PREFERENCES_MONEY, PreferenceKey.PREFERENCES_GOLD,
            PreferenceKey.PREFERENCES_AVATAR, PreferenceKey.PREFERENCES_EMAIL, PreferenceKey.PREFERENCES_EMAIL_ACTIVE,
            PreferenceKey.PREFERENCES_MOBILE, PreferenceKey.PREFERENCES_MOBILE_ACTIVE, PreferenceKey.PREFERENCES_LEVEL,
            PreferenceKey.PREFERENCES_EXP, PreferenceKey.PREFERENCES_NEXT_LEVEL_EXP, PreferenceKey.PREFERENCES_TAG,
            PreferenceKey.PREFERENCES_ITEMS, PreferenceKey.PREFERENCES_STEAM_ID, PreferenceKey.PREFERENCES_CHINA_STEAM_ID,
            PreferenceKey.PREFERENCES_ISCANCHECKIN, PreferenceKey.PREFERENCES_FULL_NAME, PreferenceKey.PREFERENCES_ID_CARD,
            PreferenceKey.PREFERENCES_MAX_MSG_ID, PreferenceKey.PREFERENCES_STEAM_TRADE_TOKEN,
            PreferenceKey.PREFERENCES_LOOK_STEAM_TRADE_TOKEN, PreferenceKey.PREFERENCES_MSG_STATUS,
            PreferenceKey.PREFERENCES_INVENTORY_HIS_ID, PreferenceKey.PREFERENCES_TOKEN2_JWT
    };

    public static void saveUserDetailInfo(Context context, UserDetail userDetail) {
        // Writes only the profile keys; any stored token and session are left as they were.
        saveUserDetailBody(context, userDetail.getBody());
    }

    /**
     * Stores a login or registration answer: the profile under the user detail keys, then the
     * token and the session.
     */
    public static void saveLoginResultUserInfo(Context context, User user) {
        saveLoginBody(context, user.getBody());
    }

    /**
     * Stores the login answer that a third-party check or bind carries for an existing or newly
     * bound account.
     */
    public static void saveThirdUserDetailInfo(Context context, ThirdUser thirdUser) {
        // thirdUser.getBody() can be passed here only because its type is assignable to
        // User.BodyEntity.
        saveLoginBody(context, thirdUser.getBody());
    }

    /**
     * A User.BodyEntity goes where a UserDetail.BodyEntity is expected, so it must extend that
     * type. The profile is written first, then the token and session.
     */
    private static void saveLoginBody(Context context, User.BodyEntity body) {
        saveUserDetailBody(context, body);
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_TOKEN, body.getToken());
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SESSION, body.getSession());
    }

    private static void saveUserDetailBody(Context context, UserDetail.BodyEntity body) {
        // Values are listed in exactly the order of USER_DETAIL_KEYS, 27 of each. A new field must
        // go at the same position in both arrays. A shorter values array would throw
        // ArrayIndexOutOfBoundsException in the loop, and a longer one would have its extra
        // entries ignored.
        String[] values = {
                body.getUid(), body.getName(), body.getNickname(),
                body.getAbout(), body.getMoney(), body.getGold(),
                body.getAvatar(), body.getEmail(), body.getEmail_active(),
                body.getMobile(), body.getMobile_active(), body.getLevel(),
                body.getExp(), body.getNext_level_exp(), body.getTag(),
                body.getItems(), body.getSteam_id(), body.getChina_steam_id(),
                body.getIs_can_checkin(), body.getFull_name(), body.getId_card(),
                body.getMessage_max_id(), body.getSteam_trade_token(),
                body.getLook_steam_trade_token(), body.getMessage_status(),
                body.getInventory_history_id(), body.getJwt()
        };
        // The key at index i gets the value at index i, e.g. index 0 pairs PREFERENCES_UID with
        // getUid().
        for (int i = 0; i < USER_DETAIL_KEYS.length; i++) {
            PreferenceUtils.setPrefString(context, USER_DETAIL_KEYS[i], values[i]);
        }
    }

    /**
     * Social counters as shown on the mine page; numbers are stored as strings.
     */
    public static void saveUserSocialInfo(Context context, UserSocial userSocial) {
        UserSocial.BodyEntity body = userSocial.getBody();
        // String.valueOf turns each counter into text, so readers must parse it back.
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SOCIAL_INTEGRAL, String.valueOf(body.getIntegral()));
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SOCIAL_FOLLOW, String.valueOf(body.getFollow()));
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SOCIAL_FANS, String.valueOf(body.getFans()));
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SOCIAL_COMMENT, String.valueOf(body.getComment()));
    }

    public static void saveDeviceNo(Context context, String deviceNo) {
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_DEVICE_NO, deviceNo);
    }

    /**
     * Forgets the stored profile and sign-in so the app runs as a guest; the device number and
     * app settings stay.
     */
    public static void skipLoginClearUserDetailInfo(Context context) {
        // Empty strings are written rather than the keys removed, so a later read finds "" and not
        // whatever it would use for a missing key.
        for (String key : USER_DETAIL_KEYS) {
            PreferenceUtils.setPrefString(context, key, "");
        }
        // Token and session are cleared too, the same pair saveLoginBody writes; the social
        // counters are not touched.
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_TOKEN, "");
        PreferenceUtils.setPrefString(context, PreferenceKey.PREFERENCES_SESSION, "");
    }
}
