/*
 * Screen for reporting a news item. It reads the item id from the launching intent, lists the
 * report types from a string array resource in a recycler, and records which row the user tapped.
 * Tapping submit sends the id and the 1-based type to ReportPresenter. On error its callback shows
 * a toast; on success it shows a toast and closes the screen two seconds later. initData must run
 * before any click, since it creates the presenter and wires the listeners.
 */
package com.torvenia.eric.ui.activity.news;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.data.request.ReportPresenter;
import com.torvenia.eric.data.request.ReportView;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.news.NewsReportAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.ToastUtils;

public class NewsReportActivity extends SwipeBackActivity implements
        View.OnClickListener, ReportView, OnItemClickListener2 {

    private String[] reportTypes;
    private String itemId;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.news_content_listview)
    VPDRefreshRecyclerView mContentList;

    @Bind(R.id.tv_submit_report)
    TextView mTvSubmit;

    private ReportPresenter presenter;
    public NewsReportAdapter reportAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_report;
    }

    @Override
    protected void initData() {
        super.initData();

        // The item id comes in as a string extra and is passed to reportComment unchanged; it is
        // null if the caller did not set it.
        itemId = getIntent().getStringExtra("arg_param_item_id");
        reportTypes = getResources().getStringArray(R.array.news_report_type);
        initToolbar();
        initRecycler();

        presenter = new ReportPresenter(this);
        setLifecycleCallback(presenter);

        mTvSubmit.setOnClickListener(this);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mContentList.setLayoutManager(manager);
        reportAdapter = new NewsReportAdapter(this, this);
        // Rows follow the order of reportTypes, so row position 0 is the array's first entry,
        // which onItemClick turns into type 1.
        reportAdapter.setLabels(reportTypes);
        mContentList.setRecyclerAdapter(reportAdapter);

    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.news_report));

        mToolBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
            case R.id.tv_submit_report:
                // Stops a submit before any row was tapped, because selectedIndex keeps its
                // default of 0 until onItemClick runs.
                if (selectedIndex != 0)
                    presenter.reportComment(itemId, selectedIndex);
                break;
        }
    }

    /**
     * The report type as a 1-based row index: tapping the third row (position 2) stores 3.
     */
    private int selectedIndex;

    @Override
    public void onItemClick(View view, int position) {
        // 举报类型从1开始，0表示尚未选择
        selectedIndex = position + 1;
    }


    @Override
    public void onReportSuccess() {
        ToastUtils.showToast(this, "管理员将会为您审核");
        // Closes the screen 2 * 1000 ms after the toast instead of at once. The Handler binds to
        // the calling thread's Looper, so this callback must arrive on a thread that has one, such
        // as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }

        }, 2 * 1000);


    }

    @Override
    public void onReportError(String err) {
        ToastUtils.showToast(this,err);
    }


}
