/*
 * Shows the stored Steam id and trade token, and lets the user open whichever of the two settings
 * is currently available. initData wires the clicks and calls refreshSteamState. That method reads
 * the stored preferences and enables just one of the two rows: the id row while no usable id is
 * stored, the trade row once an id is. Tapping a row opens another screen for a result. On return,
 * and whenever a DoneState event arrives, refreshSteamState runs again so the labels and enabled
 * rows follow the stored values.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.state.DoneState;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.utils.PreferenceUtils;

public class SteamSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolbarLeft;

    @Bind(R.id.toolbar_middle_title)
    TextView mTitle;

    @Bind(R.id.personal_steam_id)
    TextView mSteamId;


    @Bind(R.id.rl_steam_id)
    LinearLayout mSteamIdLayout;


    @Bind(R.id.personal_steam_url)
    TextView mSteamUrlLabel;

    @Bind(R.id.rl_steam_url)
    LinearLayout mSteamUrlLayout;

    /**
     * Holds the token last read by refreshSteamState and is handed to SteamTradeUrlActivity as its
     * starting text. It stays empty until an id has been found.
     */
    private String tradeToken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_settings;
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.steam_settings));

        mSteamIdLayout.setOnClickListener(this);
        mSteamUrlLayout.setOnClickListener(this);


        mToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs after the listeners are set, so the first display already matches the stored
        // values.
        refreshSteamState();

    }

    private void refreshSteamState() {
        // An id counts as set only when it is neither empty nor "0". For example, a stored "0"
        // takes the else branch and shows the not-set text, just as an empty value does.
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(SteamSettingsActivity.this, "steam_id", "")) && !"0".equals(PreferenceUtils.getPrefString(SteamSettingsActivity.this, "steam_id", ""))) {
            mSteamIdLayout.setEnabled(false);
            mSteamUrlLayout.setEnabled(true);

            mSteamId.setText(PreferenceUtils.getPrefString(SteamSettingsActivity.this, "steam_id", ""));

            tradeToken = PreferenceUtils.getPrefString(SteamSettingsActivity.this, "steam_trade_token", "");
            // An empty or "0" token leaves the label blank. It does not show the not-set text that
            // the else branch uses.
            if (!TextUtils.isEmpty(tradeToken) && !tradeToken.equals("0")) {
                mSteamUrlLabel.setText(tradeToken);
            } else {
                mSteamUrlLabel.setText("");
            }

        } else {
            mSteamId.setText(getResources().getString(R.string.perofile_item_not_set));
            mSteamIdLayout.setEnabled(true);
            mSteamUrlLayout.setEnabled(false);

            mSteamUrlLabel.setText(getString(R.string.perofile_item_not_set));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 201 refreshes whatever the result code. Request 301 refreshes only on RESULT_OK,
        // which SteamTradeUrlActivity sets after a successful save.
        if (requestCode == 201) {
            refreshSteamState();

        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            refreshSteamState();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {

            case R.id.rl_steam_id:
                intent = new Intent(SteamSettingsActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "set_steam_id");
                startActivityForResult(intent, 201);

                break;

            case R.id.rl_steam_url:
                intent = new Intent(SteamSettingsActivity.this, SteamTradeUrlActivity.class);
                // Passes the current token so the edit screen starts from it.
                intent.putExtra("steam_url_path", tradeToken);

                startActivityForResult(intent, 301);
                break;

            default:
                break;
        }
    }


    /**
     * Receives DoneState events, such as the one SteamTradeUrlActivity posts after saving, and
     * re-reads the stored values. A null event is ignored.
     */
    public void onEventMainThread(DoneState doneState) {
        if (doneState != null) {
            refreshSteamState();

        }
    }
}
