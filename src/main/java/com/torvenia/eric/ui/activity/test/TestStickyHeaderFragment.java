/*
 * Fills a two-column recycler grid with a fixed list of company names after short artificial
 * delays, using a header layout above the list. When the view is created it shows the loading
 * state and runs a first load. The refresh and load-more hooks of the base fragment each start a
 * one-shot RxJava timer. The timer's map step copies the names into a new list, which is delivered
 * on the Android main thread. Refresh replaces the adapter contents, while the first load and
 * load-more append, and each path then reports its outcome through finishRefresh, finishLoad,
 * finishLoadMore, completeRefresh or loadMoreFailed. StringListAdapter owns the item strings and
 * is also used by the two test activities that follow.
 */
package com.torvenia.eric.ui.activity.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TestStickyHeaderFragment extends BaseRecyclerFragment {

    /**
     * Every load below reads this field: the same ten names as the other test lists.
     */
    String[] companies = {
            "Apple","FaceBook","Amazon","Google","Microsoft","LinkedIn","Airbnb","Pie Pipper","Microstrategy","IBM"
    };
    /**
     * Assigned in createAdapter and used by every load callback below, so it must be set before
     * any timer fires.
     */
    private StringListAdapter adapter;

    /**
     * Keeps the adapter in a field as well as returning it, so the Rx callbacks add items to the
     * same instance that is handed to the base fragment.
     */
    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new StringListAdapter();
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans per row, vertical and not reversed, so the ten names fill five rows.
        return new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header layout is set before showLoading and the first load, so the header is in
        // place when items arrive.
        setHeaderLayout(R.layout.test_sticky_header);
        showLoading();

        // The first fill arrives about one second later; until then the loading state set above
        // stays visible.
        loadData();
    }

    @Override
    protected void onRefresh() {

        // The timer emits once after one second. Arrays.asList only gives a fixed-size view of the
        // array, so wrapping it in a new ArrayList hands each emission its own list. observeOn
        // moves delivery to the main thread, where the adapter may be touched.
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
                        // A failed refresh ends through completeRefresh instead of finishRefresh,
                        // and the current items are left untouched.
                        completeRefresh();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // Clearing before adding makes a refresh replace the contents: whatever
                        // was shown before, the grid ends with exactly the ten names.
                        adapter.clearItems();
                        adapter.addItems(strings);

                        finishRefresh(true);

                    }
                });
    }

    /**
     * Initial load: like refresh but it appends, and it subscribes with a single Action1 that
     * handles only the success value.
     */
    private void loadData() {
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
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> objs) {
                        // Appends without clearing, so it relies on the adapter being empty when
                        // the view is first created.
                        adapter.addItems(objs);
                        adapter.notifyDataSetChanged();
                        finishLoad(true);
                    }
                });
    }


    @Override
    protected void onLoadMore() {
        // Load-more waits two seconds, and each success appends another copy of the names. Ten
        // items become 20 after one load-more and 30 after two.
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
                        // On error nothing is added, and the base fragment is told the load-more
                        // failed.
                        loadMoreFailed();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        adapter.addItems(strings);
                        adapter.notifyDataSetChanged();
                        finishLoadMore(true);
                    }
                });
    }

    @Override
    protected void onRetry() {

    }

    /**
     * Looks up the text view once, when the holder is created, so binding only has to set text. It
     * also attaches one click listener per holder, and that listener shows a short fixed toast.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(), "alfjaslkdjfal", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Adapter backed by a plain list of strings. clearItems and addItems both call
     * notifyDataSetChanged, so callers get a full redraw after every change.
     */
    public static class StringListAdapter extends LoadMoreAdapter {

        List<String> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_test_base_list_fragment, parent, false));
        }

        @Override
        public int getDataItemType(int position) {
            // Every data row uses the same view type, 0, matching the single layout inflated
            // above.
            return 0;
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateDataViewHolder only ever creates ItemViewHolder
            // instances.
            ItemViewHolder vh = (ItemViewHolder) holder;
            vh.titleView.setText(items.get(position));
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * addItems copies the given elements into the list, so later changes to the caller's
         * collection do not reach the adapter.
         */
        public void addItems(Collection<String> objs) {
            items.addAll(objs);
            notifyDataSetChanged();
        }

        @Override
        public int getDataCount() {
            // Reports only the size of the string list; position indexes passed to
            // onBindDataViewHolder are used directly against this list.
            return items.size();
        }
    }

}
