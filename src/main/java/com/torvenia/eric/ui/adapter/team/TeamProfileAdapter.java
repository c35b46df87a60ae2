/*
 * Fills a team profile page with five fixed rows once a team body is set: the members grid, the
 * latest matches, ability, hero picks and hero bans. getDataItemType maps positions to view types,
 * with picks and bans sharing type 3. onCreateDataViewHolder builds the matching holder, and
 * onBindDataViewHolder hands each holder its part of the body. setBody must be called before any
 * row appears, since the count is zero while the body is null.
 */
package com.torvenia.eric.ui.adapter.team;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class TeamProfileAdapter extends LoadMoreAdapter implements TeamLatestMatchViewHolder.Listener {


    /**
     * Null until setBody is called. While it is null, getDataCount returns 0.
     */
    private TeamIndexResponse.BodyBean body;

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 0: {
                holder = new TeamMembersVH(inflateLayout(R.layout.item_team_profile_member, parent));
                break;
            }
            case 1: {
                TeamLatestMatchViewHolder latest = new TeamLatestMatchViewHolder(inflateLayout(R.layout.item_team_profile_latest_match, parent));
                holder = latest;
                break;
            }
            case 2: {
                holder = new AbilityViewHolder(inflateLayout(R.layout.item_team_profile_ability, parent));
                break;
            }
            case 3: {
                TeamHeroRateVH teamHeroRateVH = new TeamHeroRateVH(inflateLayout(R.layout.item_team_hero_rate, parent));
                holder = teamHeroRateVH;
                break;
            }
            // Any type outside 0 to 3 gets the base class's placeholder holder.
            default: {
                holder = new LoadMoreAdapter.PlaceholderViewHolder(parent.getContext());
            }
        }
        return holder;
    }

    /**
     * Uses the parent for layout params but does not attach, since RecyclerView attaches the
     * returned view itself.
     */
    public View inflateLayout(@LayoutRes int layoutId, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getDataItemType(position);
        switch (itemType) {
            case 0: {
                TeamMembersVH membersVH = (TeamMembersVH) holder;
                membersVH.setPlayers(body.getPlayers());
                break;
            }
            case 1: {
                TeamLatestMatchViewHolder latestViewHolder = (TeamLatestMatchViewHolder) holder;
                latestViewHolder.setMatches(body.getMatches());
                // The adapter itself is the match row's TeamLatestMatchViewHolder.Listener, and it
                // is set again on every bind.
                latestViewHolder.setListener(this);
                break;
            }
            case 2: {
                AbilityViewHolder abilityViewHolder = (AbilityViewHolder) holder;
                abilityViewHolder.bindAbility(body.getAbility());
                break;
            }
            case 3: {
                TeamHeroRateVH heroRateVH = (TeamHeroRateVH) holder;

                // positions 3 and 4 share this view type: picks first, then bans
                if (position == 3) {
                    heroRateVH.getTitle().setText(R.string.team_hero_pick_hint);
                    // bindHeroes is passed true with the picks list and false with the bans list.
                    heroRateVH.bindHeroes(body.getPicks(), true);
                } else {
                    heroRateVH.getTitle().setText(R.string.team_hero_ban_hint);
                    heroRateVH.bindHeroes(body.getBans(), false);
                }

                break;
            }
        }

    }

    @Override
    public int getDataCount() {
        // There are five rows whenever a body is present: members, latest matches, ability, picks
        // and bans.
        return body == null ? 0 : 5;
    }

    @Override
    public int getDataItemType(int position) {
        // Position 4, the bans row, reuses hero rate type 3, and positions 0 to 3 map to
        // themselves. Example: position 2 gives type 2, and position 4 gives type 3.
        if (position == 4) {
            return 3;
        }
        return position;
    }

    public void setBody(TeamIndexResponse.BodyBean body) {
        this.body = body;
        // All rows are rebound because every row reads from the body.
        notifyDataSetChanged();
    }
}
