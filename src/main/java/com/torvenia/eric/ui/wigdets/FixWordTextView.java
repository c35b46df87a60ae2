/*
 * TextView that cuts its text to at most maxLength characters and, when showEllipsis is on,
 * appends "...". Both settings come from the FixWordTextView styleable. The full text is kept in
 * the text field, while TextView holds and shows the shortened form.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torvenia.eric.R;

public class FixWordTextView extends TextView {

    /**
     * Untruncated text; since getText is not overridden, it returns the shortened text that
     * TextView holds.
     */
    private CharSequence text = "";

    private int maxLines = 1;


    /**
     * -1, the default, means no limit.
     */
    private int maxLength = -1;

    private boolean showEllipsis = true;

    public FixWordTextView(Context context) {
        super(context, null, 0);
    }

    public FixWordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixWordTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attribute = context.obtainStyledAttributes(attrs,
                R.styleable.FixWordTextView);

        // index 0: maximum number of characters shown
        if (attribute.hasValue(0)) {
            maxLength = attribute.getInt(
                    0, -1);
        }

        // index 1: whether to append "..." when truncated
        if (attribute.hasValue(1)) {
            showEllipsis = attribute.getBoolean(
                    1, true);
        }

        attribute.recycle();
        // Only when a limit is set does the view force a single line and reprocess any text given
        // in XML.
        if (maxLength >= 0) {
            setMaxLines(maxLines);
            text = super.getText();
            updateText();
            invalidate();
        }
    }

    /**
     * Overloads rather than overrides TextView.setText(CharSequence), so only calls whose argument
     * is typed as String are truncated; a CharSequence argument goes straight to TextView.
     */
    public void setText(String s) {
        text = s;
        updateText();
        invalidate();
    }

    private void updateText() {
        if (this == null || text == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // For example, maxLength 5 and "Hello world" show "Hello..."; text of exactly five
        // characters is shown unchanged, and maxLength 0 shows only "..." when the ellipsis is on.
        if (maxLength >= 0 && text.length() > maxLength) {
            stringBuilder.append(text.subSequence(0, maxLength));
            if (showEllipsis) {
                stringBuilder.append("...");
            }
        } else {
            stringBuilder.append(text);
        }
        super.setText(stringBuilder.toString());
    }

}
