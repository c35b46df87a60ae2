/*
 * Turns emoji characters in an EditText into image spans as the text changes. On each edit it
 * clears d_2 spans from the edit position to the end, then re-matches that tail with the matcher
 * from com.sj.emoji.b_2.a. For each match, it converts the first code point to a hex key and
 * passes that key to com.sj.emoji.b_2.a along with the span range.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard.filter;

import android.text.Spannable;
import android.widget.EditText;
import android.widget.TextView;

import com.sj.emoji.d_2;

import java.util.regex.Matcher;

import sj.keyboard.c.c_2;

public class SpanRemovingWatcher extends c_2 {

    /**
     * Set to -1 until the first edit reads the size from the text view; after that it is reused.
     */
    private int emojiSize = -1;

    @Override
    public void a(EditText editText, CharSequence s, int start, int before, int count) {
        emojiSize = emojiSize == -1 ? sj.keyboard.d.a_2.a((TextView) editText) : emojiSize;
        removeSpans(editText.getText(), start, s.toString().length());
        String str = s.toString().substring(start, s.toString().length());
        Matcher matcher = com.sj.emoji.b_2.a(str);
        if (matcher != null) {
            while (matcher.find()) {
                String emo = matcher.group();
                // Only the first code point of a match forms the key. For example, a match
                // starting with U+1F600 gives "1f600", because Integer.toHexString writes
                // lowercase digits with no padding.
                int codePoint = Character.codePointAt(emo, 0);
                String cc = Integer.toHexString(codePoint);
                com.sj.emoji.b_2.a(editText.getContext(), editText.getText(), cc, emojiSize, matcher.start() + start, matcher.end() + start);
            }
        }
    }

    private void removeSpans(Spannable s, int start, int end) {
        if (start == end) {
            return;
        } else {
            // Only d_2 spans inside the edited tail are removed; spans before start stay in place.
            d_2[] spans = s.getSpans(start, end, d_2.class);
            for (int i = 0; i < spans.length; i++) {
                s.removeSpan(spans[i]);
            }
        }
    }
}
