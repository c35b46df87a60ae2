// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// The bar under the emoticon pages: a row of icon buttons. a() adds a fixed button at the left or
// right end; a button may stand for a page set (kept as its tag).
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sj.keyboard.b.c_2;

public class EmoticonsToolBarView extends LinearLayout {
    private final LinearLayout leftItems;
    private final LinearLayout rightItems;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftItems = new LinearLayout(context);
        rightItems = new LinearLayout(context);
        addView(leftItems, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View a(boolean isRight, int iconRes, c_2 pageSet, OnClickListener listener) {
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int pad = size / 5;
        ImageView item = new ImageView(getContext());
        item.setImageResource(iconRes);
        item.setPadding(pad, pad, pad, pad);
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        item.setTag(pageSet);
        item.setOnClickListener(listener);
        (isRight ? rightItems : leftItems).addView(item, new LayoutParams(size, size));
        return item;
    }
}
