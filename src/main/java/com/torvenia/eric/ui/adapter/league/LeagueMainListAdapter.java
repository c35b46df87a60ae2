/*
 * Shows league summaries in a RecyclerView. The base adapter calls createViewHolder to inflate a
 * row and bindViewHolder to fill it, which hands the item and its position to ItemVH.bind. That
 * method loads the logo, name and time text, picks a status badge, alternates the two divider
 * lines by position parity, and makes the whole row open the league detail screen.
 */
package com.torvenia.eric.ui.adapter.league;

import android.content.Context;
import android.content.Intent;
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
import com.torvenia.eric.model.league.LeagueItem;
import com.torvenia.eric.ui.activity.data.league.LeagueDetailActivity;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class LeagueMainListAdapter extends BaseRecycleAdapter<LeagueItem> {
    public LeagueMainListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(int position, LeagueItem item, RecyclerView.ViewHolder holder) {
        // The cast holds because createViewHolder only returns ItemVH.
        ItemVH itemVH= (ItemVH) holder;
        itemVH.bind(item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but RecyclerView attaches
        // the row itself.
        return new ItemVH(inflater.inflate(R.layout.item_league_main_list,parent,false));
    }

    class ItemVH extends RecyclerView.ViewHolder{

        @Bind(R.id.league_logo)
        ImageView leagueLogo;
        @Bind(R.id.state_flag)
        ImageView stateFlag;
        @Bind(R.id.league_name)
        TextView leagueName;
        @Bind(R.id.latest_match_time)
        TextView latestMatchTime;
        @Bind(R.id.line_1)
        View line1;
        @Bind(R.id.line_2)
        View line2;

        public ItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final LeagueItem item,int pos) {
            Glide.with(itemView.getContext()).load(item.getLogo()).placeholder(R.mipmap.default_vp_logo).into(leagueLogo);
            leagueName.setText(item.getName());
            latestMatchTime.setText(item.getTime_info());
            // Visibility is reset to VISIBLE first because rows are recycled, and a row that once
            // hid its badge would otherwise stay hidden. Statuses play, pending and success map to
            // badges; anything else hides the flag but keeps its space.
            stateFlag.setVisibility(View.VISIBLE);
            if (item.getStatus().equals("play"))
                stateFlag.setImageResource(R.mipmap.match_tag_play);
            else if (item.getStatus().equals("pending"))
                stateFlag.setImageResource(R.mipmap.match_tag_pending);
            else if (item.getStatus().equals("success"))
                stateFlag.setImageResource(R.mipmap.match_tag_finish);
            else stateFlag.setVisibility(View.INVISIBLE);
            // Even positions show line1 and odd ones show line2, so position 0 gets line1 and
            // position 3 gets line2.
            if(pos%2==0){
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }else {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind, so a recycled row opens the league it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(itemView.getContext(), LeagueDetailActivity.class);
                    i.putExtra("INTENT_LEAGUE_ID", item.getId());
                    i.putExtra("TITLE", item.getName());
                    itemView.getContext().startActivity(i);
                }
            });
        }
    }

}
