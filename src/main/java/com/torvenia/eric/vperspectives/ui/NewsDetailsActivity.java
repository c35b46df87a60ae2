/*
 * Shows one news article as a web page placed above a paged comment list, with liking, commenting,
 * replying, reporting and sharing. initData reads the news id and builds the web header view with
 * its like button and counters. It then creates the comment presenter, starts the page load and
 * requests the article detail; comments only start loading once the page finishes. The presenter
 * answers through the CommentView callbacks, which fill the adapter, update counts and close
 * dialogs. The draft comment, page title, share URL and share image are kept in fields that the
 * share and reply dialogs read later.
 */
package com.torvenia.eric.vperspectives.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.torvenia.eric.R;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.model.news.NewsDetailEntity;
import com.torvenia.eric.model.team.response.VShowCommentResponse;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.news.NewsReportActivity;
import com.torvenia.eric.ui.activity.news.NewsTabListActivity;
import com.torvenia.eric.ui.wigdets.ActionSheetDialog;
import com.torvenia.eric.ui.wigdets.DividerItemDecoration;
import com.torvenia.eric.ui.wigdets.ShowImageWebView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.CommentDialog;
import com.torvenia.eric.ui.wigdets.comment.CommentEmptyHolder;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.ScreenUtil;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.anima.AnimationUtils;
import com.torvenia.eric.utils.anima.ZanAnimationHelper;
import com.torvenia.eric.vperspectives.adapter.CommentAdapter;
import com.torvenia.eric.vperspectives.bean.CommentBean;
import com.torvenia.eric.vperspectives.comment.CommentContract;
import com.torvenia.eric.vperspectives.comment.CommentPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, CommentContract.CommentView {
    /**
     * Filled by the matching view binder, which needs all three ids to exist in the activity
     * layout.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.edt_comment)
    EditText mEdtComment;

    /**
     * Handed to the comment adapter, so it must exist before initCommentList runs.
     */
    private CommentEmptyHolder commentPopup;
    private CommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * These views live in the web header layout, not in the activity layout, so initData looks
     * them up by hand from the inflated header.
     */
    RelativeLayout likeLayout;
    ImageView likeIcon;
    TextView likeText;
    private TextView commentCount;
    private ZanAnimationHelper zanHelper;

    private ProgressBar progressBar;
    private ShowImageWebView webView;
    private String newsId;
    private CommentContract.AbstractCommentPresenter presenter;
    private RelativeLayout commentLayout;
    private CommentDialog replyDialog;
    private String newsTitle;
    private String newsUrl;
    private String imageUrl;
    /**
     * Tracks whether the article is liked; showNewsDetail sets it from the server and the like
     * button flips it.
     */
    private boolean liked;
    /**
     * True only from onPageFinished until the next resource loads, which lets onLoadResource pick
     * exactly one share image per finished page.
     */
    private boolean pageLoaded = false;

    /**
     * The news id travels under the same extra key that initData reads back.
     */
    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("arg_param_item_id", newsId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initData() {
        commentPopup = new CommentEmptyHolder(this);

        newsId = getIntent().getStringExtra("arg_param_item_id");

        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.left_back);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The popup offset is 3 dp converted to pixels; onDetachedFromWindow closes the popup.
        zanHelper = new ZanAnimationHelper(AppApplication.getAppContext(), ScreenUtil.instance(AppApplication.getAppContext()).dip2px(3));

        // Inflated with no parent because it becomes the adapter's header view, and the list lays
        // it out there.
        View view = LayoutInflater.from(this).inflate(R.layout.item_newdetail_web, null);
        webView = (ShowImageWebView) view.findViewById(R.id.wv);

        progressBar = (ProgressBar) view.findViewById(R.id.load_progress);
        commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);

        likeIcon = (ImageView) view.findViewById(R.id.iv_liked);
        likeLayout = (RelativeLayout) view.findViewById(R.id.rl_like);
        likeText = (TextView) view.findViewById(R.id.tv_like);

        commentCount = (TextView) view.findViewById(R.id.tv_num);

        likeLayout.setOnClickListener(this);

        // The presenter must exist before setupWebView, because onPageFinished calls
        // presenter.loadComments and the page load starts inside setupWebView.
        presenter = new CommentPresenter(this);
        setLifecycleCallback(presenter);

        setupWebView(webView);

        initCommentList(view);

        // Only the like state comes from this request; the comment list is requested later by
        // onPageFinished.
        presenter.loadNewsDetail(newsId);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check matters because onDestroy nulls the web view.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy, and the field is then nulled so the pause
            // and resume guards skip it.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private void playLikeAnimation() {
        // During the animation both the text and the icon show; at the end only the icon stays, on
        // a gray background, which matches the liked state drawn by showNewsDetail.
        AnimationUtils.setApproved(likeText, likeIcon, likeLayout, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                likeText.setVisibility(View.VISIBLE);
                likeIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                likeText.setVisibility(View.GONE);
                likeIcon.setVisibility(View.VISIBLE);
                likeLayout.setBackgroundResource(R.drawable.oval_bg_gray);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_webview_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The share branch does not return, so the share item still falls through to the super
        // call below.
        if (item.getItemId() == R.id.action_share) {
            showShareDialog();
        }

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Title, link and URL are set only when present, so sharing before the page finishes leaves
     * them out. The image falls back to a fixed address. ShareCustomizeCallback then rewrites
     * these values for certain platforms.
     */
    private void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setShareContentCustomizeCallback(new ShareCustomizeCallback());
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        if (!TextUtils.isEmpty(newsTitle)) {
            oks.setTitle(getResources().getString(R.string.news_share_title) + newsTitle);
        }
        // 分享链接title
        if (!TextUtils.isEmpty(newsUrl)) {
            oks.setTitleUrl(newsUrl);
        }
        oks.setText(getResources().getString(R.string.news_share_content));
        if (!TextUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else {
            oks.setImageUrl("http://thumb.imagecdn.example/empty.png");
        }
        if (!TextUtils.isEmpty(newsUrl)) {
            oks.setUrl(newsUrl);
        }

        // 启动分享GUI
        oks.show(this);
    }

    private void initCommentList(View view) {
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new DividerItemDecoration(this, 0, DensityUtil.dip2px(this, 14.5f)));
        commentAdapter = new CommentAdapter(commentCallback, commentPopup);
        // The web page is the header at adapter position 0, so every comment sits one row below
        // its data index.
        commentAdapter.addHeaderView(view);
        mRv.setAdapter(commentAdapter);
        // Keeps the web header visible when the empty-comments view is shown, not just the empty
        // view alone.
        commentAdapter.setHeaderAndEmpty(true);
        // Load-more asks for the next page; the answer comes back through appendComments,
        // showNoMoreComments or showLoadMoreError.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreComments(newsId);
            }
        });

        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CommentBean bean = (CommentBean) commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_comment:
                        showReplyMenu(position, bean.getUser().getNickname(), bean.getId());
                        break;
                    case R.id.zan_layout:
                        // If the user is not logged in, the login dialog takes over and nothing is
                        // changed or sent.
                        if (DialogUtils.isNeedShowLoginDialog(NewsDetailsActivity.this)) return;
                        // The count is read before the status flips, so it moves the right way.
                        // For example, approve 5 with status true becomes 4 with status "no", and
                        // approve 5 with status false becomes 6 with "yes". The list updates
                        // before the server request is sent.
                        bean.setApprove(bean.getApprove_status() ? bean.getApprove() - 1 : bean.getApprove() + 1);
                        bean.setApprove_status(bean.getApprove_status() ? "no" : "yes");
                        commentAdapter.setData(position, bean);
                        TumblrLikeView zanView = (TumblrLikeView) view.findViewById(R.id.img_zan);
                        zanView.onClick(zanView);
                        presenter.likeComment(bean.getId());
                        break;
                }

            }
        });
    }

    private void showReplyMenu(final int position, final String nickname, final String commentId) {
        new ActionSheetDialog(this).build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(getResources().getString(R.string.txt_replay) ,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (DialogUtils.isNeedShowLoginDialog(NewsDetailsActivity.this))
                                    return;

                                // Adds one for the web header row, so the replied-to comment
                                // scrolls to 20 px below the top.
                                layoutManager.scrollToPositionWithOffset(position + 1, 20);

                                // Kept in a field so showReplySuccess and showReplyError can clear
                                // or close it. setContent pre-fills the shared draft text.
                                replyDialog = new CommentDialog(NewsDetailsActivity.this).setResultListener(replyCallback);
                                replyDialog.setReplyTarget(nickname, commentId)
                                        .setContent(commentText)
                                        .buildDialog(new CommentDialog.OnPublishListener() {
                                            @Override
                                            public void onClick(String comment, String replyId) {
                                                // The dialog supplies the reply id; REPLAY marks a
                                                // reply to a comment, while onClick() sends a
                                                // top-level COMMENT.
                                                presenter.sendReply(newsId, replyId, comment, CommentPresenter.ReplyType.REPLAY);
                                            }
                                        }).show();

                            }
                        })
                .addItem(getResources().getString(R.string.txt_report) ,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (DialogUtils.isNeedShowLoginDialog(NewsDetailsActivity.this))
                                    return;
                                Intent intent = new Intent(NewsDetailsActivity.this, NewsReportActivity.class);
                                // The comment id is passed under the same extra key that other
                                // screens use for a news id.
                                intent.putExtra("arg_param_item_id", commentId);
                                startActivity(intent);
                            }
                        }).show();
    }

    private void setupWebView(final ShowImageWebView webView) {
        // The loaded page URL carries the news id and the app version. The share URL keeps the
        // same id but uses different query parameters, and is stored for the share dialog.
        final String url = "http://www.newsportal.example/api/news/view?news_id=" + newsId + "&version=4&app-versions=android" + AppUtils.getVersionName(this);
        Log.e("webUrl", url);
        newsUrl = "http://www.newsportal.example/api/news/view?news_id=" + newsId + "&version=4&limit=10&offset=0&is_app=no";
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load; it never goes ahead.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page is done, the image click listeners are attached, pageLoaded is
                // armed for the share image, comments start loading and the loading dialog is
                // hidden.
                super.onPageFinished(view, url);
                webView.onPageLoaded();
                webView.addImageClickListener(view);
                pageLoaded = true;
                presenter.loadComments(newsId);
                DialogUtils.goneLoading();
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset so that resources loaded while a new page is still in progress are never
                // taken as the share image.
                pageLoaded = false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.d("###url#", url);
                // the first resource loaded after the page finished becomes the share image
                if (pageLoaded) {
                    // Cleared at once, so later resources don't replace the first one taken.
                    pageLoaded = false;
                    imageUrl = url;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress only moves forward. For example, at 40 a report of 30 is ignored, while
                // 60 is shown. Reaching 100 hides the bar and reveals the comment bar.
                if (progressBar.getProgress() < newProgress) {
                    progressBar.setProgress(newProgress);
                    if (newProgress < 100 && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        commentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title becomes the news title used in the share texts.
                newsTitle = title;
            }
        });

        webView.setDefaultHandler(new DefaultHandler());
        // The app language is sent as a "lang" request header with the page load.
        Map<String, String> options = new HashMap<>();
        options.put("lang", AppApplication.language);
        webView.loadUrl(url, options);
        // The page calls "clickOnTips" with JSON data. tag_id and tag_name must be JSON strings,
        // since the parsed values are cast to String before opening the tag list screen.
        webView.registerHandler("clickOnTips", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction webViewFunction) {
                Map map = new Gson().fromJson(data, Map.class);
                Intent intent = new Intent(NewsDetailsActivity.this, NewsTabListActivity.class);
                intent.putExtra("arg_param_item_id", (String) map.get("tag_id"));
                intent.putExtra("arg_param_title", (String) map.get("tag_name"));
                startActivity(intent);
            }

        });
    }

    /**
     * One draft is shared by every comment and reply dialog and mirrored in the comment input, so
     * closing a dialog without sending keeps the text.
     */
    private String commentText;
    /**
     * The adapter's callbacks reuse the same reply menu as comment taps, and send the like for a
     * comment again on failure.
     */
    private CommentContract.ReplyCallback commentCallback = new CommentContract.ReplyCallback() {
        @Override
        public void onReply(int position, String nickname, String commentId) {
            showReplyMenu(position,nickname ,commentId);
        }

        @Override
        public void onFailure(String commentId) {
            presenter.likeComment(commentId);
        }
    };

    private CommentContract.ResultListener replyCallback = new CommentContract.ResultListener() {
        @Override
        public void onResult(String text) {
            // Stores the dialog's text as the shared draft, which the next dialog pre-fills
            // through setContent.
            NewsDetailsActivity.this.commentText = text;
            mEdtComment.setText(commentText);
        }
    };

    /**
     * Set only by showCommentSuccess and cleared by showComments once the refreshed list has at
     * least one comment.
     */
    private boolean pendingScroll;

    @Override
    public void showComments(VShowCommentResponse.BodyBean news, boolean hasMore) {
        // Replaces all comments with the first page; later pages are added through appendComments.
        commentAdapter.setNewData(news.getList());
        commentCount.setText(news.getTotal());
        commentAdapter.setEnableLoadMore(hasMore);

        // Position 1 is the first comment below the web header; an empty list leaves the flag set
        // for the next refresh.
        if (news.getList().size() > 0 && pendingScroll) {
            layoutManager.scrollToPositionWithOffset(1, 20);
            pendingScroll = false;
        }
        DialogUtils.goneLoading();
    }

    @Override
    public void appendComments(List<CommentBean> comments, boolean hasMore) {
        // Adds the page, ends the loading state, then lets hasMore decide whether scrolling to the
        // end asks for more.
        commentAdapter.addData(comments);
        commentAdapter.loadMoreComplete();
        commentAdapter.setEnableLoadMore(hasMore);
    }

    @Override
    public void showLoadMoreError(String e) {
        commentAdapter.loadMoreFail();
    }

    @Override
    public void showError(String e) {
        DialogUtils.goneLoading();
    }

    @Override
    public void showEmptyComments() {
        // Inflated against the list's parent only for layout params; the adapter attaches it.
        View view = getLayoutInflater().inflate(R.layout.item_no_comment, (ViewGroup) mRv.getParent(), false);
        commentAdapter.setEmptyView(view);
        DialogUtils.goneLoading();
    }

    @Override
    public void showNoMoreComments() {
        commentAdapter.loadMoreEnd();
    }

    @Override
    public void showReplySuccess() {
        // Clears the dialog's text and closes it, then reloads comments from the first page behind
        // a loading dialog. showComments, showEmptyComments or showError hide that dialog again.
        if (replyDialog != null) {
            replyDialog.setContent("");
            replyDialog.dismiss();
            replyDialog = null;
        }
        DialogUtils.showLoading(this);
        presenter.loadComments(newsId);
    }

    @Override
    public void showCommentSuccess() {
        if (replyDialog != null) {
            replyDialog.setContent("");
            replyDialog.dismiss();
            replyDialog = null;
        }
        DialogUtils.showLoading(this);
        // Unlike a reply, a new top-level comment also sets pendingScroll, so the refreshed list
        // scrolls to its first comment.
        pendingScroll = true;
        presenter.loadComments(newsId);
    }

    @Override
    public void showNewsDetail(NewsDetailEntity.BodyBean news) {
        // Not liked shows the red button with text and no icon; liked shows only the icon on gray.
        if (!news.getLike_status()) {
            likeText.setVisibility(View.VISIBLE);
            likeIcon.setVisibility(View.GONE);
            likeLayout.setBackgroundResource(R.drawable.oval_bg_red);
            liked = false;
        }else {
            likeText.setVisibility(View.GONE);
            likeIcon.setVisibility(View.VISIBLE);
            likeLayout.setBackgroundResource(R.drawable.oval_bg_gray);
            liked = true;
        }
    }

    @Override
    public void showReplyError(String e) {
        // Only errors that contain the sensitive-content tip clear the dialog's text; the error
        // toast always shows.
        if (e.contains(getString(R.string.tips_sensitive))) {
            if (replyDialog != null) {
                replyDialog.setContent("");
            }
        }
        ToastUtils.showToast(this, e);
    }

    @OnClick(R.id.edt_comment)
    public void onClick() {
        // Opens a top-level comment dialog with no reply target, pre-filled with the shared draft.
        if (DialogUtils.isNeedShowLoginDialog(this))
            return;

        replyDialog = new CommentDialog(this).setResultListener(replyCallback);
        replyDialog.setContent(commentText)
                .buildDialog(new CommentDialog.OnPublishListener() {
                    @Override
                    public void onClick(String content, String replyId) {
                        presenter.sendReply(newsId, replyId, content, CommentPresenter.ReplyType.COMMENT);
                    }
                }).show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (zanHelper != null) {
            // Closes the like popup so it doesn't outlive the window.
            zanHelper.closeZanPopWin();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_like:{
                // Only a click while not liked plays the animation, sends the like and disables
                // the button. The flag flips on every click.
                if (!liked) {
                    playLikeAnimation();
                    presenter.likeNews(newsId);
                    view.setEnabled(false);
                }
                liked = !liked ? true : false;
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history, and leaves the screen only when there
        // is none.
        if (webView!=null&&webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Changes the shared content only for Sina Weibo, QZone and WeChat favorites. Weibo gets the
     * URL added to both text and title (prefix + title + " " + url); the other two get prefix +
     * title. The image uses the same fixed fallback as showShareDialog.
     */
    public class ShareCustomizeCallback implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (SinaWeibo.NAME.equals(platform.getName()) ||
                    QZone.NAME.equals(platform.getName()) ||
                    WechatFavorite.NAME.equals(platform.getName()))
            {
                if (!TextUtils.isEmpty(newsTitle)) {
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        paramsToShare.setText(getResources().getString(R.string.news_share_title)
                                + newsTitle + " " + newsUrl);
                        paramsToShare.setTitle(getResources().getString(R.string.news_share_title)
                                + newsTitle + " " + newsUrl);
                    } else {
                        paramsToShare.setText(getResources().getString(R.string.news_share_title)
                                + newsTitle);
                        paramsToShare.setTitle(getResources().getString(R.string.news_share_title)
                                + newsTitle);
                    }
                }

                if (!TextUtils.isEmpty(imageUrl)) {
                    paramsToShare.setImageUrl(imageUrl);
                } else {
                    paramsToShare.setImageUrl("http://thumb.imagecdn.example/empty.png");
                }

                if (!TextUtils.isEmpty(newsUrl)) {
                    paramsToShare.setUrl(newsUrl);
                    paramsToShare.setTitleUrl(newsUrl);
                }
            }
        }
    }

}
