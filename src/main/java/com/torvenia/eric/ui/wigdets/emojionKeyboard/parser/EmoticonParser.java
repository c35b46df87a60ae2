/*
 * Turns "image,text" entries into a list of items, each pairing the value from fontsType.b with
 * the text after the comma.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard.parser;

import android.text.TextUtils;

import java.util.ArrayList;

public class EmoticonParser {
    /**
     * Each entry is trimmed as a whole, and blank entries are skipped. Entries that do not split
     * into exactly two comma parts are dropped, so any text containing a comma is lost. Any
     * exception, such as a null array, discards the partial list and returns null.
     */
    public static ArrayList<sj.keyboard.b.a_2> parseEmoticons(String[] emojiFiles, sj.keyboard.d.a.a_2.a_3 fontsType) {
        ArrayList<sj.keyboard.b.a_2> data = null;
        try {
            data = new ArrayList<sj.keyboard.b.a_2>();
            for (int i = 0; i < emojiFiles.length; i++) {
                if (!TextUtils.isEmpty(emojiFiles[i])) {
                    String s = emojiFiles[i].trim().toString();
                    String[] ss = s.split(",");
                    if (ss != null && ss.length == 2) {
                        String path = null;
                        // For DRAWABLE, everything from the last dot onward is removed before
                        // calling b, so "smile.png" becomes "smile". Other types pass the name
                        // unchanged.
                        if (fontsType == sj.keyboard.d.a.a_2.a_3.DRAWABLE) {
                            if (ss[0].contains(".")) {
                                path = fontsType.b(ss[0].substring(0, ss[0].lastIndexOf(".")));
                            } else {
                                path = fontsType.b(ss[0]);
                            }
                        } else {
                            path = fontsType.b(ss[0]);
                        }
                        String text = ss[1];

                        data.add(new sj.keyboard.b.a_2(path, text));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
