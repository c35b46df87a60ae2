/*
 * Shows a search box above a list of recent search terms for one search type, and opens the result
 * screen for a chosen term. initData reads the type and source from the launching intent, builds
 * the list and search box, then loads up to four stored terms for that type from the local
 * greenDAO table. When none are stored, it asks the SearchHotLoader presenter for terms instead,
 * which answers through the SearchHistoryView callbacks. Submitting text and tapping a listed term
 * both go through startSearch, which records the term and starts the result activity with request
 * code 100. A result flagged as having no matches closes this screen too.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.vp.moes.greendao.GreenSearchHistory;
import com.vp.moes.greendao.GreenSearchHistoryDao;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.market.SearchHistoryView;
import com.torvenia.eric.market.SearchHotLoader;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.adapter.marketv2.SearchHistoryAdapter;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketSearchActivity extends SwipeBackActivity implements View.OnClickListener,
        SearchHistoryView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarRightProgress;
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarRightTextNext;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.search_layout)
    CustomMarketSearchLayout mSearchLayout;
    @Bind(R.id.rv_market_search)
    VPDRefreshRecyclerView rvMarketSearch;

    private String searchType;//搜索类型
    private int searchFrom;//搜索源
    private String keyword;//搜索来源关键词
    private SearchHotLoader presenter;
    private SearchHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter. loadSearchHistory replaces it with a fresh list, and the
     * presenter callbacks then add to it or replace its contents.
     */
    private List<GreenSearchHistory> searchHistories;
    /**
     * Reused for every presenter request, and only the appid key is written, so each call
     * overwrites the previous type.
     */
    private HashMap<String, String> params = new HashMap<>();

    private InputMethodManager inputMethodManager;

    // 触摸屏幕，隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed. Returning true when
        // the keyboard was actually hidden marks the touch as handled.
        boolean dis = false;
        //获得当前得到焦点的View
        View v = getCurrentFocus();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // isTouchOutside is true only for a non-null EditText, so v is never null when its
                // window token is read here.
                if (isTouchOutside(v, event)) {
                    if(inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0)){
                        dis = true;
                        break;
                    }
                }
                // keyboard not hidden: let the default handling run

            default:
                dis = super.onTouchEvent(event);
                break;
        }
        return dis;
    }

    /**
     * 判断点击区域是否应该隐藏键盘
     *
     * @param v 用户点击的view
     * @param event 点击事件
     * @return true代表应该隐藏键盘，否则代表不应该隐藏键盘
     */
    private boolean isTouchOutside(View v, MotionEvent event){
        boolean of = false;
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow fills l with the view's left and top in window coordinates, and
            // width and height then extend the box. Example: a field at (100, 200) sized 300 by 50
            // spans x 100 to 400 and y 200 to 250, so a touch at (50, 220) lies outside and the
            // method returns true.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                // 点击的不是当前输入框区域，需要隐藏键盘
                of = true;
            }
        }

        return of;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchType = getIntent().getStringExtra("search_type");
        searchFrom = getIntent().getIntExtra("search_from", 0);
        keyword = getIntent().getStringExtra("");

        // Order matters here. initRecyclerView creates the adapter that initSearchLayout registers
        // a listener on, and the presenter must exist before loadSearchHistory, which may call
        // presenter.refresh.
        initToolbar();
        initRecyclerView();
        initPlaceholder();
        initSearchLayout();

        presenter = new SearchHotLoader(this, this);
        setLifecycleCallback(presenter);

        loadSearchHistory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. Only the type and source are
        // refreshed here; keyword keeps its earlier value, and the history is reloaded for the new
        // type.
        setIntent(intent);

        searchType = intent.getStringExtra("search_type");
        searchFrom = intent.getIntExtra("search_from", 0);
        loadSearchHistory();
    }

    private void initToolbar() {
        mToolTitle.setText(getString(R.string.search));
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPlaceholder() {

    }

    private void initSearchLayout() {
        mSearchLayout.setEditTextVisiable(true);
        mSearchLayout.setScreeningVisiable(false);
        mSearchLayout.setSearchHint(searchType);
        mSearchLayout.setOnSearchListener(new CustomMarketSearchLayout.OnSearchListener() {
            @Override
            public void onSearchSubmit(String keyword) {
                startSearch(keyword);
            }

            @Override
            public void onSearchTextChanged(String keyword) {
                //ignore
            }
        });


        // Tapping a stored term goes through the same path as submitting it from the box, so the
        // term is saved again before the result screen opens.
        adapter.setKeywordListener(new SearchHistoryAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword) {
                startSearch(keyword);
            }
        });
    }

    private void saveSearchHistory(String keyword) {
        // Null or empty keywords are neither looked up nor stored, although startSearch still
        // opens the result screen with them.
        if (!TextUtils.isEmpty(keyword)){
            GreenSearchHistoryDao dao = ApiManager.getInstance().getDaoSession().getGreenSearchHistoryDao();
            GreenSearchHistory history = null;
            try {
                // greenDAO's unique() throws when several rows match this name and type. That
                // exception is swallowed, history stays null, and one more row is inserted.
                history = dao.queryBuilder()
                        .where(GreenSearchHistoryDao.Properties.Name.eq(keyword),
                                GreenSearchHistoryDao.Properties.Appid.eq(searchType))
                        .unique();
            }catch (Exception e){
                //ignore
            }

            // The old row is deleted and a new one is inserted with a null id, so the database
            // assigns the term a fresh id. The descending-id order in loadSearchHistory sorts on
            // that id.
            if (history != null){
                dao.delete(history);
            }
            dao.insert(new GreenSearchHistory(null, keyword, searchType));
        }
    }

    private void loadSearchHistory() {
        GreenSearchHistoryDao dao = ApiManager.getInstance().getDaoSession().getGreenSearchHistoryDao();
        // Only the four rows with the highest ids for the current type are read, newest first. An
        // empty result falls back to the presenter, with the type passed as appid. A non-empty
        // result is shown directly without calling the presenter.
        searchHistories = new ArrayList<>(dao.queryBuilder()
                .where(GreenSearchHistoryDao.Properties.Appid.eq(searchType))
                .orderDesc(GreenSearchHistoryDao.Properties.Id)
                .limit(4)
                .list());

        if (dao == null || searchHistories.size() == 0){
            params.put("appid", searchType);
            presenter.refresh(params);
        }else{
            adapter.setHistory(searchHistories);
            adapter.notifyDataSetChanged();
            rvMarketSearch.completeRefresh();
            rvMarketSearch.showDataAfterRefresh();
        }
    }

    private void startSearch(String keyword) {
        // The term is saved before the result screen opens. The extras carry the term, type and
        // source onward, and request code 100 is the value onActivityResult checks.
        saveSearchHistory(keyword);
        Intent intent = new Intent(MarketSearchActivity.this, MarketSearchResultActivity.class);
        intent.putExtra("searchvalue", keyword);
        intent.putExtra("search_type", searchType);
        intent.putExtra("search_from", searchFrom);
        intent.putExtra("", this.keyword);
        startActivityForResult(intent, 100);
    }

    private void initRecyclerView() {
        // Pull-to-refresh and load-more start disabled. appendHistory may switch load-more back on
        // when the presenter reports more data.
        rvMarketSearch.setSupportLoadMore(false);
        rvMarketSearch.setSupportRefresh(false);

        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        rvMarketSearch.setLayoutManager(mgr);
        adapter = new SearchHistoryAdapter(this);
        rvMarketSearch.setRecyclerAdapter(adapter);
        rvMarketSearch.setOperationHandler(this);
        rvMarketSearch.inflateEmptyView(R.layout.include_no_data);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showHistory(List<GreenSearchHistory> searchHistoryList, boolean hasMore) {
        DialogUtils.goneLoading();
        // Adds the presenter's terms after whatever the list already holds. appendHistory, by
        // contrast, clears the list before adding.
        searchHistories.addAll(searchHistoryList);
        adapter.setHistory(searchHistories);
        adapter.notifyDataSetChanged();
        rvMarketSearch.completeRefresh();
        rvMarketSearch.showDataAfterRefresh();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void appendHistory(List<GreenSearchHistory> searchHistoryList, boolean hasMore) {
        DialogUtils.goneLoading();
        // Replaces the list outright, and hasMore decides whether load-more stays available.
        searchHistories.clear();
        searchHistories.addAll(searchHistoryList);
        adapter.setHistory(searchHistories);
        adapter.notifyDataSetChanged();
        rvMarketSearch.completeRefresh();
        rvMarketSearch.finishLoadMore(hasMore);
        rvMarketSearch.setSupportLoadMore(hasMore);
        rvMarketSearch.showDataAfterRefresh();
    }

    @Override
    public void showLoadMoreError(String message) {
        DialogUtils.goneLoading();
        rvMarketSearch.completeRefresh();
    }

    @Override
    public void showEmpty() {
        // The empty view appears only when no terms are held at all. Otherwise the current list
        // stays on screen and paging is switched off.
        if (searchHistories.size() == 0){
            rvMarketSearch.inflateEmptyView(R.layout.include_no_data);
            rvMarketSearch.showEmpty();
        }else{
            rvMarketSearch.setSupportLoadMore(false);
            rvMarketSearch.finishRefresh(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored entirely, including the super call. For request 100,
        // the result screen can set is_no_result to true to close this screen as well.
        if (data != null){
            switch (requestCode){
                case 100:
                    if (data.getBooleanExtra("is_no_result", false)){
                        finish();
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
