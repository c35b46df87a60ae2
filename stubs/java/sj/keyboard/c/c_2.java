// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// A filter an EmoticonsEditText runs on each text change (to put image spans over codes), and the
// lookup of an emoticon image by name.
package sj.keyboard.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

public abstract class c_2 {
    public abstract void a(EditText editText, CharSequence s, int start, int before, int count);

    /** The image for an emoticon image name or uri (a placeholder when none exists). */
    public static Drawable a(Context context, String name) {
        return sj.keyboard.d.a.b_2.a(context).getDrawable(name);
    }
}
