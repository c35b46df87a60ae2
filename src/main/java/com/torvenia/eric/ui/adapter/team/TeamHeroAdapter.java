/*
 * Drives the list for a team hero screen on top of a load-more base adapter. getDataCount walks
 * the current body and records, for each data position, a view type (1 group header, 2 list row
 * with no data, 3 hero row) and the hero for each type 3 row. getDataItemType and
 * onBindDataViewHolder read those maps back, and onCreateDataViewHolder inflates one layout per
 * type, with a separator for any other type. setData replaces the body and team id, and
 * appendHeroes grows the held hero list; both redraw everything. The group header runs its own
 * horizontal adapter and opens the group list screen for the team.
 */
package com.torvenia.eric.ui.adapter.team;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamHeroBody;
import com.torvenia.eric.ui.activity.data.team.TeamHeroGroupListActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.AppUtils;

import java.util.List;

public class TeamHeroAdapter extends LoadMoreAdapter {
    private TeamHeroBody body;
    private Context context;
    /**
     * Data position to view type, written only by getDataCount; positions it never wrote read as 4
     * in getDataItemType.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    /**
     * Data position to hero for type 3 rows, also written by getDataCount, so binding sees heroes
     * at the positions the last count assigned.
     */
    SparseArray<TeamHeroBody.BodyBean.HeroesBean> heroes = new SparseArray<>();
    /**
     * The team id that setData stored for this adapter. It is handed to the group header row when
     * that row is bound.
     */
    private long teamId;

    public TeamHeroAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // These case numbers must match the types getDataCount records; type 2 gets a holder that
        // is never bound to data.
        switch (viewType) {
            case 1:
                vh = new HeroGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_hero_header, parent, false));
                break;
            case 2:
                vh = new HeroListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_hero_list, parent, false));
                break;
            case 3:
                vh = new HeroVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_hero_list_item, parent, false));
                break;
            // Any other type, including the fallback 4 from getDataItemType, shows a separator.
            default:
                vh = new SeparatorVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false));
                break;
        }
        return vh;
    }

    /**
     * Declared static so it can be built without an adapter instance. For that reason it reads
     * teamId from its own field, which the adapter sets when the row is bound.
     */
    static class HeroGroupHolder extends RecyclerView.ViewHolder {
        private final GroupAdapter groupAdapter;
        private long teamId;

        @Bind(R.id.group_list)
        RecyclerView groupList;
        @Bind(R.id.more_data)
        TextView moreData;

        public HeroGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Horizontal so the group cells sit side by side; each cell sizes itself to a third of
            // the screen width.
            groupList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            groupAdapter = new GroupAdapter();
            groupList.setAdapter(groupAdapter);

            // The listener reads teamId when clicked, not when created, so it sends the value the
            // latest onBindDataViewHolder copied in.
            moreData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(),TeamHeroGroupListActivity.class);
                    intent.putExtra("INTENT_TEAM_ID",teamId);
                    v.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, then redraws all cells; null
         * leaves the cell count at zero.
         */
        public void bindGroups(List<TeamHeroBody.BodyBean.GroupBean> groups) {
            groupAdapter.groups = groups;
            groupAdapter.notifyDataSetChanged();
        }

        static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.VH> {
            public List<TeamHeroBody.BodyBean.GroupBean> groups;

            @Override
            public void onBindViewHolder(VH holder, int position) {
                bindItem(holder, position);
            }

            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItem(parent, viewType);
            }

            public VH createItem(ViewGroup parent, int viewType) {
                return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_hero_group_item, parent, false));
            }

            public void bindItem(VH holder, int position) {
                holder.bind(groups.get(position));
            }

            // Shows at most three groups in the header
            @Override
            public int getItemCount() {
                // Null groups give no cells; five groups give three cells and two give two.
                return groups == null ? 0 : Math.min(3, groups.size());
            }

            public static class VH extends RecyclerView.ViewHolder {
                @Bind(R.id.logo1)
                ImageView logo1;
                @Bind(R.id.logo2)
                ImageView logo2;
                @Bind(R.id.win_cnt)
                TextView winCnt;
                @Bind(R.id.lose_cnt)
                TextView loseCnt;

                public VH(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                    // Uses the layout params set by inflating against the parent in createItem,
                    // and sets the width to a third of what AppUtils.getScreenWidth returns, for
                    // example 360 px out of 1080 px, so three cells span the row.
                    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                    lp.width = AppUtils.getScreenWidth(itemView.getContext()) / 3;
                    itemView.setLayoutParams(lp);
                }

                public void bind(TeamHeroBody.BodyBean.GroupBean bean) {
                    Glide.with(itemView.getContext()).load(bean.getHero_one_logo()).placeholder(R.mipmap.default_vp_logo).into(logo1);
                    Glide.with(itemView.getContext()).load(bean.getHero_two_logo()).placeholder(R.mipmap.default_vp_logo).into(logo2);
                    winCnt.setText(String.valueOf(bean.getWin()));
                    loseCnt.setText(String.valueOf(bean.getLose()));
                }
            }
        }
    }

    class HeroListVH extends RecyclerView.ViewHolder {
        public HeroListVH(View itemView) {
            super(itemView);
        }
    }

    class HeroVH extends RecyclerView.ViewHolder {
        private final View view;
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.use)
        TextView use;
        @Bind(R.id.ban)
        TextView ban;
        @Bind(R.id.kda)
        TextView kda;
        @Bind(R.id.win_rate)
        TextView winRate;

        public HeroVH(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(TeamHeroBody.BodyBean.HeroesBean heroesBean) {
            Glide.with(view.getContext()).load(heroesBean.getLogo()).placeholder(R.mipmap.default_vp_logo).into(logo);
            name.setText(heroesBean.getName());
            use.setText(String.valueOf(heroesBean.getPick()));
            ban.setText(String.valueOf(heroesBean.getBan()));
            kda.setText(String.valueOf(heroesBean.getKda()));
            // The win rate fraction is scaled and truncated to a whole percent, so 0.567 shows as
            // 56%.
            winRate.setText(String.valueOf((int) (heroesBean.getWin_rate() * 100)) + "%");
        }
    }

    class SeparatorVH extends RecyclerView.ViewHolder {
        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the body and team id and redraws; the position maps are refilled on the next
     * getDataCount.
     */
    public void setData(TeamHeroBody body,long teamId) {
        this.body = body;
        this.teamId = teamId;
        notifyDataSetChanged();
    }

    public void appendHeroes(TeamHeroBody body){
        // A null or empty hero list in the incoming body changes nothing.
        if (body.getBody().getHeroes() != null && body.getBody().getHeroes().size() > 0){
            // Adds into the hero list of the body held from setData, so setData must run first;
            // only heroes are taken from the new body, and its groups are ignored.
            this.body.getBody().getHeroes().addAll(body.getBody().getHeroes());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int dataPosition) {
        switch (getDataItemType(dataPosition)){
            case 1:
                HeroGroupHolder groupHolder = (HeroGroupHolder) holder;
                // Copied before binding the groups so the more-data click opens the list for the
                // team given to setData.
                groupHolder.teamId = teamId;
                groupHolder.bindGroups(body.getBody().getGroup());
                break;
            case 2:
                HeroListVH heroListVH = (HeroListVH) holder;
                break;
            case 3:
                HeroVH heroVH = (HeroVH) holder;
                // Looks up the hero by the same data position getDataCount stored it under.
                heroVH.bind(heroes.get(dataPosition));
                break;
            default:
                break;
        }
    }

    // Maps positions to view types: optional group header, list header, then one row per hero
    @Override
    public int getDataCount() {
        // Rewrites both maps from position 0 on every call. With groups and two heroes, positions
        // 0 to 3 get types 1, 2, 3, 3 and the count is 4; without groups, the types are 2, 3, 3
        // and the count is 3.
        int position = 0;
        if (body != null){
            if (body.getBody().getGroup() != null){
                viewTypes.put(position,1);
                position++;
            }
            // The type 2 row is added whenever a body exists, even when it has no heroes.
            viewTypes.put(position,2);
            position++;

            if (body.getBody().getHeroes() != null) {
                for (TeamHeroBody.BodyBean.HeroesBean h : body.getBody().getHeroes()) {
                    heroes.put(position, h);
                    viewTypes.put(position, 3);
                    position++;
                }
            }
        }
        return position;
    }

    @Override
    public int getDataItemType(int dataPosition) {
        // Depends on getDataCount having run for the current body; unmapped positions default to
        // 4, which creates a separator.
        return viewTypes.get(dataPosition,4);
    }
}
