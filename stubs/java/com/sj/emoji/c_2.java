// Replacement for the emoji part of the emoticon keyboard library (not served by any registry
// here); the short names are the ones its callers use.
// Handed each emoticon code found in a text, to put its own span there instead.
package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;

public interface c_2 {
    void a(Context context, Spannable text, String imgName, int emojiSize, int start, int end);
}
