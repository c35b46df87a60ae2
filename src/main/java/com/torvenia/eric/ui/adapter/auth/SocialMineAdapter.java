/*
 * Feeds a RecyclerView profile page built from three data sources: a user's social summary, their
 * recent trades and their comments. The setters store data and call notifyDataSetChanged.
 * getDataCount then rebuilds the position-to-type and position-to-comment maps, which
 * getDataItemType and CommentItemVH.bind read back, so a position only resolves after a count
 * pass. onCreateDataViewHolder inflates one holder class per type and onBindDataViewHolder
 * dispatches to it, while suid and isSelf decide whether the page shows owner-only content or
 * follow controls. Clicks start other activities through the stored context, and the follow button
 * animates its change and reports it to an optional listener.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.marketV2.prodetails.ui.ProDetailsActivity;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.activity.mine.social.CommentsActivity;
import com.torvenia.eric.ui.activity.mine.social.FollowIndexOtherActivity;
import com.torvenia.eric.ui.activity.mine.social.PointH5Activity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialMineAdapter extends LoadMoreAdapter{
    /**
     * Row type codes. Any position missing from viewTypes reads back as VIEW_TYPE_EMPTY + 1, which
     * onCreateDataViewHolder turns into a separator row.
     */
    private static final int VIEW_TYPE_EMPTY = 5;
    private static final int VIEW_TYPE_COMMENT_ITEM = 4;
    private static final int VIEW_TYPE_TITLE = 3;
    private static final int VIEW_TYPE_RECENT_TRADE = 2;
    private static final int VIEW_TYPE_HEAD = 1;
    /**
     * Stays null until setUserSocial gets a response with a body; while this or its body is null,
     * HeadVH.bind returns before touching any view.
     */
    private UserSocial userSocial;
    /**
     * setTradingList only stores a list that has at least one item; getDataCount adds the trades
     * row while this holds items.
     */
    private MineTradingList tradingList;
    /**
     * Starts empty so getDataCount can read its size before any comments arrive; setComments
     * replaces the reference, and appendComments adds into whichever list is current.
     */
    private List<MineComments.BodyEntity.ListEntity> commentList = new ArrayList<MineComments.BodyEntity.ListEntity>();
    private OnFollowChangeListener followListener;
    private Context context;
    /**
     * Maps each position to its row type; getDataCount fills it, and getDataItemType and
     * CommentItemVH.bind read it.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    /**
     * Maps an adapter position to the comment shown there; getDataCount fills it so
     * CommentItemVH.bind can find its comment by position.
     */
    SparseArray<MineComments.BodyEntity.ListEntity> commentsByPosition = new SparseArray<MineComments.BodyEntity.ListEntity>();

    /**
     * isSelf is true when suid equals the uid stored in preferences; it switches owner-only
     * content in both the header row and the trades row.
     */
    boolean isSelf = false;
    String suid = "";
    /**
     * Call this after construction, because it reads preferences through context. It does not
     * notify, so rows already bound keep their old mode until the next data change. suid must be
     * non-null, since equals is called on it.
     */
    public void setSuid(String suid){
        this.suid = suid;
        isSelf = suid.equals(PreferenceUtils.getPrefString(context, "uid", ""));
    }

    public SocialMineAdapter(Context context) {
        this.context = context;
    }

    public void setUserSocial(UserSocial userSocial){
        // A response without a body is ignored, and the previous user data stays.
        if(userSocial.getBody() == null){
            return;
        }
        this.userSocial = userSocial;
        notifyDataSetChanged();
    }

    public void setTradingList(MineTradingList mineTradingList){
        // An empty or bodiless trade list is ignored, so a trades row already shown stays instead
        // of disappearing.
        if(mineTradingList.getBody() == null || mineTradingList.getBody().getItems() == null || mineTradingList.getBody().getItems().size() == 0){
            return;
        }
        this.tradingList = mineTradingList;
        notifyDataSetChanged();
    }

    public void setComments(List<MineComments.BodyEntity.ListEntity> comments){
        // A null or empty list is ignored, so this cannot clear comments; the given list reference
        // is kept, so appendComments later adds into the caller's list.
        if(comments == null || comments.size() <= 0) return;
        this.commentList = comments;
        notifyDataSetChanged();
    }

    public void appendComments(List<MineComments.BodyEntity.ListEntity> comments){
        if(comments == null || comments.size() <= 0)
            return;
        // New comments go after the current ones, and the next getDataCount reassigns positions.
        // For example, with a trades row, 3 comments plus 2 appended fill positions 3 to 7.
        commentList.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false, because RecyclerView attaches the
        // holder view itself. If inflation throws, the trace is printed and null is returned.
        RecyclerView.ViewHolder viewHolder = null;
        try{
            switch (viewType){
                case VIEW_TYPE_HEAD:
                    View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_mine_head, parent, false);
                    viewHolder = new HeadVH(headView);
                    break;
                case VIEW_TYPE_RECENT_TRADE:
                    View tradeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_mine_trading, parent, false);
                    viewHolder = new TradeRecentVH(tradeView);
                    break;
                case VIEW_TYPE_TITLE:
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_mine_title, parent, false);
                    viewHolder = new TitleVH(titleView);
                    break;
                case VIEW_TYPE_COMMENT_ITEM:
                    View commentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_mine_comments, parent, false);
                    viewHolder = new CommentItemVH(commentView);
                    break;
                case VIEW_TYPE_EMPTY:
                    View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_empty, parent, false);
                    viewHolder = new EmptyVH(emptyView);
                    break;
                // Any unknown type, including the VIEW_TYPE_EMPTY + 1 fallback from
                // getDataItemType, becomes a separator row.
                default:
                    View separator = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_separator, parent, false);
                    viewHolder = new SeparatorVH(separator);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch reads the same type map as onCreateDataViewHolder, so each cast matches the
        // holder created for this position; title, empty and separator rows have nothing to bind.
        int itemType = getDataItemType(position);
        switch (itemType){
            case VIEW_TYPE_HEAD:
                ((HeadVH)holder).bind();
                break;
            case VIEW_TYPE_RECENT_TRADE:
                ((TradeRecentVH)holder).bind();
                break;
            case VIEW_TYPE_COMMENT_ITEM:
                ((CommentItemVH)holder).bind(position);
                break;
        }
    }

    @Override
    public int getDataCount() {
        // Layout: head, optional recent trades, title, then comments or an empty placeholder
        int index = 0;
        // Both maps are filled during the count, so this must run before getDataItemType or
        // CommentItemVH.bind. With trades and 3 comments, the head is at 0, trades at 1, the title
        // at 2 and comments at 3 to 5, and it returns 6. With no trades and no comments, the head
        // is at 0, the title at 1 and the empty row at 2, and it returns 3.
        viewTypes.put(index, VIEW_TYPE_HEAD);
        index++;
        // The trades row is added only when the trading list has a body with at least one item.
        if(null != tradingList && null != tradingList.getBody() && tradingList.getBody().getItems().size() > 0){
            viewTypes.put(index, VIEW_TYPE_RECENT_TRADE);
            index++;
        }
        viewTypes.put(index, VIEW_TYPE_TITLE);
        index++;
        if(null == commentList || commentList.size() == 0){
            viewTypes.put(index, VIEW_TYPE_EMPTY);
            index++;
        }else{
            // Comments take the next positions in order, so commentList index i lands at offset +
            // i, where the offset is 2 without a trades row and 3 with one.
            for(int i = 0; i < commentList.size();i++){
                commentsByPosition.put(index, commentList.get(i));
                viewTypes.put(index, VIEW_TYPE_COMMENT_ITEM);
                index++;
            }
        }
        return index;
    }

    @Override
    public int getDataItemType(int position) {
        // A position that getDataCount never wrote falls back to 6, which the create switch turns
        // into a separator.
        return viewTypes.get(position, VIEW_TYPE_EMPTY + 1);
    }


    /**
     * Placeholder row shown under the title when there are no comments; it has no views to bind.
     */
    class EmptyVH extends RecyclerView.ViewHolder{

        public EmptyVH(View itemView) {
            super(itemView);
        }
    }


    class CommentItemVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_comments_time)
        TextView mTime;
        @Bind(R.id.item_comments_replay_content)
        TextView mReplayContent;
        @Bind(R.id.item_comments_replay_title)
        TextView mReplayTitle;
        @Bind(R.id.item_comments_replay_layout)
        RelativeLayout mReplayLayout;
        @Bind(R.id.item_comments_delete)
        TextView mDelete;
        @Bind(R.id.view_distance)
        View mDistance;
        public CommentItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position){
            try{
                // The comment comes from commentsByPosition, so this only finds one after
                // getDataCount has mapped this position.
                final MineComments.BodyEntity.ListEntity comment = commentsByPosition.get(position);
                // create_time is shown as its raw value converted to text, with no date
                // formatting.
                mTime.setText(String.valueOf(comment.getCreate_time()));
                mReplayContent.setText(comment.getComment());
                EmojiKeyboardHelper.displayEmoticons(mReplayContent, comment.getComment());
                // With no reply text, the title shows getDynamic_content(); otherwise it shows the
                // reply text, which is also passed to the emoticon helper.
                if(TextUtils.isEmpty(comment.getReply_commmet())){
                    mReplayTitle.setText(comment.getDynamic_content());
                }else{
                    mReplayTitle.setText(comment.getReply_commmet());
                    EmojiKeyboardHelper.displayEmoticons(mReplayTitle, comment.getReply_commmet());
                }
                // The delete control is hidden on every comment row.
                mDelete.setVisibility(View.GONE);
                // The mDistance spacer is shown only when the position exceeds viewTypes.size()
                // minus the comment count. With six map entries and three comments the threshold
                // is 3, so position 3 hides it and positions 4 and 5 show it.
                if(position > viewTypes.size() - commentList.size()){
                    mDistance.setVisibility(View.VISIBLE);
                }else{
                    mDistance.setVisibility(View.GONE);
                }
                // Tapping the comment text opens DynamicDetailActivity for rowid with type 1; a
                // rowid of 0 opens nothing.
                mReplayContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(comment.getRowid() != 0){
                            Intent intent = new Intent(context, DynamicDetailActivity.class);
                            intent.putExtra("id", comment.getRowid());
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                        }
                    }
                });
                // Tapping the surrounding layout opens the same screen, but type 1 is added only
                // when there is reply text, so a plain comment opens it without a type extra.
                mReplayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(comment.getRowid() != 0){
                            Intent intent = new Intent(context, DynamicDetailActivity.class);
                            intent.putExtra("id", comment.getRowid());
                            if(!TextUtils.isEmpty(comment.getReply_commmet())){
                                intent.putExtra("type", 1);
                            }
                            context.startActivity(intent);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Section title row; its layout needs no data.
     */
    class TitleVH extends RecyclerView.ViewHolder {
        public TitleVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the three trade slots and the store link, which ButterKnife looks up in the
     * constructor.
     */
    class TradeRecentVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_mine_trading_image_01)
        ImageView mItemImage_01;
        @Bind(R.id.item_mine_trading_layout_01)
        LinearLayout mItemLayout_01;
        @Bind(R.id.item_mine_trading_name_01)
        TextView mItemName_01;
        @Bind(R.id.item_mine_trading_price_01)
        TextView mItemPrice_01;
        @Bind(R.id.item_mine_trading_type_01)
        TextView mItemType_01;
        @Bind(R.id.item_mine_trading_image_02)
        ImageView mItemImage_02;
        @Bind(R.id.item_mine_trading_layout_02)
        LinearLayout mItemLayout_02;
        @Bind(R.id.item_mine_trading_name_02)
        TextView mItemName_02;
        @Bind(R.id.item_mine_trading_price_02)
        TextView mItemPrice_02;
        @Bind(R.id.item_mine_trading_type_02)
        TextView mItemType_02;
        @Bind(R.id.item_mine_trading_image_03)
        ImageView mItemImage_03;
        @Bind(R.id.item_mine_trading_layout_03)
        LinearLayout mItemLayout_03;
        @Bind(R.id.item_mine_trading_name_03)
        TextView mItemName_03;
        @Bind(R.id.item_mine_trading_price_03)
        TextView mItemPrice_03;
        @Bind(R.id.item_mine_trading_type_03)
        TextView mItemType_03;
        @Bind(R.id.item_mine_trading_next_shop)
        TextView mNextShop;

        public TradeRecentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(){
            try{
                // Slot 01 is filled whenever there is at least one item, and its visibility is
                // never changed. Slots 02 and 03 become INVISIBLE rather than GONE when their item
                // is missing, so they keep their space in the row.
                if(null != tradingList.getBody() && null != tradingList.getBody().getItems() && tradingList.getBody().getItems().size() > 0){
                    if(tradingList.getBody().getItems().size() >= 1){
                        // Any type equal to "sell", ignoring case, shows the sell label; every
                        // other value shows the buy label.
                        mItemType_01.setText(tradingList.getBody().getItems().get(0).getType().equalsIgnoreCase("sell") ?
                                context.getResources().getString(R.string.sell) : context.getResources().getString(R.string.buy));
                        // Each slot shows the first product of its trade item, and the placeholder
                        // color fills the image until Glide finishes loading.
                        Glide.with(context).load(tradingList.getBody().getItems().get(0).getProduct().get(0).getImg_url())
                                .placeholder(R.color.color_4b5254)
                                .crossFade()
                                .into(mItemImage_01);
                        mItemName_01.setText(tradingList.getBody().getItems().get(0).getProduct().get(0).getName());
                        // The price is the product's market price run through
                        // StringUtils.formatNumber, with the p_coin string appended.
                        mItemPrice_01.setText(
                                StringUtils.formatNumber(String.valueOf(tradingList.getBody().getItems().get(0).getProduct().get(0).getMarket_price()))
                                        + context.getResources().getString(R.string.p_coin));
                        // The listener reads tradingList when clicked, not when bound, so it opens
                        // whatever item 0 is at that moment.
                        mItemImage_01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openProduct(tradingList.getBody().getItems().get(0));
                            }
                        });
                    }
                    if(tradingList.getBody().getItems().size() >= 2){
                        mItemLayout_02.setVisibility(View.VISIBLE);
                        mItemType_02.setText(tradingList.getBody().getItems().get(1).getType().equalsIgnoreCase("sell") ?
                                context.getResources().getString(R.string.sell) : context.getResources().getString(R.string.buy));
                        Glide.with(context).load(tradingList.getBody().getItems().get(1).getProduct().get(0).getImg_url())
                                .placeholder(R.color.color_4b5254)
                                .crossFade()
                                .into(mItemImage_02);
                        mItemName_02.setText(tradingList.getBody().getItems().get(1).getProduct().get(0).getName());
                        mItemPrice_02.setText(
                                StringUtils.formatNumber(String.valueOf(tradingList.getBody().getItems().get(1).getProduct().get(0).getMarket_price()))
                                + context.getResources().getString(R.string.p_coin));
                        mItemImage_02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openProduct(tradingList.getBody().getItems().get(1));
                            }
                        });
                    }else{
                        mItemLayout_02.setVisibility(View.INVISIBLE);
                    }
                    if(tradingList.getBody().getItems().size() >= 3){
                        mItemLayout_03.setVisibility(View.VISIBLE);
                        mItemType_03.setText(tradingList.getBody().getItems().get(2).getType().equalsIgnoreCase("sell") ?
                                context.getResources().getString(R.string.sell) : context.getResources().getString(R.string.buy));
                        Glide.with(context).load(tradingList.getBody().getItems().get(2).getProduct().get(0).getImg_url())
                                .placeholder(R.color.color_4b5254)
                                .crossFade()
                                .into(mItemImage_03);
                        mItemName_03.setText(tradingList.getBody().getItems().get(2).getProduct().get(0).getName());
                        mItemPrice_03.setText(
                                StringUtils.formatNumber(String.valueOf(tradingList.getBody().getItems().get(2).getProduct().get(0).getMarket_price()))
                                        + context.getResources().getString(R.string.p_coin));
                        mItemImage_03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openProduct(tradingList.getBody().getItems().get(2));
                            }
                        });
                    }else{
                        mItemLayout_03.setVisibility(View.INVISIBLE);
                    }
                }
                // The store link's wording differs between the user's own profile and someone
                // else's.
                if(isSelf){
                    mNextShop.setText(context.getResources().getString(R.string.social_mine_nav_title_trading_next));
                }else{
                    mNextShop.setText(context.getResources().getString(R.string.social_mine_nav_title_trading_next_other));
                }
                mNextShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // suid is passed so the store screen opens the store of the profile being
                        // shown.
                        Intent intent=new Intent(context,MarketStoreActivity.class);
                        intent.putExtra("suid",suid);
                        context.startActivity(intent);
                    }
                });
            }catch (Exception e){
                // Any exception while filling the row, such as an item with an empty product list,
                // is printed, and the views keep whatever they already showed.
                e.printStackTrace();
            }
        }

        /**
         * Clears pro_type on the first product, which is the shared model object, before sending
         * it to ProDetailsActivity as a Serializable extra under "arg_param_item".
         */
        private void openProduct(MineTradingList.BodyEntity.ItemsEntity itemsEntity) {
            itemsEntity.getProduct().get(0).setPro_type("");
            Intent intent = new Intent(context, ProDetailsActivity.class);
            intent.putExtra("arg_param_item",
                    (Serializable) itemsEntity.getProduct().get(0));
            context.startActivity(intent);
        }
    }

    /**
     * Header row for the profile; ButterKnife looks up its views in the constructor.
     */
    class HeadVH extends RecyclerView.ViewHolder {
        @Bind(R.id.item_social_mine_head_logo)
        CircleImageView mAvatar;
        @Bind(R.id.item_soical_mine_head_name)
        TextView mName;
        @Bind(R.id.item_social_mine_head_level)
        TextView mLevel;
        @Bind(R.id.item_social_mine_head_support)
        TextView mApprove;
        @Bind(R.id.item_social_mine_head_support_title)
        TextView mApproveTitle;
        @Bind(R.id.main_drawer_menu_follower_tx)
        TextView mFollower;
        @Bind(R.id.main_drawer_menu_follow_tx)
        TextView mFollow;
        @Bind(R.id.main_drawer_menu_point_tx)
        TextView mPointTx;
        @Bind(R.id.main_drawer_menu_approve_layout)
        LinearLayout mApproveLayout;
        @Bind(R.id.main_drawer_menu_follower_layout)
        LinearLayout mFollowerLayout;
        @Bind(R.id.main_drawer_menu_follow_layout)
        LinearLayout mFollowLayout;
        @Bind(R.id.main_drawer_menu_point_layout)
        LinearLayout mPointLayout;
        @Bind(R.id.tv_follow)
        TextView tvFollow;
        @Bind(R.id.iv_followed)
        TextView ivFollowed;
        @Bind(R.id.rl_follow)
        RelativeLayout rlFollow;

        public HeadVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(){
            try{
                // Without a loaded body, the method returns before touching any view, so a
                // recycled holder keeps what it showed before.
                if(null == userSocial || null == userSocial.getBody())
                    return;

                Glide.with(context).load(userSocial.getBody().getAvatar())
                        .dontAnimate()
                        .placeholder(R.mipmap.default_avatar)
                        .into(mAvatar);
                mName.setText(userSocial.getBody().getNickname());
                // The level is shown with a "lv " prefix, so level 5 becomes "lv 5".
                mLevel.setText("lv " + userSocial.getBody().getLevel());
                mApprove.setText(String.valueOf(userSocial.getBody().getApproves()));
                mFollow.setText(String.valueOf(userSocial.getBody().getFollow()));
                mFollower.setText(String.valueOf(userSocial.getBody().getFans()));
                mApproveLayout.setVisibility(View.VISIBLE);
                // The owner sees their comment count under the comments title, plus the points
                // block; other users see the approve count under the support title, and the points
                // block is hidden.
                if(isSelf){
                    mApprove.setText(String.valueOf(userSocial.getBody().getComment()));
                    mPointTx.setText(String.valueOf(userSocial.getBody().getIntegral()));
                    mApproveTitle.setText(context.getResources().getString(R.string.main_drawer_menu_comments));
                    mPointLayout.setVisibility(View.VISIBLE);
                }else{
                    mApprove.setText(String.valueOf(userSocial.getBody().getApproves()));
                    mApproveTitle.setText(context.getResources().getString(R.string.social_mine_head_support_me));
                    mPointLayout.setVisibility(View.GONE);
                }
                mApproveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the owner's header opens CommentsActivity; for other users, the tap
                        // only writes a debug log.
                        if (isSelf) {
                            Intent intent = new Intent(context, CommentsActivity.class);
                            context.startActivity(intent);
                        } else {
                            Logger.d("TAG", "暂时无法显示点赞信息");
                        }
                    }
                });
                // Both counters open FollowIndexOtherActivity for suid, told apart by the type
                // "follow" or "fans".
                mFollowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.d("TAG", "star_id : " + suid);
                        Intent intent = new Intent(context, FollowIndexOtherActivity.class);
                        intent.putExtra("star_id", suid);
                        intent.putExtra("type", "follow");
                        context.startActivity(intent);
                    }
                });
                mFollowerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FollowIndexOtherActivity.class);
                        intent.putExtra("star_id", suid);
                        intent.putExtra("type", "fans");
                        context.startActivity(intent);
                    }
                });
                mPointLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,PointH5Activity.class);
                        context.startActivity(intent);
                    }
                });
                // The follow button is hidden on the user's own profile and when no uid is stored
                // in preferences. Otherwise is_follow picks either the followed look with
                // shape_follow or the unfollowed look with shape_item, the same end states the
                // follow animations leave.
                if(isSelf){
                    rlFollow.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(PreferenceUtils.getPrefString(context, "uid",""))){
                        rlFollow.setVisibility(View.GONE);
                    }else{
                        if(userSocial.getBody()
                                .isIs_follow()) {
                            rlFollow.setVisibility(View.VISIBLE);
                            tvFollow.setVisibility(
                                    View.GONE);
                            ivFollowed
                                    .setVisibility(View.VISIBLE);
                            rlFollow.setBackgroundResource(R.drawable.shape_follow);
                        }else {
                            rlFollow.setVisibility(View.VISIBLE);
                            tvFollow.setVisibility(
                                    View.VISIBLE);
                            ivFollowed
                                    .setVisibility(View.GONE);
                            rlFollow.setBackgroundResource(R.drawable.shape_item);
                        }
                    }

                }
                rlFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isNeedShowLoginDialog returns true, the tap changes nothing.
                        if(!DialogUtils.isNeedShowLoginDialog(context)) {
                            // isFollow is read before the toggle, so the model flips to the
                            // opposite value and onFollowChanged receives the state from before
                            // the tap; a new follow reports false.
                            boolean isFollow = userSocial.getBody().isIs_follow();
                            if(!isFollow){
                                animateFollow(tvFollow, ivFollowed, rlFollow);
                                // Writing the new state into the model lets the next bind draw the
                                // button to match the animation's end state.
                                userSocial.getBody().setIs_follow(true);
                            }else{
                                animateUnfollow(tvFollow, ivFollowed, rlFollow);
                                userSocial.getBody().setIs_follow(false);
                            }
                            if (followListener != null) {
                                followListener.onFollowChanged(isFollow);
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback row for unknown types; it has no views to bind.
     */
    class SeparatorVH extends RecyclerView.ViewHolder{
        public SeparatorVH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Registers the listener that the follow button notifies; passing null stops the
     * notifications, since the click checks for null.
     */
    public void setOnItemClickListener(OnFollowChangeListener listener){
        followListener = listener;
    }

    /**
     * Called once per accepted follow-button tap, with the follow state read before the tap.
     */
    public interface OnFollowChangeListener{
        void onFollowChanged(boolean isFollow);

    }

    /**
     * Over 200 ms, the follow label slides 80 px left while fading out, and the followed mark
     * slides in from 80 px right while fading in; at the end the label is GONE and the background
     * switches to shape_follow.
     */
    private void animateFollow(final TextView tvFollow, final TextView ivFollowed, final RelativeLayout rlFollow) {
        //X轴平移动画
        ObjectAnimator fromToLeft = ObjectAnimator.ofFloat(tvFollow,"translationX",0, -80);
        ObjectAnimator fromToRight = ObjectAnimator.ofFloat(ivFollowed,"translationX",80,0);

        //透明度 一个淡出，一个淡入
        ObjectAnimator fromAlpha = ObjectAnimator.ofFloat(tvFollow,"alpha",1f,0f);
        ObjectAnimator toAlpha = ObjectAnimator.ofFloat(ivFollowed,"alpha",0f,1f);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());//插值
        animatorSet.playTogether(fromToLeft,fromToRight,fromAlpha,toAlpha);

        // Both views are made visible at the start so the crossfade shows even if one was GONE;
        // onAnimationEnd then sets visibility and background to the followed state that
        // HeadVH.bind would draw.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.VISIBLE);
                rlFollow.setBackgroundResource(R.drawable.shape_follow);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /**
     * Reverse of animateFollow over 200 ms: the label slides back from -80 to 0 px and fades in,
     * while the followed mark slides out to 80 px and fades out, ending with the mark GONE and a
     * shape_item background.
     */
    private void animateUnfollow(final TextView tvFollow, final TextView ivFollowed, final RelativeLayout rlFollow) {
        //X轴平移动画
        ObjectAnimator fromToLeft = ObjectAnimator.ofFloat(tvFollow,"translationX",-80, 0);
        ObjectAnimator fromToRight = ObjectAnimator.ofFloat(ivFollowed,"translationX",0,80);

        //透明度 一个淡入，一个淡出
        ObjectAnimator fromAlpha = ObjectAnimator.ofFloat(tvFollow,"alpha",0f,1f);
        ObjectAnimator toAlpha = ObjectAnimator.ofFloat(ivFollowed,"alpha",1f,0f);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());//插值
        animatorSet.playTogether(fromToLeft,fromToRight,fromAlpha,toAlpha);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // These end values match the unfollowed state that HeadVH.bind shows, so a later
                // rebind leaves the button unchanged.
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.GONE);
                rlFollow.setBackgroundResource(R.drawable.shape_item);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }
}
