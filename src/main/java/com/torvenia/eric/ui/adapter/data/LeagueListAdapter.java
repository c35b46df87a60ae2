/*
 * Shows a list of leagues in a RecyclerView, one row per LeaguesBean from the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and LeagueScheduleHolder looks up its
 * logo, name, time and status views once. onBindViewHolder then fills those views from the item at
 * that position and sets a click that opens LeagueDetailActivity. The adapter keeps a reference to
 * the caller's list, so the item count and the data read when binding or clicking follow whatever
 * that list holds.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.HomepageEntity;
import com.torvenia.eric.ui.activity.data.league.LeagueDetailActivity;

import java.util.List;

public class LeagueListAdapter extends RecyclerView.Adapter<LeagueListAdapter.LeagueScheduleHolder> {
    private Context context;
    private List<HomepageEntity.BodyBean.LeaguesBean> leagues;

    public LeagueListAdapter(Context context, List<HomepageEntity.BodyBean.LeaguesBean> leagues) {
        this.context = context;
        this.leagues = leagues;
    }

    @Override
    public LeagueListAdapter.LeagueScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_schedule_list_item, parent, false);
        LeagueScheduleHolder vh = new LeagueScheduleHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(LeagueListAdapter.LeagueScheduleHolder holder, final int position) {
        // Any exception thrown while binding is printed and swallowed. The steps after the failing
        // one are skipped, so a recycled row can keep text, an image or a click listener from its
        // earlier binding.
        try {
            final HomepageEntity.BodyBean.LeaguesBean item = leagues.get(position);

            Glide.with(context)
                    .load(item.getLogo())
                    .crossFade()
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(holder.logoView);
            holder.nameView.setText(item.getName());
            holder.timeView.setText(item.getTime_info());

            // The status picks one of three tag images: "success" shows the finished tag, "play"
            // shows the playing tag, and any other value shows the pending tag.
            if (item.getStatus().equals("success")) {
                holder.statusTag.setBackgroundResource(R.mipmap.match_tag_finish);
            } else if (item.getStatus().equals("play")) {
                holder.statusTag.setBackgroundResource(R.mipmap.match_tag_play);
            } else {
                holder.statusTag.setBackgroundResource(R.mipmap.match_tag_pending);
            }

            // On a click, the listener reads the league again from the list, using the position
            // captured at bind time. It sends that league's id and name as the INTENT_LEAGUE_ID
            // and TITLE extras.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LeagueDetailActivity.class);
                    intent.putExtra("INTENT_LEAGUE_ID", leagues.get(position).getId());
                    intent.putExtra("TITLE", leagues.get(position).getName());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }


    public class LeagueScheduleHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView logoView;
        public TextView nameView;
        public TextView timeView;
        public ImageView statusTag;

        /**
         * Child views are looked up once for each inflated row, so binding does not search the
         * view tree again. rootView is the whole row and is the view that receives the click.
         */
        public LeagueScheduleHolder(View v) {
            super(v);
            rootView = v;
            logoView = (ImageView) v.findViewById(R.id.data_schedule_icon);
            nameView = (TextView) v.findViewById(R.id.data_schedule_name);
            timeView = (TextView) v.findViewById(R.id.data_last_schedule_info);
            statusTag = (ImageView) v.findViewById(R.id.data_schedule_alive_tag);
        }
    }
}
