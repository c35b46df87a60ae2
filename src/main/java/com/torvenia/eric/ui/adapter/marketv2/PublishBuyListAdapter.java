/*
 * Lays out a fixed-shape list: position 0 is a search header, position 1 a hero row and positions
 * 2 to 4 attribute rows that each hand a list to a child adapter showing one name per entry.
 * getDataItemType turns a position into a type number by adding one, onCreateDataViewHolder
 * inflates the layout for that number and onBindDataViewHolder dispatches on it, so the three must
 * stay in step. Row data comes from the shared items list at index position - 1, because the
 * header occupies position 0 without an entry. HorAdapter is a separate child adapter that shows
 * one remote image per hero entry.
 */
package com.torvenia.eric.ui.adapter.marketv2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.market.MarketAttributes;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class PublishBuyListAdapter extends LoadMoreAdapter {
    private Context context;
    /**
     * Read by index position - 1: index 0 lines up with the hero row, and indices 1, 2 and 3 must
     * be lists of QualitiesBean, RarityBean and TypeBean. A null list yields no rows at all.
     */
    private List<Object> items;

    public PublishBuyListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Any type number outside 1 to 5 falls back to the hero layout, so a longer list still gets
     * holders; types 3, 4 and 5 share one layout because they differ only in label text and child
     * adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        switch (viewType) {
            case 1:
                result = new MarketHeaderVH(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_buy_header, parent, false));
                break;
            case 2:
                result = new HeroVH(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attribute_hero, parent, false));
                break;
            case 3:
            case 4:
            case 5:
                result = new NormalVH(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attribute_normal, parent, false));
                break;
            default:
                result = new HeroVH(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attribute_hero, parent, false));
                break;
        }
        return result;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts assume the holder was created by onCreateDataViewHolder for the same type
        // number; a type above 5 matches no case and its row is left unbound.
        switch (getDataItemType(position)) {
            case 1:
                bindHeaderRow(holder, position);
                break;
            case 2:
                bindHeroRow((HeroVH) holder, position);
                break;
            case 3:
                bindQualityRow((NormalVH) holder, position);
                break;
            case 4:
                bindRarityRow((NormalVH) holder, position);
                break;
            case 5:
                bindTypeRow((NormalVH) holder, position);
                break;
        }
    }

    private void bindHeaderRow(RecyclerView.ViewHolder holder, int position) {

    }


    private void bindHeroRow(HeroVH holder, int position) {

    }


    private void bindQualityRow(NormalVH holder, int position) {
        // Position 2 reads index 1. If that entry is not a List the cast throws here; if its
        // elements are of another type, the failure comes later when QualityAdapter calls getName.
        List<MarketAttributes.BodyBean.QualitiesBean> qualitiesBean = (List<MarketAttributes.BodyBean.QualitiesBean>) items.get(position - 1);
        holder.tvName.setText("品质");
        // A new child adapter is set on every bind, so a recycled row shows the list for its
        // current position rather than the previous one.
        QualityAdapter adapter = new QualityAdapter(qualitiesBean);
        holder.container.setAdapter(adapter);
    }

    private void bindRarityRow(NormalVH holder, int position) {
        // Position 3 reads index 2, which must hold RarityBean entries.
        List<MarketAttributes.BodyBean.RarityBean> rarityBean = (List<MarketAttributes.BodyBean.RarityBean>) items.get(position - 1);
        holder.tvName.setText("精度");
        RarityAdapter adapter = new RarityAdapter(rarityBean);
        holder.container.setAdapter(adapter);
    }

    private void bindTypeRow(NormalVH holder, int position) {
        // Position 4 reads index 3, the last entry this fixed row scheme uses.
        List<MarketAttributes.BodyBean.TypeBean> typeBean = (List<MarketAttributes.BodyBean.TypeBean>) items.get(position - 1);
        holder.tvName.setText("类型");
        TypeAdapter adapter = new TypeAdapter(typeBean);
        holder.container.setAdapter(adapter);
    }

    // one extra row for the header
    @Override
    public int getDataCount() {
        // With four entries this gives five rows, positions 0 to 4, matching types 1 to 5; an
        // empty list still yields the header alone.
        return null == items ? 0 : items.size() + 1;
    }

    @Override
    public int getDataItemType(int position) {
        // Position 0 becomes type 1, the header, and position 4 becomes type 5, the type row; the
        // offset keeps type numbers starting at 1 as the switches expect.
        return position + 1;
    }


    /**
     * The search layout is configured once when the holder is made, so a recycled header keeps the
     * same hidden controls.
     */
    class MarketHeaderVH extends RecyclerView.ViewHolder {


        @Bind(R.id.searchlayout)
        CustomMarketSearchLayout searchlayout;


        public MarketHeaderVH(View itemView) {
            super(itemView);
            // Must run before the next two calls, which dereference searchlayout.
            ButterKnife.bind(this, itemView);
            searchlayout.setScreeningVisiable(false);
            searchlayout.setEditTextVisiable(false);

        }
    }

    /**
     * Holds the label, three relative-layout blocks each paired with a line view, and a container
     * widget, all filled by ButterKnife.bind in the constructor.
     */
    class HeroVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_badge_name)
        TextView tvName;
        @Bind(R.id.line_strength)
        View lineStrength;
        @Bind(R.id.rl_strength)
        RelativeLayout rlStrength;
        @Bind(R.id.line_agile)
        View lineAgile;
        @Bind(R.id.rl_agile)
        RelativeLayout rlAgile;
        @Bind(R.id.line_intelligence)
        View lineIntelligence;
        @Bind(R.id.rl_intelligence)
        RelativeLayout rlIntelligence;
        @Bind(R.id.container)
        RecyclerTabLayout container;

        public HeroVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Shared by the quality, rarity and type rows; only the label text and the container's adapter
     * differ between them.
     */
    class NormalVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_badge_name)
        TextView tvName;
        @Bind(R.id.container)
        RecyclerTabLayout container;


        public NormalVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no constructor, so callers must assign heroItems and owner before attaching it:
     * getItemCount dereferences heroItems and bindHeroImage reads owner's context for Glide.
     */
    class HorAdapter extends RecyclerView.Adapter {
        List<MarketAttributes.BodyBean.HerosBean.ItemBean> heroItems;
        PublishBuyListAdapter owner;

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attributes_hero, parent, false);
            return new ViewHolder(view);
        }

        public void bindHeroImage(ViewHolder holder, int position) {
            Glide
                    .with(owner.context)
                    .load("http:" + heroItems.get(position).getImage_url()).crossFade().into
                    (holder.ivHero);

        }


        @Override
        public int getItemCount() {
            return heroItems.size();
        }


        /**
         * The cast holds because onCreateViewHolder only returns this adapter's own ViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindHeroImage(viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_hero)
            ImageView ivHero;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows one text cell per quality entry using its name; it keeps the caller's list reference,
     * which must be non-null because getItemCount calls size on it.
     */
    class QualityAdapter extends RecyclerView.Adapter {
        List<MarketAttributes.BodyBean.QualitiesBean> qualities;

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attributes_normal, parent, false);
            return new ViewHolder(view);
        }


        /**
         * Position indexes qualities directly and stays in range because the RecyclerView only
         * asks for positions below getItemCount.
         */
        public void bindItem(ViewHolder holder, int position) {
            holder.tvName.setText(qualities.get(position).getName());

        }

        public QualityAdapter(List<MarketAttributes.BodyBean.QualitiesBean> qualities) {
            this.qualities = qualities;
        }

        @Override
        public int getItemCount() {
            return qualities.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindItem(viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_badge_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Same shape as QualityAdapter, over RarityBean names and the shared item_attributes_normal
     * layout; a null list fails in getItemCount.
     */
    class RarityAdapter extends RecyclerView.Adapter {
        List<MarketAttributes.BodyBean.RarityBean> rarities;

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attributes_normal, parent, false);
            return new ViewHolder(view);
        }


        public void bindItem(ViewHolder holder, int position) {
            holder.tvName.setText(rarities.get(position).getName());
        }

        public RarityAdapter(List<MarketAttributes.BodyBean.RarityBean> rarities) {
            this.rarities = rarities;
        }

        @Override
        public int getItemCount() {
            return rarities.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindItem(viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_badge_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Same shape as QualityAdapter, over TypeBean names; the constructor keeps the list reference
     * and a null list fails in getItemCount.
     */
    class TypeAdapter extends RecyclerView.Adapter {

        List<MarketAttributes.BodyBean.TypeBean> types;

        public TypeAdapter(List<MarketAttributes.BodyBean.TypeBean> types) {
            this.types = types;
        }


        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attributes_normal, parent, false);
            return new ViewHolder(view);
        }


        public void bindItem(ViewHolder holder, int position) {
            holder.tvName.setText(types.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindItem(viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_badge_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
