/*
 * Feeds a RecyclerView with a mixed list of match-detail rows: a match summary, two-team lineups,
 * team headers, player rows with an expandable stats row beneath each, and a two-hero comparison
 * panel with a radar chart and split bars. getDataItemType maps each element's runtime class to a
 * view type, and onCreateDataViewHolder inflates the matching layout and holder.
 * onBindDataViewHolder stores the row index in the shared position field, then dispatches to a
 * bind helper that casts items.get(position). Clicking a player row inserts or removes that
 * player's child entry in the same list and posts a REFRESH event on the ApiManager event bus.
 * Comparison state, meaning which hero is checked on each side and which picker is open, is kept
 * on the MatchDataCMP model rather than in the holder.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.data.LineupChildren;
import com.torvenia.eric.model.data.LineupEntity;
import com.torvenia.eric.model.data.LineupItem;
import com.torvenia.eric.model.data.MatchDataCMP;
import com.torvenia.eric.model.data.MatchDataCmpItem;
import com.torvenia.eric.model.data.MatchLineup;
import com.torvenia.eric.model.data.MatchLineupTeam;
import com.torvenia.eric.model.data.MatchProfile;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.InScrollGridView;
import com.torvenia.eric.ui.wigdets.LadderProgressView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;
import com.torvenia.eric.utils.MathUtil;
import com.torvenia.eric.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情列表adapter：概况、阵容、英雄数据及数据对比
 */
public class MatchDetailAdapter extends LoadMoreAdapter implements View.OnClickListener {

    /**
     * View-type ids returned by getDataItemType. onCreateDataViewHolder switches on the same
     * literal values 0 to 5, so renumbering a constant here also means changing its case there.
     */
    private static final int ITEM_TYPE_MATCH_PROFILE = 0;
    private static final int ITEM_TYPE_LINEUP        = 1;
    private static final int ITEM_TYPE_LINEUP_ENTITY = 2;
    private static final int ITEM_TYPE_LINEUP_DETAIL = 3;
    private static final int ITEM_TYPE_LINEUP_CHILD  = 4;
    private static final int ITEM_TYPE_DATA_COMPARE  = 5;

    /**
     * Heterogeneous rows, where each element's class decides its view type. The list passed in is
     * stored as is, not copied, so the expand and collapse edits in DetailItemHolder also change
     * the caller's list.
     */
    private List<Object> items       = null;
    private Context      context     = null;
    /**
     * Index of the row being bound. Every bind helper reads items.get(position) instead of taking
     * an index, so onBindDataViewHolder must set this before any helper runs. The parameters named
     * position inside the anonymous listeners shadow it.
     */
    private int          position    = 0;

    /**
     * The context is used for Glide loads, resource lookups and the nested adapters built during
     * binding.
     */
    public MatchDetailAdapter(List<Object> items, Context mcontext) {
        this.items = items;
        this.context = mcontext;
    }

    /**
     * Replaces the list reference and redraws every row. Later expand and collapse edits act on
     * this new list.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for one view type with attachToRoot false, as RecyclerView expects, and
     * wraps it in the matching holder. An exception during inflation or holder construction is
     * printed and falls through to the null return, as an unmatched view type also does.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {


        try {
            switch (viewType) {
                case 0:
                    View c0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_profile, parent, false);
                    return new MatchProfileHolder(c0);

                case 1:
                    View c1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_lineup, parent, false);
                    return new TeamLineupHolder(c1);

                case 2:
                    View c2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lineup_detail_top, parent, false);
                    return new LineupHolder(c2);

                case 3:
                    View c3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_detail_item, parent, false);
                    return new DetailItemHolder(c3);

                case 4:
                    View c4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_detail_item_children, parent, false);
                    return new ChildrenHolder(c4);
                case 5:
                    View c5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_match_profile_data_cmp, parent, false);
                    return new DataCompareHolder(c5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The helpers get only the holder. Each one casts it to the holder class that
     * onCreateDataViewHolder builds for the same view type, so the two switches must stay paired.
     */
    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        this.position = position;
        switch (getDataItemType(this.position)) {
            case ITEM_TYPE_MATCH_PROFILE:

                bindMatchProfile(holder);
                break;
            case ITEM_TYPE_LINEUP:
                bindLineupTeams(holder);
                break;

            case ITEM_TYPE_LINEUP_ENTITY:
                bindLineupEntity(holder);
                break;

            case ITEM_TYPE_LINEUP_DETAIL:
                bindHeroItem(holder);
                break;

            case ITEM_TYPE_LINEUP_CHILD:
                bindChildren(holder);
                break;
            case ITEM_TYPE_DATA_COMPARE:
                bindDataCompare(holder);
                break;
        }
    }

    /**
     * Fills a team header row with a logo (shown with a placeholder while it loads), name, camp
     * name and win text, and appends the hit count to the localized hit label. The radiant flag
     * picks both the flag background and the name colour. Each branch sets both values, so a
     * recycled holder never keeps the other side's styling.
     */
    private void bindLineupEntity(RecyclerView.ViewHolder holder) {
        LineupEntity mEntity = (LineupEntity) items.get(position);
        Glide.with(context).load(mEntity.getCorpsLogo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((LineupHolder) holder).corpsLogo);
        ((LineupHolder) holder).corpsName.setText(mEntity.getCorpsName());
        ((LineupHolder) holder).hitText.setText(context.getResources().getString(R.string.hit) + String.valueOf(mEntity.getHitCount()));
        ((LineupHolder) holder).campName.setText(mEntity.getCampName());
        ((LineupHolder) holder).winText.setText(mEntity.getWinTxt());
        if (mEntity.isRadiant()) {
            ((LineupHolder) holder).winFlagLayout.setBackgroundResource(R.mipmap.lineup_win_flag_bk);
            ((LineupHolder) holder).corpsName.setTextColor(context.getResources().getColor(R.color.app_comment_radiant_color));
        } else {
            ((LineupHolder) holder).winFlagLayout.setBackgroundResource(R.mipmap.lineup_fail_flag_bk);
            ((LineupHolder) holder).corpsName.setTextColor(context.getResources().getColor(R.color.app_comment_dire_color));
        }
    }

    /**
     * The score is shown as radiant then dire joined by a dash, so 35 and 22 give "35 - 22". The
     * duration goes through TimeUtils, and the end time and mode are shown as given.
     */
    private void bindMatchProfile(RecyclerView.ViewHolder holder) {
        MatchProfile mProfile = (MatchProfile) items.get(position);
        ((MatchProfileHolder) holder).endTimeText.setText(mProfile.getEnd_time());
        ((MatchProfileHolder) holder).scoreText.setText(mProfile.getRadiant_score() + " - " + mProfile.getDire_score());
        ((MatchProfileHolder) holder).durationText.setText(TimeUtils.millisToChartTimeString(mProfile.getDuration()));
        ((MatchProfileHolder) holder).modeText.setText(mProfile.getMode());
    }

    /**
     * The MatchLineup row is read as a List with a fixed layout: index 0 holds the left players, 1
     * the right players, 2 the left team and 3 the right team. Each side needs all four entries
     * for these casts and gets to succeed.
     */
    private void bindLineupTeams(RecyclerView.ViewHolder holder) {
        MatchLineupTeam leftTeam = (MatchLineupTeam) ((List) items.get(position)).get(2);
        MatchLineupTeam rightTeam = (MatchLineupTeam) ((List) items.get(position)).get(3);
        Glide.with(context).load(leftTeam.getTeamUrl()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((TeamLineupHolder) holder).leftTeamLogo);
        ((TeamLineupHolder) holder).leftTeamName.setText(leftTeam.getTeamName());
        Glide.with(context).load(rightTeam.getTeamUrl()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((TeamLineupHolder) holder).rightTeamLogo);
        ((TeamLineupHolder) holder).rightTeamName.setText(rightTeam.getTeamName());
        // Each side's grid gets a fresh LineupAdapter on every bind, so a recycled holder never
        // shows the previous row's players.
        List left = (List) ((List) items.get(position)).get(0);
        List right = (List) ((List) items.get(position)).get(1);
        ((TeamLineupHolder) holder).leftLineupList.setAdapter(new LineupAdapter(context, left));
        ((TeamLineupHolder) holder).rightLineupList.setAdapter(new LineupAdapter(context, right));
    }

    /**
     * Fills one player row and its item grid. The grid's click listener forwards a tap on any cell
     * to this row's own itemView, so tapping an item expands or collapses the stats row just as
     * tapping the row itself does.
     */
    private void bindHeroItem(final RecyclerView.ViewHolder holder) {
        OnItemClickListener2 listener = new OnItemClickListener2() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The cell index is ignored; only the row-level toggle in DetailItemHolder runs.
                holder.itemView.callOnClick();
            }
        };
        // Rates arrive as fractions and are multiplied by 100 before formatting. An in-battle rate
        // of 0.25 therefore reaches MathUtil as 25.0, and the text ends with a percent sign after
        // the localized label.
        LineupItem mItem = (LineupItem) items.get(position);
        Glide.with(context).load(mItem.getHero_logo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((DetailItemHolder) holder).heroLogo);
        ((DetailItemHolder) holder).playerName.setText(mItem.getName());
        ((DetailItemHolder) holder).joinRate.setText(context.getResources().getString(R.string.join_rate) + MathUtil.doubleResultTo1Decimal(mItem.getIn_battle_rate() * 100.0) + "%");
        ((DetailItemHolder) holder).hurtRate.setText(context.getResources().getString(R.string.hurt_rate) + MathUtil.doubleResultTo1Decimal(mItem.getDamage_rate() * 100.0) + "%");
        ((DetailItemHolder) holder).kda.setText(context.getResources().getString(R.string.vp_data_kda_tip) + mItem.getKda());
        ((DetailItemHolder) holder).killDeathAssist.setText(mItem.getKills() + "/" + mItem.getDeaths() + "/" + mItem.getAssists());
        // A six-column vertical grid. A new layout manager and adapter are set on each bind
        // because the holder may have been recycled from another player.
        GridLayoutManager mManager = new GridLayoutManager(context,6);
        mManager.setOrientation(GridLayoutManager.VERTICAL);
        ((DetailItemHolder) holder).itemList.setLayoutManager(mManager);
        ((DetailItemHolder) holder).itemList.setAdapter(new LineupDetailAdapter(context, mItem.getItems(), listener));
    }

    /**
     * Fills the stats row inserted beneath a player. GPM and XPM use fixed English prefixes, while
     * last hits and denies follow localized labels, and the row has a grid of child items.
     */
    private void bindChildren(RecyclerView.ViewHolder holder) {
        OnItemClickListener2 listener = new OnItemClickListener2() {
            @Override
            public void onItemClick(View itemView, int position) {
                Toast.makeText(context, "you clicked item_buying_direct_sticky", Toast.LENGTH_SHORT).show();
            }
        };
        LineupChildren mChild = (LineupChildren) items.get(position);
        ((ChildrenHolder) holder).gpm.setText("GPM: " + String.valueOf(mChild.getGpm()));
        ((ChildrenHolder) holder).xpm.setText("XPM: " + String.valueOf(mChild.getXpm()));
        ((ChildrenHolder) holder).positiveFix.setText(context.getResources().getString(R.string.positive_fix) + String.valueOf(mChild.getLast_hits()));
        ((ChildrenHolder) holder).negativeFix.setText(context.getResources().getString(R.string.negative_fix) + String.valueOf(mChild.getDenies()));
        // Uses FullyGridLayoutManager with eight columns here, instead of the plain
        // GridLayoutManager of the player row. It is rebuilt on every bind, like the adapter.
        FullyGridLayoutManager mManager = new FullyGridLayoutManager(context,8);
        mManager.setOrientation(GridLayoutManager.VERTICAL);
        ((ChildrenHolder) holder).childrenList.setLayoutManager(mManager);
        ((ChildrenHolder) holder).childrenList.setAdapter(new LineupChildrenAdapter(context, mChild.getChildrenItems()));
    }



    /**
     * Binds the comparison panel for the checked hero on each side. Both hide buttons share one
     * picker panel, hideLayout with hideList inside it. Opening one side loads that side's list
     * into the shared grid, aligns the panel toward that side and clears the other side's flag.
     * Choosing a hero checks it in the model and redraws the whole adapter, which binds this row
     * again with the new hero.
     */
    private void bindDataCompare(final RecyclerView.ViewHolder holder) {
        final MatchDataCMP matchData = (MatchDataCMP) items.get(position);
        // Each listener makes the chosen index the single checked entry of its side's list, then
        // triggers a full rebind.
        final MatchDataCmpAdapter.SelectionListener leftListener = new MatchDataCmpAdapter.SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                // The list is edited before notifyDataSetChanged, so the rebind sees the new
                // checked flag.
                selectItem(matchData.getLeftHideImageList(), position);
                notifyDataSetChanged();
            }
        };
        final MatchDataCmpAdapter.SelectionListener rightListener = new MatchDataCmpAdapter.SelectionListener() {
            @Override
            public void onItemSelected(int position) {
                selectItem(matchData.getRightHideImageList(), position);
                notifyDataSetChanged();
            }
        };

        // Each side shows the last checked entry of its list. Each list must hold a checked entry,
        // because the name, image and stats calls below use the result directly.
        MatchDataCmpItem leftData = pickCheckedItem(matchData.getLeftHideImageList());
        MatchDataCmpItem rightData = pickCheckedItem(matchData.getRightHideImageList());
        ((DataCompareHolder) holder).leftHeroName.setText(leftData.getName());
        ((DataCompareHolder) holder).rightHeroName.setText(rightData.getName());
        Glide.with(context).load(leftData.getImgUrl()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((DataCompareHolder) holder).leftHeroImg);
        Glide.with(context).load(rightData.getImgUrl()).crossFade().placeholder(R.mipmap.default_vp_logo).into(((DataCompareHolder) holder).rightHeroImg);
        // A five-column picker grid. Its adapter is attached only when a hide button opens the
        // panel.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,5);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ((DataCompareHolder) holder).hideList.setLayoutManager(mLayoutManager);
        ((DataCompareHolder) holder).leftHideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the side that is open closes the panel. Tapping a closed side builds a
                // picker for its list, aligns the panel left and shows it. For example, with the
                // right picker open, tapping left finds showLeft false, so it shows the left list,
                // and the last line then clears showRight.
                if (matchData.isShowLeft()) {
                    matchData.setShowLeft(false);
                    ((DataCompareHolder) holder).hideLayout.setVisibility(View.GONE);
                } else {
                    // A new picker adapter is built on each open, so it reflects the current
                    // checked flags in the model.
                    MatchDataCmpAdapter mAdapter = new MatchDataCmpAdapter(context, matchData.getLeftHideImageList());
                    mAdapter.setListener(leftListener);
                    ((DataCompareHolder) holder).hideList.setAdapter(mAdapter);
                    matchData.setShowLeft(true);
                    ((DataCompareHolder) holder).hideLayout.setGravity(Gravity.LEFT);
                    ((DataCompareHolder) holder).hideLayout.setVisibility(View.VISIBLE);
                }
                // Runs after either branch, so the right flag is false after any left tap and the
                // shared panel belongs to at most one side.
                matchData.setShowRight(false);
            }
        });

        ((DataCompareHolder) holder).rightHideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the left button: it toggles the right picker, aligns the panel right,
                // then clears the left flag.
                if (matchData.isShowRight()) {
                    matchData.setShowRight(false);
                    ((DataCompareHolder) holder).hideLayout.setVisibility(View.GONE);
                } else {
                    MatchDataCmpAdapter mAdapter = new MatchDataCmpAdapter(context, matchData.getRightHideImageList());
                    mAdapter.setListener(rightListener);
                    ((DataCompareHolder) holder).hideList.setAdapter(mAdapter);
                    matchData.setShowRight(true);
                    ((DataCompareHolder) holder).hideLayout.setGravity(Gravity.RIGHT);
                    ((DataCompareHolder) holder).hideLayout.setVisibility(View.VISIBLE);
                }
                matchData.setShowLeft(false);
            }
        });

        ((DataCompareHolder) holder).radarChart.clearDataSets();
        // The chart's data sets are cleared just before this, so a rebind does not stack series
        // from earlier binds. The six axes are filled in a fixed order (push, survival, farm, kda,
        // fight rate, damage), each cast to float and divided by 11. A push of 22 plots as 2.0,
        // and 5 gives about 0.4545 instead of the 0 that integer division would give. The right
        // series keeps the same order, so both polygons share axes.
        List<Float> leftValues = new ArrayList<>();
        leftValues.add((float) (leftData.getAgainst_data().getPush()) / 11);
        leftValues.add((float) (leftData.getAgainst_data().getSurvival()) / 11);
        leftValues.add((float) (leftData.getAgainst_data().getFarm()) / 11);
        leftValues.add((float) (leftData.getAgainst_data().getKda()) / 11);
        leftValues.add((float) (leftData.getAgainst_data().getFight_rate()) / 11);
        leftValues.add((float) (leftData.getAgainst_data().getDamage()) / 11);
        // The left hero's series is drawn filled with stroke width 2, using the green colour
        // resources.
        VPRadarChart.RadarSeries series = new VPRadarChart.RadarSeries();
        series.setValues(leftValues);
        series.setFillColor(context.getResources().getColor(R.color.green_radar_boder_color));
        series.setLineColor(context.getResources().getColor(R.color.green_radar_region_color));
        series.setStrokeWidth(2);
        series.setFillEnabled(true);
        ((DataCompareHolder) holder).radarChart.addDataSet(series);

        // The right hero's values use the same axis order and the same divisor as the left hero's.
        List<Float> rightValues = new ArrayList<>();
        rightValues.add((float) (rightData.getAgainst_data().getPush()) / 11);
        rightValues.add((float) (rightData.getAgainst_data().getSurvival()) / 11);
        rightValues.add((float) (rightData.getAgainst_data().getFarm()) / 11);
        rightValues.add((float) (rightData.getAgainst_data().getKda()) / 11);
        rightValues.add((float) (rightData.getAgainst_data().getFight_rate()) / 11);
        rightValues.add((float) (rightData.getAgainst_data().getDamage()) / 11);
        // The right hero's series uses the same styling as the left one, but with the red colour
        // resources.
        VPRadarChart.RadarSeries series2 = new VPRadarChart.RadarSeries();
        series2.setValues(rightValues);
        series2.setFillColor(context.getResources().getColor(R.color.red_radar_boder_color));
        series2.setLineColor(context.getResources().getColor(R.color.red_radar_region_color));
        series2.setStrokeWidth(2);
        series2.setFillEnabled(true);
        ((DataCompareHolder) holder).radarChart.addDataSet(series2);

        ((DataCompareHolder) holder).radarChart.setLabelAdapter(new VPRadarChart.ProfileLabelAdapter(leftData.getAgainst_data(), rightData.getAgainst_data()));

        // Every bar gets the same four-colour ramp, two green entries then two red. Its current
        // count is the left hero's share of the pair as a percent, left / (left + right) * 100. So
        // 300 hurt against 100 gives 75.0, with the float casts keeping 300/400 from becoming 0.
        int[] hurtColors = new int[]{
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_f47766),
                context.getResources().getColor(R.color.color_f47766)
        };
        ((DataCompareHolder) holder).hurtProgress.setCompleteColors(hurtColors);
        ((DataCompareHolder) holder).hurtProgress.setCurrentCount((float) (leftData.getDetail_data().getHurt()) / ((float) (rightData.getDetail_data().getHurt())+ (float)(leftData.getDetail_data().getHurt())) * 100);
        ((DataCompareHolder) holder).hurtProgress.setLadderMargin(10);
        ((DataCompareHolder) holder).hurtProgress.setPointWidth(15);
        ((DataCompareHolder) holder).hurtProgress.markComplete();

        // GPM uses the same share formula: 450 against 550 gives 45.0.
        int[] pgmColors = new int[]{
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_f47766),
                context.getResources().getColor(R.color.color_f47766)
        };
        ((DataCompareHolder) holder).gpmProgress.setCompleteColors(pgmColors);
        ((DataCompareHolder) holder).gpmProgress.setCurrentCount((float) (leftData.getDetail_data().getGpm()) / ((float) (rightData.getDetail_data().getGpm())+ (float)(leftData.getDetail_data().getGpm())) * 100);
        ((DataCompareHolder) holder).gpmProgress.setLadderMargin(10);
        ((DataCompareHolder) holder).gpmProgress.setPointWidth(15);
        ((DataCompareHolder) holder).gpmProgress.markComplete();

        // XPM uses the same share formula: 600 against 200 gives 75.0.
        int[] xpmColors = new int[]{
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_f47766),
                context.getResources().getColor(R.color.color_f47766)
        };
        ((DataCompareHolder) holder).xpmProgress.setCompleteColors(xpmColors);
        ((DataCompareHolder) holder).xpmProgress.setCurrentCount((float) (leftData.getDetail_data().getXpm()) / ((float) (rightData.getDetail_data().getXpm())+ (float)(leftData.getDetail_data().getXpm())) * 100);
        ((DataCompareHolder) holder).xpmProgress.setLadderMargin(10);
        ((DataCompareHolder) holder).xpmProgress.setPointWidth(15);
        ((DataCompareHolder) holder).xpmProgress.markComplete();

        // Last hits use the same share formula: 120 against 80 gives 60.0.
        int[] positiveColors = new int[]{
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_f47766),
                context.getResources().getColor(R.color.color_f47766)
        };
        ((DataCompareHolder) holder).positiveProgress.setCompleteColors(positiveColors);
        ((DataCompareHolder) holder).positiveProgress.setCurrentCount((float) (leftData.getDetail_data().getLast_hits()) / ((float) (rightData.getDetail_data().getLast_hits())+ (float)(leftData.getDetail_data().getLast_hits())) * 100);
        ((DataCompareHolder) holder).positiveProgress.setLadderMargin(10);
        ((DataCompareHolder) holder).positiveProgress.setPointWidth(15);
        ((DataCompareHolder) holder).positiveProgress.markComplete();

        // Denies use the same share formula: 5 against 15 gives 25.0.
        int[] negativeColors = new int[]{
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_9fdb57),
                context.getResources().getColor(R.color.color_f47766),
                context.getResources().getColor(R.color.color_f47766)
        };
        ((DataCompareHolder) holder).negativeProgress.setCompleteColors(negativeColors);
        ((DataCompareHolder) holder).negativeProgress.setCurrentCount((float) (leftData.getDetail_data().getDenies()) / ((float) (rightData.getDetail_data().getDenies())+ (float)(leftData.getDetail_data().getDenies())) * 100);
        ((DataCompareHolder) holder).negativeProgress.setLadderMargin(10);
        ((DataCompareHolder) holder).negativeProgress.setPointWidth(15);
        ((DataCompareHolder) holder).negativeProgress.markComplete();

        ((DataCompareHolder) holder).leftProgressTitle.setText(leftData.getName());
        ((DataCompareHolder) holder).rightProgressTitle.setText(rightData.getName());
        ((DataCompareHolder) holder).leftHurt.setText(String.valueOf(leftData.getDetail_data().getHurt()));
        ((DataCompareHolder) holder).rightHurt.setText(String.valueOf(rightData.getDetail_data().getHurt()));
        ((DataCompareHolder) holder).leftGpm.setText(String.valueOf(leftData.getDetail_data().getGpm()));
        ((DataCompareHolder) holder).rightGpm.setText(String.valueOf(rightData.getDetail_data().getGpm()));
        ((DataCompareHolder) holder).leftXpm.setText(String.valueOf(leftData.getDetail_data().getXpm()));
        ((DataCompareHolder) holder).rightXpm.setText(String.valueOf(rightData.getDetail_data().getXpm()));
        ((DataCompareHolder) holder).leftPositiveFix.setText(String.valueOf(leftData.getDetail_data().getLast_hits()));
        ((DataCompareHolder) holder).rightPositiveFix.setText(String.valueOf(rightData.getDetail_data().getLast_hits()));
        ((DataCompareHolder) holder).leftNegativeFix.setText(String.valueOf(leftData.getDetail_data().getDenies()));
        ((DataCompareHolder) holder).rightNegativeFix.setText(String.valueOf(rightData.getDetail_data().getDenies()));
    }

    // 返回列表中最后一个选中的项，没有选中时返回null
    private MatchDataCmpItem pickCheckedItem(List<MatchDataCmpItem> items) {
        // The loop does not stop at the first match, so if entries 1 and 3 are both checked, entry
        // 3 is returned.
        MatchDataCmpItem temp = null;
        for (MatchDataCmpItem item : items) {
            if (item.isChecked()) {
                temp = item;
            }
        }
        return temp;
    }

    /**
     * Clears every flag before checking the chosen index, so afterwards exactly one entry is
     * checked and pickCheckedItem returns it. An index outside the list throws
     * IndexOutOfBoundsException after the flags have already been cleared.
     */
    private void selectItem(List<MatchDataCmpItem> items, int position) {
        for (MatchDataCmpItem item : items) {
            item.setChecked(false);
        }
        items.get(position).setChecked(true);
    }

    /**
     * The count includes any stats rows currently inserted by expanded players.
     */
    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Maps the element's runtime class to a view type, with the first matching instanceof deciding
     * the result.
     */
    @Override
    public int getDataItemType(int position) {
        Object object = items.get(position);
        if (object instanceof MatchProfile) {
            return ITEM_TYPE_MATCH_PROFILE;
        } else if (object instanceof MatchLineup) {
            return ITEM_TYPE_LINEUP;
        }else if (object instanceof LineupEntity) {
            return ITEM_TYPE_LINEUP_ENTITY;
        } else if (object instanceof LineupItem) {
            return ITEM_TYPE_LINEUP_DETAIL;
        } else if (object instanceof LineupChildren) {
            return ITEM_TYPE_LINEUP_CHILD;
        } else if (object instanceof MatchDataCMP) {
            return ITEM_TYPE_DATA_COMPARE;
        }

        return position;
    }

    /**
     * Caches the four summary text views once, so binding does no view lookups.
     */
    public class MatchProfileHolder extends RecyclerView.ViewHolder {
        TextView endTimeText;
        TextView scoreText;
        TextView durationText;
        TextView modeText;

        public MatchProfileHolder(View itemView) {
            super(itemView);
            endTimeText = (TextView) itemView.findViewById(R.id.match_end_time_txt);
            scoreText = (TextView) itemView.findViewById(R.id.match_score_txt);
            durationText = (TextView) itemView.findViewById(R.id.match_length_txt);
            modeText = (TextView) itemView.findViewById(R.id.match_model_txt);
        }
    }

    /**
     * Holds the player grid, name and logo views for each team. Left maps to the team_01 ids and
     * right to the team_02 ids.
     */
    public class TeamLineupHolder extends RecyclerView.ViewHolder {
        InScrollGridView leftLineupList;
        InScrollGridView rightLineupList;
        TextView        leftTeamName;
        ImageView       leftTeamLogo;
        TextView        rightTeamName;
        ImageView       rightTeamLogo;

        public TeamLineupHolder(View itemView) {
            super(itemView);
            leftLineupList = (InScrollGridView) itemView.findViewById(R.id.match_left_lineup_list);
            rightLineupList = (InScrollGridView) itemView.findViewById(R.id.match_right_lineup_list);
            leftTeamName = (TextView) itemView.findViewById(R.id.team_01_name);
            leftTeamLogo = (ImageView) itemView.findViewById(R.id.team_01_logo);
            rightTeamName = (TextView) itemView.findViewById(R.id.team_02_name);
            rightTeamLogo = (ImageView) itemView.findViewById(R.id.team_02_logo);
        }
    }


    /**
     * Views of a team header row. The holder registers itself as the row's click listener.
     */
    public class LineupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView corpsLogo;
        public TextView  corpsName;
        public TextView  hitText;
        public TextView  campName;
        public TextView  winText;
        public View      winFlagLayout;


        public LineupHolder(View itemView) {
            super(itemView);
            corpsLogo = (ImageView) itemView.findViewById(R.id.lineup_corps_logo);
            corpsName = (TextView) itemView.findViewById(R.id.lineup_corps_name);
            hitText = (TextView) itemView.findViewById(R.id.lineup_hit_txt);
            campName = (TextView) itemView.findViewById(R.id.lineup_camp_name);
            winText = (TextView) itemView.findViewById(R.id.lineup_win_txt);
            winFlagLayout = itemView.findViewById(R.id.lineup_win_flag_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Views of a player row plus its item grid. The holder registers itself as the row's click
     * listener, and bindHeroItem routes item-grid taps here as well.
     */
    public class DetailItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView      heroLogo;
        public TextView       playerName;
        public TextView       joinRate;
        public TextView       hurtRate;
        public TextView       kda;
        public TextView       killDeathAssist;
        RecyclerView itemList;

        public DetailItemHolder(View itemView) {
            super(itemView);
            heroLogo = (ImageView) itemView.findViewById(R.id.detail_item_hero);
            playerName = (TextView) itemView.findViewById(R.id.detail_item_player_name);
            joinRate = (TextView) itemView.findViewById(R.id.detail_item_join_rate);
            hurtRate = (TextView) itemView.findViewById(R.id.detail_item_hurt_rate);
            kda = (TextView) itemView.findViewById(R.id.detail_item_kda);
            killDeathAssist = (TextView) itemView.findViewById(R.id.detail_item_date);
            itemList = (RecyclerView) itemView.findViewById(R.id.detail_item_right_arm_list);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by the holder's position when the click happens, not the index
            // it was bound at.
            Object object = items.get(getPosition());
            if (object instanceof LineupItem) {
                LineupItem mItem = (LineupItem) object;
                LineupChildren children = mItem.getChildren();
                // A player without a child entry is not toggled, but the REFRESH event is still
                // posted.
                if (children != null) {
                    // If the stats are shown, the child entry is removed from wherever it sits in
                    // the list. Otherwise it is inserted right after this row, so a player at
                    // index 4 gets its stats at index 5 and later rows shift down by one. The
                    // showChildren flag must stay in step with whether the child is in the list.
                    if (mItem.isShowChildren()) {
                        mItem.setShowChildren(false);
                        items.remove(children);
                    } else {
                        mItem.setShowChildren(true);
                        items.add(getPosition() + 1, children);
                    }
                }
            }
            // No notify method is called after the list edit here. The only signal sent is this
            // REFRESH event on the ApiManager event bus.
            ApiManager.getEventBus().post(Constant.AdapterEvent.REFRESH);
        }
    }

    /**
     * Views of the expanded stats row: four stat labels and the child-item grid. The holder
     * registers itself as the row's click listener.
     */
    public class ChildrenHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView gpm;
        public TextView xpm;
        public TextView positiveFix;
        public TextView negativeFix;
        RecyclerView childrenList;

        public ChildrenHolder(View itemView) {
            super(itemView);
            gpm = (TextView) itemView.findViewById(R.id.pgm);
            xpm = (TextView) itemView.findViewById(R.id.xpm);
            positiveFix = (TextView) itemView.findViewById(R.id.positivefix);
            negativeFix = (TextView) itemView.findViewById(R.id.negativfix);
            childrenList = (RecyclerView) itemView.findViewById(R.id.children_list);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Views of the comparison panel: a hero header for each side, the shared picker panel and its
     * grid, the radar chart, five LadderProgressView bars, and a left and right number for each
     * bar. Unlike the other holders with a click handler, it does not register itself on itemView.
     */
    public class DataCompareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView           leftHeroImg;
        public TextView            leftHeroName;
        public ImageView           rightHeroImg;
        public TextView            rightHeroName;
        public LinearLayout        hideLayout;
        public View                leftHideBtn;
        public View                rightHideBtn;
        public VPRadarChart        radarChart;
        public RecyclerView        hideList;
        public TextView            leftProgressTitle;
        public TextView            rightProgressTitle;
        public LadderProgressView  hurtProgress;
        public LadderProgressView  gpmProgress;
        public LadderProgressView  xpmProgress;
        public LadderProgressView  positiveProgress;
        public LadderProgressView  negativeProgress;
        public TextView            leftHurt;
        public TextView            rightHurt;
        public TextView            leftGpm;
        public TextView            rightGpm;
        public TextView            leftXpm;
        public TextView            rightXpm;
        public TextView            leftPositiveFix;
        public TextView            rightPositiveFix;
        public TextView            leftNegativeFix;
        public TextView            rightNegativeFix;

        /**
         * Every view is looked up once here. bindDataCompare then reuses these references on each
         * rebind that a picker selection triggers.
         */
        public DataCompareHolder(View itemView) {
            super(itemView);
            leftHeroImg = (ImageView) itemView.findViewById(R.id.left_heroimg);
            leftHeroName = (TextView) itemView.findViewById(R.id.left_hero_name);
            rightHeroImg = (ImageView) itemView.findViewById(R.id.right_heroimg);
            rightHeroName = (TextView) itemView.findViewById(R.id.right_hero_name);
            hideLayout = (LinearLayout) itemView.findViewById(R.id.hide_layout);
            leftHideBtn = itemView.findViewById(R.id.left_hide_btn);
            rightHideBtn = itemView.findViewById(R.id.right_hide_btn);
            radarChart = (VPRadarChart) itemView.findViewById(R.id.match_profile_radar_chart);
            hideList = (RecyclerView) itemView.findViewById(R.id.hide_list);
            leftProgressTitle = (TextView) itemView.findViewById(R.id.left_progress_title);
            rightProgressTitle = (TextView) itemView.findViewById(R.id.right_progress_title);
            hurtProgress = (LadderProgressView) itemView.findViewById(R.id.hurt_progress_view);
            gpmProgress = (LadderProgressView) itemView.findViewById(R.id.pgm_progress_view);
            xpmProgress = (LadderProgressView) itemView.findViewById(R.id.xpm_progress_view);
            positiveProgress = (LadderProgressView) itemView.findViewById(R.id.positive_progress_view);
            negativeProgress = (LadderProgressView) itemView.findViewById(R.id.negative_progress_view);
            leftHurt = (TextView) itemView.findViewById(R.id.left_pg_hurt);
            rightHurt = (TextView) itemView.findViewById(R.id.right_pg_hurt);
            leftGpm = (TextView) itemView.findViewById(R.id.left_pg_pgm);
            rightGpm = (TextView) itemView.findViewById(R.id.right_pg_pgm);
            leftXpm = (TextView) itemView.findViewById(R.id.left_pg_xpm);
            rightXpm = (TextView) itemView.findViewById(R.id.right_pg_xpm);
            leftPositiveFix = (TextView) itemView.findViewById(R.id.left_pg_positive_fix);
            rightPositiveFix = (TextView) itemView.findViewById(R.id.right_pg_positive_fix);
            leftNegativeFix = (TextView) itemView.findViewById(R.id.left_pg_negative_fix);
            rightNegativeFix = (TextView) itemView.findViewById(R.id.right_pg_negative_fix);
        }

        @Override
        public void onClick(View v) {

        }
    }



}
