/*
 * Drives the comment screen of one dynamic post, dynamicId, through a CommentView. It lists
 * comments 20 at a time by a min_id cursor, loads the top and wonder lists, and reports, approves
 * and deletes single comments. Each request is built from a parameter map, run on the IO
 * scheduler, delivered on the main thread and registered with addSubscription. When report,
 * approve or delete fails with code 4022, the affected comment is reloaded through
 * loadCommentDetail, which redraws it at the given position and index. Code 4021 only ends the
 * refresh.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.dynamic.DynamicCommentDetailEntity;
import com.torvenia.eric.model.dynamic.DynamicCommentEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicCommentPresenter extends BasePresenter {


    private Context context;
    private CommentView view;

    private final int typeRefresh = 0;
    private final int typeMore = 1;
    private final int typeEarlier = 2;

    /**
     * Post id sent with reports, and sent as a string in the list, top and wonder requests.
     */
    private int dynamicId;

    public DynamicCommentPresenter(CommentView view, Context context, int dynamicId) {
        this.view = view;
        this.context = context;
        this.dynamicId=dynamicId;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }


    /**
     * Sends dynamic_id, type and comment_id. Success only calls view.showProgress. On failure,
     * code 4022 reloads commentId at position and subPosition and then passes the numeric code and
     * message to showReplyError. Code 4021 calls finishRefresh, and any other code leaves the view
     * untouched.
     */
    public void reportComment(final String commentId,final int type,final int position, final int subPosition) {
        Map<String, Object> params = new HashMap<>();
        params.put("dynamic_id",dynamicId);
        params.put("type", type);
        params.put("comment_id", commentId);

        addSubscription(ApiManager.getYiiApi7()
                .doDynamicCommentReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.showProgress();
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {

                        // The code is compared as a string and parsed with Integer.valueOf only
                        // inside this branch, where it is known to be "4022".
                        if(errBundle.getCode().equals("4022")){
                            loadCommentDetail(commentId,position,subPosition);
                            view.showReplyError(Integer.valueOf(errBundle.getCode()),errBundle.getMessage());
                        }else if(errBundle.getCode().equals("4021")){
                            view.finishRefresh();
                        }
                    }
                }));
    }


    /**
     * Sends joinid, a fixed type of 2 and action. commentId is used only for the reload after a
     * 4022 failure. Success hides the loading indicator.
     */
    public void approveComment(final String joinId,final int position, final String action, final int subPosition,final String commentId) {

        Map<String, Object> params = new HashMap<>();
        params.put("joinid", joinId);
        params.put("type", 2);
        params.put("action", action);

        addSubscription(ApiManager.getYiiApi7()
                .doCommentApprove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {

                        if(errBundle.getCode().equals("4022")){
                            loadCommentDetail(commentId,position,subPosition);
                            view.showActionError(Integer.valueOf(errBundle.getCode()),errBundle.getMessage());
                        }else if(errBundle.getCode().equals("4021")){
                            view.finishRefresh();
                        }

                    }
                }));
    }

    /**
     * Sends only comment_id. Success and a 4022 failure both reload parentId, so the parent
     * comment is redrawn at position and index. subPosition is only logged.
     */
    public void deleteComment(final String parentId,final String commentId, final int index, int subPosition, final int position) {
        Logger.e("zk","subPosition = "+subPosition);
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        addSubscription(ApiManager.getYiiApi7()
                .doDynamicCommentDelete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        loadCommentDetail(parentId,position,index);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {

                        if(errBundle.getCode().equals("4022")){
                            loadCommentDetail(parentId,position,index);
                            view.showError(Integer.valueOf(errBundle.getCode()),errBundle.getMessage());
                        }else if(errBundle.getCode().equals("4021")){
                            view.finishRefresh();
                        }

                    }
                }));
    }

    /**
     * Fetches one comment by id and passes its body to showComments with the caller's position and
     * index. A null response calls onFinish. On failure code 4022 the view gets showComments with
     * null, so it must accept a null body; any other code calls onFinish.
     */
    public void loadCommentDetail(String commentId,final int position, final int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", commentId);
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicCommentDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicCommentDetailEntity>() {
                    @Override
                    public void onSuccess(DynamicCommentDetailEntity detail) {
                        if (detail!=null){
                            view.showComments(detail.getBody(),position,index);
                        }else {
                            view.onFinish();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        if(errBundle.getCode().equals("4022")) {
                            view.showComments(null, position, index);
                        }else {
                            view.onFinish();
                        }
                    }
                }));
    }

    /**
     * Loads the post's wonder list without paging. A null response or any failure shows a
     * refresh_failed toast.
     */
    private void loadWonderCommentList()
    {
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicWonderList(dynamicId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicCommentEntity>() {
                    @Override
                    public void onSuccess(DynamicCommentEntity detail) {
                        if(detail!=null){
                            view.showMore(detail.getBody());
                        }else {
                            view.showToast(context.getResources().getString(R.string.refresh_failed));
                        }

                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage());
                        view.showToast(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }

    /**
     * Loads the post's top list. A null response or any failure sends refresh_failed through
     * showMessage rather than a toast.
     */
    private void loadTopCommentList()
    {
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicTopList(dynamicId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicCommentEntity>() {
                    @Override
                    public void onSuccess(DynamicCommentEntity classicsList) {
                        if (classicsList != null) {
                            view.showDetail(classicsList.getBody());
                        } else {
                            view.showMessage(context.getResources().getString(R.string.refresh_failed));
                        }

                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage());
                        view.showMessage(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }

    /**
     * Requests up to 20 comments with the given min_id. refreshComments and reloadComments both
     * pass an empty min_id, and loadMoreComments passes the caller's cursor.
     */
    private void loadCommentList(String minId, final int type) {
        Map<String,Object> params=new HashMap<>();
        params.put("page_size",20);
        params.put("min_id",minId);
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicCommentsList(dynamicId+"",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicCommentEntity>() {
                    @Override
                    public void onSuccess(DynamicCommentEntity classicsList) {
                        if (classicsList != null&&classicsList.getBody()!=null) {
                            // deleted comments still count towards a full page
                            boolean hasNext = classicsList.getBody().getList().size()+classicsList.getBody().getDelete_num() >= 20;
                            // Example: 18 comments plus 2 deleted make 20, so hasNext is true; 15
                            // plus 0 gives false. typeRefresh goes to showList, typeMore to
                            // showMoreList and typeEarlier to showRefreshList. A null response or
                            // null body calls onFinish.
                            if (type == typeRefresh) {
                                view.showList(classicsList.getBody(), hasNext);
                            } else if (type == typeMore) {
                                view.showMoreList(classicsList.getBody(), hasNext);
                            } else if (type == typeEarlier) {
                                view.showRefreshList(classicsList.getBody(), hasNext);
                            }

                        } else {
                            view.onFinish();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage());
                        // Each type has its own failure method, all given the refresh_failed text:
                        // showWarning, showEmpty and showSuccess, in that order.
                        if (type == typeRefresh) {
                            view.showWarning(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeMore) {
                            view.showEmpty(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeEarlier) {
                            view.showSuccess(context.getResources().getString(R.string.refresh_failed));
                        }

                    }
                }));
    }

    public void refreshComments( ) {

        loadCommentList("", typeRefresh);
    }

    public void reloadComments( ) {

        loadCommentList("", typeMore);
    }

    /**
     * minId is passed on as min_id, and the result goes to showRefreshList.
     */
    public void loadMoreComments( String minId) {
        loadCommentList(minId, typeEarlier);
    }

    public void loadTopComments() {
        loadTopCommentList();
    }

    public void loadWonderComments() {
        loadWonderCommentList();
    }

}
