/*
 * Lists team rankings in a RecyclerView. Each row shows the rank, team logo, national logo, name,
 * score and a status image. BaseRecycleAdapter supplies the items and the context.
 * createViewHolder inflates a row into a VH, and bindViewHolder casts it back and fills it with
 * one ranking entry.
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
import com.torvenia.eric.model.team.response.TeamRankResponse;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class TeamRankListAdapter extends BaseRecycleAdapter<TeamRankResponse.BodyBean.ListBean> {

    public TeamRankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(int position, TeamRankResponse.BodyBean.ListBean rankBean, RecyclerView.ViewHolder holder) {
        // createViewHolder here returns only VH instances, which this cast relies on.
        VH vh = (VH) holder;
        vh.bind(getContext(), rankBean);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new VH(inflater.inflate(R.layout.item_team_rank_item, parent, false));
    }

    /**
     * This is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.status)
        ImageView status;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.team_contry)
        ImageView contry;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.score)
        TextView score;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(Context context, TeamRankResponse.BodyBean.ListBean bean) {
            rank.setText(String.valueOf(bean.getRank()));
            // The team logo and the national logo both show the default logo until their images
            // load.
            Glide.with(context).load(bean.getLogo()).placeholder(R.mipmap.default_vp_logo).into(logo);
            Glide.with(context).load(bean.getNational_logo()).placeholder(R.mipmap.default_vp_logo).into(contry);
            name.setText(bean.getName());
            score.setText(String.valueOf(bean.getScore()));

            // A status of -1, 0 or 1 selects the down, none or up image. Any other value sets no
            // image here, so the view keeps whatever it last showed.
            if (bean.getStatus() == -1) {
                status.setImageResource(R.mipmap.team_status_down);
            } else if (bean.getStatus() == 0) {
                status.setImageResource(R.mipmap.team_status_none);
            } else if (bean.getStatus() == 1) {
                status.setImageResource(R.mipmap.team_status_up);
            }

        }
    }
}
