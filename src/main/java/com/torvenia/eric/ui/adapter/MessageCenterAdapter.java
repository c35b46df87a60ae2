/*
 * Shows message items in a RecyclerView through the base list adapter. createViewHolder inflates
 * one row layout for each holder. bindViewHolder passes each item and its position to that holder,
 * which writes the item's body text and creation time into its views.
 */
package com.torvenia.eric.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.model.info.MessageItem;
import com.torvenia.eric.ui.adapter.base.BaseRecycleAdapter;

public class MessageCenterAdapter extends BaseRecycleAdapter<MessageItem> {

    private Context context;

    public MessageCenterAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The cast always holds, because createViewHolder only ever returns MessageVH holders.
     */
    @Override
    protected void bindViewHolder(int position, MessageItem item, RecyclerView.ViewHolder holder) {

        ((MessageVH) holder).bind(item ,position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup group) {

        // Passing false leaves the row unattached, so the RecyclerView can add it itself later.
        final View view = inflater.inflate(R.layout.item_message_center, group, false);
        MessageVH itemVH = new MessageVH(view);
        return itemVH;
    }

    class MessageVH extends RecyclerView.ViewHolder {
        @Bind(R.id.message_title)
        TextView messageTitle;
        @Bind(R.id.message_body)
        TextView messageBody;
        @Bind(R.id.rl_item)
        LinearLayout rlItem;
        @Bind(R.id.timeLabel)
        TextView timeLabel;


        public MessageVH(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView by their ids. The fields must not be
            // private, since the binder assigns them directly.
            ButterKnife.bind(this, itemView);

        }

        public void bind(MessageItem item, final int position) {

            // getBody() must be non-null for every item, or this line throws.
            messageBody.setText(item.getBody().getMsg());
            timeLabel.setText(item.getCreate_time());
            item.getType();
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
