/*
 * Drives a two-tab strip for a RecyclerTabLayout bound to a ViewPager. The titles come from two
 * string resources read in the constructor. RecyclerView's create and bind calls go through
 * createTab and bindTab: createTab inflates the shared nav-tab layout, and bindTab sets the label
 * and shows the bottom indicator on the tab at the current indicator position. The holder sizes
 * each tab from the screen width, and a tap on a tab sends the pager to that tab's page.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BetWeekRankTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * bindTab indexes this list by position. Its two entries match the fixed count that
     * getItemCount returns.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((BetWeekRankTabAdapter.WeekRankTabHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public BetWeekRankTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // These strings are read through the constructor's context, and their order is the tab
        // order.
        titles.add(context.getResources().getString(R.string.bet_weekrank_tab_top));
        titles.add(context.getResources().getString(R.string.bet_weekrank_tab_bm));
    }

    public WeekRankTabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.competition_nav_tab_item, viewGroup, false);
        return new WeekRankTabHolder(view);
    }

    public void bindTab(WeekRankTabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // Only the tab at the indicator position is selected and shows its indicator. The others
        // use INVISIBLE, which keeps their space, so tab heights stay equal.
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        if(position == getCurrentIndicatorPosition()){
            holder.bottomIndicator.setVisibility(View.VISIBLE);
        }else{
            holder.bottomIndicator.setVisibility(View.INVISIBLE);
        }
    }
    @Override public int getItemCount() {
        return 2;
    }

    public class WeekRankTabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView bottomIndicator;
        public RelativeLayout container;

        public WeekRankTabHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.navi_item_layout);
            title = (TextView) view.findViewById(R.id.navi_title);
            bottomIndicator = (ImageView) view.findViewById(R.id.navi_bottom_image);

           // With the fixed count of 2, this branch always applies, so each tab gets half the
           // screen width; a 720 px screen gives 360 px per tab. Counts above three would get a
           // third of the width per tab instead.
           if (getItemCount() <= 3) {
               RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth
                       (context) / getItemCount(), RelativeLayout.LayoutParams.MATCH_PARENT);
               container.setLayoutParams(layoutParams);
           }else{
               RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth
                       (context) / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
               container.setLayoutParams(layoutParams);
           }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the tap happens, so the page chosen follows
                    // any change in the holder's position since it was created.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
