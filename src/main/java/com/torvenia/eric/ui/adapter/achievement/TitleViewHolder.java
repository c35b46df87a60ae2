/*
 * Holds a group title row: it sets the title text and forwards row taps, with the holder's
 * position, to an optional OnItemClickListener2.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;

class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_header)
    RelativeLayout llHeader;
    private OnItemClickListener2 clickListener;

    /**
     * The listener may be null, and taps are then ignored.
     */
    public TitleViewHolder(View itemView, OnItemClickListener2 clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Passes the tapped view and this holder's position from getPosition to the listener.
     */
    @Override
    public void onClick(View v) {
        if(clickListener != null){
            clickListener.onItemClick(v,getPosition());
        }
    }
}
