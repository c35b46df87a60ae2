/*
 * Draws a row of tab titles linked to a ViewPager through PagerTabAdapter. Each tab shows one
 * title and is marked selected, with a visible bottom indicator, when its position equals
 * getCurrentIndicatorPosition. A tap moves the ViewPager to that tab. Tab widths are worked out
 * from the screen width when each holder is built.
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
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout.PagerTabAdapter;
import com.torvenia.eric.utils.AppUtils;

import java.util.List;

public class TabNavAdapter extends PagerTabAdapter{
    private Context context;
    /**
     * One tab per entry, held as given; its size is the item count.
     */
    private List<String> titles;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabViewHolder(parent, viewType);
    }

    public TabNavAdapter(Context context,ViewPager viewPager,List<String> titles){
        super(viewPager);
        this.context = context;
        this.titles = titles;
    }

    public TabViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.competition_nav_tab_item,parent,false);
        return new TabViewHolder(itemView);
    }

    public void bindTab(TabViewHolder holder, int position) {
        holder.titleText.setText(titles.get(position));
        // The text color is a fixed resource; the selected state set next is what marks the
        // current tab.
        holder.titleText.setTextColor(getViewPager().getResources().getColor(R.color.navigation_bar_text_color));
        holder.titleText.setSelected(position == getCurrentIndicatorPosition());
        // Other tabs get INVISIBLE rather than GONE, so the indicator keeps its space and the tab
        // layout does not shift when the selection moves.
        if(position == getCurrentIndicatorPosition()){
            holder.bottomIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.bottomIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout itemLayout;
        public TextView titleText;
        public ImageView bottomIndicator;

        public TabViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.navi_item_layout);
            titleText = (TextView) itemView.findViewById(R.id.navi_title);
            bottomIndicator = (ImageView) itemView.findViewById(R.id.navi_bottom_image);
            // Up to four tabs split the screen width evenly, while more tabs each take a fifth so
            // that five fit across. For example, with a screen width of 1080, three titles give
            // 360 each and seven give 216 each.
            if(getItemCount() <= 4){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(context)/getItemCount(), RelativeLayout.LayoutParams.MATCH_PARENT);
                itemLayout.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(context)/5, RelativeLayout.LayoutParams.MATCH_PARENT);
                itemLayout.setLayoutParams(params);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the tab's position at the moment of the tap, which
                    // becomes the ViewPager's page index.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
