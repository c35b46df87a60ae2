/*
 * Developer menu that opens one test screen for each tapped row. onCreate inflates the menu layout
 * and binds it with ButterKnife, which routes all five row ids to onClick. onClick then starts the
 * activity that matches the view's id.
 */
package com.torvenia.eric.ui.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvenia.eric.R;

public class DevSecretActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_secret);
        // Must follow setContentView, because binding looks up the row views in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.test_base_list_fragment, R.id.test_drefresh_layout
            , R.id.test_recycler_hor_layout, R.id.test_webview_layout,
            R.id.test_emojicon_layout})
    public void onClick(View view) {
        // Dispatch is by view id, so a new row also needs its id in the @OnClick list above before
        // it receives clicks.
        switch (view.getId()) {
            case R.id.test_base_list_fragment:
                break;
            case R.id.test_drefresh_layout:
                startActivity(new Intent(DevSecretActivity.this, TestVPDrefreshActivity.class));
                break;
            case R.id.test_recycler_hor_layout:
                startActivity(new Intent(DevSecretActivity.this, TestRecyclerHorizontalActivity.class));
                break;
            case R.id.test_webview_layout:
                startActivity(new Intent(DevSecretActivity.this, TestWebViewActivity.class));
                break;
            case R.id.test_emojicon_layout:
                startActivity(new Intent(DevSecretActivity.this, TestEmojiconActivity.class));
                break;
        }
    }
}
