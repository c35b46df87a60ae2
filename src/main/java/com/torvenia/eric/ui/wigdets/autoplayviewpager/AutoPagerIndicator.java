/*
 * Draws a row of round dots, one per real page of a looping pager, and keeps one dot in the
 * selected color. The style comes from XML attributes or from applyDotStyle and its shorter
 * overloads. setAdapter then rebuilds the dots from the adapter's real count and hides the row
 * when there are fewer than two. setCurrentIndex maps a pager position through the adapter and
 * moves the highlight, and dot taps are reported to an OnDotClickListener by dot index.
 */
package com.torvenia.eric.ui.wigdets.autoplayviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvenia.eric.R;

public class AutoPagerIndicator extends LinearLayout {

    /**
     * Index of the dot currently painted in selectedColor; setCurrentIndex reads it to know which
     * dot to repaint in normalColor.
     */
    private int selectedIndex = 0;
    /**
     * The one-argument constructor leaves this at WRAP_CONTENT; the attribute constructor and
     * applyDotStyle recompute it from dotSize and dotRadius.
     */
    private int dotWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    private LoopPagerAdapter adapter;
    private int dotSize = 36;
    private float dotRadius = 6;
    private int selectedColor = Color.WHITE;
    private int normalColor = 0x9fB4B2B2;

    private OnDotClickListener dotClickHandler;

    /**
     * Reads no attributes and sets no gravity, so the field defaults stay in place until
     * applyDotStyle is called.
     */
    public AutoPagerIndicator(Context context) {
        super(context);
    }

    public AutoPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setGravity(Gravity.CENTER);

        // attribute indices: 0 dot radius, 1 dot size, 2 normal color, 3 selected color
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoPagerIndicator, 0, 0);
        if (array != null) {
            if (array.hasValue(0)) {
                dotRadius = array.getDimension(0, dotRadius);
            }
            if (array.hasValue(1)) {
                dotSize = (int) array.getDimension(1, dotSize);
            }

            selectedColor = array.getColor(3, selectedColor);
            normalColor = array.getColor(2, normalColor);
            array.recycle();
        }
        // Cell width is half the size plus the dot's diameter, with integer halving: a size of 36
        // and a radius of 6 give 18 + 12 = 30.
        dotWidth = (int) (dotSize / 2 + 2 * dotRadius);
    }

    /**
     * Each shorter overload fills the missing values from the current fields and ends in
     * applyDotStyle.
     */
    public final void setAttrs(float dotRadius) {
        setDotStyle(dotRadius, dotSize);
    }

    public final void setDotStyle(float dotRadius, int dotSize) {
        setDotStyleWithColor(dotRadius, dotSize, selectedColor);
    }

    public final void setDotStyleWithColor(float dotRadius, int dotSize, int selectedColor) {
        applyDotStyle(dotRadius, dotSize, selectedColor, normalColor);
    }

    /**
     * Stores the style only: dots already built keep their layout size and colors, so the new
     * style reaches them when setAdapter rebuilds the row.
     */
    public final void applyDotStyle(float dotRadius, int dotSize, int selectedColor, int normalColor) {
        this.dotRadius = dotRadius;
        this.dotSize = dotSize;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.dotWidth = (int) (dotSize / 2 + 2 * dotRadius);
    }

    public void setmDotClickHandler(OnDotClickListener dotClickHandler) {
        this.dotClickHandler = dotClickHandler;
    }

    /**
     * A null adapter hides the indicator and leaves any previous adapter field as it was;
     * otherwise the adapter is kept for later position mapping and the dots are rebuilt.
     */
    public final void setAdapter(LoopPagerAdapter adapter) {
        if (adapter == null) {
            setVisibility(GONE);
        } else {
            this.adapter = adapter;
            buildDots(adapter.getRealCount());
        }
    }

    /**
     * The old dots are removed before new ones are added, and selectedIndex is reset to 0 while dot
     * 0 is painted as selected. After a rebuild, the index matches the highlighted dot.
     */
    private void buildDots(int cnt) {
        // With zero or one real page there is nothing to switch between, so the row is hidden and
        // the existing children are left untouched.
        if (cnt <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setOrientation(HORIZONTAL);
            removeAllViews();
            selectedIndex = 0;
            for (int i = 0; i < cnt; i++) {
                IndicatorDot dot = new IndicatorDot(getContext(), i);
                if (i == 0) {
                    dot.setColor(selectedColor);
                } else {
                    dot.setColor(normalColor);
                }
                // Each cell is dotWidth wide and one diameter tall, with the radius truncated
                // first: a radius of 6.7 gives a height of 12.
                dot.setLayoutParams(new LinearLayout.LayoutParams(dotWidth, ((int) dotRadius) * 2));
                dot.setClickable(true);
                // All dots share one click listener, which tells them apart by the position stored
                // in each dot.
                dot.setOnClickListener(dotClickListener);
                addView(dot);
            }
        }
    }

    public final void setCurrentIndex(int position) {
        if (adapter == null) {
            return;
        }

        // Pager positions can run past the real count: with 5 real pages, position 12 maps to dot
        // 2.
        int realIndex = adapter.getRealPosition(position);

        // Out-of-range indices, such as the negative remainder from a negative position, and
        // repeats of the current index change nothing.
        if (realIndex >= getChildCount() || realIndex < 0 || selectedIndex == realIndex) {
            return;
        }

        // The old dot is cleared before the new one is highlighted, and the index is recorded last
        // so the next call clears the right dot.
        if (getChildAt(selectedIndex) != null) {
            ((IndicatorDot) getChildAt(selectedIndex)).setColor(normalColor);
        }

        if (getChildAt(realIndex) != null) {
            ((IndicatorDot) getChildAt(realIndex)).setColor(selectedColor);
        }

        selectedIndex = realIndex;
    }


    private View.OnClickListener dotClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v instanceof IndicatorDot) {
                if (null != dotClickHandler) {
                    dotClickHandler.onDotClick(((IndicatorDot) v).getPosition());
                }
            }
        }
    };


    /**
     * Dot view that remembers its own index and paints one filled circle in its current color.
     */
    private class IndicatorDot extends View {
        private int color;
        private Paint paint;
        private int position;

        public IndicatorDot(Context context, int position) {
            super(context);
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.position = position;
        }

        public int getPosition() {
            return this.position;
        }

        /**
         * Calls invalidate only when the color actually changes, which avoids redundant redraws.
         */
        public void setColor(int color) {
            if (color != this.color) {
                this.color = color;
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(color);
            // Centers the circle horizontally in the cell with its top at the cell's top edge:
            // with a width of 30 and a radius of 6 the center is (15, 6). The width and radius are
            // read from the indicator at draw time.
            canvas.drawCircle(AutoPagerIndicator.this.dotWidth / 2, dotRadius, dotRadius, paint);
        }
    }

    /**
     * Receives the tapped dot's index, from 0 up to the real count minus one.
     */
    public interface OnDotClickListener {
        public void onDotClick(int index);
    }
}
