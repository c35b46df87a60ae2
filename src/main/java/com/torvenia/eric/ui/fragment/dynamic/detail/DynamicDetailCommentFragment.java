/*
 * Shows the comments of one dynamic in a single list that the adapter splits into three sections,
 * fed by a DynamicCommentPresenter through the CommentView callbacks. onViewCreated reads the
 * dynamic id, builds the list, creates the presenter and fires three loads. showDetail, showMore
 * and showList then fill comments, latestComments and hotComments, and showRefreshList appends
 * later pages to hotComments using the lastCommentId cursor. Long-pressing a comment opens an
 * action sheet leading to reply, share, report or delete, and single-comment results come back
 * through showComments, which replaces or removes the affected row in its section list. The host
 * must be a DynamicDetailActivity, whose comment count and tab titles this fragment updates.
 */
package com.torvenia.eric.ui.fragment.dynamic.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.dynamic.CommentView;
import com.torvenia.eric.dynamic.DynamicCommentPresenter;
import com.torvenia.eric.model.dynamic.DynamicCommentEntity;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.dynamic.DynamicReplyActivity;
import com.torvenia.eric.ui.adapter.dynamic.DynamicCommentItemAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.ActionSheetDialog;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.vperspectives.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's CommentView and as the list's OperationListener, so both list gestures
 * and presenter results land on this instance.
 */
public class DynamicDetailCommentFragment extends BaseFragment implements View.OnClickListener,
        CommentView, VPDRefreshRecyclerView.OperationListener {

    /**
     * Filled by the matching ViewBinder from R.id.rv and set back to null on unbind, so it can
     * only be used while the view is bound.
     */
    @Bind(R.id.rv)
    VPDRefreshRecyclerView mRvList;

    /**
     * Set in onAttach and cleared in onDetach; used for dialogs, toasts, sharing, and the
     * commentCount and updateTabTitles calls.
     */
    private DynamicDetailActivity activity;

    /**
     * Section list shown through setWonderComments; replaced by showDetail and edited in place by
     * showComments for reply type 2.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Section list shown through setTopComments; replaced by showMore and edited by showComments
     * for reply type 3.
     */
    private List<CommentBean> latestComments = new ArrayList<>() ;
    /**
     * Section list shown through setNewsComments; replaced by showList, appended to by
     * showRefreshList and edited by showComments for reply type 5.
     */
    private List<CommentBean> hotComments = new ArrayList<>();

    /**
     * Labels from the news_report_type array, loaded in onViewCreated and picked by index in
     * showReportDialog.
     */
    private String[] reportTypes;
    /**
     * Cursor passed to loadMoreComments. It is set from the last news row whenever a fresh list or
     * a load-more page arrives.
     */
    private String lastCommentId = "";

    /**
     * First visible adapter position and its top edge in pixels, recorded on every scroll state
     * change and restored when section 3 is selected.
     */
    private int scrollPosition, scrollOffset;

    private DynamicCommentItemAdapter adapter;
    /**
     * Holds the value read from the dynamic_id argument, not a comment id; it goes to the
     * presenter and into the reply intent.
     */
    private int commentId;
    private DynamicCommentPresenter commentPresenter;

    /**
     * Shared with the adapter and used by the scroll listener and onSectionSelected, so it must be
     * the manager installed on mRvList.
     */
    private WrapContentLinearLayoutManager layoutManager;

    /**
     * The id travels under the dynamic_id key that onViewCreated reads back, so instances should
     * come from here.
     */
    public static DynamicDetailCommentFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("dynamic_id", id);
        DynamicDetailCommentFragment fragment = new DynamicDetailCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog, then requests the chosen section and scrolls to it; a later
     * callback such as showDetail, showMore or showList hides the dialog. For index 2 and for any
     * index other than 3, the target row is the view-type index whose value equals index, minus
     * one, placed at offset 1. For example, if that value sits at index 5, row 4 is shown. Index 3
     * instead returns to the last recorded scroll position.
     */
    public void onSectionSelected(int index) {
        DialogUtils.showLoading(getActivity());
        if (index == 2) {
            commentPresenter.loadTopComments();
            layoutManager.scrollToPositionWithOffset(adapter.getViewTypes().indexOfValue(index)-1, 1);
        } else if (index == 3) {
            commentPresenter.loadWonderComments();
            // Return to the position remembered by the scroll listener
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        } else {
            commentPresenter.refreshComments();
            layoutManager.scrollToPositionWithOffset(adapter.getViewTypes().indexOfValue(index)-1, 1);
        }
    }

    /**
     * Reloads the affected comment through loadCommentDetail, passing itemPosition before
     * position, and shows the deletion toast at once without waiting for that result.
     */
    public void onCommentDeleted(String type, int position, int itemPosition) {
        commentPresenter.loadCommentDetail(type, itemPosition, position);
        ToastUtils.showToast(activity, getResources().getString(R.string.vp_dynamic_comment_delete), true);
    }

    /**
     * Repeats the three loads from onViewCreated but does not put the list into its loading state.
     */
    public void reloadAll() {
        commentPresenter.loadTopComments();
        commentPresenter.loadWonderComments();
        commentPresenter.refreshComments();
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException unless the host is a DynamicDetailActivity; the field
        // is set before super.onAttach runs.
        this.activity = (DynamicDetailActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments must be non-null here, so the fragment has to come from newInstance or
        // carry the same key.
        commentId = getArguments().getInt("dynamic_id");
        reportTypes = activity.getResources().getStringArray(R.array.news_report_type);

        // The list and adapter are built before any load starts, because the show callbacks write
        // into adapter and mRvList.
        setupRecyclerView();
        setupScrollListener();

        commentPresenter = new DynamicCommentPresenter(this, activity, commentId);
        setLifecycleCallback(commentPresenter);

        // Puts the list into its loading state before the three requests, whose callbacks later
        // switch it to data or error.
        mRvList.showLoading();
        commentPresenter.loadTopComments();
        commentPresenter.loadWonderComments();
        commentPresenter.refreshComments();
    }

    private void setupScrollListener() {
        // Only onScrollStateChanged does work; onScrolled just defers to the superclass.
        mRvList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Remember the first visible item and its offset
                View topView = layoutManager.getChildAt(0);
                // getTop is measured from the RecyclerView's top, so it goes negative once the
                // first row is partly scrolled off. A row at position 7 with 40 pixels hidden
                // stores 7 and -40, which section 3 restores exactly.
                scrollOffset = topView.getTop();
                scrollPosition = layoutManager.getPosition(topView);
                Logger.d("zk", "lastPosition = " + scrollPosition);

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Builds one of three action sheets. With no stored uid, reply, share and report are offered,
     * and each first runs isNeedShowLoginDialog so that a logged-out user gets the login prompt
     * instead. When uid equals userId the user owns the comment and gets reply, share and delete.
     * Anyone else gets reply, report and share, in that order. Share calls showShareDialog with 2
     * in every branch.
     */
    private void showCommentMenu(String commentId, String userName, String userId, int position, int parent, int type) {
        // The empty default makes a missing uid count as logged out.
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        if (TextUtils.isEmpty(uid)) {
            new ActionSheetDialog(activity).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem(activity.getResources().getString(R.string.txt_replay), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (!DialogUtils.isNeedShowLoginDialog(activity)) {
                                openReplyPage(commentId, userName, type, position);
                            }
                        }
                    }).addItem(activity.getResources().getString(R.string.share), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    if (!DialogUtils.isNeedShowLoginDialog(activity)) {
                        activity.showShareDialog(2);
                    }
                }
            }).addItem(activity.getResources().getString(R.string.txt_report), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    if (!DialogUtils.isNeedShowLoginDialog(activity)) {
                        showReportDialog(commentId, type, position);
                    }
                }
            }).show();
        } else if (uid.equals(userId)) {
            new ActionSheetDialog(activity).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem(activity.getResources().getString(R.string.txt_replay), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            openReplyPage(commentId, userName, type, position);
                        }
                    }).addItem(activity.getResources().getString(R.string.share), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    activity.showShareDialog(2);
                }
            }).addItem(activity.getResources().getString(R.string.market_cart_button_delete), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // position is passed on as the group position and parent as the child position
                    // of the delete.
                    confirmCommentDelete(commentId, position, parent, type);
                }
            }).show();
        } else {
            new ActionSheetDialog(activity).build()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem(activity.getResources().getString(R.string.txt_replay), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            openReplyPage(commentId, userName, type, position);
                        }
                    }).addItem(activity.getResources().getString(R.string.txt_report), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    showReportDialog(commentId, type, position);
                }
            }).addItem(activity.getResources().getString(R.string.share), new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    activity.showShareDialog(2);
                }
            }).show();
        }
    }

    /**
     * Only the confirmation dialog's main button deletes. groupPosition picks the adapter row
     * whose id is sent as the first argument, while commentId names the comment actually deleted.
     */
    private void confirmCommentDelete(String commentId, int groupPosition, int childPosition, int type) {

        DialogUtils.show(getContext(), getResources().getString(R.string.comments_dialog_message_delete),
                getResources().getString(R.string.market_cart_button_delete),
                getResources().getString(R.string.btn_cancel),
                new SteamDialog.MainButtonListener() {
                    @Override
                    public void onMainButtonClicked() {
                        // The loading dialog stays up until a later callback such as showComments
                        // or onFinish hides it.
                        DialogUtils.showLoading(activity);
                        commentPresenter.deleteComment(adapter.getComments().get(groupPosition).getId(), commentId, groupPosition, childPosition, type);
                    }
                });
    }

    /**
     * The parameter commentId hides the field of the same name, so this.commentId supplies the
     * dynamic id and the bare name supplies the comment id. floor travels under the position key.
     */
    private void openReplyPage(String commentId, String name, int type, int floor) {
        Intent replyIntent = new Intent(activity, DynamicReplyActivity.class);
        replyIntent.putExtra("dynamic_id", this.commentId);
        replyIntent.putExtra("comment_id", commentId);
        replyIntent.putExtra("name", name) ;
        replyIntent.putExtra("type", type);
        replyIntent.putExtra("position", floor);

        // Started for a result with request code 1.
        startActivityForResult(replyIntent, 1);
    }

    /**
     * Items are listed in the order 1, 2, 3, 0, 4 of news_report_type, so that array needs at
     * least five entries. Each item reports with its array index plus one, as
     * DynamicDetailActivity does.
     */
    private void showReportDialog(String commentId, int type, int position) {
        new ActionSheetDialog(activity).build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(reportTypes[1], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        commentPresenter.reportComment(commentId, 2, type, position);
                    }
                })
                .addItem(reportTypes[2], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        commentPresenter.reportComment(commentId, 3, type, position);
                    }
                })
                .addItem(reportTypes[3], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        commentPresenter.reportComment(commentId, 4, type, position);
                    }
                })
                .addItem(reportTypes[0], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        commentPresenter.reportComment(commentId, 1, type, position);
                    }
                })
                .addItem(reportTypes[4], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        commentPresenter.reportComment(commentId, 5, type, position);
                    }
                })
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_comment;
    }

    /**
     * Handed to the adapter in setupRecyclerView, whose comment rows call back into it.
     */
    private CommentActionListener commentListener = new CommentActionListener() {
        @Override
        public void onCommentLongClick(final String commentId, final String userName, final String userId, final int position, final int parent, final int type) {
            showCommentMenu(commentId, userName, userId, position, parent, type);
        }

        @Override
        public void onReplyClick(String commentId, int replyType, String userName, final int position) {
            // Forwards to approveComment together with the id of the adapter row at position, so
            // position must be a valid index into adapter.getComments().
            commentPresenter.approveComment(commentId,replyType, userName, position, adapter.getComments().get(position).getId());
        }
    };

    /**
     * Contract between the adapter's rows and this fragment; position, parent and type come back
     * unchanged and feed the menu, reply, report and delete flows.
     */
    public interface CommentActionListener {
        void onCommentLongClick(String commentId, String userName, String userId, final int position, int parent, int type);

        void onReplyClick(String commentId, int replyType, String userName, int position);
    }

    /**
     * Sets up a vertical list with load-more on and pull-to-refresh off. Registering this fragment
     * as the operation handler routes onRefresh2, onLoadMore and onRetry here.
     */
    private void setupRecyclerView() {

        layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(layoutManager);

        // The adapter gets the same layout manager that onSectionSelected scrolls.
        adapter = new DynamicCommentItemAdapter(activity, commentListener, layoutManager);
        mRvList.setRecyclerAdapter(adapter);
        mRvList.setSupportLoadMore(true);
        mRvList.setSupportRefresh(false);
        mRvList.setOperationHandler(this);
    }

    @Override
    public void showDetail(Object commentBeanEntity) {
        comments = ((DynamicCommentEntity.BodyBean) commentBeanEntity).getList();
        adapter.setWonderComments(comments);
        mRvList.showDataAfterRefresh();
        DialogUtils.goneLoading();
    }

    /**
     * Ignores message; it only ends the refresh as failed and hides the loading dialog, the same
     * as showToast.
     */
    @Override
    public void showMessage(String message) {
        mRvList.finishRefresh(false);
        DialogUtils.goneLoading();
    }

    @Override
    public void showMore(Object commentBeanEntity) {
        latestComments = ((DynamicCommentEntity.BodyBean) commentBeanEntity).getList();
        adapter.setTopComments(latestComments);
        mRvList.showDataAfterRefresh();
        DialogUtils.goneLoading();
    }

    @Override
    public void showToast(String message) {
        mRvList.finishRefresh(false);
        DialogUtils.goneLoading();
    }

    @Override
    public void showList(Object commentBeanEntity, boolean hasMore) {
        hotComments = ((DynamicCommentEntity.BodyBean) commentBeanEntity).getList();
        lastCommentId = hotComments.isEmpty() ? "" : hotComments.get(hotComments.size()-1).getId();
        activity.commentCount = ((DynamicCommentEntity.BodyBean) commentBeanEntity).getDynamic_replies();
        activity.updateTabTitles();
        adapter.setNewsComments(hotComments);
        mRvList.finishLoadSuccess(hasMore);
        mRvList.setSupportLoadMore(hasMore);
        DialogUtils.goneLoading();
    }

    /**
     * Does nothing with the page it receives; appending is done in showRefreshList.
     */
    @Override
    public void showMoreList(Object commentBeanEntity, boolean hasMore) {

    }

    @Override
    public void showRefreshList(Object commentBeanEntity, boolean hasMore) {
        hotComments.addAll(((DynamicCommentEntity.BodyBean) commentBeanEntity).getList());
        // The cursor is kept when there is no row to take it from.
        if (!hotComments.isEmpty()) {
            lastCommentId = hotComments.get(hotComments.size()-1).getId() ;
        }
        adapter.setNewsComments(hotComments);
        mRvList.finishLoadMore(hasMore);
    }

    /**
     * An empty result leaves the list unchanged.
     */
    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showWarning(String message) {
        mRvList.showError();
        mRvList.finishRefresh(false);
    }

    @Override
    public void showSuccess(String message) {
        mRvList.finishLoadMore(false);
    }

    @Override
    public void showComments(CommentBean commentBean, int replyType, int position) {
        DialogUtils.goneLoading();
        switch (replyType) {
            case 2:
                if (commentBean != null && (commentBean.getStatus() || (commentBean.getReplies() != null && commentBean.getReplies().size() != 0))) {
                    comments.set(comments.indexOf(adapter.getComments().get(position)), commentBean);
                } else {
                    comments.remove(adapter.getComments().get(position));
                }
                adapter.setWonderComments(comments);
                break;
            case 3:
                if (commentBean != null && (commentBean.getStatus() || (commentBean.getReplies() != null && commentBean.getReplies().size() != 0))) {
                    latestComments.set(latestComments.indexOf(adapter.getComments().get(position)), commentBean);
                } else {
                    latestComments.remove(adapter.getComments().get(position));
                }
                adapter.setTopComments(latestComments);
                break;
            case 5:
                // The count drops by one whether the row is then replaced or removed.
                activity.commentCount -- ;
                activity.updateTabTitles();
                if (commentBean != null && (commentBean.getStatus() || (commentBean.getReplies() != null && commentBean.getReplies().size() != 0))) {
                    hotComments.set(hotComments.indexOf(adapter.getComments().get(position)), commentBean);
                } else {
                    hotComments.remove(adapter.getComments().get(position));
                }
                adapter.setNewsComments(hotComments);
                break;
        }
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showActionError(int code, String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void showProgress() {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.vp_dynamic_report_success));
    }

    @Override
    public void showReplyError(int code, String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void finishRefresh() {
        DialogUtils.goneLoading();
        activity.loadDetail();
    }

    @Override
    public void onFinish() {
        DialogUtils.goneLoading();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * mRvList runs this as its refresh operation because setOperationHandler registered this
     * fragment.
     */
    @Override
    public void onRefresh2() {

        commentPresenter.reloadComments();
    }

    @Override
    public void onLoadMore() {
        commentPresenter.loadMoreComments(lastCommentId);
    }

    @Override
    public void onRetry() {

    }
}
