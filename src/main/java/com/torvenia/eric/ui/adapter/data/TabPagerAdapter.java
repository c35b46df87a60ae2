/*
 * Supplies three fixed tab titles for a RecyclerTabLayout that is tied to a ViewPager. The titles
 * come from string resources in constructor order. onBindViewHolder marks the tab at the current
 * indicator position. Each NavTabHolder sizes its row to an equal share of the screen width and,
 * when tapped, moves the ViewPager to its own position. The tab order therefore has to match the
 * page order of the ViewPager passed in.
 */
package com.torvenia.eric.ui.adapter.data;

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

public class TabPagerAdapter extends RecyclerTabLayout.PagerTabAdapter<TabPagerAdapter.NavTabHolder> {

    /**
     * The order of this list is the order of the tabs and of the pages they select. Its size sets
     * each tab's width.
     */
    private List<String> tabTitles = new ArrayList<String>();
    private Context context;


    public TabPagerAdapter(Context context, ViewPager viewPager) {
        super(viewPager);
        this.context = context;
        tabTitles.add(context.getResources().getString(R.string.dota2_ccessory));
        tabTitles.add(context.getResources().getString(R.string.csgo_ccessory));
        tabTitles.add(context.getResources().getString(R.string.vp_coin));
    }

    @Override
    public NavTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.competition_nav_tab_item, parent, false);
        return new NavTabHolder(v);
    }

    @Override
    public void onBindViewHolder(NavTabHolder holder, int position) {
        holder.titleView.setText(tabTitles.get(position));
        // Only the tab whose position equals getCurrentIndicatorPosition() is drawn selected and shows its indicator.
        // INVISIBLE, not GONE, keeps the other tabs the same height.
        holder.titleView.setSelected(position == getCurrentIndicatorPosition());
        if (position == getCurrentIndicatorPosition()) {
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return tabTitles.size();
    }

    public class NavTabHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView;
        public ImageView indicatorView;

        public NavTabHolder(View v) {
            super(v);
            itemLayout = (RelativeLayout) v.findViewById(R.id.navi_item_layout);
            titleView = (TextView) v.findViewById(R.id.navi_title);
            indicatorView = (ImageView) v.findViewById(R.id.navi_bottom_image);
            // Each tab gets the screen width divided by the number of titles, using integer
            // division. For example, a width of 1080 with three titles gives 360 per tab, so all
            // tabs fit side by side.
            RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(context) / tabTitles.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            itemLayout.setLayoutParams(layoutParmas);

            View parentView = (View) v;
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so a recycled holder selects the
                    // page for the tab it currently shows.
                    getViewPager().setCurrentItem(NavTabHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
