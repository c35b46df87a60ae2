/*
 * Shows five market tabs and keeps one highlighted, at full opacity with its underline visible. A
 * click maps the row's id to an index from 0 to 4. selectTab then dims every row, hides every
 * underline, lights the chosen tab and reports the type string looked up for that index. No field
 * records the selection; only the views' alpha and visibility hold it.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.enums.MarketTypeEnum;

public class CustomMarketTabLayout extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.line_recommend)
    View lineRecommend;
    @Bind(R.id.rl_recommend)
    RelativeLayout rlRecommend;

    @Bind(R.id.line_discounted)
    View lineDiscounted;
    @Bind(R.id.rl_discounted)
    RelativeLayout rlDiscounted;


    @Bind(R.id.line_popularity)
    View linePopularity;
    @Bind(R.id.rl_popularity)
    RelativeLayout rlPopularity;

    @Bind(R.id.line_rich)
    View lineRich;
    @Bind(R.id.rl_rich)
    RelativeLayout rlRich;

    @Bind(R.id.line_buy)
    View lineBuy;
    @Bind(R.id.rl_buy)
    RelativeLayout rlBuy;


    private TabChangeListener tabChangeListener;
    private Context context;

    public CustomMarketTabLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomMarketTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMarketTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * selectTab(0) runs from the constructor, before setOnTabChangedListener can be called. The
     * initial recommend tab is therefore shown as selected but never reported to a listener.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_market_tab, this, true);
        ButterKnife.bind(this, this);
        selectTab(0);

        rlRecommend.setOnClickListener(this);
        rlDiscounted.setOnClickListener(this);
        rlPopularity.setOnClickListener(this);
        rlRich.setOnClickListener(this);
        rlBuy.setOnClickListener(this);
    }

    /**
     * Resetting all five tabs first means selectTab only has to touch the chosen tab, whatever was
     * selected before.
     */
    private void resetTabStyles() {
        rlRecommend.setAlpha(0.5f);
        rlDiscounted.setAlpha(0.5f);
        rlPopularity.setAlpha(0.5f);
        rlRich.setAlpha(0.5f);
        rlBuy.setAlpha(0.5f);

        lineRecommend.setVisibility(View.GONE);
        lineDiscounted.setVisibility(View.GONE);
        linePopularity.setVisibility(View.GONE);
        lineRich.setVisibility(View.GONE);
        lineBuy.setVisibility(View.GONE);
    }

    private void selectTab(int index) {
        resetTabStyles();

        switch (index) {
            case 0:
                rlRecommend.setAlpha(1.0f);
                lineRecommend.setVisibility(View.VISIBLE);
                break;
            case 1:
                rlDiscounted.setAlpha(1.0f);
                lineDiscounted.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlPopularity.setAlpha(1.0f);
                linePopularity.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlRich.setAlpha(1.0f);
                lineRich.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlBuy.setAlpha(1.0f);
                lineBuy.setVisibility(View.VISIBLE);
                break;
        }

        // Fires on every click, including a click on the tab that is already selected. The index
        // is passed to MarketTypeEnum.getTypeByIndex to get the type string.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(MarketTypeEnum.getTypeByIndex(index));
        }
    }

    @Override
    public void onClick(View v) {
        // The indices follow the row order: recommend 0, discounted 1, popularity 2, rich 3, buy
        // 4. These are the same numbers selectTab switches on and passes to getTypeByIndex.
        switch (v.getId()) {
            case R.id.rl_recommend:
                selectTab(0);
                break;
            case R.id.rl_discounted:
                selectTab(1);
                break;
            case R.id.rl_popularity:
                selectTab(2);
                break;
            case R.id.rl_rich:
                selectTab(3);
                break;
            case R.id.rl_buy:
                selectTab(4);
                break;
        }
    }

    /**
     * Only later selections are reported; setting the listener does not deliver the current tab.
     */
    public void setOnTabChangedListener(TabChangeListener listener) {
        tabChangeListener = listener;
    }

    public interface TabChangeListener {
        void onTabChanged(String type);
    }
}
