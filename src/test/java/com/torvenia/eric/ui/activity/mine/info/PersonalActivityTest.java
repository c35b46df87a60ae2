/*
 * Tests the personal-details screen. It fills its rows from the user/detail answer and runs the
 * avatar path from a picked or cancelled photo through crop to upload. Each row must also open its
 * own screen. Activity results are replayed through ShadowActivity, and standIn records every
 * request. signIn supplies the stored account the screen starts from, which the server's detail
 * then replaces.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalActivityTest extends StandInTest {

    /**
     * The nickname here differs from the signed-in Old, so the test can see that the server values
     * win. A china_steam_id of 0 shows as not bound.
     */
    private static final String DETAIL = "{'status':'200','message':'ok','body':{'uid':'7','nickname':'Nova','about':'hello',"
            + "'email':'a@b.c','email_active':'no','mobile':'13811112222','mobile_active':'yes','china_steam_id':'0',"
            + "'full_name':'Li','id_card':'1234'}}";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersDetails() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','nickname':'Old','token':'tk'}}");
        answer("api/user/detail", DETAIL);

        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle();

        // Detail is fetched with token and uid from the sign-in, sent as the query.
        assertEquals("token=tk&uid=7", request("user/detail").query);
        assertEquals("Nova", text(activity, R.id.personal_nickname));
        assertEquals("hello", text(activity, R.id.personal_signature));
        // Each contact row shows its value followed by the verified or unverified label that
        // matches its active flag.
        assertEquals("13811112222" + activity.getString(R.string.perofile_email_check_yes), text(activity, R.id.personal_phone));
        assertEquals("a@b.c" + activity.getString(R.string.perofile_email_check_no), text(activity, R.id.personal_mailbox));
        assertEquals(activity.getString(R.string.perofile_phone_bind_no), text(activity, R.id.personal_service_id));
        // When both a name and an id card are known, the real-name row shows both and becomes
        // disabled.
        assertEquals("Li 1234", text(activity, R.id.realname_label));
        assertFalse(activity.findViewById(R.id.realname_layout).isEnabled());
    }

    @Test
    public void pickedAndCroppedAvatarIsUploaded() throws Exception {
        PersonalActivity activity = openSignedInForAvatar();
        ShadowActivity shadow = shadowOf(activity);

        tap(activity.findViewById(R.id.personal_avatar));
        ShownText.clickSheetItem(activity.getString(R.string.perofile_select_photo));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeding back the picked image URI makes the screen start a crop on it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns a bitmap under the data extra. Two settles let the upload run, and then
        // the detail reload that follows it.
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        settle();
        settle();

        assertEquals(null, ShownText.toast());
        assertEquals("POST", request("user/avatar").method);
        // The upload is a multipart POST whose file field is named temp.jpg.
        assertTrue(request("user/avatar").body.contains("name=\"file\"; filename=\"temp.jpg\""));
        // One detail request is made on opening and another after the upload.
        assertEquals(2, countDetailRequests());
    }

    @Test
    public void aCancelledPhotoOpensNoCropAndUploadsNothing() throws Exception {
        PersonalActivity activity = openSignedInForAvatar();
        ShadowActivity shadow = shadowOf(activity);

        tap(activity.findViewById(R.id.personal_avatar));
        ShownText.clickSheetItem(activity.getString(R.string.perofile_take_photo));
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture must not lead to a crop. next is null when nothing was started.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        settle();

        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(null, next == null ? null : next.intent.getAction());
        assertEquals(null, request("user/avatar"));
    }

    /**
     * Signs in, answers the upload, and grants both storage permissions so the screen's permission
     * check passes. settle lets the first detail request finish.
     */
    private PersonalActivity openSignedInForAvatar() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','nickname':'Old','token':'tk'}}");
        answer("api/user/avatar", "{'status':'200','message':'ok'}");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Counts every recorded request whose path ends in user/detail, across the whole test.
     */
    private static int countDetailRequests() {
        int n = 0;
        for (com.torvenia.eric.stubs.api.ApiStandIn.Request r : standIn.getRequests()) {
            if (r.path.endsWith("user/detail")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void mobileRowBindsWhenUnboundAndChangesWhenVerified() throws Exception {
        // A mobile of "0" counts as unbound, so the row opens the bind screen for a mobile.
        signIn("{'status':'200','body':{'uid':'7','token':'tk','mobile':'0'}}");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(activity.findViewById(R.id.rl_personal_phone));
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("mobile", bind.getStringExtra("VerifiyType"));

        // Signing in again rewrites the stored account, and the same row now opens the change
        // screen.
        signIn("{'status':'200','body':{'uid':'7','token':'tk','mobile':'13811112222','mobile_active':'yes'}}");
        tap(activity.findViewById(R.id.rl_personal_phone));
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeMobileActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("bind_type_change", change.getStringExtra("bind_type"));
    }

    @Test
    public void rowsOpenTheirScreensAndANewNicknameShowsOnReturn() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','nickname':'Old','token':'tk'}}");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Rows and screens pair up by index, and each row starts its screen for a result.
        int[] rows = {R.id.rl_signature, R.id.rl_passwd_reset, R.id.realname_layout, R.id.rl_steam_id, R.id.rl_nickname};
        Class<?>[] screens = {ChangeSignatureActivity.class, ChangePasswordActivity.class, BindIdentityActivity.class,
                SteamSettingsActivity.class, ChangeNickNameActivity.class};
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            tap(activity.findViewById(rows[i]));
            started = shadow.getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // Only the last intent, the nickname one, is answered. The screen rereads the nickname
        // from preferences, not from the result data.
        com.torvenia.eric.utils.PreferenceUtils.setPrefString(app, "nickname", "Nova");
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals("Nova", text(activity, R.id.personal_nickname));
        activity.onBackPressed();
        // Leaving after a change returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
