/*
 * Base for the app's activities that fixes the order of creation steps and pairs each setup with
 * its teardown. onCreate sets the layout, styles the status bar, resumes API requests under the
 * task id, registers on the event bus, binds views and only then calls initData. onDestroy cancels
 * requests for the same task id, unregisters, and removes the activity from ActivityManager. An
 * optional presenter receives the resume, pause and destroy calls. Activity results whose request
 * code carries a fragment index are routed to that fragment and its nested children.
 */
package com.torvenia.eric.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.ResultMarker;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.data.ActivityManager;
import com.torvenia.eric.utils.StatusBar.StatusBarUtil;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until setLifecycleCallback is called; each lifecycle hook checks for null before
     * forwarding.
     */
    private BasePresenter lifecycleCallback;

    protected LoginChecker loginChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupStatusBar();
        // The task id used here is the same key passed to cancelRequest in onDestroy.
        ApiManager.getInstance().resumeRequest(getTaskId());
        ApiManager.getInstance();
        ApiManager.getEventBus().register(this);
        // Binding happens before initData so subclasses can use their bound views there.
        ButterKnife.bind(this);
        initData();
        ActivityManager.getInstance().addActivity(this);
        // Assigned after initData, so loginChecker is still null inside a subclass's initData.
        loginChecker = LoginChecker.getInstance().setContext(getApplicationContext());
    }

    protected abstract int getLayoutId();

    protected void setupStatusBar() {

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiManager.getInstance().cancelRequest(getTaskId());
        ApiManager.getInstance();
        ApiManager.getEventBus().unregister(this);
        ActivityManager.getInstance().finishActivity(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.destroy();
        }
    }

    protected void setLifecycleCallback(final BasePresenter lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    public void onEvent(final ResultMarker result) {
    }


    private void dispatchActivityResult(final Fragment f,
                                        final int requestCode, final int resultCode,
                                        final Intent data) {
        // Masking keeps only the low 16 bits, so the fragment sees its own code; for example,
        // 0x20005 becomes 5.
        f.onActivityResult(requestCode & 0xffff, resultCode, data);
        // Recurses into child fragments so nested fragments also receive the same masked result.
        List<Fragment> frags = f.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment child : frags) {
                if (child != null) {
                    dispatchActivityResult(child, requestCode, resultCode, data);
                }
            }
        }
    }

    private static final String TAG = "BaseActivity";

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // the upper 16 bits carry the fragment index plus one
        int fragmentIdx = requestCode >> 16;
        // Zero means the request did not come from a fragment and nothing is dispatched; for
        // example, 0x20005 >> 16 gives 2, which becomes index 1.
        if (fragmentIdx != 0) {
            fragmentIdx--;
            if (fragmentManager.getFragments() != null && fragmentIdx >= 0
                    && fragmentIdx < fragmentManager.getFragments().size()) {
                Fragment frag = fragmentManager.getFragments().get(fragmentIdx);
                if (frag == null) {
                    Log.w(TAG, "Activity result no fragment exists for index: 0x"
                            + Integer.toHexString(requestCode));
                } else {
                    dispatchActivityResult(frag, requestCode, resultCode, data);
                }
            } else {
                Log.w(TAG, "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
            }
        }
    }
}
