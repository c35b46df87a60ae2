/*
 * Shows a bet slip for a match between two teams: the user chooses an amount with a seek bar or a
 * text field, sees the possible gain at each side's odds and places the bet on one side. initViews
 * wires the listeners, sizes the seek bar from the stored gold balance and fills names and odds
 * from the bet detail in the arguments. The text watcher and the seek bar listener keep
 * currentBetGold and each other in step, and each change runs updateBetState. Presenter results
 * come back through the UserDetailView callbacks.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.bet.BetResult;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.mvp2.BetSubmitPresenter;
import com.torvenia.eric.mvp2.UserDetailView;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.utils.ToastUtils;

/**
 * 用于显示P投注的碎片
 */
public class BettingPFragment extends LazyLoadFragment implements View.OnClickListener, UserDetailView {
    @Bind(R.id.cp_bet_p_current_p)
    TextView mTotalGolds;
    @Bind(R.id.cp_bet_p_betting_content)
    EditText mCurrentGolds;
    @Bind(R.id.cp_bet_p_left_layout)
    RelativeLayout mBetLeftLayout;
    @Bind(R.id.cp_bet_p_center_layout)
    RelativeLayout mBetCenterLayout;
    @Bind(R.id.cp_bet_p_right_layout)
    RelativeLayout mBetRightLayout;
    @Bind(R.id.cp_bet_p_center_line)
    View mCenterLine;

    //投注设置
    @Bind(R.id.cp_bet_p_left_name)
    TextView mBetLeftName;
    @Bind(R.id.cp_bet_p_center_name)
    TextView mBetCenterName;
    @Bind(R.id.cp_bet_p_right_name)
    TextView mBetRightName;
    @Bind(R.id.cp_bet_p_left_rate)
    TextView mBetLeftOdds;
    @Bind(R.id.cp_bet_p_center_rate)
    TextView mBetCenterOdds;
    @Bind(R.id.cp_bet_p_right_rate)
    TextView mBetRightOdds;
    @Bind(R.id.cp_bet_p_left_may_gain)
    TextView mBetLeftMayGain;
    @Bind(R.id.cp_bet_p_center_may_gain)
    TextView mBetCenterMayGain;
    @Bind(R.id.cp_bet_p_right_may_gain)
    TextView mBetRightMayGain;

    //设置下注状态
    @Bind(R.id.bet_d2_left_bet_layout)
    RelativeLayout mBottomLeftLayout;
    @Bind(R.id.bet_d2_center_bet_layout)
    RelativeLayout mBottomCenterLayout;
    @Bind(R.id.bet_d2_right_bet_layout)
    RelativeLayout mBottomRightLayout;
    @Bind(R.id.bet_d2_left_bet_btn)
    Button mBetLeftBtn;
    @Bind(R.id.bet_d2_center_bet_btn)
    Button mBetCenterBtn;
    @Bind(R.id.bet_d2_right_bet_btn)
    Button mBetRightBtn;
    @Bind(R.id.bet_d2_left_name)
    TextView mBottomLeftName;
    @Bind(R.id.bet_d2_center_name)
    TextView mBottomCenterName;
    @Bind(R.id.bet_d2_right_name)
    TextView mBottomRightName;
    @Bind(R.id.cp_bet_p_seekbar)
    AppCompatSeekBar mSeekBar;


    /**
     * Null until initViews reads it from the arguments. onClick and setBetProgress check for null,
     * but updateBetState needs it set.
     */
    private BetDetailInfo.BodyEntity betDetail;
    /**
     * Holds totalGold capped at Integer.MAX_VALUE, because a SeekBar range is an int. With
     * 3,000,000,000 gold the max is 2,147,483,647, so each step is worth slightly more than one
     * gold.
     */
    private int seekBarMax;
    private BetSubmitPresenter presenter;

    /**
     * Read from the arguments bundle, so each instance keeps its own value. An empty string
     * enables all three buttons; a matching odd id enables only that side.
     */
    private String selectedOddId;
    /**
     * The chosen amount in whole gold, capped at totalGold by the text watcher. It is the value
     * sent with placeBet.
     */
    private long currentBetGold = 0;
    /**
     * Read once from the "gold" preference in initSeekBar. updateGold later changes only the
     * displayed balance, not this value or the seek bar range.
     */
    private long totalGold = 0;
    /**
     * Set when the text field drives the seek bar. The seek bar listener uses it to tell that
     * change apart from a drag and to leave the typed text in place.
     */
    boolean fromEditText = false;

    /**
     * The bet detail travels in the arguments bundle, so the fragment can read it again after
     * recreation. The tag is stored in the bundle as well.
     */
    public static BettingPFragment newInstance(BetDetailInfo.BodyEntity betDetail, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BetDetailInfo", betDetail);
        bundle.putString("SelectedOddId", tag);
        BettingPFragment bettingGoldsFragment = new BettingPFragment();
        bettingGoldsFragment.setArguments(bundle);
        return bettingGoldsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cp_bet_add_p;
    }

    @Override
    protected void initViews() {
        // setupListeners and initSeekBar run while betDetail is still null, which is why
        // setBetProgress checks it. bindBetInfo must come after the arguments are read.
        presenter = new BetSubmitPresenter(this);
        setupListeners();
        initSeekBar();

        betDetail = (BetDetailInfo.BodyEntity) getArguments().getSerializable("BetDetailInfo");
        selectedOddId = getArguments().getString("SelectedOddId");
        // Hides the lower row's gain views. The upper row's gain fields stay visible and are
        // filled by updateBetState.
        hideMayGainViews();

        bindBetInfo();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        presenter.updateUserDetail2(PreferenceUtils.getPrefString(getContext(), "uid", ""), PreferenceUtils.getPrefString(getContext(), "token", ""));
    }

    private void setupListeners() {
        mBetLeftBtn.setOnClickListener(this);
        mBetCenterBtn.setOnClickListener(this);
        mBetRightBtn.setOnClickListener(this);
        mBetLeftBtn.setEnabled(false);
        mBetCenterBtn.setEnabled(false);
        mBetRightBtn.setEnabled(false);
        mCurrentGolds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Keeps the cursor after the last digit, including after setText rewrites the
                    // field.
                    mCurrentGolds.setSelection(mCurrentGolds.getText().toString().length());
                    // Non-numeric input throws here and is swallowed below; an empty field counts
                    // as 0.
                    long chars = Long.parseLong(mCurrentGolds.getText().toString().isEmpty() ? "0" : mCurrentGolds.getText().toString());
                    // Skips changes made by setBetProgress: it assigns currentBetGold before
                    // writing the same number, so chars equals currentBetGold and the seek bar is
                    // not moved again. hasFocus limits this path to a field the user is editing.
                    if (mCurrentGolds.hasFocus() && chars != currentBetGold) {
                        fromEditText = true;
                        if (!mCurrentGolds.getText().toString().isEmpty()) {
                            currentBetGold = Long.parseLong(mCurrentGolds.getText().toString());
                            if (currentBetGold > totalGold) {
                                // setText re-enters this watcher while currentBetGold still holds
                                // the typed amount. The nested call therefore already clamps the
                                // value, moves the seek bar and updates the state, and the lines
                                // after it repeat that with the same value. Example: with a
                                // balance of 500, typing 900 turns the field into 500.
                                mCurrentGolds.setText(String.valueOf(totalGold));
                                currentBetGold = totalGold;
                            }
                            // Maps gold back to a seek bar step. With totalGold 5000 and
                            // seekBarMax 5000, typing 800 gives step 800. The seek bar listener
                            // then finds 800 equal to the field and, because fromEditText is set,
                            // leaves the text untouched.
                            mSeekBar.setProgress(Math.round(currentBetGold * seekBarMax / totalGold));
                            updateBetState();
                        } else {
                            // Clearing the field counts as no bet. The seek bar returns to 0, and
                            // updateBetState disables every button.
                            currentBetGold = 0;
                            mSeekBar.setProgress(0);
                            updateBetState();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTotalGolds.setText(StringUtils.formatNumber(PreferenceUtils.getPrefString(getActivity(), "gold", "0")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bet_d2_left_bet_btn:
                // The loading dialog is hidden again in showModel or showUpdateError. Each case
                // sends the current amount as a string, the odd id for that side and the bet's id.
                DialogUtils.showLoading(getActivity());
                if (betDetail != null)
                    presenter.placeBet(String.valueOf(currentBetGold), betDetail.getOdd().getLeft().getId(), betDetail.getId());
                break;
            case R.id.bet_d2_center_bet_btn:
                DialogUtils.showLoading(getActivity());
                if (betDetail != null)
                    presenter.placeBet(String.valueOf(currentBetGold), betDetail.getOdd().getCentre().getId(), betDetail.getId());
                break;
            case R.id.bet_d2_right_bet_btn:
                DialogUtils.showLoading(getActivity());
                if (betDetail != null)
                    presenter.placeBet(String.valueOf(currentBetGold), betDetail.getOdd().getRight().getId(), betDetail.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserDetail(UserDetail.BodyEntity response) {
        updateGold(response);
    }

    @Override
    public void showError(String message) {
        DialogUtils.show(getActivity(), message);
    }

    @Override
    public void showModel(VPModel response) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(), response.getMessage());
        presenter.updateUserDetail2(PreferenceUtils.getPrefString(getContext(), "uid", ""), PreferenceUtils.getPrefString(getContext(), "token", ""));
        // Setting progress 0 runs the seek bar listener. If the field holds another amount,
        // setBetProgress writes 0 and updateBetState disables the buttons.
        mSeekBar.setProgress(0);

        ApiManager.getEventBus().post(new BetResult());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached before the 2000 ms delay ends, and getActivity
                // would then return null.
                if (isAdded()) {
                    getActivity().finish();
                }
            }
        }, 2000);
    }

    @Override
    public void showUpdateError(String message) {
        // Hides the loading dialog that onClick shows, then reports the message.
        DialogUtils.goneLoading();
        DialogUtils.show(getActivity(), message);
    }

    private void initSeekBar() {
        // parseLong is not wrapped here, so the "gold" preference must hold a plain integer.
        totalGold = Long.parseLong(PreferenceUtils.getPrefString(getActivity(), "gold", "0"));
        seekBarMax = (int) Math.min(totalGold, Integer.MAX_VALUE);

        mSeekBar.setMax(seekBarMax);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Calls setBetProgress unless the step already matches the field's amount and
                    // the change came from the text watcher; this stops the two listeners from
                    // rewriting each other. Entering the branch clears fromEditText, so only the
                    // text watcher sets it again. Non-numeric field text throws in parseLong and
                    // ends in the catch, which shows a short toast.
                    if (totalGold * progress / seekBarMax != Long.parseLong(mCurrentGolds.getText().toString().isEmpty() ? "0" : mCurrentGolds.getText().toString()) || !fromEditText) {
                        fromEditText = false;
                        setBetProgress(progress);
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "请输入正常的数值", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void updateGold(UserDetail.BodyEntity response) {
        if (response != null) {
            mTotalGolds.setText(StringUtils.formatNumber(response.getGold()));
        }
    }

    private void hideMayGainViews() {
        rootView.findViewById(R.id.bet_d2_left_may_gain).setVisibility(View.GONE);
        rootView.findViewById(R.id.bet_d2_center_may_gain).setVisibility(View.GONE);
        rootView.findViewById(R.id.bet_d2_right_may_gain).setVisibility(View.GONE);
    }

    /**
     * Fills the upper row with short team names and odds, and the lower row with the same names.
     * When the odds have no centre entry, the centre column, its lower button area and the divider
     * are hidden, leaving two sides. Any exception is printed, and views not yet set keep their
     * layout values.
     */
    private void bindBetInfo() {
        try {
            if (betDetail != null) {
                mBetLeftName.setText(betDetail.getTeam().getLeft().getShort_name());
                mBetLeftMayGain.setText("0");
                mBetLeftOdds.setText(betDetail.getOdd().getLeft().getGold());

                mBetRightName.setText(betDetail.getTeam().getRight().getShort_name());
                mBetRightMayGain.setText("0");
                mBetRightOdds.setText(betDetail.getOdd().getRight().getGold());

                mBottomLeftName.setText(betDetail.getTeam().getLeft().getShort_name());
                mBottomRightName.setText(betDetail.getTeam().getRight().getShort_name());

                if (betDetail.getOdd().getCentre() != null) {
                    mBetCenterName.setText(getResources().getString(R.string.bet_draw_text));
                    mBetCenterMayGain.setText("0");
                    mBetCenterOdds.setText(betDetail.getOdd().getCentre().getGold());
                    mBottomCenterName.setText(getResources().getString(R.string.bet_draw_text));
                } else {
                    mBetCenterLayout.setVisibility(View.GONE);
                    mBottomCenterLayout.setVisibility(View.GONE);
                    mCenterLine.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBetProgress(int progress) {
        try {
            if (betDetail != null) {
                // Converts a step to gold in long arithmetic. With totalGold 3,000,000,000 and
                // seekBarMax 2,147,483,647, step 1,073,741,823 gives 1,499,999,999 after integer
                // division.
                currentBetGold = totalGold * progress / seekBarMax;
                mCurrentGolds.setText(String.valueOf(totalGold * progress / seekBarMax));
                updateBetState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An amount of 0 or less disables all three buttons and lower names. With a preset odd id,
     * left is checked first, then right, then centre, and an id that matches no side leaves every
     * state as it was.
     */
    private void updateBetState() {
        Logger.d("TAG", "currentBetGold : " + currentBetGold + " betPName : " + selectedOddId);
        if (currentBetGold > 0) {
            if (selectedOddId.isEmpty()) {
                mBetLeftBtn.setEnabled(true);
                mBetCenterBtn.setEnabled(true);
                mBetRightBtn.setEnabled(true);
                mBottomLeftName.setEnabled(true);
                mBottomCenterName.setEnabled(true);
                mBottomRightName.setEnabled(true);
            } else {
                if (selectedOddId.equals(betDetail.getOdd().getLeft().getId())) {
                    mBetRightBtn.setEnabled(false);
                    mBetCenterBtn.setEnabled(false);
                    mBetLeftBtn.setEnabled(true);
                    mBottomLeftName.setEnabled(true);
                    mBottomCenterName.setEnabled(false);
                    mBottomRightName.setEnabled(false);
                } else if (selectedOddId.equals(betDetail.getOdd().getRight().getId())) {
                    mBetLeftBtn.setEnabled(false);
                    mBetCenterBtn.setEnabled(false);
                    mBetRightBtn.setEnabled(true);
                    mBottomLeftName.setEnabled(false);
                    mBottomCenterName.setEnabled(false);
                    mBottomRightName.setEnabled(true);
                } else if (selectedOddId.equals(betDetail.getOdd().getCentre().getId())) {
                    mBetLeftBtn.setEnabled(false);
                    mBetCenterBtn.setEnabled(true);
                    mBetRightBtn.setEnabled(false);
                    mBottomLeftName.setEnabled(false);
                    mBottomCenterName.setEnabled(true);
                    mBottomRightName.setEnabled(false);
                }
            }
        } else {
            mBetLeftBtn.setEnabled(false);
            mBetCenterBtn.setEnabled(false);
            mBetRightBtn.setEnabled(false);
            mBottomLeftName.setEnabled(false);
            mBottomCenterName.setEnabled(false);
            mBottomRightName.setEnabled(false);
        }

        // The possible gain is the amount times the decimal odds, cut to int. For example, 200 at
        // odds "1.5" gives 300. The odds strings shown in bindBetInfo are parsed here, so they
        // must be numeric.
        mBetLeftMayGain.setText(StringUtils.formatNumber(String.valueOf((int) (currentBetGold * Double.parseDouble(betDetail.getOdd().getLeft().getGold())))));
        mBetRightMayGain.setText(StringUtils.formatNumber(String.valueOf((int) (currentBetGold * Double.parseDouble(betDetail.getOdd().getRight().getGold())))));
        if (betDetail.getOdd().getCentre() != null)
            mBetCenterMayGain.setText(String.valueOf((int) (currentBetGold * Double.parseDouble(betDetail.getOdd().getCentre().getGold()))));
    }

}
