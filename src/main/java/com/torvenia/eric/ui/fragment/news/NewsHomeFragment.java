/*
 * Shows a news feed as a refreshable, paged list whose first entry is always a banner. A
 * NewsPresenter fetches the data and reports back through the NewsView callbacks implemented here.
 * initViews sets up the toolbar and list, then requests the first page and the banner. The list
 * widget's refresh, load-more and retry events call back into the presenter along with the page
 * counter. Each success callback rebuilds or extends the shared items list, gives it to the
 * adapter and tells the list widget how loading ended.
 */
package com.torvenia.eric.ui.fragment.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.data.request.NewsPresenter;
import com.torvenia.eric.data.request.NewsView;
import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.news.NewsAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeFragment extends BaseFragment implements View.OnClickListener
        , NewsView
        , OnItemClickListener2
        , VPDRefreshRecyclerView.OperationListener
{
    /**
     * Implemented by the hosting activity to receive taps on the toolbar's left button.
     */
    public interface BackListener{
        void onBack();
    }
    private Context context;
    private BackListener backListener;
    @Bind(R.id.news_content_listview)
    VPDRefreshRecyclerView mContentList;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    public NewsAdapter adapter;
    /**
     * Backing list for the adapter. Index 0 holds the banner, followed by news items or, in the
     * empty and error states, one placeholder Object. Every rebuild adds the banner first, which
     * onBannerLoaded relies on when it replaces index 0.
     */
    List<Object> items = new ArrayList<>();
    private NewsPresenter presenter;
    /**
     * Page number sent to the presenter. Refresh and retry reset it to 1, and each load-more
     * advances it by one.
     */
    private int page = 1;
    /**
     * Starts as an empty BodyBean so the banner slot exists before the banner request answers.
     */
    private BannerEntity.BodyBean banner = new BannerEntity.BodyBean();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home;
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        // The cast requires the host activity to implement BackListener; with any other activity,
        // attachment throws a ClassCastException.
        backListener = (BackListener) a;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initViews() {
        // The list and adapter are set up before any request is issued, since every callback
        // writes to them.
        setupToolbar();
        setupRecycler();
        presenter = new NewsPresenter(this);
        setLifecycleCallback(presenter);
        mContentList.showLoading();
        presenter.refreshNews(page, getContext());
        presenter.loadBanners(getContext());
    }
    private void setupRecycler() {
        // The banner always occupies the first item.
        items.add(banner);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mContentList.setLayoutManager(manager);
        adapter = new NewsAdapter(context, this, mContentList);
        mContentList.setRecyclerAdapter(adapter);
        mContentList.setSupportLoadMore(true);
        mContentList.setSupportRefresh(true);
        mContentList.inflateEmptyView(R.layout.include_no_data);
        // Routes the list's OperationListener events (onRefresh2, onLoadMore, onRetry) to this
        // fragment.
        mContentList.setOperationHandler(this);
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.news_title));
        mToolBack.setImageResource(R.mipmap.head_icon_menu);
        mToolBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                if (backListener != null) {
                    backListener.onBack();
                }
                break;
        }
    }


    @Override
    public void onRefresh2() {
        presenter.loadBanners(getContext());
        // Asks for a fresh banner, then requests page 1 again through loadMoreNews.
        page = 1;
        presenter.loadMoreNews(page, getContext());
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request. For example, after pages 1 and 2 have loaded,
        // the next call asks for page 3.
        page += 1;
        presenter.reloadNews(page, getContext());
    }

    /**
     * Repeats the initial load from initViews: the banner plus page 1 through refreshNews.
     */
    @Override
    public void onRetry() {
        presenter.loadBanners(getContext());
        page = 1;
        presenter.refreshNews(page, getContext());
    }


    @Override
    public void onRefreshSuccess(List<NewsEntity.BodyBean.ListsBean> data, boolean hasMore) {
        // Rebuilds from scratch with the banner first, keeping the index-0 rule, then shows the
        // new page.
        items.clear();
        items.add(banner);
        items.addAll(data);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContentList.finishLoadSuccess(hasMore);
    }

    @Override
    public void onRefreshError(String msg) {
        showErrorView();
    }

    @Override
    public void onLoadMoreSuccess(List<NewsEntity.BodyBean.ListsBean> data, boolean hasMore) {
        items.clear();
        items.add(banner);
        items.addAll(data);
        adapter.setItems(items);
        // The whole list is replaced with the banner plus data.
        adapter.notifyDataSetChanged();
        // The list's refresh and load-more states are both closed with the same hasMore flag.
        mContentList.finishRefresh(hasMore);
        mContentList.finishLoadSuccess(hasMore);
    }

    @Override
    public void onLoadMoreError(String msg) {
        // Only stops the refresh indicator; the list contents stay as they were.
        mContentList.completeRefresh();
    }

    @Override
    public void onReloadSuccess(List<NewsEntity.BodyBean.ListsBean> data, boolean hasMore) {
        // Appends without touching the banner or earlier items. The insert range starts at the old
        // size: with 11 entries (banner plus 10 news) and 10 new ones, items grows to 21 and
        // positions 11 to 20 are reported as inserted.
        items.addAll(data);
        adapter.setItems(items);
        adapter.notifyItemRangeInserted(items.size() - data.size(), data.size());
        mContentList.finishLoadMore(hasMore);
    }

    @Override
    public void onReloadError(String msg) {
        // Ends load-more with hasMore false; page stays at its advanced value.
        mContentList.finishLoadMore(false);
    }

    @Override
    public void onBannerLoaded(BannerEntity.BodyBean bannerEntity) {
        // Replaces the banner slot in place instead of rebuilding. The field is updated too, so
        // later rebuilds reuse this banner.
        this.banner = bannerEntity;
        items.set(0, banner);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContentList.completeRefresh();
        mContentList.showDataAfterRefresh();
    }

    @Override
    public void onBannerError(String msg) {
    }

    /**
     * Shows the error state as an adapter row: the banner followed by one placeholder Object, with
     * the adapter told to inflate the exception layout for it. Refresh and load-more indicators
     * are then stopped.
     */
    private void showErrorView() {
        items.clear();
        items.add(banner);
        items.add(new Object());
        adapter.inflateLayout(R.layout.include_data_exception_layout);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        mContentList.completeRefresh();
        mContentList.finishLoadMore(false);
        mContentList.showDataAfterRefresh();
    }

    @Override
    public void onEmpty() {
        items.clear();
        items.add(banner);
        items.add(new Object());
        adapter.inflateLayout(R.layout.include_no_data_layout);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        mContentList.completeRefresh();
        mContentList.finishLoadMore(false);
        mContentList.showDataAfterRefresh();

    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
            NewsEntity.BodyBean.ListsBean item = (NewsEntity.BodyBean.ListsBean) items.get(position);
            intent.putExtra("arg_param_item_id", item.getId());
            getContext().startActivity(intent);
        }catch (Exception o){
            o.printStackTrace();
        }
    }

}
