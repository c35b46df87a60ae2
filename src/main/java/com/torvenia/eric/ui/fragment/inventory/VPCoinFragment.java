/*
 * Shows the user's two coin balances, stored in preferences under "money" and "gold", and opens
 * the screens for recharging, exchanging and viewing each balance's details. Cached values are
 * displayed as soon as the views are ready. On first visibility a user update is requested, and a
 * successful UserDetailData event saves the details and redisplays the balances. Returning from
 * the exchange screen also re-reads both values.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.event.user.UserDetailData;
import com.torvenia.eric.ui.activity.inventory.ExchangePCoinActivity;
import com.torvenia.eric.ui.activity.inventory.NewVCoinDetailActivity;
import com.torvenia.eric.ui.activity.inventory.PCoinDetailActivity;
import com.torvenia.eric.ui.activity.inventory.RechangeVCoinActivity;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StringUtils;

public class VPCoinFragment extends LazyLoadFragment implements View.OnClickListener {
    @Bind(R.id.v_coin_value)
    TextView mVCoinValue;
    @Bind(R.id.p_coin_value)
    TextView mPCoinValue;
    @Bind(R.id.rechange_v_coin)
    Button mReChangeVCoin;
    @Bind(R.id.exchange_p_coin)
    Button mExchangePCoin;
    @Bind(R.id.v_coin_detail)
    Button mVCoinDetail;
    @Bind(R.id.p_coin_detail)
    Button mPCoinDetail;

    @Override
    protected void initViews() {
        // Shows the cached balances right away, before the update request made in onFirstVisible
        // answers.
        updateCoinValues();
        mReChangeVCoin.setOnClickListener(this);
        mExchangePCoin.setOnClickListener(this);
        mVCoinDetail.setOnClickListener(this);
        mPCoinDetail.setOnClickListener(this);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        fetchUserInfo();
    }

    private void fetchUserInfo() {
        // Token and uid come from preferences, as empty strings when absent; no response is
        // returned here, and UserDetailData events are handled in onEventMainThread.
        ApiManager.getInstance().requestUserUpdate(getTaskId2(),
                PreferenceUtils.getPrefString(getContext(), "token", ""),
                PreferenceUtils.getPrefString(getContext(), "uid", ""),
                Constant.UpdateUserPlace.INFO);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vpcoin;
    }

    public void onEventMainThread(UserDetailData event) {
        // Non-success results are ignored, and the shown balances stay as they were.
        if (event != null && event.getResult().equals(Constant.Result.SUCCESS)) {
            DataManager.saveUserDetailInfo(getContext(), event.userDetail);
            // Runs after the save because it reads the balances back from preferences.
            updateCoinValues();
        }
    }

    private void updateCoinValues() {
        // A missing key yields "0" before formatting.
        String vCoin = StringUtils.formatNumber(
                PreferenceUtils.getPrefString(getContext(), "money", "0"));
        mVCoinValue.setText(vCoin);

        String pCoin = StringUtils.formatNumber(
                PreferenceUtils.getPrefString(getContext(), "gold", "0"));
        mPCoinValue.setText(pCoin);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_v_coin:
                openActivity(RechangeVCoinActivity.class);
                break;
            case R.id.v_coin_detail:
                openActivity(NewVCoinDetailActivity.class);
                break;
            case R.id.exchange_p_coin:
                Intent intent = new Intent(getContext(), ExchangePCoinActivity.class);
                // Only this screen is started for a result, so only returning from it reaches
                // onActivityResult to refresh the balances; request code 0 is not checked there.
                startActivityForResult(intent, 0);
                break;
            case R.id.p_coin_detail:
                openActivity(PCoinDetailActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are ignored: any result re-reads both balances, the same work
        // that updateCoinValues does.
        String vCoin = StringUtils.formatNumber(
                PreferenceUtils.getPrefString(getContext(), "money", "0"));
        mVCoinValue.setText(vCoin);

        String pCoin = StringUtils.formatNumber(
                PreferenceUtils.getPrefString(getContext(), "gold", "0"));
        mPCoinValue.setText(pCoin);
    }

    private void openActivity(Class<?> className) {
        Intent intent = new Intent(getContext(), className);
        startActivity(intent);
    }
}
