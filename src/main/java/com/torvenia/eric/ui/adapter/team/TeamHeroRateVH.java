/*
 * Holds one card in a team screen list that shows a title, an expanding list of hero win and loss
 * rates, and an optional bottom bar. The constructor looks up these views and attaches a list
 * adapter once. Callers set the title through getTitle and push data through bindHeroes, which
 * swaps the adapter's items and shows or hides the bar. Each list row keeps a TeamHeroItemVH in
 * its tag, created with the view and reused whenever the list rebinds that view.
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
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.ui.adapter.base.BaseListAdapter;
import com.torvenia.eric.ui.wigdets.ExpandListView;

import java.util.List;

public class TeamHeroRateVH extends RecyclerView.ViewHolder {
    private final TextView title;
    private final ExpandListView heroList;
    private final HeroRateAdapter adapter;
    private final View bottomBar;

    public TeamHeroRateVH(View itemView) {
        super(itemView);
        bottomBar = itemView.findViewById(R.id.bottom_bar);
        heroList = (ExpandListView) itemView.findViewById(R.id.hero_list);
        title = (TextView) itemView.findViewById(R.id.title);
        adapter = new HeroRateAdapter(itemView.getContext());
        heroList.setAdapter(adapter);
    }

    static class HeroRateAdapter extends BaseListAdapter<TeamIndexResponse.BodyBean.BPBean>{

        public HeroRateAdapter(Context context) {
            super(context);
        }

        /**
         * Binding depends on createView having set the tag, since bindView casts it straight to
         * TeamHeroItemVH.
         */
        @Override
        protected void bindView(int position, TeamIndexResponse.BodyBean.BPBean item, View convertView) {
            ((TeamHeroItemVH)convertView.getTag()).bind(getContext(),item);
        }

        @Override
        protected View createView(LayoutInflater inflater, ViewGroup parent) {
            // The holder is attached as a tag so that bindView can fetch it back from a recycled
            // view without looking the views up again.
            View view = inflater.inflate(R.layout.item_team_hero_rate_item, parent, false);
            view.setTag(new TeamHeroItemVH(view));
            return view;
        }
    }

    /**
     * A plain object rather than a ViewHolder, so it lives in the row's tag instead of being
     * managed by a RecyclerView.
     */
    static class TeamHeroItemVH{
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.win_cnt)
        TextView winCnt;
        @Bind(R.id.lose_cnt)
        TextView loseCnt;
        @Bind(R.id.rate)
        TextView rate;

        public TeamHeroItemVH(View view) {
            ButterKnife.bind(this,view);
        }

        public void bind(Context context,TeamIndexResponse.BodyBean.BPBean bpBean) {
            Glide.with(context).load(bpBean.getLogo()).placeholder(R.mipmap.default_vp_logo).into(avatar);
            name.setText(bpBean.getName());
            winCnt.setText(String.valueOf(bpBean.getWin()));
            loseCnt.setText(String.valueOf(bpBean.getLose()));
            // Truncates the rate to a whole percent: 0.429 shows as 42%.
            rate.setText(String.valueOf((int)(bpBean.getWin_rate() * 100)) + "%");
        }
    }

    public TextView getTitle() {
        return title;
    }

    public void bindHeroes(List<TeamIndexResponse.BodyBean.BPBean> heroes,boolean needBottombar) {
        adapter.setItems(heroes);
        // GONE rather than INVISIBLE, so a hidden bar takes up no space.
        bottomBar.setVisibility(needBottombar?View.VISIBLE:View.GONE);
    }
}
