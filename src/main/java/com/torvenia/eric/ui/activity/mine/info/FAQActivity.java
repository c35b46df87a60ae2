/*
 * Shows a three-column grid of help topics, each a square cell with an icon and title, and opens
 * AgreementActivity for the tapped topic. initData fills three parallel arrays (icons, agreement
 * type keys, and titles from a string-array resource), and a RecyclerView adapter reads them by
 * position. The grid length is the smaller of the icon and title counts, while a tap looks up the
 * agreement type and title at the holder's current adapter position.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.data.team.TeamVsPickFragment;
import com.torvenia.eric.ui.activity.web.AgreementActivity;

public class FAQActivity extends BaseActivity  {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolbarTitle;

    @Bind(R.id.item_grid)
    RecyclerView itemGrid;
    /**
     * Parallel to agreementTypes and titles: index i of each array describes the same grid cell.
     */
    int[] iconIds;
    String[] agreementTypes;
    String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initData() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.label_activity_faq));
        iconIds = new int[]{R.mipmap.faq_steam,R.mipmap.faq_trade,R.mipmap.faq_faq,R.mipmap.faq_rule,R.mipmap.faq_deposit,R.mipmap.faq_retrieve,R.mipmap.faq_spinach,R.mipmap.faq_bind,R.mipmap.faq_trade_url};
        // Keys sent as the AgreementType extra; their order must match iconIds and the
        // item_title_faq array, because all three are read with the same index.
        agreementTypes = new String[]{"BIND_STREAM","TRADE_URL", "FAQ", "SPINACH_RULE", "DEPOSIT", "RETRIEVE", "SPINACH_LECTURE", "BIND_TOKEN", "MARKET_TRADE"};
        titles = getResources().getStringArray(R.array.item_title_faq);

        //设置recyclerview
        itemGrid.setLayoutManager(new GridLayoutManager(this,3, GridLayoutManager.VERTICAL,false));
        // getItemCount reads iconIds and titles, so both arrays are filled before the adapter is
        // attached.
        itemGrid.setAdapter(new ItemAdapter());
        itemGrid.addItemDecoration(new TeamVsPickFragment.GridSpacingDecoration(ContextCompat.getColor(this, R.color.color_e5e7e7)));
    }

    class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemVH) holder, position);
        }

        public ItemVH createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_item ,parent ,false );

            return new ItemVH(view);
        }

        public void bindItem(final ItemVH holder, int position) {
            // position is always below min(iconIds.length, titles.length) from getItemCount, so
            // both reads stay in range.
            holder.setData(iconIds[position],titles[position]);

            holder.rootlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FAQActivity.this,AgreementActivity.class);
                    // Uses the holder's position at click time rather than the bound one, so a
                    // recycled cell opens the topic it currently shows.
                    intent.putExtra("AgreementType",agreementTypes[holder.getAdapterPosition()]);
                    intent.putExtra("INTENT_AGREEMENT_TITLE",titles[holder.getAdapterPosition()]);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // With nine icons and, for example, twelve titles, the grid shows nine cells and the
            // extra titles are ignored.
            return Math.min(iconIds.length,titles.length);
        }

        class ItemVH extends RecyclerView.ViewHolder {

            @Bind(R.id.icon)
            ImageView icon;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.rootlayout)
            RelativeLayout rootlayout;

            public ItemVH(final View itemView) {
                super(itemView);
                // Fills icon, title and rootlayout from itemView before setData or bindItem use
                // them.
                ButterKnife.bind(this, itemView);
                //使item是一个正方形
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int itemWidth = itemView.getWidth();
                                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                                layoutParams.height = itemWidth;
                                itemView.setLayoutParams(layoutParams);
                                itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                );
            }

            /**
             * iconId is a drawable resource id taken from iconIds.
             */
            public void setData(int iconId,String strtitle) {
                icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),iconId));
                title.setText(strtitle);
            }
        }
    }
}
