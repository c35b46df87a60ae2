/*
 * A FrameLayout that combines pull-to-refresh, a load-more RecyclerView and swappable init,
 * loading, empty and error panels. XML attributes decide whether refresh and load-more are
 * supported and which layouts fill the empty, error, init and sticky-header frames. The
 * constructor reads these before inflating, so initViews can use them. A pull-down or a load-more
 * event sets mRefreshing or mLoadingMore and forwards it to the OperationListener. The caller then
 * reports the outcome through the finish, failure and show methods, which clear those flags and
 * stop the indicators. setState hides every panel and then shows the ones for the requested state.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class VPDRefreshRecyclerView extends FrameLayout implements LoadMoreRecyclerView.OnLoadMoreListener, PtrHandler {

    @Bind(R.id.sticky_data_header)
    FrameLayout mStickyHeaderFrame;
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    LoadMoreRecyclerView mContainerList;
    @Bind(R.id.ptr_frame)
    VPPtrFrameLayout mPtrFrame;
    @Bind(R.id.data_frame)
    LinearLayout mDataFrame;
    @Bind(R.id.init_loading)
    ProgressBar mInitLoading;
    @Bind(R.id.loading_view)
    FrameLayout mLoadingFrame;
    @Bind(R.id.empty_container)
    FrameLayout mEmptyFrame;
    @Bind(R.id.init_container)
    FrameLayout mInitFrame;
    @Bind(R.id.reload_btn)
    View mReloadBtn;
    @Bind(R.id.err_container)
    FrameLayout mErrFrame;

    private LoadMoreAdapter mAdapter;

    private boolean mSupportRefresh = true;
    private boolean mSupportLoadMore = true;

    private int mEmptyLayoutId = -1;
    private int mErrLayoutId = -1;
    private int mInitLayoutId = -1;
    private int mStickyLayoutId = -1;

    /**
     * Set when a pull refresh begins and cleared by the completion methods. It is public, so other
     * code can also read or change it.
     */
    public boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private OperationListener mOperationListener;
    private View mEmptyView = null;

    public int getmState() {
        return mState;
    }

    /**
     * Last value passed to setState: 0 init, 1 loading, 2 loading over data, 3 data, 4 error. It
     * stays 0 until setState first runs.
     */
    int mState;


    public void setSupportGridHeader(boolean yes){
        mContainerList.setHeader(yes);
    }

    public void setPtrEnabled(boolean enabled){
        mPtrFrame.setEnabled(enabled);
    }


    public void autoRefresh(){
        mPtrFrame.autoRefresh();
    }


    public VPDRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VPDRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VPDRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initViews, which reads the layout ids and the load-more flag set here.
        loadAttributes(context, attrs, defStyleAttr);
        initViews(context);
    }




    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VPDRefreshRecyclerView);
            // Read by index 0–5 into the refresh flag, the load-more flag, and then the empty,
            // error, init and sticky layout ids. A missing attribute keeps true or -1.
            mSupportRefresh = a.getBoolean(0, true);
            mSupportLoadMore = a.getBoolean(1, true);
            mEmptyLayoutId = a.getResourceId(2, -1);
            mErrLayoutId = a.getResourceId(3, -1);
            mInitLayoutId = a.getResourceId(4, -1);
            mStickyLayoutId = a.getResourceId(5, -1);
            a.recycle();
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_vpdrefresh_recycler_view, this, true);
        // Must follow the inflate so the bound ids exist inside this view.
        ButterKnife.bind(this);
        mPtrFrame.setPtrHandler(this);
        mContainerList.setVerticalScrollBarEnabled(false);
        mContainerList.setLoadMoreHandler(this);
        mContainerList.setSupportLoadMore(mSupportLoadMore);

        if (mEmptyLayoutId != -1) {
            LayoutInflater.from(context).inflate(mEmptyLayoutId, mEmptyFrame, true);
        }

        if (mInitLayoutId != -1) {
            LayoutInflater.from(context).inflate(mInitLayoutId, mInitFrame, true);
        }

        if (mStickyLayoutId != -1){
            LayoutInflater.from(context).inflate(mStickyLayoutId, mStickyHeaderFrame, true);
        }

        if (mErrLayoutId != -1) {
            // Only the error frame is cleared before inflating; the empty, init and sticky frames
            // keep any children they already have.
            mErrFrame.removeAllViews();
            LayoutInflater.from(context).inflate(mErrLayoutId, mErrFrame, true);
        }
        bindReloadButton();
    }

    private void bindReloadButton() {
        // Replaces the id-bound button with the first view tagged with this string anywhere in
        // this view. That lets a custom error layout supply its own reload button. If none is
        // found, the field becomes null and no listener is set.
        mReloadBtn = findViewWithTag("vp_drefresh:reload_btn");
        if (mReloadBtn != null) {
            mReloadBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loading state
                    setState(1);
                    // The loading panel is already showing when onRetry runs.
                    if (mOperationListener != null) mOperationListener.onRetry();
                }
            });
        }
    }


    public void setSupportRefresh(boolean supportRefresh) {
        // Read only in checkCanDoRefresh, so it takes effect on the next pull.
        mSupportRefresh = supportRefresh;
    }


    public void setSupportLoadMore(boolean supportLoadMore) {
        // Passed to the list only when the value actually changes.
        if (mSupportLoadMore != supportLoadMore) {
            mContainerList.setSupportLoadMore(supportLoadMore);
            mSupportLoadMore = supportLoadMore;
        }
    }


    public RecyclerView getRecyclerView() {
        return mContainerList;
    }

    public void setRecyclerAdapter(LoadMoreAdapter adapter) {
        mAdapter = adapter;
        // Kept for the getDataCount checks in completeRefresh, finishRefresh and setState(3);
        // those calls need an adapter set first.
        mContainerList.setAdapter(mAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mContainerList.setLayoutManager(layout);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration){
        mContainerList.addItemDecoration(itemDecoration);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Overridden so touch listeners go to the list instead of this frame.
        mContainerList.setOnTouchListener(l);
    }

    public void setOperationHandler(OperationListener normalListener) {
        mOperationListener = normalListener;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only while refresh is supported and the library reports that the
        // content can be pulled down.
        return mSupportRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mRefreshing = true;
        if (mOperationListener != null) mOperationListener.onRefresh2();
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        if (mOperationListener != null) mOperationListener.onLoadMore();
    }

    public void setStickyHeader(View view){
        mStickyHeaderFrame.removeAllViews();
        mStickyHeaderFrame.addView(view);
    }

    public View inflateStickyHeader(@LayoutRes int layout){
        mStickyHeaderFrame.removeAllViews();
        return LayoutInflater.from(getContext()).inflate(layout, mStickyHeaderFrame, true);

    }

    public void setEmptyView(View view) {
        mEmptyFrame.removeAllViews();
        mEmptyFrame.addView(view);
    }

    public View inflateEmptyView(@LayoutRes int layout) {
        mEmptyFrame.removeAllViews();
        // Only this method records mEmptyView. setEmptyView does not, so setEmptyText always works
        // on the layout it inflates itself.
        mEmptyView = LayoutInflater.from(getContext()).inflate(layout, mEmptyFrame, true);
        return mEmptyView;
    }

    public void setEmptyText(int text) {
        // Replaces any empty view with include_no_data, then sets the string resource on
        // lv_empty_tx if that view exists.
        inflateEmptyView(R.layout.include_no_data);
        if (mEmptyView != null) {
            TextView tx = (TextView) mEmptyView.findViewById(R.id.lv_empty_tx);
            if (tx != null) {
                tx.setText(text);
            }
        }
    }

    public void setErrorView(View view) {
        mErrFrame.removeAllViews();
        mErrFrame.addView(view);
        // Looks up the reload button again, because the error view it lived in has been replaced.
        bindReloadButton();
    }

    public void setInitView(View view) {
        mInitFrame.removeAllViews();
        mInitFrame.addView(view);
    }

    /**
     * Ends a pull refresh only if one is running, but always passes hasMoreData to the list and
     * clears the load-more flag.
     */
    private void completeLoading(boolean hasMoreData) {
        if (mRefreshing) {
            mPtrFrame.refreshComplete();
            mRefreshing = false;
        }
        mContainerList.setLoadComplete(hasMoreData);
        mLoadingMore = false;
    }

    public void completeRefresh() {
        if (mRefreshing) {
            mPtrFrame.refreshComplete();
            mRefreshing = false;
        }

        // The empty panel appears only when an empty view exists and the adapter has no items;
        // otherwise visibility is left unchanged.
        if (hasEmptyView() && mAdapter.getDataCount() <= 0) {
            showEmpty();
        }
    }


    public void finishRefresh(boolean hasMoreData) {
        completeLoading(hasMoreData);

        if (hasEmptyView() && mAdapter.getDataCount() <= 0) {
            showEmpty();
        }
    }

    private boolean hasEmptyView() {
        // An empty view counts as present whenever the frame has children, whether they came from
        // the XML attribute, setEmptyView or inflateEmptyView.
        return mEmptyFrame.getChildCount() > 0;
    }

    public void finishLoadMore(boolean hasMore) {
        // Ignored unless a load-more is in progress.
        if (mLoadingMore) {
            mContainerList.setLoadComplete(hasMore);
            mLoadingMore = false;
        }
    }

    public void showEmpty() {
        // Changes visibility without updating mState.
        mDataFrame.setVisibility(GONE);
        mEmptyFrame.setVisibility(VISIBLE);
    }

    public void loadMoreFailed() {
        if (mLoadingMore) {
            mContainerList.showLoadError();
            mLoadingMore = false;
        }
    }

    public void showError() {
        setState(4);
    }

    public void finishLoadSuccess(boolean hasMore) {
        completeLoading(hasMore);
        // Ends any refresh or load-more first, then shows the data, or the empty view when there
        // are no items.
        setState(3);
    }


    public void showDataAfterRefresh() {
        if (mRefreshing) {
            mPtrFrame.refreshComplete();
            mRefreshing = false;
        }
        setState(3);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration){
        mContainerList.addItemDecoration(decoration);
    }

    public void showLoading() {
        setState(1);
    }
    private void setState(int state) {
        // Every panel is reset first. The data frame becomes INVISIBLE rather than GONE, so it
        // keeps its layout space while hidden.
        mDataFrame.setVisibility(INVISIBLE);
        mEmptyFrame.setVisibility(GONE);
        mErrFrame.setVisibility(GONE);
        mLoadingFrame.setVisibility(GONE);
        mInitFrame.setVisibility(GONE);

        switch (state) {
            case 3: // data
                mDataFrame.setVisibility(VISIBLE);
                // For example, with 0 items and an empty view present, the data frame is hidden
                // and the empty frame shown. With items, or with no empty view, the data frame
                // stays visible.
                if (mAdapter.getDataCount() <= 0 && hasEmptyView()) {
                    showEmpty();
                }else {
                    mDataFrame.setVisibility(VISIBLE);
                    mEmptyFrame.setVisibility(GONE);
                }
                break;
            case 1: // loading
                mLoadingFrame.setVisibility(VISIBLE);
                break;
            case 0: // init
                mInitFrame.setVisibility(VISIBLE);
                break;
            case 4: // error
                // An error also ends any running refresh and tells the list there is no more data.
                completeLoading(false);
                mErrFrame.setVisibility(VISIBLE);
                break;
            case 2: // loading over existing data
                mLoadingFrame.setVisibility(VISIBLE);
                mDataFrame.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // Recorded for every state passed in, including values no case handles.
        mState = state;
    }

    public interface OperationListener {
        void onRefresh2();

        void onLoadMore();

        void onRetry();
    }
}
