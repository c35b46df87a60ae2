/*
 * Draws the tab strip of a RecyclerTabLayout that follows a ViewPager. The tab count is the pager
 * adapter's page count, and the titles come from the pro_details_tab_title string array. The tab
 * at the current indicator position is marked selected and shows its indicator. Tapping a tab
 * moves the pager to that tab's position without animation.
 */
package com.torvenia.eric.marketV2.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.AppUtils;

public class TabAdapter extends RecyclerTabLayout.PagerTabAdapter {
    /**
     * The most tabs that share the screen width; when there are more, each tab gets width /
     * maxVisibleTabs.
     */
    private int maxVisibleTabs = 3;
    private Context context;
    private String[] titles;

    public TabAdapter(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        // Loaded once. bindTab indexes the array by position modulo 3, so it needs at least three
        // titles.
        titles = context.getResources().getStringArray(R.array.pro_details_tab_title);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabHolder) holder, position);
    }

    public TabHolder createTab(ViewGroup parent, int position) {
        final TabHolder holder = new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generic_tab,
                parent, false));
        return holder;
    }

    public void bindTab(TabHolder holder, int position) {
        holder.title.setText(titles[position % 3]);
        // Selection follows getCurrentIndicatorPosition, so rebinding after the indicator moves
        // updates both the title's selected state and the indicator.
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        holder.indicator.setVisibility(position == getCurrentIndicatorPosition() ? View.VISIBLE
                : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The ViewPager must already have its adapter set before the strip asks for its count.
        return getViewPager().getAdapter().getCount();
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public View indicator;
        public RelativeLayout container;

        public TabHolder(final View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            indicator = itemView.findViewById(R.id.indicator);
            container = (RelativeLayout) itemView.findViewById(R.id.container);

            // Tabs share the screen width evenly, showing at most maxVisibleTabs at once
            int width = AppUtils.getScreenWidth(context);
            AbsListView.LayoutParams layoutParams;
            // On a 1080-pixel-wide screen, 2 tabs get 540 each. With 5 tabs each gets 1080 / 3 =
            // 360, so three fit on screen at once.
            if (getItemCount() <= maxVisibleTabs) {
                layoutParams = new AbsListView.LayoutParams(width / getItemCount(), AbsListView.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            } else {
                layoutParams = new AbsListView.LayoutParams(width / maxVisibleTabs, AbsListView.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }
            container.setLayoutParams(layoutParams);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the tab's position at tap time rather than when the
                    // holder was built; false skips the page animation.
                    getViewPager().setCurrentItem(getAdapterPosition(), false);
                }
            });
        }
    }
}
