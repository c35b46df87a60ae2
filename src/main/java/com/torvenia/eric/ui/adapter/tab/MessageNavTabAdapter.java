/*
 * Supplies equally wide tabs for a RecyclerTabLayout tied to a ViewPager. The selected tab gets
 * bold text and an indicator image, and each tab can show a badge count. Callers fill the public
 * badgeCounts, keyed by tab position, and each bind reads it. Tapping a tab moves the ViewPager to
 * that tab.
 */
package com.torvenia.eric.ui.adapter.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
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

public class MessageNavTabAdapter extends RecyclerTabLayout.PagerTabAdapter{

    private Context context;
    private List<String> titles = new ArrayList<>();
    /**
     * Maps tab position to a badge count, where a missing key or zero means no badge; it is only
     * read during bind, so new values appear once the tab is rebound.
     */
    public SparseArray<Integer> badgeCounts = new SparseArray<>();

    public MessageNavTabAdapter(Context context, ViewPager viewpager, List<String> dataList){
        super(viewpager);
        this.context = context;
        titles = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        return createTabViewHolder(container, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((MessageTabViewHolder) holder, position);
    }

    public MessageTabViewHolder createTabViewHolder(ViewGroup container, int position){
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.message_nav_tab_item, container, false);
        return new MessageTabViewHolder(rootView);
    }

    public void bindTab(MessageTabViewHolder holder, int position){
        holder.titleView.setText(titles.get(position));
        holder.titleView.setSelected(position == getCurrentIndicatorPosition());

        if (position == getCurrentIndicatorPosition()) {
            // Fake bold is set on the TextView's paint and cleared in the other branch, since a
            // reused holder may have been the selected tab.
            holder.titleView.getPaint().setFakeBoldText(true);
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.getPaint().setFakeBoldText(false);
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
        // Exceptions from the badge update are caught and printed, so the title and indicator
        // already set still show.
        try {
            // get(position, 0) treats an absent key as zero, so a tab without a count hides its
            // badge and the badge visibility is reset on every bind.
            if(null != badgeCounts && badgeCounts.size() > 0 && 0 != badgeCounts.get(position, 0)){
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.badgeView.setText(String.valueOf(badgeCounts.get(position)));
            }
            else{
                holder.badgeView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class MessageTabViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        TextView titleView;
        ImageView indicatorView;
        TextView badgeView;

        public MessageTabViewHolder(View rootView){
            super(rootView);
            itemLayout = (RelativeLayout)rootView.findViewById(R.id.navi_item_layout);
            titleView = (TextView)rootView.findViewById(R.id.navi_title);
            indicatorView = (ImageView)rootView.findViewById(R.id.navi_bottom_image);
            badgeView = (TextView)rootView.findViewById(R.id.navi_flag_tx);

            // Width is the screen width divided by the tab count, so 1080 px over 3 titles gives
            // 360 px each; holders exist only for existing items, so the divisor is at least one.
            RelativeLayout.LayoutParams itemParam = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(MessageNavTabAdapter.this.context) / titles.size(), RelativeLayout.LayoutParams.MATCH_PARENT);
            itemLayout.setLayoutParams(itemParam);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is read at click time, not when the listener was set.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }

    }

}
