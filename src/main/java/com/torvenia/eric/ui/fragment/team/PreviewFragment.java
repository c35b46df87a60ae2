/*
 * Shows a match's replay timeline page by page. initViews reads the match id and asks
 * MatchReplayPresenter for the first page, which reaches showFirstTabPage; reaching the end asks
 * for the next page from offset eventCount, which reaches showThirdTabPage. items, eventCount and
 * type are shared state: a first page, whether from a new type or a retry, rebuilds items as the
 * header plus the new events, and every later page appends to it. The screening listener is
 * registered with the host from onAttach to onDetach. It builds the type popup, and a choice in it
 * sets type and starts a fresh first load.
 */
package com.torvenia.eric.ui.fragment.team;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.torvenia.eric.R;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.data.MatchReplayEntity;
import com.torvenia.eric.model.enums.ReplayTypeEnum;
import com.torvenia.eric.presenter.data.MatchReplayPresenter;
import com.torvenia.eric.ui.activity.data.DataMatchHomePageActivity;
import com.torvenia.eric.ui.adapter.data.MatchPreviewAdapter;
import com.torvenia.eric.ui.adapter.data.ReplayTypeAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程预告: the replay page of a match, a header row and then the match timeline (kills, items,
 * towers, runes, team fights), 15 events a page. Tapping the host's screening area opens a list
 * of event types; picking one reloads the timeline with only that type.
 */
public class PreviewFragment extends BaseRecyclerFragment implements ThreeTabView {
    /**
     * Bundle key for the match id that newInstance stores and initViews reads.
     */
    private static final String ARG_MATCH_ID = "ARG_MATCH_ID";
    /**
     * The page size MatchReplayPresenter asks for; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * The host shows the result of the match once the replay has loaded.
     */
    public interface PreviewFragmentListener {
        void showResult(boolean isRadiantWin);
    }

    private MatchReplayPresenter presenter;
    private MatchPreviewAdapter adapter;
    private PreviewFragmentListener listener;
    /**
     * Kept so that onDetach can unregister the same listener instance from the same activity.
     */
    private DataMatchHomePageActivity host;
    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent to the presenter.
     */
    private long matchId;
    /**
     * The event type picked in the screening list; null asks for every type.
     */
    private String type = null;
    /**
     * Item 0 is the header row, every later item a timeline event.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Number of timeline events in items, always items.size() minus the header row, and the offset
     * of the next page. For example, after two pages of 15 it is 30, and loadMore asks from 30.
     */
    private int eventCount = 0;
    /**
     * The last popup built; it is kept so that a second toggle can find it open and dismiss it. A
     * new one is built on every open.
     */
    private PopupWindow typePopup;

    public static PreviewFragment newInstance(long matchId) {
        Bundle args = new Bundle();
        args.putLong(ARG_MATCH_ID, matchId);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement PreviewFragmentListener and be the match home page, or these
        // casts throw ClassCastException on attach.
        listener = (PreviewFragmentListener) activity;
        host = (DataMatchHomePageActivity) activity;
        // From here on, taps on the host's screening area reach onScreeningToggle.
        host.addScreeningListener(screeningListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is removed before the host reference is dropped, because removal needs the
        // host.
        host.removeScreeningListener(screeningListener);
        host = null;
        listener = null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load more starts off and is turned on by showFirstTabPage only when a full page arrives.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        if (getArguments() != null) {
            matchId = getArguments().getLong(ARG_MATCH_ID);
        }
        presenter = new MatchReplayPresenter(this, getContext());
        setLifecycleCallback(presenter);
        showLoading();
        // type is still null here, so the first load asks for every event type.
        presenter.refresh(matchId, type);
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        adapter = new MatchPreviewAdapter(getContext());
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMore() {
        // The offset counts the events already shown, not the header row.
        presenter.loadMore(matchId, type, eventCount);
    }

    @Override
    protected void onRetry() {
        showLoading();
        // Retry keeps the current type filter.
        presenter.refresh(matchId, type);
    }

    /**
     * Registered with the host in onAttach. It is a field rather than an interface of this class,
     * because the host in turn implements PreviewFragmentListener.
     */
    private DataMatchHomePageActivity.ScreeningListener screeningListener = new DataMatchHomePageActivity.ScreeningListener() {
        @Override
        public void onScreeningToggle(RelativeLayout rlScreening, final ImageView ivOpen, final ImageView ivClose, final View bgPop) {
            // Tapping the screening area while the popup is open only closes it, and onDismiss
            // restores the icons.
            if (typePopup != null && typePopup.isShowing()) {
                typePopup.dismiss();
                return;
            }
            View content = LayoutInflater.from(getContext()).inflate(R.layout.pop_replay_type_layout, null);
            GridView typeGrid = (GridView) content.findViewById(R.id.gv_replay_type);
            // Every ReplayTypeEnum value is offered as a choice.
            ReplayTypeAdapter typeAdapter = new ReplayTypeAdapter(getContext(), ReplayTypeEnum.values());
            typeAdapter.setOnTypeSelectedListener(new ReplayTypeAdapter.ReplayTypeListener() {
                @Override
                public void onTypeSelected(String selectedType) {
                    // Dismissing first fires onDismiss, which resets the icons before the reload
                    // starts.
                    typePopup.dismiss();
                    type = selectedType;
                    showLoading();
                    // The reply comes through showFirstTabPage, which resets items and eventCount,
                    // so paging for the new type starts again from offset 0.
                    presenter.refresh(matchId, type);
                }
            });
            typeGrid.setAdapter(typeAdapter);

            // The last argument makes the popup focusable, so it takes touches and the back key
            // while shown.
            typePopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // PopupWindow handles outside touches only when it has a background, so a transparent
            // one is set.
            typePopup.setBackgroundDrawable(new ColorDrawable(0));
            typePopup.setOutsideTouchable(true);
            // Every way of closing (tap outside, toggle or type pick) restores the open icon and
            // hides bgPop.
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivOpen.setVisibility(View.VISIBLE);
                    ivClose.setVisibility(View.GONE);
                    bgPop.setVisibility(View.GONE);
                }
            });
            // The icons swap and the dim background shows before the popup appears.
            ivOpen.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
            bgPop.setVisibility(View.VISIBLE);
            // The popup drops down below the screening row.
            typePopup.showAsDropDown(rlScreening);
        }
    };

    private int addEvents(MatchReplayEntity.BodyBean body) {
        // A missing body or timeline counts as zero events, so no rows are added and the caller
        // turns load more off.
        if (body == null || body.getTimeline() == null) {
            return 0;
        }
        // Events are appended after whatever items holds, which is the header plus earlier pages.
        items.addAll(body.getTimeline());
        return body.getTimeline().size();
    }

    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        MatchReplayEntity.BodyBean body = ((MatchReplayEntity) data).getBody();
        // A new list drops the events of the previous type or load.
        items = new ArrayList<>();
        // The header row only shows its layout, so the body itself stands at index 0.
        items.add(body);
        // The count restarts from this page alone, not from the earlier total.
        eventCount = addEvents(body);
        adapter.setMatchBody(body);
        adapter.setItems(items);
        // More pages are judged from the page length, not from hasMore. For example, 15 events
        // leave load more on, and 9 mark the last page.
        finishLoad(eventCount >= PAGE_SIZE);
        setLoadMoreEnabled(eventCount >= PAGE_SIZE);
        // The winner is reported only when the radiant team is present and a host is still
        // attached.
        if (body != null && body.getRediant_team() != null && listener != null) {
            listener.showResult(body.getRediant_team().isWin());
        }
    }

    @Override
    public void showFirstTabError(String msg) {
        showError();
    }

    @Override
    public void showSecondTabPage(Object data, boolean hasMore) {
    }

    @Override
    public void showSecondTabError(String msg) {
    }

    @Override
    public void showThirdTabPage(Object data, boolean hasMore) {
        // count covers only this page, while eventCount keeps the running total used as the next
        // offset.
        int count = addEvents(((MatchReplayEntity) data).getBody());
        eventCount += count;
        // The same items list, now longer, is handed to the adapter again.
        adapter.setItems(items);
        // For example, with 30 events shown and a page of 7, eventCount becomes 37 and load more
        // turns off.
        finishLoadMore(count >= PAGE_SIZE);
        setLoadMoreEnabled(count >= PAGE_SIZE);
    }

    @Override
    public void showThirdTabError(String msg) {
        // A failed next page keeps the rows already shown.
        loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        setEmptyText(R.string.no_data);
        showEmptyPage();
    }
}
