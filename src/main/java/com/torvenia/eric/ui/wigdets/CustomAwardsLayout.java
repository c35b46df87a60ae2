/*
 * Shows one award: a badge image with name and description, optional score, gold and exchange
 * lines, and a grid of reward items. The constructors inflate the layout and bind the annotated
 * views, and a caller then fills everything through bindAward. The score, gold and exchange lines
 * live in ViewStubs that are inflated only when the item holds that kind of reward. The inner
 * adapter and holder turn each reward item into one grid cell with icon, name and count.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomAwardsLayout extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.tv_badge_name)
    TextView tvBadgeName;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.iv_badge)
    ImageView ivBadge;
    @Bind(R.id.iv_badge_shader)
    ImageView ivBadgeShader;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * context is kept for Glide loads, dp-to-pixel conversion and the adapter; rootView is the
     * inflated layout used to find the stubs.
     */
    private Context context;
    private View rootView;
    private LayoutInflater inflater;

    public CustomAwardsLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomAwardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomAwardsLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Attaching to this makes the layout's root merge into or sit inside this LinearLayout, so
        // the bind below can find the ids among its children.
        rootView = inflater.inflate(R.layout.layout_awards, this, true);
        ButterKnife.bind(this, CustomAwardsLayout.this);
    }


    /**
     * Every case is empty, so clicks on these ids do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_badge_name:
                break;
            case R.id.tv_des:
                break;
            case R.id.view2:
                break;
            case R.id.iv_badge:
                break;
            case R.id.iv_badge_shader:
                break;
        }
    }


    /**
     * Each argument is handled on its own: a null name or description leaves that text untouched,
     * and a null item skips all reward sections.
     */
    public void bindAward(AwardsBean item, String badge_url, String badge_name, String badge_des) {
        ViewGroup.LayoutParams params = ivBadge.getLayoutParams();
        // With a badge URL the badge is sized to 92dp square and loaded from the network; without
        // one a bundled icon is loaded and the shader overlay is shown.
        if (!TextUtils.isEmpty(badge_url)) {
            params.width = DensityUtil.dip2px(context, 92);
            params.height = DensityUtil.dip2px(context, 92);
            Glide.with(context).load(badge_url).into(ivBadge);

            ViewGroup.LayoutParams params1 = llHeader.getLayoutParams();
            // The header's params are used as margin params when they already are; otherwise a new
            // MarginLayoutParams copy is built from them.
            ViewGroup.MarginLayoutParams marginParams = null;
            if (params1 instanceof ViewGroup.MarginLayoutParams) {
                marginParams = (MarginLayoutParams) params1;
            } else {
                marginParams = new ViewGroup.MarginLayoutParams(params1);

            }
            // Sets a 46dp top margin, converted to pixels for the device density.
            marginParams.setMargins(0, DensityUtil.dip2px(context, 46), 0, 0);

        } else {
            Glide.with(context).load(R.mipmap.icon_mission).into(ivBadge);
            ivBadgeShader.setVisibility(VISIBLE);
        }
        if (badge_name != null) {
            tvBadgeName.setText(badge_name);
        }
        if (badge_des != null) {
            tvDes.setText(badge_des);
            tvDes.setVisibility(VISIBLE);
        }
        if (item != null) {
            if (item.getScore() != null && item.getScore().getValue() > 0) {
                // A ViewStub is replaced by its inflated layout, so this lookup returns the stub
                // only before its first inflation.
                View view = rootView.findViewById(R.id.viewstub_score);
                ViewStub viewStub = (ViewStub) view;
                View item_score = viewStub.inflate();
                ((TextView) (item_score.findViewById(R.id.tv_score))).setText("+" + item.getScore().getValue());
            }
            if (item.getGold() != null && item.getGold().getValue() > 0) {
                View view1 = rootView.findViewById(R.id.viewstub_gold);
                ViewStub viewStub1 = (ViewStub) view1;
                View item_gold = viewStub1.inflate();
                ((TextView) (item_gold.findViewById(R.id.tv_gold))).setText("+" + item.getGold().getValue());
            }

            // Builds one line of exchange rewards: for items A with num 2 and B with num 1 the
            // loop gives "AX2,BX1," and the substring drops the last comma to leave "AX2,BX1".
            if (item.getExchange() != null && item.getExchange().size() > 0) {
                View view2 = rootView.findViewById(R.id.viewstub_quan);
                ViewStub viewStub2 = (ViewStub) view2;
                View item_quan = viewStub2.inflate();
                TextView tv_quan = (TextView) (item_quan.findViewById(R.id.tv_quan));
                String einfo = "";
                for (int i = 0; i < item.getExchange().size(); i++) {
                    AwardsBean.ExchangeBean exchangeBean = item.getExchange().get(i);
                    einfo += exchangeBean.getName() + "X" + exchangeBean.getNum() + ",";
                }
                // Safe from an empty string because the list size was checked above to be at least
                // one, so the loop appended at least one comma.
                einfo = einfo.substring(0, einfo.length() - 1);
                tv_quan.setText(einfo);
            }

            if (item.getItem() != null && item.getItem().size() > 0) {
                int num = item.getItem().size();
                mRv.setVisibility(VISIBLE);
                // The column count is the item count capped at three: 2 items give 2 columns, 5
                // items give 3 columns over two rows.
                mRv.setLayoutManager(new FullyGridLayoutManager(context, Math.min(num, 3)));

                // A new adapter is built on each call, so the grid always reflects the latest item
                // list.
                AwardsAdapter awardsAdapter = new AwardsAdapter(context, item.getItem());
                mRv.setAdapter(awardsAdapter);
            } else {
                mRv.setVisibility(GONE);
            }

        }
    }

    /**
     * Feeds the reward items into the grid; the base class asks for data holders, bindings and
     * counts through the onCreateData, onBindData and getData hooks.
     */
    public class AwardsAdapter extends LoadMoreAdapter implements View.OnClickListener {
        private List<AwardsBean.ItemBean> items = new ArrayList<>();
        private Context context;
        /**
         * Records the position last bound; it is written in onBindDataViewHolder and read nowhere
         * else in the adapter.
         */
        private int position;

        public AwardsAdapter(Context context, List<AwardsBean.ItemBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_rv, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.position = position;
            ((AwardsAdapter.VH) holder).bindItem(items.get(position));
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        /**
         * Returning the position makes each row its own view type, so a holder is never reused for
         * a different position.
         */
        @Override
        public int getDataItemType(int position) {
            return position;
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Holds the views of one grid cell, bound from item_dialog_rv.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_pro)
            ImageView ivPro;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_num)
            TextView tvNum;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(VH.this, itemView);
            }

            private void bindItem(AwardsBean.ItemBean itemBean) {
                // Loads the icon through the outer layout's context, showing the default logo
                // drawable until the image arrives.
                Glide.with(CustomAwardsLayout.this.context).load(itemBean.getIcon()).placeholder(CustomAwardsLayout.this.context.getResources().getDrawable(R.mipmap.default_vp_logo)).into(ivPro);
                tvName.setText(itemBean.getName());
                // The count is shown only above one, e.g. num 3 shows "X3"; for one or fewer tvNum
                // keeps the visibility set in the layout.
                if (itemBean.getNum() > 1) {
                    tvNum.setVisibility(VISIBLE);
                    tvNum.setText("X" + itemBean.getNum());
                }
            }
        }
    }
}
