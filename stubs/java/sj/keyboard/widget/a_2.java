// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// An image span the keyboard puts over an emoticon code.
package sj.keyboard.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class a_2 extends ImageSpan {
    public a_2(Drawable drawable) {
        super(drawable);
    }
}
