/*
 * Shows each rich-rank item as an image cell in an AdapterView, with Glide loading the item's
 * image URL. getCount and getItem read the caller's list directly. getView reuses a recycled cell
 * and its tagged holder when one is given, and inflates a new cell only otherwise.
 */
package com.torvenia.eric.ui.adapter.bet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BetDetailRichRank;

import java.util.List;

public class BetDetailRichRankAdapter extends BaseAdapter {

    private Context context;
    private List<BetDetailRichRank.BodyEntity.ListEntity.ItemEntity> items;

    public BetDetailRichRankAdapter(Context context, List<BetDetailRichRank.BodyEntity.ListEntity.ItemEntity> items){
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they are not tied to particular items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RichRankGridHolder holder;
        // Inflation and the ImageView lookup happen once for each new cell. The holder kept as the
        // tag lets recycled cells skip both.
        if(view == null){
            holder = new RichRankGridHolder();
            view = View.inflate(context, R.layout.cp_item_grid_item,null);
            holder.image = (ImageView) view.findViewById(R.id.item_grid_item_image);
            view.setTag(holder);
        }else{
            holder = (RichRankGridHolder) view.getTag();
        }
        BetDetailRichRank.BodyEntity.ListEntity.ItemEntity item = items.get(i);

        // A recycled ImageView may still be loading an earlier item's image; this load replaces
        // that request. The placeholder shows until the new image is ready.
        Glide.with(context).load(item.getImage_url()).placeholder(R.mipmap
                .default_vp_logo).crossFade().into(holder.image);
        return view;
    }

    class RichRankGridHolder{
        ImageView image;
    }
}
