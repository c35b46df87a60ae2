/*
 * Supplies equally wide tabs on a white background for a RecyclerTabLayout tied to a ViewPager,
 * with an indicator image under the tab at getCurrentIndicatorPosition. Tapping a tab moves the
 * ViewPager to it.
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

public class MineNavTabAdapter extends RecyclerTabLayout.PagerTabAdapter{
    private Context context;
    /**
     * The constructor replaces this with the caller's list; its size gives both the tab count and
     * the width divisor.
     */
    private List<String> titles = new ArrayList<>();

    public MineNavTabAdapter(Context context, ViewPager viewpager, List<String> dataList){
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
        bindTab((MineTabViewHolder) holder, position);
    }

    public MineTabViewHolder createTabViewHolder(ViewGroup container, int position){
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.mine_nav_tab_item, container, false);
        return new MineTabViewHolder(rootView);
    }

    public void bindTab(MineTabViewHolder holder, int position){
        holder.titleView.setText(titles.get(position));
        // Selection state and indicator visibility are reset on each bind because holders are
        // reused.
        holder.titleView.setSelected(position == getCurrentIndicatorPosition());

        if (position == getCurrentIndicatorPosition()) {
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space, so unselected tabs keep the same layout as
            // the selected one.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class MineTabViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemLayout;
        public TextView titleView;
        public ImageView indicatorView;

        public MineTabViewHolder(View rootView){
            super(rootView);
            itemLayout = (RelativeLayout)rootView.findViewById(R.id.navi_item_layout);
            titleView = (TextView)rootView.findViewById(R.id.navi_title);
            indicatorView = (ImageView)rootView.findViewById(R.id.navi_bottom_image);
            // The white background is set once when the holder is made, since it does not depend
            // on position.
            itemLayout.setBackgroundColor(rootView.getContext().getResources().getColor(R.color.white));

            // Each tab is the screen width divided by the title count, so 720 px over 4 titles
            // gives 180 px.
            RelativeLayout.LayoutParams itemParam = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(MineNavTabAdapter.this.context) / titles.size(), RelativeLayout.LayoutParams.MATCH_PARENT);
            itemLayout.setLayoutParams(itemParam);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's position at click time.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }

    }
}
