/*
 * Drives a tab strip for a RecyclerTabLayout whose tab count and labels both come from the
 * ViewPager's own adapter. No title list is kept, so the tabs follow whatever pages that adapter
 * reports. createTab inflates a generic tab layout, and bindTab labels each tab with the page
 * title and shows its indicator only at the current indicator position. Holders size tabs from the
 * screen width, up to a visible maximum, and a tap jumps to the page without a smooth scroll.
 */
package com.torvenia.eric.ui.adapter.tab;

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

/**
 * Tab adapter that takes its titles and tab count from the pager's own adapter.
 */

public class RecyclerTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * At most this many tabs share the screen width. Beyond it, each tab is fixed at this fraction
     * of the width and the strip has to scroll.
     */
    private int maxVisibleTabs = 4;
    private Context context;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public RecyclerTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
    }

    public TabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_generic_tab, viewGroup, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        // The pager must already have an adapter here, since both the title and the count are read
        // from it.
        CharSequence pageTitle = getViewPager().getAdapter().getPageTitle(position);
        holder.title.setText(pageTitle);
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        // The visibility toggles between VISIBLE and INVISIBLE, so the indicator keeps its space
        // on every tab.
        holder.indicator.setVisibility(position == getCurrentIndicatorPosition() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public int getItemCount() {
        // This reads the pager adapter's count on every call, so the tab count follows that
        // adapter.
        return getViewPager().getAdapter().getCount();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View indicator;
        public RelativeLayout container;

        public TabHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            indicator = view.findViewById(R.id.indicator);
            container = (RelativeLayout) view.findViewById(R.id.container);

            // The outer adapter's context, not the inflating view's, supplies the screen width.
            int screenWidth = com.torvenia.eric.utils.AppUtils.getScreenWidth(context);

            //屏幕放得下去
            if(getItemCount() <= maxVisibleTabs){

                // Holders exist only for items, so the count is at least 1 here. For example, 3
                // pages on a 1080 px screen give 360 px tabs.
                AbsListView.LayoutParams layoutParams = new
                        AbsListView.LayoutParams(screenWidth / getItemCount(),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }else{
                // For example, 6 pages exceed the maximum of 4, so each tab is 1080 / 4 = 270 px
                // wide and the last two start off screen.
                AbsListView.LayoutParams layoutParams = new
                        AbsListView.LayoutParams(
                            screenWidth / maxVisibleTabs, RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }

            container.setLayoutParams(container.getLayoutParams());

            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The false argument switches pages without the smooth-scroll animation. The
                    // position is read when the tap happens.
                    getViewPager().setCurrentItem(getAdapterPosition(), false);
                }
            });
        }


    }
}
