/*
 * Shows one match's lineup as a single, non-paged list. onViewCreated reads the match id from the
 * arguments and asks ScheduleOverviewPresenter for the overview. The result comes back through
 * showOverview into showData, which turns the body into a flat list of mixed row objects for
 * MatchDetailAdapter: match info, the pick/ban block, then for each side a header row followed by
 * its players, and last the hero comparison. Pull-to-refresh and load-more are turned off, so
 * loading only happens in onViewCreated and onRetry. A REFRESH AdapterEvent redraws the adapter
 * without fetching again.
 */
package com.torvenia.eric.ui.fragment.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.data.LineupChildren;
import com.torvenia.eric.model.data.LineupEntity;
import com.torvenia.eric.model.data.LineupItem;
import com.torvenia.eric.model.data.MatchDataCMP;
import com.torvenia.eric.model.data.MatchDataCmpItem;
import com.torvenia.eric.model.data.MatchLineup;
import com.torvenia.eric.model.data.MatchLineupTeam;
import com.torvenia.eric.model.data.schedule.Overview;
import com.torvenia.eric.presenter.data.detail.OverviewView;
import com.torvenia.eric.presenter.data.detail.ScheduleOverviewPresenter;
import com.torvenia.eric.ui.adapter.data.MatchDetailAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchLineupFragment extends BaseRecyclerFragment implements View.OnClickListener, OverviewView {

    private ScheduleOverviewPresenter presenter;
    /**
     * Created in createAdapter over an empty list; showData replaces its items in one setItems
     * call.
     */
    public MatchDetailAdapter adapter;
    /**
     * Stays 0 until onViewCreated reads the "match_id" argument.
     */
    private long matchId = 0L;

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Starts empty; no rows exist until the first overview arrives.
        ArrayList<Object> list = new ArrayList<>();
        adapter = new MatchDetailAdapter(list, getContext());
        return adapter;
    }

    /**
     * The fragment must be built here. onViewCreated reads "match_id" from getArguments(), which
     * is null for an instance created without arguments, so that read would throw.
     */
    public static MatchLineupFragment newInstance(long matchId) {
        Bundle args = new Bundle();
        args.putLong("match_id", matchId);
        MatchLineupFragment fragment = new MatchLineupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new FullyLinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same key that newInstance writes.
        matchId = getArguments().getLong("match_id");
        presenter = new ScheduleOverviewPresenter(this);
        // The presenter is handed to the base fragment's lifecycle callback before the first
        // request is sent.
        setLifecycleCallback(presenter);
        // The screen is a single page, which is why onRefresh and onLoadMore have empty bodies.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // The presenter takes the id as a decimal string; for example 4321L becomes "4321".
        presenter.loadScheduleOverview(String.valueOf(matchId));
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onRetry() {
        // Retry puts the loading view back and repeats exactly the request from onViewCreated.
        showLoading();
        presenter.loadScheduleOverview(String.valueOf(matchId));
    }

    @Override
    public void showOverview(Overview.BodyEntity body) {
        showData(body);
    }


    @Override
    public void showError(String errorMsg) {
        // The message text is dropped and the base class's generic error page is shown.
        showError();
    }

    public void onEventMainThread(Constant.AdapterEvent event) {
        // Events that arrive before createAdapter has run are ignored, and so is any event other
        // than REFRESH.
        if (adapter != null && event.equals(Constant.AdapterEvent.REFRESH)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A null body leaves the adapter as it was and reports the first load as failed through
     * finishLoad(false).
     */
    private void showData(Overview.BodyEntity body) {
        if (body != null) {
            List<Object> list = new ArrayList<>();
            // The row order is fixed: info, team block, radiant header, radiant players, dire
            // header, dire players, hero comparison. With five players per side that gives
            // 1+1+1+5+1+5+1 = 15 rows.
            list.add(body.getInfo());
            list.add(buildTeamData(body));
            list.add(toRadiantEntity(body.getRadiant_team()));
            addRadiantPlayers(body.getRadiant_team(), list);
            list.add(toDireEntity(body.getDire_team()));
            addDirePlayers(body.getDire_team(), list);
            list.add(buildHeroCompare(body));
            adapter.setItems(list);
        }
        finishLoad(body != null);
    }

    /**
     * Builds one row holding four entries in fixed order: radiant picks/bans, dire picks/bans,
     * then a name-and-logo MatchLineupTeam for radiant and then one for dire.
     */
    private List<Object> buildTeamData(Overview.BodyEntity body) {
        List<MatchLineup> radiantPlayers = body.getRadiant_team().getPicks_bans();
        List<MatchLineup> direPlayers = body.getDire_team().getPicks_bans();
        List<Object> list = new ArrayList<>();
        list.add(radiantPlayers);
        list.add(direPlayers);
        MatchLineupTeam matchLineupTeam = new MatchLineupTeam();
        matchLineupTeam.setTeamName(body.getRadiant_team().getName());
        matchLineupTeam.setTeamUrl(body.getRadiant_team().getLogo());
        list.add(matchLineupTeam);
        MatchLineupTeam matchLineupTeam2 = new MatchLineupTeam();
        matchLineupTeam2.setTeamName(body.getDire_team().getName());
        matchLineupTeam2.setTeamUrl(body.getDire_team().getLogo());
        list.add(matchLineupTeam2);
        return list;
    }

    /**
     * Each player item from the body is changed in place: a LineupChildren carrying its gpm, xpm,
     * last hits, denies and abilities is attached to it, and the same item object is then added as
     * a row.
     */
    private void addRadiantPlayers(Overview.BodyEntity.RadiantTeamEntity radiantTeam, List<Object> list) {
        for (LineupItem item : radiantTeam.getPlayers()) {
            LineupChildren lineupChildren = new LineupChildren();
            lineupChildren.setGpm(item.getGpm());
            lineupChildren.setXpm(item.getXpm());
            lineupChildren.setLast_hits(item.getLast_hits());
            lineupChildren.setDenies(item.getDenies());
            lineupChildren.setChildrenItems(item.getAbilities());
            item.setChildren(lineupChildren);
            list.add(item);
        }
    }

    /**
     * Same steps as addRadiantPlayers, for the dire side's players.
     */
    private void addDirePlayers(Overview.BodyEntity.DireTeamEntity direTeam, List<Object> list) {
        for (LineupItem item : direTeam.getPlayers()) {
            LineupChildren lineupChildren = new LineupChildren();
            lineupChildren.setGpm(item.getGpm());
            lineupChildren.setXpm(item.getXpm());
            lineupChildren.setLast_hits(item.getLast_hits());
            lineupChildren.setDenies(item.getDenies());
            lineupChildren.setChildrenItems(item.getAbilities());
            item.setChildren(lineupChildren);
            list.add(item);
        }
    }

    /**
     * The side's header row uses the team name, kills, win flag and logo. The camp label is fixed
     * text for this side, the result text is picked by isWin(), and the radiant flag is true.
     */
    private LineupEntity toRadiantEntity(Overview.BodyEntity.RadiantTeamEntity radiantTeam) {
        LineupEntity entity = new LineupEntity();
        entity.setCorpsName(radiantTeam.getName());
        entity.setHitCount(radiantTeam.getKills());
        entity.setWin(radiantTeam.isWin());
        entity.setCampName("天辉");
        entity.setWinTxt(radiantTeam.isWin() ? "胜利" : "失败");
        entity.setCorpsLogo(radiantTeam.getLogo());
        entity.setRadiant(true);
        return entity;
    }

    /**
     * Mirror of toRadiantEntity with the dire camp label and the radiant flag set to false.
     */
    private LineupEntity toDireEntity(Overview.BodyEntity.DireTeamEntity direTeam) {
        LineupEntity lineupEntity = new LineupEntity();
        lineupEntity.setCorpsName(direTeam.getName());
        lineupEntity.setHitCount(direTeam.getKills());
        lineupEntity.setWin(direTeam.isWin());
        lineupEntity.setCampName("夜魇");
        lineupEntity.setWinTxt(direTeam.isWin() ? "胜利" : "失败");
        lineupEntity.setCorpsLogo(direTeam.getLogo());
        lineupEntity.setRadiant(false);
        return lineupEntity;
    }

    /**
     * Every player on each side becomes one unchecked comparison item with the hero logo, name and
     * the against/detail data.
     */
    private MatchDataCMP buildHeroCompare(Overview.BodyEntity body) {
        MatchDataCMP cmp = new MatchDataCMP();
        List<MatchDataCmpItem> leftHideImageList = new ArrayList<>();
        List<LineupItem> leftPlayers = body.getRadiant_team().getPlayers();
        for (LineupItem player : leftPlayers) {
            MatchDataCmpItem matchDataCmpItem = new MatchDataCmpItem();
            matchDataCmpItem.setChecked(false);
            matchDataCmpItem.setImgUrl(player.getHero_logo());
            matchDataCmpItem.setName(player.getName());
            matchDataCmpItem.setAgainst_data(player.getAgainst_data());
            matchDataCmpItem.setDetail_data(player.getDetail_data());
            leftHideImageList.add(matchDataCmpItem);
        }
        List<MatchDataCmpItem> rightHideImageList = new ArrayList<>();
        List<LineupItem> rightPlayers = body.getDire_team().getPlayers();
        for (LineupItem player : rightPlayers) {
            MatchDataCmpItem matchDataCmpItem = new MatchDataCmpItem();
            matchDataCmpItem.setChecked(false);
            matchDataCmpItem.setImgUrl(player.getHero_logo());
            matchDataCmpItem.setName(player.getName());
            matchDataCmpItem.setAgainst_data(player.getAgainst_data());
            matchDataCmpItem.setDetail_data(player.getDetail_data());
            rightHideImageList.add(matchDataCmpItem);
        }
        // The first item on each side is preselected only when both sides have players. With 5
        // against 0 players, no item on either side is checked.
        if (leftHideImageList.size() > 0 && rightHideImageList.size() > 0) {
            leftHideImageList.get(0).setChecked(true);
            rightHideImageList.get(0).setChecked(true);
        }
        cmp.setLeftHideImageList(leftHideImageList);
        cmp.setRightHideImageList(rightHideImageList);
        return cmp;
    }
}
