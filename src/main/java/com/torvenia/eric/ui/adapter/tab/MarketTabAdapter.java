/*
 * Drives the tab strip of a RecyclerTabLayout tied to a ViewPager, using its own nav layout with a
 * selection image and a badge. The tab count is the size of the title list filled in the
 * constructor. createTab inflates that layout, and bindTab sets the label, shows the selection
 * image on the current indicator position and sets the badge's visibility by position. Each holder
 * divides the screen width by the count, and a tap moves the pager to the tapped tab's page.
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

public class MarketTabAdapter extends RecyclerTabLayout.PagerTabAdapter {

    /**
     * This list decides both the labels and the tab count. Adding a title adds a tab, and each tab
     * narrows to match.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTab(parent, viewType);
    }


    public MarketTabAdapter(Context context, ViewPager viewPager){
        super(viewPager);
        this.context = context;
        // The titles are added here, before any holder can exist, so getItemCount is already 2
        // when a holder divides by it.
        titles.add(context.getResources().getString(R.string.market_title_type_dota2));
        titles.add(context.getResources().getString(R.string.market_title_type_csgo));
    }

    public TabHolder createTab(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.market_nav_tab_item, viewGroup, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.title.setSelected(position == getCurrentIndicatorPosition());
        if(position == getCurrentIndicatorPosition()){
            // INVISIBLE keeps the selection image's space on unselected tabs, so all tabs stay the
            // same height.
            holder.selectImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectImage.setVisibility(View.INVISIBLE);
        }
        // the "new" badge is shown on the second tab only
        if(position == 1){
            holder.badge.setVisibility(View.VISIBLE);
        }else{
            // GONE, unlike INVISIBLE, frees the badge's space on the tabs that do not show it.
            holder.badge.setVisibility(View.GONE);
        }
    }

    @Override public int getItemCount() {
        return titles.size();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView   selectImage;
        public RelativeLayout container;
        public TextView badge;

        public TabHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.nav_item_tx);
            selectImage = (ImageView) view.findViewById(R.id.nav_item_select_image);
            container = (RelativeLayout) view.findViewById(R.id.rl_market_nav_item);
            badge = (TextView) view.findViewById(R.id.navi_title_csgo_new);


                // There is no three-tab cap here. The width is always an even share of the screen,
                // so two titles on a 1080 px screen give 540 px each.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        AppUtils.getScreenWidth(context) / getItemCount(),
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is looked up from the holder's position at the moment of the tap.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
