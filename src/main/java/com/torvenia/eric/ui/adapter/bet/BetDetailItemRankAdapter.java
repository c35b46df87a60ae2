/*
 * Shows each rank item as an image cell in an AdapterView, loading the item's image URL with
 * Glide. The list given to the constructor is read directly by getCount and getItem. getView
 * inflates a cell only when no recycled one is offered; otherwise it takes the cell's cached
 * holder from the view tag.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailItemRank;

import java.util.List;

public class BetDetailItemRankAdapter extends BaseAdapter {

    private Context context;
    private List<BetDetailItemRank.BodyEntity.ListEntity.ItemEntity> items;

    public BetDetailItemRankAdapter(Context context, List<BetDetailItemRank.BodyEntity
            .ListEntity.ItemEntity> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the position and not the item in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BetItemGridHolder holder ;
        // With no recycled cell, the layout is inflated and its ImageView is stored in the tag, so
        // a later reuse of this cell can skip findViewById.
        if(convertView == null){
            holder = new BetItemGridHolder();
            convertView = View.inflate(context, R.layout.cp_item_grid_item,null);
            holder.image = (ImageView) convertView.findViewById(R.id.item_grid_item_image);
            convertView.setTag(holder);
        }else{
            holder = (BetDetailItemRankAdapter.BetItemGridHolder) convertView.getTag();
        }
        BetDetailItemRank.BodyEntity.ListEntity.ItemEntity item = items.get(position);
        // The placeholder shows until the image arrives. Because the ImageView may be recycled,
        // loading into it replaces any request still pending for the item it showed before.
        Glide.with(context).load(item.getImage_url()).placeholder(R.mipmap
                .default_vp_logo).crossFade().into(holder.image);
        return convertView;
    }

    class BetItemGridHolder{
        ImageView image;
    }
}
