/*
 * Drives a three-tab strip for a RecyclerTabLayout linked to a ViewPager, with its labels taken
 * from three string resources. RecyclerView creates holders through createTab and fills them
 * through bindTab. bindTab writes the label and shows the bottom indicator only on the tab
 * matching the layout's current indicator position. Each holder fixes its tab's width from the
 * screen width and, on a tap, asks the pager to show the page at the tab's position.
 */
package com.torvenia.eric.ui.adapter.tab;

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

public class BetHistoryTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * bindTab reads this list by position. The three entries added in the constructor match
     * getItemCount's fixed 3.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((BetHistoryTabAdapter.TabHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public BetHistoryTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // The order of these adds is the order of the tabs and, through position, of the pager
        // pages they select.
        titles.add(context.getResources().getString(R.string.competition_title_type_dota2));
        titles.add(context.getResources().getString(R.string.competition_title_type_csgo));
        titles.add(context.getResources().getString(R.string.competition_title_type_others));
    }

    public TabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.competition_nav_tab_item, viewGroup, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The title's selected flag and the indicator's visibility both follow the current
        // indicator position. INVISIBLE rather than GONE keeps every tab the same size.
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        if(position == getCurrentIndicatorPosition()){
            holder.bottomIndicator.setVisibility(View.VISIBLE);
        }else{
            holder.bottomIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override public int getItemCount() {
        return 3;
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView bottomIndicator;
        public RelativeLayout container;

        public TabHolder(View view) {
            super(view);
            container = (RelativeLayout)view.findViewById(R.id.navi_item_layout);
            title = (TextView) view.findViewById(R.id.navi_title);
            bottomIndicator = (ImageView)view.findViewById(R.id.navi_bottom_image);

            // Three tabs still count as fitting, so each takes a third of the screen; a 1080 px
            // screen gives 360 px per tab. The else branch caps tabs at the same third once the
            // count passes three.
            if (getItemCount() <= 3) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(context) / getItemCount(),
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(context)
                        / 3,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The holder's adapter position at tap time is the page requested, so a tab
                    // whose holder has been rebound still opens its own page.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
