/*
 * Lists hero pairs for a team, one row per item, on a base adapter that supplies the items and
 * positions. createViewHolder inflates the row layout into a holder whose views ButterKnife binds,
 * and bindViewHolder hands each item to that holder. Each row shows two hero logos, the pick
 * count, the win count and a formatted win rate.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamHeroGroup;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

import java.text.NumberFormat;

public class TeamHeroGroupListAdapter extends BaseRecycleAdapter<TeamHeroGroup.BodyBean> {

    public TeamHeroGroupListAdapter(Context context) {
        super(context);
    }

    /**
     * The cast assumes the holder came from createViewHolder.
     */
    @Override
    protected void bindViewHolder(int position, TeamHeroGroup.BodyBean item, RecyclerView.ViewHolder viewHolder) {
        ((VH)viewHolder).bind(item);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VH(inflater.inflate(R.layout.item_hero_group_list,parent,false));
    }

    class VH extends RecyclerView.ViewHolder{
        @Bind(R.id.logo1)
        ImageView logo1;
        @Bind(R.id.logo2)
        ImageView logo2;
        @Bind(R.id.cnt)
        TextView cnt;
        @Bind(R.id.win)
        TextView win;
        @Bind(R.id.rate)
        TextView rate;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(TeamHeroGroup.BodyBean bodyBean) {
            Glide.with(itemView.getContext()).load(bodyBean.getHero_one_logo()).placeholder(R.mipmap.default_vp_logo).into(logo1);
            Glide.with(itemView.getContext()).load(bodyBean.getHero_two_logo()).placeholder(R.mipmap.default_vp_logo).into(logo2);
            cnt.setText(String.valueOf(bodyBean.getPick()));
            win.setText(String.valueOf(bodyBean.getWin()));
            // A percent formatter multiplies by 100 and keeps up to two decimals in the default
            // locale, so a rate of 0.5678 prints as 56.78% and 0.5 as 50%, unlike the
            // whole-percent truncation used in the other hero rows.
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMaximumFractionDigits(2);
            String format = numberFormat.format(bodyBean.getWin_rate());
            rate.setText(String.valueOf(format));
        }
    }
}
