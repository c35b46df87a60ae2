/*
 * Drives a three-tab strip for a RecyclerTabLayout linked to a ViewPager. createTab inflates the
 * shared nav-tab layout for each holder. bindTab labels each tab from three string resources and
 * marks the tab at the layout's current indicator position with the selected title state and a
 * visible bottom indicator. Each holder sizes its tab from the screen width, and a tap on a tab
 * switches the pager to the matching page.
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

public class BettingTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * bindTab reads this list by position, so it must have as many entries as the 3 that
     * getItemCount reports.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((BettingTabAdapter.TabHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public BettingTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // The order of these adds is the order of the tabs. The third label comes from a different
        // resource group than the first two.
        titles.add(context.getResources().getString(R.string.competition_title_type_dota2));
        titles.add(context.getResources().getString(R.string.competition_title_type_csgo));
        titles.add(context.getResources().getString(R.string.cp_bet_nav_bet_p_txt));
    }

    public TabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.competition_nav_tab_item, viewGroup, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // Every bind sets the title state and the indicator visibility from the same position
        // test, so a rebound tab drops a highlight left by its previous position. INVISIBLE keeps
        // the indicator's space.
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

            // Three tabs fall in the first branch, so each gets a third of the screen; a 1080 px
            // screen gives 360 px tabs. Larger counts would stay at a third and need scrolling.
            if (getItemCount() <= 3) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        AppUtils.getScreenWidth(context) / getItemCount(),
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        AppUtils.getScreenWidth(context) / 3,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // getAdapterPosition is read on each tap, so the page asked for follows the
                    // holder's present position.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
