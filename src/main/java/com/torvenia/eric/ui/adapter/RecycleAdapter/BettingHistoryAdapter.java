/*
 * Binds a list of betting-history entries into rows built from the mine_bet_inventory_item layout,
 * each showing the item image, a win marker and a rarity label. The list comes in through the
 * constructor and is read by position, and the adapter has no method to change it. Each bind goes
 * from onBindDataViewHolder through bindItem to the holder's bind, which reads only the entry's
 * match item. The showRarity flag set at construction picks the rarity color mapping for every
 * row.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.bet.BettingHistoryDOTA2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.MathUtil;

import java.util.ArrayList;
import java.util.List;

//BettingHistoryDOTA2
public class BettingHistoryAdapter extends LoadMoreAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object.
     */
    public List<BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity> items = new ArrayList<>();
    private Context context;
    /**
     * Passed to the holder as its isDota2 argument: true picks the DOTA2 rarity color mapping,
     * false the CSGO one.
     */
    private boolean showRarity;

    public BettingHistoryAdapter(Context context, List<BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity> items, boolean showRarity) {
        this.context = context;
        this.showRarity = showRarity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new BettingHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mine_bet_inventory_item, parent, false));
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity entity = items.get(position);
        bindItem((BettingHistoryViewHolder) holder, (entity));
    }

    private void bindItem(final BettingHistoryViewHolder holder,
                          final BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity entity) {
        holder.bind(entity, showRarity);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every row uses one view type, so any holder can be recycled for any position.
        return 0;
    }


    public static class BettingHistoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout selectLayout;
        ImageView imageView;
        TextView priceText;
        TextView statusText;
        TextView rarityText;
        TextView winLogo;

        public BettingHistoryViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.market_inv_item_iv);
            priceText = (TextView) itemView.findViewById(R.id.market_inv_item_price);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.market_inv_item_select_layout);
            statusText = (TextView) itemView.findViewById(R.id.market_inv_item_dont_layout);
            rarityText = (TextView) itemView.findViewById(R.id.market_inv_item_rarity);
            winLogo = (TextView) itemView.findViewById(R.id.mine_bet_win_logo);
        }

        //DOTA2 和CSGO参数放在一起
        public void bind(BettingHistoryDOTA2.BodyEntity.ItemEntity.GuessEntity.MatchitemhistoryEntity.ItemHistoryEntity entity, boolean isDota2) {
            // The price view is hidden on every bind because holders are reused.
            priceText.setVisibility(View.INVISIBLE);
            // The image URL is the match item's full image URL with "/c/150x100" appended, and the
            // default logo shows until it loads.
            Glide.with(itemView.getContext())
                    .load(entity.getMatch_item().getFull_image_url() + "/c/150x100")
                    .crossFade()
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(imageView);
            // The check ignores case, so "WIN" also shows the marker and any other type hides it.
            // This call sits outside the try block.
            if (entity.getMatch_item().getType().equalsIgnoreCase("win")) {
                winLogo.setVisibility(View.VISIBLE);
            } else {
                winLogo.setVisibility(View.GONE);
            }
            // Both branches set the same rarity name, and only the color mapping differs. If
            // getRarity is not a decimal integer, parseInt throws and the error is printed. The
            // label then has the new name but keeps the color the recycled view last had.
            try {
                if (isDota2) {
                    rarityText.setText(entity.getMatch_item().getRarity_name());
                    rarityText.setTextColor(MathUtil.matchInvsRarityColor(itemView.getContext(), Integer.parseInt(entity.getMatch_item().getRarity())));
                } else {
                    rarityText.setText(entity.getMatch_item().getRarity_name());
                    rarityText.setTextColor(MathUtil.matchInvsCSGORarityColor(itemView.getContext(), Integer.parseInt(entity.getMatch_item().getRarity())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
