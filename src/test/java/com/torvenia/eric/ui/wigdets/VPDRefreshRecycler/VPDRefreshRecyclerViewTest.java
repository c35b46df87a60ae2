/*
 * Tests VPDRefreshRecyclerView on its own. It is hosted at 480 by 800 in a plain Activity, with a
 * LoadMoreAdapter whose data rows are 100-pixel TextViews backed by rows. The OperationListener
 * adds each callback's name to calls, so tests compare the order of calls as a string. setUp
 * leaves the view loading. Tests add rows with page, report results with finishLoadSuccess,
 * finishLoadMore, loadMoreFailed and showError, and check the panels, getmState values and the
 * footer row.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The refresh list's panels and paging, as the list screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class VPDRefreshRecyclerViewTest {

    /**
     * The adapter's data. page appends to it and notifies the adapter.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * The names of the listener callbacks, in the order they were called.
     */
    private final List<String> calls = new ArrayList<>();
    private VPDRefreshRecyclerView view;
    private RecyclerView list;
    private LoadMoreAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new VPDRefreshRecyclerView(activity);
        // With 100-pixel rows in an 800-pixel view, eight rows fit, so after ten rows the footer
        // stays off screen until scrolled to.
        activity.setContentView(view, new ViewGroup.LayoutParams(480, 800));
        adapter = new LoadMoreAdapter() {
            public int getDataCount() { return rows.size(); }
            public int getDataItemType(int position) { return 0; }
            public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }
        };
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setRecyclerAdapter(adapter);
        // The empty layout must be inflated for the empty_container panel checked later to exist.
        view.inflateEmptyView(R.layout.include_no_data);
        view.setOperationHandler(new VPDRefreshRecyclerView.OperationListener() {
            public void onRefresh2() { calls.add("refresh"); }
            public void onLoadMore() { calls.add("more"); }
            public void onRetry() { calls.add("retry"); }
        });
        list = view.getRecyclerView();
        // Every test starts from the loading state, which getmState reports as 1.
        view.showLoading();
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted layout passes and callbacks finish
        // before the checks.
        shadowOf(getMainLooper()).idle();
    }

    private void page(int from, int count) {
        for (int i = from; i < from + count; i++) rows.add("row " + i);
        adapter.notifyDataSetChanged();
    }

    private void scrollToEnd() {
        // getItemCount includes the footer while paging is on, so the last position is the footer
        // row.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
    }

    private String footerLabel() {
        // The footer holder must be laid out first, so callers scroll to the end before reading
        // the label.
        return ((TextView) list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1)
                .itemView.findViewById(R.id.non_loading_label)).getText().toString();
    }

    @Test
    public void panelsFollowLoadingDataEmptyAndError() {
        // The states seen in these tests: 1 while loading, 3 once data has arrived and 4 after an
        // error.
        assertEquals(1, view.getmState());
        assertEquals(View.VISIBLE, view.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.data_frame).getVisibility());

        page(1, 3);
        // false means no further page, so no footer is shown for these three rows.
        view.finishLoadSuccess(false);
        assertEquals(3, view.getmState());
        assertEquals(View.VISIBLE, view.findViewById(R.id.data_frame).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading_view).getVisibility());

        rows.clear();
        adapter.notifyDataSetChanged();
        view.finishLoadSuccess(false);
        // no rows: the empty panel stands in for the list
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.data_frame).getVisibility());

        view.showError();
        assertEquals(4, view.getmState());
        assertEquals(View.VISIBLE, view.findViewById(R.id.err_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.empty_container).getVisibility());
    }

    @Test
    public void scrollingToTheFooterAsksOnceForTheNextPageUntilAShortPage() {
        page(1, 10);
        // true means more pages may follow, so a footer row comes after the ten rows.
        view.finishLoadSuccess(true);
        scrollToEnd();
        assertEquals("[more]", calls.toString());
        // the footer now shows loading, so further scrolling asks for nothing more
        list.scrollBy(0, -50);
        scrollToEnd();
        assertEquals("[more]", calls.toString());

        page(11, 10);
        // Finishing the load with more to come lets the footer ask again the next time it shows.
        view.finishLoadMore(true);
        scrollToEnd();
        assertEquals("[more, more]", calls.toString());

        page(21, 2);
        view.finishLoadMore(false);
        // a short page ends the paging: the footer row goes away
        assertEquals(22, adapter.getItemCount());
    }

    @Test
    public void failedPageOffersRetryOnTheFooterAndLateResultsAreIgnored() {
        page(1, 10);
        view.finishLoadSuccess(true);
        // a result with no page under way leaves the footer alone
        view.finishLoadMore(false);
        // 10 rows plus the footer: finishLoadMore(false) with no page under way did not remove it.
        assertEquals(11, adapter.getItemCount());

        scrollToEnd();
        view.loadMoreFailed();
        // The footer's label is changed through the main looper, so idle runs before it is read.
        idle();
        assertEquals("加载失败，点击重试", footerLabel());

        // Position 10 is the footer after ten rows. Tapping its label calls onLoadMore again, not
        // onRetry, as calls shows.
        list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.non_loading_label).performClick();
        assertEquals("[more, more]", calls.toString());
    }
}
