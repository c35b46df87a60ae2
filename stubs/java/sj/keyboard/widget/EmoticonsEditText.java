// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// An edit text that runs its emoticon filters (sj.keyboard.c.c_2, added with a()) on every text
// change, so codes show as images, tells a listener when its size changes, and deletes an image's
// whole code at once when the delete key is pressed just after it.
package sj.keyboard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.c.c_2;

public class EmoticonsEditText extends EditText {
    public interface b_2 {
        void a(int w, int h, int oldw, int oldh);
    }

    private List<c_2> filters;
    private b_2 sizeChangedListener;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a filter; filters run in the order added. */
    public void a(c_2 filter) {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        filters.add(filter);
    }

    public void setOnSizeChangedListener(b_2 listener) {
        this.sizeChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before this class's fields are set.
        if (filters != null) {
            for (c_2 filter : filters) {
                filter.a(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.a(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Editable text = getText();
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            if (start == end && start > 0) {
                for (ImageSpan span : text.getSpans(start, start, ImageSpan.class)) {
                    if (text.getSpanEnd(span) == start) {
                        text.delete(text.getSpanStart(span), start);
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
