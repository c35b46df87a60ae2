/*
 * Paged list of news items for one tab, whose title and id come from the launching intent.
 * NewsTabPresenter loads pages into the shared items list. The refresh view's pull, load-more and
 * retry requests move the page counter and choose which presenter call to make, and the matching
 * success and error callbacks update the adapter and the view's state. Tapping a row opens
 * NewsDetailsActivity for that item's id. initData must run first, as it creates the presenter and
 * installs the handlers.
 */
package com.torvenia.eric.ui.activity.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.data.request.NewsTabPresenter;
import com.torvenia.eric.data.request.NewsTabView;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.news.NewsTabListAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsTabListActivity extends BaseActivity implements
        View.OnClickListener, NewsTabView, OnItemClickListener2
        , VPDRefreshRecyclerView.OperationListener {

    private NewsTabPresenter presenter;
    public NewsTabListAdapter newsAdapter;
    private String itemId;
    private String title;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.news_content_listview)
    VPDRefreshRecyclerView mContentList;

    /**
     * Backing list for the adapter. Every success callback edits it in place and then hands it to
     * the adapter again.
     */
    List<Object> items = new ArrayList<>();
    /**
     * 1-based number of the last page requested. It is reset to 1 on pull-to-refresh and retry,
     * and incremented before each load-more request.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_home;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("arg_param_title");
        itemId = getIntent().getStringExtra("arg_param_item_id");
        initToolbar();
        initRecycler();

        presenter = new NewsTabPresenter(this, itemId);
        setLifecycleCallback(presenter);

        // The list stays in its loading state until refreshNewsTab reports back through one of the
        // callbacks below.
        mContentList.showLoading();
        presenter.refreshNewsTab(page, this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mContentList.setLayoutManager(manager);
        newsAdapter = new NewsTabListAdapter(this, this);
        mContentList.setRecyclerAdapter(newsAdapter);
        mContentList.setSupportLoadMore(true);
        mContentList.setSupportRefresh(true);

        mContentList.inflateEmptyView(R.layout.include_no_data);
        // Makes this activity the list's OperationListener, so the onRefresh2, onLoadMore and
        // onRetry overrides receive the list's requests.
        mContentList.setOperationHandler(this);
    }

    private void initToolbar() {
        mToolTitle.setText(title);
        mToolBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh2() {
        // Restarts paging, so the next load-more asks for page 2.
        page = 1;
        presenter.loadMoreNewsTab(page, this);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment advances the counter before the call: after the first page, this
        // requests page 2, then page 3.
        presenter.reloadNewsTab(++page, this);
    }

    @Override
    public void onRetry() {
        // Retry after an error starts over from page 1 with the same request that initData makes.
        page = 1;
        presenter.refreshNewsTab(page, this);
    }


    @Override
    public void onRefreshSuccess(List<NewsEntity.BodyBean.ListsBean> items, boolean hasReachEnd) {
        // Appends the page to the current list and redraws all rows before the view leaves its
        // loading state.
        this.items.addAll(items);
        newsAdapter.setItems(this.items);
        newsAdapter.notifyDataSetChanged();

        mContentList.finishLoadSuccess(hasReachEnd);
    }

    @Override
    public void onRefreshError(String err) {
        // Any refresh failure switches the list to its error view.
        mContentList.showError();
    }

    @Override
    public void onLoadMoreSuccess(List<NewsEntity.BodyBean.ListsBean> items, boolean shouldShowNodata) {
        // The list is replaced here, so the whole list is reported as changed.
        this.items.clear();
        this.items.addAll(items);
        newsAdapter.setItems(this.items);
        newsAdapter.notifyDataSetChanged();

        mContentList.finishRefresh(shouldShowNodata);
        mContentList.finishLoadSuccess(shouldShowNodata);
    }

    @Override
    public void onLoadMoreError(String err) {
        // Only ends the refresh indicator; the items already shown stay as they are.
        mContentList.completeRefresh();

    }


    @Override
    public void onReloadSuccess(List<NewsEntity.BodyBean.ListsBean> items, boolean shouldLoadMore) {
        this.items.addAll(items);
        newsAdapter.setItems(this.items);
        // Only the new tail is announced: with 10 items before and 5 received, the size is 15 and
        // rows 10 to 14 are inserted.
        newsAdapter.notifyItemRangeInserted(this.items.size() - items.size(), items.size());

        mContentList.finishLoadMore(shouldLoadMore);
    }

    @Override
    public void onReloadError(String err) {
        // Ends the load-more state with false and keeps the items already shown.
        mContentList.finishLoadMore(false);


    }

    @Override
    public void onEmpty() {
        // An empty result shows the same error view as a failed refresh.
        mContentList.showError();
    }

    @Override
    public void onItemClick(View view, int position) {

        // Items are held as Object, so each row is cast to the list bean to read its id. A failed
        // cast or a bad index is printed and the tap is ignored.
        try {
            Intent intent = new Intent(this, NewsDetailsActivity.class);
            intent.putExtra("arg_param_item_id", ((NewsEntity.BodyBean
                    .ListsBean) items.get(position)).getId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
