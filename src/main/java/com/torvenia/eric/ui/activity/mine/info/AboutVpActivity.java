/*
 * Shows the about screen. It has a back button, two buttons that open AgreementActivity with
 * different AgreementType extras, and a version label. The label shows the installed version, and
 * when tapped it asks UpdateChecker for the server's version. initData relies on the bound view
 * fields, because it attaches this activity as the click listener for each of them, and it also
 * creates the checker. The checker reports back through onVersionChecked, which compares the two
 * versions as integers and either opens DownloadDialog with an UpdateEntity or shows a snackbar.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.info.UpdateVersion;
import com.torvenia.eric.model.update.UpdateEntity;
import com.torvenia.eric.update.UpdateCallback;
import com.torvenia.eric.update.UpdateChecker;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.wigdets.DownloadDialog;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutVpActivity extends SwipeBackActivity implements View.OnClickListener, UpdateCallback {

    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)       TextView    toolbarTitle;
    @Bind(R.id.btn_function)               TextView    btnFunction;
    @Bind(R.id.btn_contact)                TextView    btnContact;

    @Bind(R.id.about_layout)       LinearLayout mRootView;
    @Bind(R.id.about_version_name) TextView     txVersion;

    /**
     * Created in initData with this activity as its UpdateCallback, and handed to the base
     * activity's setLifecycleCallback.
     */
    private UpdateChecker presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_vp;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new UpdateChecker(this, this);
        setLifecycleCallback(presenter);
        // The title gets the listener too, but onClick has no case for its id, so a tap on it
        // passes through the switch with no effect.
        toolbarTitle.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
        btnContact.setOnClickListener(this);
        txVersion.setOnClickListener(this);
        showVersionName();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                onBackPressed();
                break;
            case R.id.btn_function:
                Intent intentFunction = new Intent(AboutVpActivity.this, AgreementActivity.class);
                // The Functional type is sent without a title extra, unlike the contact case
                // below, which also passes a title string.
                intentFunction.putExtra("AgreementType", "Functional");
                startActivity(intentFunction);
                break;
            case R.id.btn_contact:
                Intent intentContact = new Intent(AboutVpActivity.this, AgreementActivity.class);
                intentContact.putExtra("AgreementType", "CONTACT_US");
                intentContact.putExtra("INTENT_AGREEMENT_TITLE", getString(R.string.about_vp_contact_us));
                startActivity(intentContact);
                break;
            case R.id.about_version_name:
                Map<String, String> map = new HashMap<>();
                // The token is derived by AppUtils.obtainSignature from the same value "1" that is
                // sent as app_id.
                map.put("token", AppUtils.obtainSignature("1"));
                map.put("app_id", "1");
                // true is passed as the second argument because this check starts from a tap on
                // the version label.
                presenter.checkVersion(map,true);
                break;
        }
    }

    private void showVersionName() {
        // The raw version name gets a V prefix, so 1.2.3 shows as V1.2.3.
        txVersion.setText("V" + AppUtils.getVersionName(this));
    }


    @Override
    public void onVersionChecked(UpdateVersion versionModel, boolean manual) {
        // The server version is parsed as a whole integer, and a non-numeric value throws
        // NumberFormatException.
        int serverVersion = Integer.parseInt(versionModel.getBody().getApp_version());
        // The local version becomes an integer by dropping the dots, so 1.2.3 becomes 123. With
        // server 124 the dialog opens; with server 123 the snackbar shows. The server value must
        // use the same dot-free form for the comparison to hold.
        int localVersion = Integer.parseInt(AppUtils.getVersionName(this).replace(".", ""));
        Logger.d("UpdateVersionEvent", "localVersion : " + localVersion + " - serverVersion : " + serverVersion);
        if (serverVersion > localVersion) {
            Intent intent = new Intent(this, DownloadDialog.class);
            UpdateEntity update = new UpdateEntity();
            update.setUrl(versionModel.getBody().getDownload_url());
            // The update is offered as optional, and the entity also carries the download url, the
            // notes and the server's version string.
            update.setForced(false);
            update.setInstruction(versionModel.getBody().getIntroduction());
            update.setVersion(versionModel.getBody().getApp_version());
            Bundle inBundle = new Bundle();
            // The entity travels as a Parcelable under the key update in the Intent's extras.
            inBundle.putParcelable("update", update);
            intent.putExtras(inBundle);
            startActivity(intent);
        } else {
            // An equal or lower server version only shows the update_version_request message on
            // the root layout.
            SnackBarUtils.showSnackBar(mRootView, R.string.update_version_request);
        }
    }
}
