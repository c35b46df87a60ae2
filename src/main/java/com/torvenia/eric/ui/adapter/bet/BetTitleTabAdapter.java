/*
 * Drives a two-tab strip in a RecyclerTabLayout that is tied to a ViewPager. RecyclerView's create
 * and bind callbacks hand off to createTab, which inflates the shared nav-tab layout, and to
 * bindTab, which labels the tab and marks it when it matches the current indicator position. Each
 * holder sizes its tab to a share of the screen width. A tap on a tab moves the pager to that
 * tab's page.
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

public class BetTitleTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * Index i holds the label of tab i. bindTab reads this list by position, so it must have at
     * least as many entries as getItemCount reports.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((BetTitleTabAdapter.TitleTabHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public BetTitleTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // The order of these adds fixes the order of the tabs: the first string labels tab 0 and
        // the second labels tab 1.
        titles.add(getViewPager().getResources().getString(R.string.bet_title_act));
        titles.add(getViewPager().getResources().getString(R.string.bet_title_p));
    }

    public TitleTabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.competition_nav_tab_item, viewGroup, false);
        return new TitleTabHolder(view);
    }

    public void bindTab(TitleTabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The selected flag lets the title's styling reflect the current tab. The bottom image is
        // hidden with INVISIBLE rather than GONE, so every tab keeps the same layout.
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        if(position == getCurrentIndicatorPosition()){
            holder.bottomImage.setVisibility(View.VISIBLE);
        }else{
            holder.bottomImage.setVisibility(View.INVISIBLE);
        }
    }
    @Override public int getItemCount() {
        return 2;
    }

    public class TitleTabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView bottomImage;
        public RelativeLayout container;

        public TitleTabHolder(View view) {
            super(view);
            container = (RelativeLayout)view.findViewById(R.id.navi_item_layout);
            title = (TextView) view.findViewById(R.id.navi_title);
            bottomImage = (ImageView) view.findViewById(R.id.navi_bottom_image);

            // Tabs split the screen width evenly when there are at most three. With the fixed
            // count of 2, a 1080 px screen gives each tab 540 px. A larger count would fix each
            // tab at a third of the width.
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
                    // getAdapterPosition is read at tap time, so the page chosen matches the tab's
                    // current position and not the position it had when the listener was set.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
