/*
 * Supplies the tabs of a RecyclerTabLayout tied to a ViewPager, with one equally wide title per
 * page. The tab at getCurrentIndicatorPosition is marked selected and shows its selection layout.
 * Tapping a tab moves the ViewPager to that tab's position. The first tab aligns right and the
 * others align left.
 */
package com.torvenia.eric.ui.adapter.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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

public class BindNavTabAdapter extends RecyclerTabLayout.PagerTabAdapter{

    private Context context;
    /**
     * The constructor replaces this with the caller's list; its size sets both the tab count and
     * each tab's width.
     */
    private List<String> titles = new ArrayList<>();

    public BindNavTabAdapter(Context context, ViewPager viewpager, List<String> dataList){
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
        bindTab((BindTabViewHolder) holder, position);
    }

    public BindTabViewHolder createTabViewHolder(ViewGroup container, int position){
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.bind_nav_tab_item, container, false);
        return new BindTabViewHolder(rootView);
    }

    public void bindTab(BindTabViewHolder holder, int position){
        holder.titleView.setText(titles.get(position));
        // Selection state and visibility are set both ways on every bind, since holders are reused
        // as the indicator moves.
        holder.titleView.setSelected(position == getCurrentIndicatorPosition());

        if (position == getCurrentIndicatorPosition()) {
            holder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the selection layout's space, so the tab's layout
            // does not shift when selection changes.
            holder.selectLayout.setVisibility(View.INVISIBLE);
        }

        // With two tabs, both titles sit next to the shared middle edge: the first right-aligned,
        // the second left-aligned.
        if(position == 0){
            holder.titleView.setGravity(Gravity.RIGHT);
            holder.selectLayout.setGravity(Gravity.RIGHT);
        }
        else{
            holder.titleView.setGravity(Gravity.LEFT);
            holder.selectLayout.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class BindTabViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemLayout;
        public TextView titleView;
        public RelativeLayout selectLayout;

        public BindTabViewHolder(View rootView){
            super(rootView);
            itemLayout = (RelativeLayout)rootView.findViewById(R.id.navi_item_layout);
            titleView = (TextView)rootView.findViewById(R.id.navi_title);
            selectLayout = (RelativeLayout)rootView.findViewById(R.id.nav_item_select_layout);

            // Each tab gets an equal share of the screen width, so 1080 px over 2 titles gives 540
            // px. Holders are only made for existing items, so titles.size() is at least one here.
            RelativeLayout.LayoutParams itemParam = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(BindNavTabAdapter.this.context) / titles.size(), RelativeLayout.LayoutParams.MATCH_PARENT);
            itemLayout.setLayoutParams(itemParam);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the holder's current
                    // position rather than the one it had when created.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }

    }

}
