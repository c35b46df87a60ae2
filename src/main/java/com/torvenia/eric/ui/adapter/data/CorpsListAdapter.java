/*
 * Shows a list of teams as rows with a logo, name, win-loss record and a divider, and reports row
 * clicks by position to the supplied listener. onCreateViewHolder and onBindViewHolder hand off to
 * createCorpsViewHolder and bindCorps. The row count and every bound row come from the same teams
 * list.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.HomepageEntity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;

import java.util.List;

public class CorpsListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Teams in display order; bindCorps and getItemCount both read it, so its size decides which
     * row is last.
     */
    private List<HomepageEntity.BodyBean.TeamsBean> teams;
    private OnItemClickListener2 clickListener;

    public CorpsListAdapter(Context context, List<HomepageEntity.BodyBean.TeamsBean> teams, OnItemClickListener2 clickListener){
        this.context = context;
        this.teams = teams;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCorpsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCorpsViewHolder is the only source of holders in this
        // adapter.
        bindCorps((CorpsViewHolder) holder, position);
    }

    public CorpsViewHolder createCorpsViewHolder(ViewGroup container, int position){
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.data_corps_list_item, container, false);
        return new CorpsViewHolder(rootView);
    }

    /**
     * Sets every view in the holder on each call, since RecyclerView reuses holders between
     * positions.
     */
    public void bindCorps(CorpsViewHolder holder, final int position){
        final HomepageEntity.BodyBean.TeamsBean team = teams.get(position);

        // The placeholder shows until the team logo has loaded.
        Glide.with(this.context)
                .load(team.getLogo())
                .crossFade()
                .placeholder(R.mipmap.default_vp_logo)
                .into(holder.logoView);

        holder.nameView.setText(team.getName());
        // Fills the two %d slots with the win and loss counts, so 12 wins and 3 losses become "12胜
        // - 3负".
        holder.scoreView.setText(String.format("%d胜 - %d负", team.getWin(), team.getLoss()));

        // Only the final row hides its divider, so with 5 teams position 4 hides it; the else
        // branch restores the divider on a recycled holder that was last before.
        if(position == teams.size() - 1){
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind and captures this bind's position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binds can reuse them.
     */
    public class CorpsViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public ImageView logoView;
        public TextView nameView;
        public TextView scoreView;
        public View dividerView;

        public CorpsViewHolder(View rootView){
            super(rootView);
            this.rootView = rootView;
            logoView = (ImageView)rootView.findViewById(R.id.data_corps_icon);
            nameView = (TextView)rootView.findViewById(R.id.data_corps_name);
            scoreView = (TextView)rootView.findViewById(R.id.data_corps_score);
            dividerView = rootView.findViewById(R.id.right_line);
        }

    }
}
