/*
 * Draws a three-part sort strip and turns taps on it into callbacks for a market list. Time and
 * value each keep a direction flag that flips on every tap. The tapped column's arrow is drawn,
 * and the other column's arrow is set to neutral, before the listener hears the new flag. The
 * first part opens a popup that is built lazily, reused, and offers all, sell and buy filters; the
 * choice relabels the strip and is reported as a keyword. sortAllUp tracks whether the popup is
 * meant to be open, and the popup's dismiss listener returns it to false with a down arrow.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.utils.NumericalUtil;

public class CustomMarketSortLayout extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.ll_sortlayout)
    LinearLayout llSortlayout;
    @Bind(R.id.iv_sort_all)
    ImageView ivSortAll;
    @Bind(R.id.market_sort_all)
    LinearLayout marketSortAll;
    @Bind(R.id.iv_sort_time)
    ImageView ivSortTime;
    @Bind(R.id.market_sort_time)
    LinearLayout marketSortTime;
    @Bind(R.id.iv_sort_value)
    ImageView ivSortValue;
    @Bind(R.id.market_sort_value)
    LinearLayout marketSortValue;

    /**
     * Null until setOnTabClickListener is called; each callback site checks it, so taps made
     * before then only change icons.
     */
    private SortChangeListener sortChangeListener;
    /**
     * The time and value flags are independent. A tap on one column resets only the other column's
     * icon, not its flag, so going back to a column continues that column's own alternation.
     */
    private boolean sortTimeDown;
    private boolean sortValueDown;
    private boolean sortAllUp = false;
    private Context context;
    /**
     * Built on the first opening and reused afterwards, so the highlighted row inside it carries
     * over between openings.
     */
    private PopupWindow screeningPopup;

    public CustomMarketSortLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomMarketSortLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMarketSortLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, and bind before the listeners, because the
     * fields are only filled once the layout_sort_tab children exist under this view.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sort_tab, this, true);
        ButterKnife.bind(this, this);
        marketSortAll.setOnClickListener(this);
        marketSortTime.setOnClickListener(this);
        marketSortValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_sort_all:
                // The flip comes first so toggleSortAll acts on the new state: false to true opens
                // the popup, and true to false takes the close branch.
                sortAllUp = !sortAllUp;
                toggleSortAll();
                break;
            case R.id.market_sort_time:
                // The icon is drawn from the flag before the flip: going from false to true shows
                // the up arrow, and the listener then receives true, which its callers send as
                // ascending.
                updateTimeSortIcons();
                sortTimeDown = !sortTimeDown;
                if (sortChangeListener != null) {
                    sortChangeListener.onTimeSortChanged(sortTimeDown);
                }
                break;
            case R.id.market_sort_value:
                // Same order as the time branch: the value arrow follows the flag before the flip,
                // and the time arrow goes neutral.
                updateValueSortIcons();
                sortValueDown = !sortValueDown;
                if (sortChangeListener != null) {
                    sortChangeListener.onValueSortChanged(sortValueDown);
                }
                break;
            default:
                break;
        }
    }

    private void toggleSortAll() {
        // The close branch only swaps the arrow, because hidePopup has an empty body; the popup
        // itself closes through its own dismiss path.
        if (sortAllUp) {
            showScreeningPopup();
            ivSortAll.setImageResource(R.mipmap.arrow_small_sort_up);
        } else {
            hidePopup();
            ivSortAll.setImageResource(R.mipmap.arrow_small_sort_down);
        }
    }

    private void hidePopup() {
    }

    /**
     * Builds the popup once and wires its three rows, then places it under the strip on every
     * call.
     */
    private void showScreeningPopup() {
        if (screeningPopup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_screening_layout, null);
            RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
            RelativeLayout rlSale = (RelativeLayout) view.findViewById(R.id.rl_sale);
            RelativeLayout rlBuy = (RelativeLayout) view.findViewById(R.id.rl_buy);

            final TextView tvAll = (TextView) view.findViewById(R.id.tv_all);
            final TextView tvSale = (TextView) view.findViewById(R.id.tv_sale);
            final TextView tvBuy = (TextView) view.findViewById(R.id.tv_buy);

            final ImageView ivAll = (ImageView) view.findViewById(R.id.iv_all);
            final ImageView ivSale = (ImageView) view.findViewById(R.id.iv_sale);
            final ImageView ivBuy = (ImageView) view.findViewById(R.id.iv_buy);

            tvAll.setSelected(true);
            // The last argument makes the popup focusable, and it is sized to match its parent in
            // both directions.
            screeningPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            screeningPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            screeningPopup.setOutsideTouchable(true);
            screeningPopup.setAnimationStyle(R.style.PopupAnimation);
            // A touch that reaches the popup's root view closes it; returning false leaves the
            // event unconsumed.
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    screeningPopup.dismiss();
                    return false;
                }
            });

            // Each way the popup closes, including a row choice, resets sortAllUp and the arrow.
            // The next tap on the all column then opens it again instead of taking the close
            // branch.
            screeningPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sortAllUp = false;
                    ivSortAll.setImageResource(R.mipmap.arrow_small_sort_down);
                    hidePopup();
                }
            });


            // Each row highlights itself and clears the other two. It then relabels the strip's
            // own tvAll, the outer field, which the local tvAll shadows here. Finally it reports
            // its keyword: an empty string for all, and sell or buy for the others.
            rlAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAll.setSelected(true);
                    tvSale.setSelected(false);
                    tvBuy.setSelected(false);
                    ivAll.setVisibility(VISIBLE);
                    ivBuy.setVisibility(GONE);
                    ivSale.setVisibility(GONE);
                    CustomMarketSortLayout.this.tvAll.setText(context.getResources().getString(R.string.market_sort_all));
                    if (sortChangeListener != null) {
                        sortChangeListener.onScreeningChanged("");
                    }
                    screeningPopup.dismiss();
                }
            });
            rlSale.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSale.setSelected(true);
                    tvAll.setSelected(false);
                    tvBuy.setSelected(false);
                    ivSale.setVisibility(VISIBLE);
                    ivBuy.setVisibility(GONE);
                    ivAll.setVisibility(GONE);
                    CustomMarketSortLayout.this.tvAll.setText(context.getResources().getString(R.string.market_sale_title));
                    if (sortChangeListener != null) {
                        sortChangeListener.onScreeningChanged("sell");
                    }
                    screeningPopup.dismiss();
                }
            });
            rlBuy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvBuy.setSelected(true);
                    tvSale.setSelected(false);
                    tvAll.setSelected(false);
                    ivBuy.setVisibility(VISIBLE);
                    ivAll.setVisibility(GONE);
                    ivSale.setVisibility(GONE);
                    CustomMarketSortLayout.this.tvAll.setText(context.getResources().getString(R.string.market_mine_main_tab_purchase));
                    if (sortChangeListener != null) {
                        sortChangeListener.onScreeningChanged("buy");
                    }
                    screeningPopup.dismiss();
                }
            });
        }

        // On API levels above 23 the popup is placed by absolute screen position: the strip's top,
        // plus its height, minus dp2px(25). For example, a top of 300, a height of 120 and
        // dp2px(25) returning 75 give y = 345. Lower levels anchor it below the strip with the
        // same upward offset.
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        if (Build.VERSION.SDK_INT > 23) {
            screeningPopup.showAtLocation(llSortlayout, Gravity.NO_GRAVITY, 0, location[1] + getHeight() - NumericalUtil.dp2px(25));
        } else {
            screeningPopup.showAsDropDown(this, 0, NumericalUtil.dp2px(-25));
        }
    }

    /**
     * Reads the flag before onClick flips it. Resetting the value arrow to neutral leaves only one
     * column showing a direction.
     */
    private void updateTimeSortIcons() {
        if (sortTimeDown) {
            ivSortTime.setImageResource(R.mipmap.arrow_sort_down);
        } else {
            ivSortTime.setImageResource(R.mipmap.arrow_sort_up);
        }
        ivSortValue.setImageResource(R.mipmap.arrow_sort_normal);
    }

    /**
     * Mirror of updateTimeSortIcons with the columns swapped: the value arrow comes from its
     * pre-flip flag, and the time arrow goes neutral.
     */
    private void updateValueSortIcons() {
        if (sortValueDown) {
            ivSortValue.setImageResource(R.mipmap.arrow_sort_down);
        } else {
            ivSortValue.setImageResource(R.mipmap.arrow_sort_up);
        }
        ivSortTime.setImageResource(R.mipmap.arrow_sort_normal);
    }

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    public void setOnTabClickListener(SortChangeListener listener) {
        sortChangeListener = listener;
    }

    public interface SortChangeListener {
        /**
         * true means ascending (the up arrow). It is the direction flag as it stands after the
         * toggle.
         */
        void onTimeSortChanged(boolean getDescending);

        /**
         * Receives the value flag after its flip, with the same meaning as the time callback.
         */
        void onValueSortChanged(boolean getDescending);

        /**
         * keyWord is an empty string for the all row, and sell or buy for the other two.
         */
        void onScreeningChanged(String keyWord);
    }
}
