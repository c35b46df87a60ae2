/*
 * Shows a full-screen splash, obtains storage and then phone-state permission, and asks
 * DeviceNoPresenter for a device number using the OS version, device id and MAC address. When the
 * presenter answers through DeviceNoView, the activity stores any returned number. After 1.5
 * seconds it opens GuideActivity while the "isFirstIn" preference is true, and MainActivity
 * otherwise. The presenter follows the activity's resume, pause and destroy. The activity joins
 * the event bus and ActivityManager in onCreate and leaves both in onDestroy.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.ResultMarker;
import com.torvenia.eric.mvp.profile.DeviceNoPresenter;
import com.torvenia.eric.data.ActivityManager;
import com.torvenia.eric.model.info.DeviceNoBody;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.unavail.GuideActivity;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.PreferenceUtils;

public class SplashActivity extends AppCompatActivity implements DeviceNoPresenter.DeviceNoView {

    @Bind(R.id.splash_Image) public ImageView mSplashImage;
    private Handler handler = new Handler();
    DeviceNoPresenter deviceInfoPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ApiManager.getInstance();
        ApiManager.getEventBus().register(this);
        deviceInfoPresenter = new DeviceNoPresenter(this);

        checkPermissions();

        ActivityManager.getInstance().addActivity(this);
    }

    /**
     * Requested together under request code 1, though only WRITE_EXTERNAL_STORAGE is checked
     * before asking.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Sent as the device id whenever READ_PHONE_STATE is not granted; AppUtils.getDeviceId
     * replaces it once that permission is held.
     */
    private  String deviceId = "WE_HAVE_TRIED_BUT_WE_FAILED";

    /**
     * Asks in sequence: storage first, then phone state under code 101. When both are already
     * held, it reads the device id and starts the lookup at once.
     */
    private void checkPermissions() {

        try{
            if (ActivityCompat.checkSelfPermission(SplashActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        SplashActivity.this,
                        storagePermissions,
                        1);
            }else {

                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_PHONE_STATE)) { }
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            101);
                } else {
                    deviceId = AppUtils.getDeviceId(this);
                    loadDeviceInfo();
                }

            }
        }catch (Exception e){



        }



    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Case 1 ignores the storage result and continues with the same phone-state step as
        // checkPermissions, so even a denied storage request still leads to the lookup.
        switch (requestCode) {
            case 1: {
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_PHONE_STATE)) { }
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            101);
                } else {

                    deviceId = AppUtils.getDeviceId(this);

                    loadDeviceInfo();
                }
            }
            break;
            case 101:{

                // A denied or cancelled request, which gives an empty grantResults, keeps the
                // fallback device id, but the lookup runs either way.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    deviceId = AppUtils.getDeviceId(this);
                }

                loadDeviceInfo();
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void loadDeviceInfo(){

        // The OS string is "android" plus the release, e.g. release "9" gives "android9".
        String mac = AppUtils.getMacAddress(this);
        String release = Build.VERSION.RELEASE;

        String os = "android" + release;
        deviceInfoPresenter.fetchDeviceNo(os, deviceId, mac);
    }

    @Override
    public void onDeviceNoLoaded(DeviceNoBody deviceNo) {
        // A null body skips saving, but navigation still happens.
        if (deviceNo != null){
            DataManager.saveDeviceNo(this, deviceNo.getDevice_no());
        }

        // "isFirstIn" defaults to true, so a launch where the preference was never written goes to
        // GuideActivity.
        if (PreferenceUtils.getPrefBoolean(this, "isFirstIn", true)) {

            startActivityDelayed(GuideActivity.class);

        } else {

            startActivityDelayed(MainActivity.class);
        }
    }

    @Override
    public void onDeviceNoError(String error) {

        if (PreferenceUtils.getPrefBoolean(this, "isFirstIn", true)) {

            startActivityDelayed(GuideActivity.class);

        } else {
            // On error, only the MainActivity route clears the stored user details; the guide
            // route leaves them.
            DataManager.skipLoginClearUserDetailInfo(this);
            startActivityDelayed(MainActivity.class);
        }
    }

    private void startActivityDelayed(final Class<?> activityClass) {

        // The start is posted on the handler 1500 ms later; the splash itself is not finished
        // here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, activityClass);
                startActivity(intent);
            }
        }, 1500);
    }

    @Override protected void onResume() {
        super.onResume();
        if (deviceInfoPresenter != null) deviceInfoPresenter.resume();
    }

    @Override protected void onPause() {
        super.onPause();
        if (deviceInfoPresenter != null) deviceInfoPresenter.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (deviceInfoPresenter != null) deviceInfoPresenter.destroy();
        ApiManager.getInstance();
        ApiManager.getEventBus().unregister(this);
        ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * Receives ResultMarker events from the bus this activity registers with, and ignores them.
     */
    @SuppressWarnings("unused")
    public void onEvent(ResultMarker event) {

    }

}
