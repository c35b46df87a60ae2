package com.torvenia.eric.update;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.model.info.UpdateVersion;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.wigdets.DownloadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckTest extends StandInTest {

    @Test
    public void checkerCallsBackOnlyOnStatus200() throws Exception {
        // The callback only collects what it receives, so an empty list means no callback came.
        final List<UpdateVersion> checked = new ArrayList<>();
        UpdateChecker checker = new UpdateChecker(new UpdateCallback() {
            @Override
            public void onVersionChecked(UpdateVersion version, boolean isSilent) {
                checked.add(version);
            }
        }, app);
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "1");
        // With status "500" the request is still sent with the params as its query, as the next
        // assertions show, but the callback must not run.
        answer("version/update", "{'status':'500','message':'busy'}");
        checker.checkVersion(params, true);
        settle();
        assertEquals("app_id=1", request("version/update").query);
        assertTrue(checked.isEmpty());

        // This second answer yields the first callback of the test, which is why it is read at
        // index 0.
        answer("version/update", "{'status':'200','message':'ok','body':{'app_id':'1','app_version':'139','download_url':'http://127.0.0.1/a.apk','introduction':'Fixes'}}");
        checker.checkVersion(params, true);
        settle();
        assertEquals("139", checked.get(0).getBody().getApp_version());
    }

    @Test
    public void status506OnTheMainScreenOpensTheDownloadDialogThatDownloads() throws Exception {
        answer("webservice/v2/social/default/advertising", "{'status':'506','message':'update','result':{'url':'"
                + standIn.baseUrl() + "/files/vp-1.3.9.apk','forced':true,'instruction':'Fixes','version':'1.3.9'}}");
        // ApiStandIn maps /files/vp-1.3.9.apk to <data>/files/vp-1.3.9.apk with no ".json" added,
        // because the last segment already contains a dot. So these bytes are exactly what the
        // download receives. mkdirs is needed because files/ may not exist yet.
        File apk = new File(standIn.getDataDir(), "files/vp-1.3.9.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "APK-BYTES".getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // MainActivity may start other activities first, so the loop drains started intents in
        // order until one names DownloadDialog.
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !DownloadDialog.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity();
        }

        // The dialog is built from the intent MainActivity started, so it sees the extras the app
        // put there.
        DownloadDialog dialog = Robolectric.buildActivity(DownloadDialog.class, open).setup().get();
        assertEquals(dialog.getString(R.string.version_update) + "1.3.9", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelBtn).getVisibility());

        Button download = (Button) dialog.findViewById(R.id.down_bt);
        // Robolectric grants no dangerous permission unless told to, so this first tap must only
        // show the storage toast.
        tap(download);
        assertEquals(dialog.getString(R.string.function_storage_properly), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(download);
        // The download finishes asynchronously, so the test settles up to 50 times. The assertion
        // after the loop fails the test instead of letting it wait forever.
        for (int i = 0; i < 50 && !"打开".equals(download.getText().toString()); i++) {
            settle();
        }
        assertEquals("打开", download.getText().toString());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }
}
