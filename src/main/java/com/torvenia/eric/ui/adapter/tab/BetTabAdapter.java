/*
 * Drives a three-tab strip for a RecyclerTabLayout attached to a ViewPager. Unlike the other tab
 * adapters here, it has no bottom indicator: the current tab is marked only through the title's
 * selected state. createTab inflates the shared nav-tab layout, and bindTab labels each tab from a
 * title list filled in the constructor. The holder gives each tab a third of the screen width, and
 * a tap moves the pager to that tab.
 */
package com.torvenia.eric.ui.adapter.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BetTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * The list holds three entries, one for each position up to getItemCount's fixed 3, and
     * bindTab indexes it by position.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((BetTabAdapter.TabHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public BetTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // These strings come from the pager's resources rather than the context parameter. Their
        // order sets the order of the tabs.
        titles.add(getViewPager().getResources().getString(R.string.bet_title_act));
        titles.add(getViewPager().getResources().getString(R.string.bet_title_p));
        titles.add(getViewPager().getResources().getString(R.string.bet_title_rich_rank));
    }

    public TabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.competition_nav_tab_item, viewGroup, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The selected flag is the only sign of the current tab, so any highlight comes from the
        // title's own styling.
        holder.title.setSelected(position == getCurrentIndicatorPosition());
    }
    @Override public int getItemCount() {
        return 3;
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;

        public TabHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.navi_item_layout);
            title = (TextView) view.findViewById(R.id.navi_title);

            // With the count fixed at 3, each tab is a third of the screen wide; for example, a
            // 1080 px width gives 360 px tabs.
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
                    // The position is read when the tap happens, so the requested page is always
                    // the tab's present position.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
