/*
 * A dialog that lists teams in a five-column grid, lets the user pick two, and starts a comparison
 * screen for the pair. The presenter request is sent as soon as the view is built. Its first-tab
 * callback hides the spinner, appends teams and passes next to the grid, and the grid's load-more
 * asks the presenter again. The adapter reports the selection through onSelectionChanged, which
 * fills the left slot from the first selected team and the right slot from the second, and enables
 * compare only with two or more. The remove icons clear a slot, tell the adapter to drop that
 * team, and shrink selectedTeams, the list the compare button reads.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.presenter.data.TeamVSPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.data.TeamVS;
import com.torvenia.eric.ui.adapter.team.TeamPickAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeamVsPickFragment extends DialogFragment implements View.OnClickListener, ThreeTabView, TeamPickAdapter.SelectionListener, LoadMoreRecyclerView.OnLoadMoreListener {

    @Bind(R.id.team_grid)
    LoadMoreRecyclerView teamGrid;
    @Bind(R.id.team_loading)
    ProgressBar progressBar;
    @Bind(R.id.left_logo)
    ImageView leftLogo;
    @Bind(R.id.left_name)
    TextView leftName;
    @Bind(R.id.right_logo)
    ImageView rightLogo;
    @Bind(R.id.right_name)
    TextView rightName;
    @Bind(R.id.compareBtn)
    TextView compareBtn;
    @Bind(R.id.close)
    ImageView mClose;
    @Bind(R.id.left_remove)
    ImageView leftRemove;
    @Bind(R.id.right_remove)
    ImageView rightRemove;

    private TeamPickAdapter adapter;
    /**
     * This list is handed to the adapter at construction; the fragment itself never changes it.
     */
    private List<TeamVS.BodyBean> teamList = new ArrayList<>();
    /**
     * Holds the very list last passed to onSelectionChanged, not a copy, so the removals in
     * onClick change that same list object.
     */
    private List<TeamVS.BodyBean> selectedTeams = new ArrayList<>();
    private TeamVSPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window size is not set here but in onStart, once getDialog returns the dialog.
        setStyle(STYLE_NORMAL, R.style.TeamVsPickDialog);
        presenter = new TeamVSPresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_team_pick, container, false);
        ButterKnife.bind(this, view);
        presenter.loadTeamVS();

        progressBar.setVisibility(View.VISIBLE);
        // Load more starts disabled; after each page, showFirstTabPage passes next to
        // setLoadComplete.
        teamGrid.setSupportLoadMore(false);
        teamGrid.setLoadMoreHandler(this);
        adapter = new TeamPickAdapter(getContext(), teamList);
        adapter.setListener(this);
        // The decoration fills 2-pixel gaps with this color; see GridSpacingDecoration.
        teamGrid.addItemDecoration(new GridSpacingDecoration(ContextCompat.getColor(getContext(), R.color.color_e5e7e7)));
        teamGrid.setAdapter(adapter);
        // Five columns; GridSpacingDecoration reads this span count to leave out the right gap on
        // the last column.
        teamGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mClose.setOnClickListener(this);
        leftRemove.setOnClickListener(this);
        rightRemove.setOnClickListener(this);
        compareBtn.setOnClickListener(this);
        // Compare stays disabled and unclickable until onSelectionChanged sees at least two teams.
        compareBtn.setEnabled(false);
        compareBtn.setClickable(false);
        teamGrid.setLoadComplete(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // MATCH_PARENT width makes the dialog span the full window width, while its height
            // wraps the content.
            dialog.getWindow().setLayout(width, height);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        // ButterKnife.unbind sets every bound view to null, so any presenter callback that arrives
        // after this must not touch the views.
        ButterKnife.unbind(this);
    }

    @Override
    public void showFirstTabPage(Object av, boolean next) {
        progressBar.setVisibility(View.GONE);
        TeamVS response = (TeamVS) av;
        // Each page is appended to the grid, and next then goes to setLoadComplete.
        adapter.addItems(response.getBody());
        teamGrid.setLoadComplete(next);

    }

    @Override
    public void showFirstTabError(String reason) {
        // Only the spinner is hidden; the grid stays as it was and no error view is shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSecondTabPage(Object av, boolean next) {

    }

    @Override
    public void showSecondTabError(String reason) {

    }

    @Override
    public void showThirdTabPage(Object av, boolean next) {

    }

    @Override
    public void showThirdTabError(String reason) {
        // A failed load more marks the grid's load-more footer as failed.
        teamGrid.showLoadError();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onSelectionChanged(List<TeamVS.BodyBean> selected) {
        // A null selection is ignored, leaving both slots and selectedTeams unchanged.
        if (selected == null) {
            return;
        }
        // With one team selected, the left slot shows it, the right slot is reset and compare
        // stays off; with three, only the first two are shown, but compare is enabled because the
        // size is at least 2.
        if (selected.size() == 0) {
            clearLeftTeam();
            clearRightTeam();
        } else {
            TeamVS.BodyBean left = selected.get(0);
            showLeftTeam(left);
            if (selected.size() >= 2) {
                TeamVS.BodyBean right = selected.get(1);
                showRightTeam(right);
            } else {
                clearRightTeam();
            }
        }
        selectedTeams = selected;
        // Enabled and clickable are set together, so with fewer than two teams the button neither
        // looks active nor reacts.
        compareBtn.setEnabled(selectedTeams.size() >= 2);
        compareBtn.setClickable(!(selectedTeams.size() < 2));
    }

    private void showLeftTeam(TeamVS.BodyBean left) {
        // Glide shows the default logo while the team logo loads.
        Glide.with(getContext()).load(left.getTeam_logo())
                .placeholder(R.mipmap.default_vp_logo)
                .into(leftLogo);
        leftName.setText(left.getTeam_name());
        leftRemove.setVisibility(View.VISIBLE);
    }

    private void showRightTeam(TeamVS.BodyBean right) {
        Glide.with(getContext()).load(right.getTeam_logo())
                .placeholder(R.mipmap.default_vp_logo)
                .into(rightLogo);
        rightName.setText(right.getTeam_name());
        rightRemove.setVisibility(View.VISIBLE);
    }

    private void clearRightTeam() {
        rightLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.team_vs_pick_def_logo));
        rightName.setText(getContext().getResources().getString(R.string.pick_a_team));
        // INVISIBLE rather than GONE hides the remove icon but keeps its space, so the slot layout
        // does not shift.
        rightRemove.setVisibility(View.INVISIBLE);
    }

    private void clearLeftTeam() {
        leftLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.team_vs_pick_def_logo));
        leftName.setText(getContext().getResources().getString(R.string.pick_a_team));
        leftRemove.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mClose) {
            // dismissAllowingStateLoss closes the dialog even after state has been saved, where
            // dismiss would throw.
            dismissAllowingStateLoss();
        } else if (v == leftRemove) {
            clearLeftTeam();
            // The team id is read from selectedTeams before that list shrinks, so the adapter must
            // be told first; with two teams selected, compare then turns off because one is left.
            adapter.removeTeamById(selectedTeams.get(0).getTeam_id());
            compareBtn.setEnabled(false);
            compareBtn.setClickable(false);
            selectedTeams.remove(0);
        } else if (v == rightRemove) {
            clearRightTeam();
            // The right slot removes the last entry, which is the right team when exactly two are
            // selected.
            adapter.removeTeamById(selectedTeams.get(selectedTeams.size() - 1).getTeam_id());
            compareBtn.setEnabled(false);
            compareBtn.setClickable(false);
            selectedTeams.remove(selectedTeams.size() - 1);
        } else if (v == compareBtn) {
            Intent intent = new Intent(getContext(), TeamCompareDetailActivity.class);
            // Index 0 fills the left extras and index 1 the right ones, matching the slots; this
            // branch runs only while compare is enabled, that is, with at least two teams
            // selected.
            intent.putExtra("INTENT_TEAM_ID_LEFT", selectedTeams.get(0).getTeam_id());
            intent.putExtra("INTENT_TEAM_ID_RIGHT", selectedTeams.get(1).getTeam_id());
            intent.putExtra("INTENT_TEAM_NAME_LEFT", selectedTeams.get(0).getTeam_name());
            intent.putExtra("INTENT_TEAM_NAME_RIGHT", selectedTeams.get(1).getTeam_name());
            intent.putExtra("INTENT_TEAM_LOGO_LEFT", selectedTeams.get(0).getTeam_logo());
            intent.putExtra("INTENT_TEAM_LOGO_RIGHT", selectedTeams.get(1).getTeam_logo());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        // The call carries no offset, so any paging must be tracked by the presenter.
        presenter.loadTeamVS();
    }

    /**
     * Leaves a 2-pixel gap to the right of each cell that is not in the last column and below
     * every cell, and paints those gaps with one solid color.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing = 2;
        private ColorDrawable divider;

        public GridSpacingDecoration(int color) {
            divider = new ColorDrawable(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

                // With 5 columns, positions 4, 9 and 14 give position % 5 == 4 and get no right
                // gap, while position 3 gets a 2-pixel one.
                if (position % spanCount != spanCount - 1) {
                    outRect.right = spacing;
                }
            }
            // Every cell, the last row included, gets a bottom gap.
            outRect.bottom = spacing;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Divider below the item.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + spacing;
                int left = child.getLeft() - params.leftMargin;
                // The bottom strip runs spacing past the right edge, so it also fills the corner
                // where a right gap and a bottom gap meet.
                int right = child.getRight() + params.rightMargin + spacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

                // Divider to the right of the item, skipped in the last column.
                boolean drawRight = true;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

                if (layoutManager instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

                    // The last-column check here uses the child index i among the attached
                    // children, not the adapter position.
                    if (i % spanCount == spanCount - 1) {
                        drawRight = false;
                    }
                }

                if (drawRight) {
                    left = child.getRight() + params.rightMargin;
                    right = left + spacing;
                    top = child.getTop() - params.topMargin;
                    bottom = child.getBottom() + params.bottomMargin;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
