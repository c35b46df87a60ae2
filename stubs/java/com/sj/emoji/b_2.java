// Replacement for the emoji part of the emoticon keyboard library (not served by any registry
// here); the short names are the ones its callers use.
// Finds emoji characters in text and puts an image span over those the app has an image for (a
// drawable named "emoji_0x" + the code point in hex); the others stay as the system draws them.
package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_2 {
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}]");

    public static Matcher a(String text) {
        return EMOJI.matcher(text);
    }

    /** Puts image spans over the emoji of source into span, at the same offsets. */
    public static Spannable a(Context context, Spannable span, CharSequence source, int emojiSize) {
        Matcher matcher = EMOJI.matcher(source);
        while (matcher.find()) {
            String hex = Integer.toHexString(Character.codePointAt(matcher.group(), 0));
            a(context, span, hex, emojiSize, matcher.start(), matcher.end());
        }
        return span;
    }

    /** Puts the image of the emoji with this hex code over start..end, when the app has one. */
    public static void a(Context context, Spannable text, String hex, int emojiSize, int start, int end) {
        int id = context.getResources().getIdentifier("emoji_0x" + hex, "drawable", context.getPackageName());
        if (id == 0) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, emojiSize, emojiSize);
        text.setSpan(new d_2(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
