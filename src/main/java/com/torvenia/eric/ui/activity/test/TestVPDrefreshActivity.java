/*
 * Hosts a VPDRefreshRecyclerView as a vertical list of the company names and registers itself as
 * the view's operation listener. onCreate binds the view and wires up the adapter, layout manager
 * and listener. onStart shows the loading state and reloads after 500 ms, replacing the contents.
 * onRefresh2 replaces the contents after one second, and onLoadMore appends after two seconds.
 * Every load uses the same RxJava pipeline: a one-shot timer, a fresh copy of the names, and
 * delivery on the main thread, where the result or error is reported back to the view.
 */
package com.torvenia.eric.ui.activity.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestVPDrefreshActivity extends AppCompatActivity implements VPDRefreshRecyclerView.OperationListener {
    /**
     * ButterKnife fills this field in onCreate; it is null before bind runs.
     */
    @Bind(R.id.drefresh_layout)
    VPDRefreshRecyclerView drefreshLayout;

    /**
     * Reuses the fragment's adapter, so list contents and row layout behave as in the sticky
     * header test.
     */
    private TestStickyHeaderFragment.StringListAdapter adapter;

    final String[] companies = {
            "Apple","FaceBook","Amazon","Google","Microsoft","LinkedIn","Airbnb","Pie Pipper","Microstrategy","IBM"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_vpdrefresh);
        // Binding must come before setupRecycler, which dereferences drefreshLayout straight away.
        ButterKnife.bind(this);

        setupRecycler();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs every time the activity becomes visible again, so loading is shown and the
        // data reloaded each time; clearItems in loadData keeps repeated starts from duplicating
        // rows.
        drefreshLayout.showLoading();
        loadData();

    }

    private void loadData(){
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
                        // On error the view switches to its error state and the adapter keeps its
                        // previous items.
                        drefreshLayout.showError();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Replaces rather than appends, so after any number of restarts the list
                        // holds exactly ten names.
                        adapter.clearItems();
                        adapter.addItems(strings);

                        drefreshLayout.finishLoadSuccess(true);

                    }
                });
    }

    /**
     * Gives the view its adapter, a vertical non-reversed LinearLayoutManager, and this activity
     * as handler for refresh, load-more and retry callbacks.
     */
    private void setupRecycler() {
        adapter = new TestStickyHeaderFragment.StringListAdapter();
        drefreshLayout.setRecyclerAdapter(adapter);
        drefreshLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drefreshLayout.setOperationHandler(this);
    }



    @Override
    public void onRefresh2() {
        // One-second refresh, built from the same copy-on-io, deliver-on-main pipeline as
        // loadData.
        Observable.timer(1L, TimeUnit.SECONDS)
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
                                // A failed refresh is closed with completeRefresh, and the old
                                // items stay visible.
                                drefreshLayout.completeRefresh();
                            }

                            @Override
                            public void onNext(List<String> strings) {
                                // Clear then add, so a refresh resets the list to ten items even
                                // after several load-mores.
                                adapter.clearItems();
                                adapter.addItems(strings);

                                drefreshLayout.finishRefresh(true);
                            }
                        }
                );
    }

    @Override
    public void onLoadMore() {
        // Two-second load-more that appends another ten names on success, giving 20, then 30, and
        // so on.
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
                        // No items are added, and the view is told the load-more failed.
                        drefreshLayout.loadMoreFailed();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        adapter.addItems(strings);
                        adapter.notifyDataSetChanged();

                        drefreshLayout.finishLoadMore(true);
                    }
                });

    }

    @Override
    public void onRetry() {

    }
}
