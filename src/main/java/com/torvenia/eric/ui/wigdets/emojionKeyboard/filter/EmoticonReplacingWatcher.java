/*
 * Turns bracketed codes such as "[ok]" into image spans. EMOTICON_PATTERN finds the candidates,
 * and EmoticonData.emoticonMap gives an image name for each match. setEmoticonSpan then attaches
 * the drawable returned by a(context, name). The watcher method does this for live edits in an
 * EditText, and replaceEmoticons does it for a whole Spannable, optionally handing every match to
 * a caller-supplied handler.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.emoticon.EmoticonData;
import com.sj.emoji.d_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.c.c_2;

public class EmoticonReplacingWatcher extends c_2 {
    /**
     * Matches "[", then one or more ASCII letters, digits or CJK ideographs (U+4E00 to U+9FA5),
     * then "]". For example, in "hi[ok]" it finds "[ok]", while "[]" and "[a b]" do not match.
     */
    public static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");

    /**
     * A value of -1 means the size has not been read yet. It is filled from the text view on the
     * first edit and reused for later ones.
     */
    private int emojiSize = -1;

    public static Matcher matcher(CharSequence text) {
        return EMOTICON_PATTERN.matcher(text);
    }

    /**
     * Removes spans of type sj.keyboard.widget.a_2 from start to the end of the text, then
     * re-matches that whole tail. A code completed or split by the edit is therefore rescanned,
     * not just the count inserted characters.
     */
    @Override
    public void a(EditText editText, CharSequence s, int start, int before, int count) {
        emojiSize = emojiSize == -1 ? sj.keyboard.d.a_2.a((TextView) editText) : emojiSize;
        removeSpans(editText.getText(), start, s.toString().length());
        String str = s.toString().substring(start, s.toString().length());
        Matcher matcher = matcher(str);
        if (matcher != null) {
            while (matcher.find()) {
                String emo = matcher.group();
                String imgName = EmoticonData.emoticonMap.get(emo);
                if (!TextUtils.isEmpty(imgName)) {
                    // Match offsets are relative to the substring, so start is added back to place
                    // the span in the full text. For example, start 3 and a match at 0..4 give a
                    // span over 3..7.
                    setEmoticonSpan(editText.getContext(), editText.getText(), imgName, emojiSize, matcher.start() + start, matcher.end() + start);
                }
            }
        }
    }

    /**
     * Match offsets are applied to text unchanged, so source must line up with text character for
     * character. With a null watcher, codes missing from the map are skipped. With a watcher,
     * every match is passed on, even when imgName is null or empty.
     */
    public static Spannable replaceEmoticons(Context context, Spannable text, CharSequence source, int emojiSize, com.sj.emoji.c_2 watcher) {
        Matcher matcher = matcher(source);
        if (matcher != null) {
            while (matcher.find()) {
                String emo = matcher.group();
                String imgName = EmoticonData.emoticonMap.get(emo);
                if (watcher == null) {
                    if (!TextUtils.isEmpty(imgName)) {
                        setEmoticonSpan(context, text, imgName, emojiSize, matcher.start(), matcher.end());
                    }
                } else {
                    watcher.a(context, text, imgName, emojiSize, matcher.start(), matcher.end());
                }

            }
        }
        return text;
    }

    /**
     * An empty range (start equal to end) skips the span query.
     */
    private void removeSpans(Spannable s, int start, int end) {
        if (start == end) {
            return;
        } else {
            sj.keyboard.widget.a_2[] spans = s.getSpans(start, end, sj.keyboard.widget.a_2.class);
            for (int i = 0; i < spans.length; i++) {
                s.removeSpan(spans[i]);
            }
        }
    }

    /**
     * If the drawable is null, no span is set. With emojiSize -1 the bounds come from the
     * drawable's intrinsic height and width; otherwise the bounds are an emojiSize by emojiSize
     * square. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span start falls inside the
     * span, and text inserted at its end does not.
     */
    public static void setEmoticonSpan(Context context, Spannable text, String replaceKey, int emojiSize, int start, int end) {
        Drawable drawable = a(context, replaceKey);
        if (drawable != null) {
            if (emojiSize == -1) {
                emojiSize = drawable.getIntrinsicHeight();
                int h = drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, emojiSize, h);
            } else {
                drawable.setBounds(0, 0, emojiSize, emojiSize);
            }
            d_2 span = new d_2(drawable);
            text.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
