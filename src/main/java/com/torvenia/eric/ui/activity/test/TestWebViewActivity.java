/*
 * Shows a list of twelve company names in a vertical LoadMoreRecyclerView with load-more turned
 * on; it contains no web view. onCreate binds the view and wires it up. onStart loads after 500 ms
 * and replaces the contents, and each load-more request appends the names again after two seconds.
 * Both loads share the RxJava pattern of a one-shot timer, a fresh copy of the array, and delivery
 * on the main thread. Neither load calls back into the view after items arrive, and both error
 * handlers are empty.
 */
package com.torvenia.eric.ui.activity.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestWebViewActivity extends AppCompatActivity implements LoadMoreRecyclerView.OnLoadMoreListener
        {
    /**
     * ButterKnife fills this field in onCreate; it is null before bind runs.
     */
    @Bind(R.id.drefresh_layout)
    LoadMoreRecyclerView drefreshLayout;

    private TestStickyHeaderFragment.StringListAdapter adapter;

    /**
     * Twelve names, so each load-more grows the list by twelve: 12, then 24, then 36.
     */
    final String[] companies = {
            "Apple", "FaceBook", "Amazon", "Google", "Microsoft", "LinkedIn", "Airbnb", "Pie Pipper",
            "Microstrategy", "IBM", "CBA", "NBA"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        // Binding must run before setupRecycler, which uses drefreshLayout at once.
        ButterKnife.bind(this);

        setupRecycler();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning to the activity reloads the list and discards earlier
        // load-more pages.
        loadData();

    }

    private void loadData() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, List<String>>() {
                    @Override
                    public List<String> call(Long aLong) {
                        List<String> res = new ArrayList<>(Arrays.asList(companies));
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Clearing first keeps repeated starts at exactly twelve rows instead of
                        // stacking copies.
                        adapter.clearItems();
                        adapter.addItems(strings);

                    }
                });
    }

    /**
     * Uses the shared string adapter, a vertical LinearLayoutManager, and this activity as the
     * load-more handler, then enables load-more support.
     */
    private void setupRecycler() {
        adapter = new TestStickyHeaderFragment.StringListAdapter();
        drefreshLayout.setAdapter(adapter);
        drefreshLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drefreshLayout.setLoadMoreHandler(this);
        drefreshLayout.setSupportLoadMore(true);
    }

    @Override
    public void onLoadMore() {
        // Each request waits two seconds, then appends a full copy of the names.
        Observable.timer(2L, TimeUnit.SECONDS)
                .map(new Func1<Long, List<String>>() {
                    @Override
                    public List<String> call(Long aLong) {
                        List<String> res = new ArrayList<>(Arrays.asList(companies));
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Appends to whatever is already shown, and no completion call is made to
                        // the view.
                        adapter.addItems(strings);
                        adapter.notifyDataSetChanged();

                    }
                });

    }
}
