// Replacement for the emoticon keyboard's data (not served by any registry here): the emoticon
// set the keyboard shows and the edit text turns into images. emoticonArray holds "image,code"
// lines (the form EmoticonParser reads); emoticonMap maps each code to its image name. The images
// are looked up in the assets; those the assets lack are drawn as plain placeholders.
package com.emoticon;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EmoticonData {
    private static final int COUNT = 27;

    public static final String[] emoticonArray = new String[COUNT];
    public static final Map<String, String> emoticonMap;

    static {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < COUNT; i++) {
            String number = (i + 1 < 10 ? "0" : "") + (i + 1);
            String image = "emoji_vp_" + number + ".png";
            String code = "[vp" + number + "]";
            emoticonArray[i] = image + "," + code;
            map.put(code, image);
        }
        emoticonMap = Collections.unmodifiableMap(map);
    }
}
