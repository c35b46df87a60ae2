/*
 * Lets the user enter a Steam trade URL and save it through TradeTokenPresenter. initData fills
 * the input from the intent extra and enables the save button only while the input has text.
 * Pressing save stores the text in tradeUrl, shows a loading dialog and asks the presenter to
 * save. On success, the same tradeUrl is written to the "steam_trade_token" preference, a
 * DoneState event is posted, and the screen finishes with RESULT_OK. On error, the loading dialog
 * is hidden and the message is shown.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.state.DoneState;
import com.torvenia.eric.mvp.profile.TradeTokenPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class SteamTradeUrlActivity extends BaseActivity implements View.OnClickListener, TradeTokenPresenter.TradeTokenView {


    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolbarBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolbarTitle;

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolbarNext;


    @Bind(R.id.url_input)
    EditText urlInput;

    @Bind(R.id.look_my_url)
    TextView lookMyUrl;

    @Bind(R.id.save_btn)
    TextView saveBtn;

    /**
     * Set from the intent extra and then from the input on save. onSaveSuccess stores this field,
     * so it must hold the submitted text until the callback arrives.
     */
    private String tradeUrl = "";

    /**
     * Created in initData. setLifecycleCallback ties it to the activity's lifecycle.
     */
    private TradeTokenPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_trade_url;
    }

    @Override
    protected void initData() {
        mToolbarTitle.setText(getString(R.string.label_activity_set_trade_url));
        mToolbarNext.setText(getString(R.string.menu_set_trade_url_help));


        mToolbarBack.setOnClickListener(this);
        mToolbarNext.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        lookMyUrl.setOnClickListener(this);

        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so a field cleared by the user disables save again.
                saveBtn.setEnabled(urlInput.getText().length() > 0);
            }
        });

        // Starts disabled. Setting the text below then fires the watcher, which re-enables the
        // button when the extra is non-empty.
        saveBtn.setEnabled(false);

        // An empty or "0" extra leaves the input blank, matching how SteamSettingsActivity treats
        // those values.
        tradeUrl = getIntent().getStringExtra("steam_url_path");
        if (!TextUtils.isEmpty(tradeUrl) && !tradeUrl.equals("0")) {
            urlInput.setText(tradeUrl);
        }

        presenter = new TradeTokenPresenter(this);
        setLifecycleCallback(presenter);

    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {

            case R.id.toolbar_left_imagebtn_back:
                onBackPressed();
                break;

            case R.id.toolbar_right_text_next:
                //帮助
                intent = new Intent(SteamTradeUrlActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "TRADE_URL");
                startActivity(intent);
                break;

            case R.id.look_my_url:
                //steam 地址
                intent = new Intent(SteamTradeUrlActivity.this, AgreementActivity.class);
                intent.putExtra("AgreementType", "LOOK_STEAM_URL");
                startActivity(intent);
                break;

            case R.id.save_btn:
                // The button is enabled only for non-empty input, so tradeUrl has at least one
                // character here.
                tradeUrl = urlInput.getText().toString();
                DialogUtils.showLoading(this);
                presenter.saveTradeToken2(tradeUrl);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        DialogUtils.goneLoading();
        // The saved value becomes the token that SteamSettingsActivity reads back on its next
        // refresh.
        PreferenceUtils.setPrefString(SteamTradeUrlActivity.this, "steam_trade_token", tradeUrl);
        // The DoneState event makes listeners such as SteamSettingsActivity refresh. RESULT_OK
        // also triggers their request-301 refresh.
        ApiManager.getEventBus().post(new DoneState());
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onSaveError(String message) {
        DialogUtils.goneLoading();
        // The screen stays open after an error, so the user can edit the input and retry.
        ToastUtils.showToast(SteamTradeUrlActivity.this, message, false);
    }
}
