/*
 * Maps a rune name to a display color and to an icon resource. Both methods test the same seven
 * names by calling equals on the literal, so a null name matches nothing and falls through to the
 * default.
 */
package com.torvenia.eric.utils;

import android.graphics.Color;

import com.torvenia.eric.R;

public class RunesColorUtil {

    public static int getColorByName(String runeName){
        // Color returned for any name not listed below.
        int color = Color.BLACK;
        if ("回复神符".equals(runeName)) {
            color = 0xFF58A605;
        } else if ("双倍神符".equals(runeName)) {
            color = 0xFF396ABE;
        } else if ("幻想神符".equals(runeName)) {
            color = 0xFFF2B601;
        } else if ("极速神符".equals(runeName)) {
            color = 0xFFDF4442;
        } else if ("赏金神符".equals(runeName)) {
            color = 0xFFD58700;
        } else if ("隐身神符".equals(runeName)) {
            color = 0xFF6A32B2;
        } else if ("奥数神符".equals(runeName)) {
            color = 0xFF693BB5;
        }
        return color;
    }

    public static int getResIdByName(String runeName){
        // Unknown names get the same icon as the first listed name, so the icon alone cannot tell
        // them apart.
        int resId = R.mipmap.huifu;
        if ("回复神符".equals(runeName)) {
            resId = R.mipmap.huifu;
        } else if ("双倍神符".equals(runeName)) {
            resId = R.mipmap.shuangbei;
        } else if ("幻想神符".equals(runeName)) {
            resId = R.mipmap.huanxiang;
        } else if ("极速神符".equals(runeName)) {
            resId = R.mipmap.jisu;
        } else if ("赏金神符".equals(runeName)) {
            resId = R.mipmap.shangjin;
        } else if ("隐身神符".equals(runeName)) {
            resId = R.mipmap.yinshen;
        } else if ("奥数神符".equals(runeName)) {
            resId = R.mipmap.aoshu;
        }
        return resId;
    }
}
