/*
 * Shows the signed-in user's profile screen: each row is filled from values cached in
 * PreferenceUtils, and tapping a row opens a screen to edit that value. initData wires the views,
 * creates the avatar presenter, paints the cached values, then asks ApiManager for a fresh user
 * record. A successful UserDetailData event saves that record through DataManager and repaints the
 * rows, and a successful EmptyData event requests the record again. Changing the avatar runs a
 * permission check, an action sheet, the camera or gallery, a crop activity and then the presenter
 * upload; request codes route each step through onActivityResult. Logout wipes preferences but
 * keeps the login name and device number, then opens LaunchActivity.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.EmptyEvent;
import com.torvenia.eric.event.user.EmptyData;
import com.torvenia.eric.event.user.UserDetailData;
import com.torvenia.eric.mvp.profile.AvatarUploadPresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.ui.wigdets.ActionSheetDialog;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.io.File;

public class PersonalActivity extends SwipeBackActivity implements View.OnClickListener, AvatarUploadPresenter.AvatarUploadView {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.personal_avatar)
    RoundedImageView mAvatar;

    @Bind(R.id.rl_nickname)
    View mNickNameLayout;

    @Bind(R.id.personal_nickname)
    TextView mNickName;

    @Bind(R.id.rl_signature)
    View mSignatureLayout;

    @Bind(R.id.personal_signature)
    TextView mSignature;

    @Bind(R.id.rl_mailbox)
    View mEmailLayout;

    @Bind(R.id.personal_mailbox)
    TextView mEmail;

    @Bind(R.id.rl_service_id)
    View mServiceIdLayout;

    @Bind(R.id.personal_service_id)
    TextView mServiceId;

    @Bind(R.id.rl_personal_phone)
    View mPhoneNumberLayout;

    @Bind(R.id.personal_phone)
    TextView mPhoneNumber;

    @Bind(R.id.rl_passwd_reset)
    View mChangePwdLayout;

    @Bind(R.id.exit_login)
    TextView exitLogin;

    @Bind(R.id.realname_label)
    TextView realnameLabel;

    @Bind(R.id.realname_edit_flag)
    ImageView realnameEditFlag;

    @Bind(R.id.realname_layout)
    LinearLayout realnameLayout;


    @Bind(R.id.rl_steam_id)
    LinearLayout mSteamIdLayout;

    /**
     * Created in initData and registered as a lifecycle callback. Its outcome comes back through
     * onUploadSuccess or onUploadError.
     */
    private AvatarUploadPresenter presenter;

    //请求存储权限码
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Both storage permissions are requested together. onRequestPermissionsResult looks only at
     * grantResults[0], which answers the first entry here.
     */
    private static String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Each code is distinct so that onActivityResult can tell which screen returned. TAKE_PHOTO,
     * CHOOSE_PHOTO and CROP_PHOTO chain the avatar flow: either of the first two leads to a crop,
     * and the crop leads to an upload.
     */
    private static final int NICK_REQUESTCODE = 2001;
    private static final int SIGNATURE_REQUESTCODE = 3001;
    private static final int PASSWORD_REQUESTCODE = 4001;
    private static final int STEAM_REQUEST_CODE = 5001;
    private static final int MOBILE_REQUEST_CODE = 6001;
    private static final int EMAIL_REQUEST_CODE = 7001;
    private static final int IDENTITY_CODE = 8001;
    private static final int TAKE_PHOTO = 1001;
    private static final int CHOOSE_PHOTO = 1002;
    private static final int CROP_PHOTO = 1003;

    /**
     * Set only after a nickname change comes back with RESULT_OK. onBackPressed then reports
     * RESULT_OK to whoever started this screen.
     */
    private boolean needRefreshResult = false;
    /**
     * Chooses between the phone and the email variant of showBindChangeDialog. onClick must set it
     * before the dialog opens, because the dialog reads it for its labels, extras and request
     * code.
     */
    private boolean isMobileBinding = false;


    /**
     * The camera writes to this same external-storage file, cropImage builds its content URI from
     * it, and the upload and the local avatar reload both use this path.
     */
    public String tempPhotoPath = Environment.getExternalStorageDirectory() + "/temp.jpg";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_personal;
    }

    @Override
    protected void initData() {
        super.initData();
        initToolbar();
        bindClickListeners();
        presenter = new AvatarUploadPresenter(this);
        setLifecycleCallback(presenter);
        refreshUserInfo();

        // Missing token or uid preferences fall back to an empty string.
        ApiManager.getInstance().requestUserUpdate(getTaskId(), PreferenceUtils.getPrefString(this, "token", ""), PreferenceUtils.getPrefString(this, "uid", ""), Constant.UpdateUserPlace.INFO);
    }

    /**
     * Every row reports to this activity's onClick, which switches on the view id. A new row needs
     * both a listener here and a case there.
     */
    private void bindClickListeners() {
        mAvatar.setOnClickListener(this);
        mNickNameLayout.setOnClickListener(this);
        mSignatureLayout.setOnClickListener(this);
        mEmailLayout.setOnClickListener(this);
        mServiceIdLayout.setOnClickListener(this);
        mSteamIdLayout.setOnClickListener(this);
        mPhoneNumberLayout.setOnClickListener(this);
        mChangePwdLayout.setOnClickListener(this);
        realnameLayout.setOnClickListener(this);
        exitLogin.setOnClickListener(this);
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.main_drawer_menu_personal));
        mToolBack.setOnClickListener(this);
    }

    /**
     * Each row reads its own preference keys. An empty "avatar" value skips the image load and
     * leaves the view's current image in place.
     */
    private void refreshUserInfo(){
        refreshNickName();
        refreshSignature();
        refreshEmail();
        refreshServiceId();
        refreshPhone();
        String avatarUrl = PreferenceUtils.getPrefString(this, "avatar", "");
        loadAvatar(avatarUrl);

        refreshRealnameInfo();
    }

    /**
     * Both values must be non-empty to count as set. In that case the row is disabled, so tapping
     * it no longer opens BindIdentityActivity. For example, fullname "A" with an empty idcard
     * shows the not-set text and keeps the row tappable.
     */
    private void refreshRealnameInfo() {
        String fullname = PreferenceUtils.getPrefString(this, "PREFERENCES_FULL_NAME", "");
        String idcard = PreferenceUtils.getPrefString(this, "PREFERENCES_ID_CARD", "");

        if (!fullname.isEmpty() && !idcard.isEmpty()) {
            realnameEditFlag.setVisibility(View.GONE);
            realnameLabel.setText(fullname + " " + idcard);
            realnameLayout.setEnabled(false);
        } else {
            realnameEditFlag.setVisibility(View.VISIBLE);
            realnameLabel.setText(getString(R.string.perofile_item_not_set));
            realnameLayout.setEnabled(true);
        }
    }

    private void refreshSignature() {
        // An unset signature shows as an empty field rather than placeholder text.
        String pengding = PreferenceUtils.getPrefString(this, "about", "");
        mSignature.setText(pengding);
    }

    private void refreshNickName() {
        String nickname = PreferenceUtils.getPrefString(this, "nickname", "");
        mNickName.setText(nickname);
    }

    /**
     * There are three outcomes. An empty email shows the not-bound text. An email_active value of
     * exactly "yes" shows the address with the verified suffix. Any other value shows the address
     * with the unverified suffix.
     */
    private void refreshEmail() {
        if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "email", ""))) {
            mEmail.setText(getResources().getString(R.string.perofile_phone_bind_no));
        } else {
            if ("yes".equals(PreferenceUtils.getPrefString(this, "email_active", ""))) {
                mEmail.setText(PreferenceUtils.getPrefString(this, "email", "")
                        + getResources().getString(R.string.perofile_email_check_yes));
            } else {
                mEmail.setText(PreferenceUtils.getPrefString(this, "email", "")
                        + getResources().getString(R.string.perofile_email_check_no));
            }
        }
    }

    /**
     * Both an empty value and the literal "0" count as not bound, so "0" never shows as an id.
     */
    private void refreshServiceId() {
        if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "china_steam_id", ""))
                || "0".equals(PreferenceUtils.getPrefString(this, "china_steam_id", ""))) {
            mServiceId.setText(getResources().getString(R.string.perofile_phone_bind_no));
        } else {
            mServiceId.setText(PreferenceUtils.getPrefString(this, "china_steam_id", ""));
        }
    }

    /**
     * Follows the same rules as the email row, except that a stored "0" also counts as not bound.
     */
    private void refreshPhone() {
        if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "mobile", ""))
                || "0".equals(PreferenceUtils.getPrefString(this, "mobile", ""))) {
            mPhoneNumber.setText(getResources().getString(R.string.perofile_phone_bind_no));
        } else {
            if ("yes".equals(PreferenceUtils.getPrefString(this, "mobile_active", ""))) {
                mPhoneNumber.setText(PreferenceUtils.getPrefString(this, "mobile", "")
                        + getResources().getString(R.string.perofile_email_check_yes));
            } else {
                mPhoneNumber.setText(PreferenceUtils.getPrefString(this, "mobile", "")
                        + getResources().getString(R.string.perofile_email_check_no));
            }
        }
    }

    /**
     * An empty URL does nothing. Otherwise Glide cross-fades the image into the rounded view, and
     * an EmptyEvent marked SUCCESS is posted on ApiManager's event bus. That post happens on every
     * non-empty load, including the first paint from initData.
     */
    private void loadAvatar(String url) {
        if (!url.isEmpty()) {
            Logger.d("avatar_ulr", "" + url, new Object[0]);
            Glide.with(this)
                    .load(url)
                    .crossFade()
                    .into(mAvatar);

            EmptyEvent event = new EmptyEvent();
            event.setResult(Constant.Result.SUCCESS);
            ApiManager.getEventBus().post(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the avatar permission request is handled; other request codes fall through
        // untouched.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // 如果请求被取消，那么结果数组为空。
                boolean b = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (b) {
                    // When permission is granted the picker opens directly, so the user does not
                    // have to tap the avatar again.
                    showAvatarPicker();
                } else {
                    // 没有获得授权，提示用户。
                    Toast.makeText(this, getResources().getString(R.string.function_properly), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;

            case R.id.personal_avatar:
                // Only the write permission is checked, but the request asks for both entries of
                // permissions. On a grant, showAvatarPicker runs from onRequestPermissionsResult
                // instead of here.
                if (ActivityCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PersonalActivity.this, permissions, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    showAvatarPicker();
                }
                break;

            case R.id.rl_nickname:
                Intent nickIntent = new Intent(this, ChangeNickNameActivity.class);
                startActivityForResult(nickIntent, NICK_REQUESTCODE);
                break;

            case R.id.rl_signature:
                Intent signatureIntent = new Intent(this, ChangeSignatureActivity.class);
                startActivityForResult(signatureIntent, SIGNATURE_REQUESTCODE);
                break;

            case R.id.realname_layout:
                Intent realnameIntent = new Intent(this, BindIdentityActivity.class);
                startActivityForResult(realnameIntent, IDENTITY_CODE);
                break;

            case R.id.rl_mailbox:
                // An empty value or "0" means no email is bound, so the bind screen opens in email
                // mode.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "email", ""))
                        || "0".equals(PreferenceUtils.getPrefString(this, "email", ""))) {
                    //绑定邮箱
                    Intent mailIntent = new Intent(this, BindMobileActivity.class);
                    mailIntent.putExtra("VerifiyType", "email");
                    startActivityForResult(mailIntent, EMAIL_REQUEST_CODE);
                } else {
                    //验证或更换
                    if ("yes".equals(PreferenceUtils.getPrefString(this, "email_active", ""))) {
                        // A verified email goes straight to the change screen in change mode.
                        final Intent intent = new Intent(this, ChangeMobileActivity.class);
                        intent.putExtra("VerifiyType", "email");
                        intent.putExtra("bind_type", "bind_type_change");
                        startActivityForResult(intent, EMAIL_REQUEST_CODE);
                    } else {
                        // An unverified email opens a sheet offering verify or change. The flag
                        // set to false makes that sheet use the email labels and
                        // EMAIL_REQUEST_CODE.
                        isMobileBinding=false;
                        showBindChangeDialog();
                    }
                }
                break;

            case R.id.rl_steam_id:
                Intent steamIntent = new Intent(this, SteamSettingsActivity.class);
                startActivityForResult(steamIntent, STEAM_REQUEST_CODE);
                break;

            case R.id.rl_personal_phone:
                // This follows the same three-way split as the email row, using the mobile and
                // mobile_active keys.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "mobile", ""))
                        || "0".equals(PreferenceUtils.getPrefString(this, "mobile", ""))) {
                    //绑定手机
                    Intent phoneIntent = new Intent(this, BindMobileActivity.class);
                    phoneIntent.putExtra("VerifiyType", "mobile");
                    startActivityForResult(phoneIntent, MOBILE_REQUEST_CODE);
                } else {
                    //验证或更换
                    if ("yes".equals(PreferenceUtils.getPrefString(this, "mobile_active", ""))) {
                        final Intent intent = new Intent(this, ChangeMobileActivity.class);
                        intent.putExtra("VerifiyType", "mobile");
                        intent.putExtra("bind_type", "bind_type_change");
                        startActivity(intent);
                    } else {
                        // Set to true so that showBindChangeDialog uses the phone labels, the
                        // "mobile" extra and MOBILE_REQUEST_CODE.
                        isMobileBinding=true;
                        showBindChangeDialog();
                    }
                }
                break;

            case R.id.rl_passwd_reset:
                Intent passwordIntent = new Intent(this, ChangePasswordActivity.class);
                startActivityForResult(passwordIntent, PASSWORD_REQUESTCODE);
                break;

            case R.id.exit_login:
                showLogoutDialog();
                break;

        }

    }


    /**
     * The result is compared with equals on getResult(), so an event with a null result would
     * throw here. On success the record is saved to preferences first, because refreshUserInfo
     * reads only from preferences.
     */
    public void onEventMainThread(UserDetailData event) {
        if (event != null && event.getResult().equals(Constant.Result.SUCCESS)) {
            DataManager.saveUserDetailInfo(this, event.userDetail);
            refreshUserInfo();
        }
    }

    /**
     * Re-issues the same user update request that initData sends, so the cached profile is fetched
     * again.
     */
    public void onEventMainThread(EmptyData event) {
        if (event != null && event.getResult().equals(Constant.Result.SUCCESS)) {
            ApiManager.getInstance().requestUserUpdate(getTaskId(), PreferenceUtils.getPrefString(this, "token", ""), PreferenceUtils.getPrefString(this, "uid", ""), Constant.UpdateUserPlace.INFO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks are separate ifs with no else. Each request code is tested independently, and
        // at most one block matches in practice because the codes differ.
        if (requestCode == NICK_REQUESTCODE && resultCode == RESULT_OK) {
            needRefreshResult = true;
            refreshNickName();
        }

        if (requestCode == SIGNATURE_REQUESTCODE && resultCode == RESULT_OK) {
            refreshSignature();
        }

        // The phone and email blocks run whatever the result code is, so those rows repaint even
        // when the screen was backed out of. A phone result repaints the email row too.
        if (requestCode == MOBILE_REQUEST_CODE) {
            refreshPhone();
            refreshEmail();
        }
        if (requestCode == EMAIL_REQUEST_CODE) {
            refreshEmail();
        }

        if (requestCode == IDENTITY_CODE && resultCode == RESULT_OK) {
            refreshRealnameInfo();
        }

        //裁剪拍摄的照片
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            // After the camera returns, the file written to tempPhotoPath is passed on as a file
            // URI. cropImage swaps it for a content URI.
            cropImage(Uri.fromFile(new File(tempPhotoPath)));
        }
        //裁剪选择的图片
        if (requestCode == CHOOSE_PHOTO && data != null) {
            // A gallery result only needs non-null data. Its URI is passed through unchanged.
            cropImage(data.getData());
        }
        //上传裁剪后的头像
        if (requestCode == CROP_PHOTO) {
            // The crop returns a small bitmap under the "data" extra because cropImage asked for
            // return-data. A null data or extras throws before showLoading, so no loading dialog
            // opens, and the exception is only printed.
            try {
                Bitmap bm = data.getExtras().getParcelable("data");
                DialogUtils.showLoading(this);
                presenter.uploadAvatar2(bm, tempPhotoPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the system crop action on the given image and routes its result to CROP_PHOTO.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // A file-scheme URI is replaced by a FileProvider content URI for tempPhotoPath, whichever
        // file it named, and read access is granted. Gallery content URIs skip this and are used
        // as they are.
        if(uri.getScheme()!=null && uri.getScheme().startsWith("file")) {
            uri = FileProvider.getUriForFile(this, "com.torvenia.eric.fileprovider",
                    new File(tempPhotoPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri,"image/*");
        intent.putExtra("crop","true");
        // An aspect ratio of 1:1 and an output of 120 by 120 pixels give a square thumbnail small
        // enough to come back inline in the result extras.
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",120);
        intent.putExtra("outputY",120);
        intent.putExtra("return-data",true);
        startActivityForResult(intent,CROP_PHOTO);
    }

    /**
     * Shows a cancelable sheet with two items. Taking a photo routes the result to TAKE_PHOTO, and
     * picking from the gallery routes it to CHOOSE_PHOTO.
     */
    private void showAvatarPicker() {
        new ActionSheetDialog(this)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(
                        getResources().getString(R.string.perofile_take_photo),
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes its full-size photo to external storage as
                                // temp.jpg, the same file tempPhotoPath names. On Android 7.0 and
                                // later, handing another app a file URI throws
                                // FileUriExposedException, so a FileProvider URI is passed
                                // instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    //大于等于版本24（7.0）的场合
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonalActivity.this,
                                            "com.torvenia.eric.fileprovider", new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                                    // setFlags replaces any earlier flags on the intent with only
                                    // the read grant.
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    //小于版本24（7.0）的场合
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                                }
                                startActivityForResult(intent, TAKE_PHOTO);
                            }
                        }).addItem(
                getResources().getString(R.string.perofile_select_photo),
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The picked image's URI comes back as the result intent's data, which
                        // onActivityResult passes to cropImage.
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, CHOOSE_PHOTO);
                    }
                }).show();
    }

    /**
     * The labels are chosen when the sheet is built, while the extras and request code are read
     * from isMobileBinding when an item is tapped. The verify item opens ChangeMobileCheckActivity
     * and the change item opens ChangeMobileActivity in change mode. Either way the result comes
     * back under MOBILE_REQUEST_CODE or EMAIL_REQUEST_CODE, so onActivityResult repaints the
     * matching row.
     */
    private void showBindChangeDialog() {
        new ActionSheetDialog(this)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(
                        getResources().getString(isMobileBinding ? R.string.perofile_phone_verification : R.string.perofile_email_verification),
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(PersonalActivity.this, ChangeMobileCheckActivity.class);
                                intent.putExtra("VerifiyType", isMobileBinding ? "mobile" : "email");
                                startActivityForResult(intent, isMobileBinding ? MOBILE_REQUEST_CODE : EMAIL_REQUEST_CODE);
                            }
                        }).addItem(
                getResources().getString(isMobileBinding ? R.string.perofile_phone_change : R.string.perofile_email_change),
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        final Intent intent = new Intent(PersonalActivity.this, ChangeMobileActivity.class);
                        intent.putExtra("VerifiyType", isMobileBinding ? "mobile" : "email");
                        intent.putExtra("bind_type", "bind_type_change");
                        startActivityForResult(intent, isMobileBinding ? MOBILE_REQUEST_CODE : EMAIL_REQUEST_CODE);
                    }
                }).show();
    }

    /**
     * Shows a single confirm item; cancelling the sheet leaves the session untouched.
     */
    private void showLogoutDialog() {
        new ActionSheetDialog(this)
                .build()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem(
                        getResources().getString(R.string.confirm_the_exit),
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The login name and device number are read before clearPreference
                                // wipes everything, then written back afterward along with
                                // isFirstIn set to false.
                                String name = PreferenceUtils.getPrefString(PersonalActivity.this, "LoginUserName", "");
                                String no = PreferenceUtils.getPrefString(PersonalActivity.this, "DEVICE_NO", "");
                                PreferenceUtils.setPrefString(PersonalActivity.this, "uid", "");
                                PreferenceUtils.setPrefString(PersonalActivity.this, "token", "");
                                PreferenceUtils.setPrefString(PersonalActivity.this, "LoginSession", "");
                                PreferenceUtils.clearPreference(PersonalActivity.this);
                                PreferenceUtils.setPrefBoolean(PersonalActivity.this, "isFirstIn", false);
                                PreferenceUtils.setPrefString(PersonalActivity.this, "LoginUserName", name);
                                PreferenceUtils.setPrefString(PersonalActivity.this, "DEVICE_NO", no);
                                Intent intent = new Intent(PersonalActivity.this, LaunchActivity.class);
                                startActivity(intent);
                                // Finishing removes this profile screen, so back from
                                // LaunchActivity does not return to it.
                                PersonalActivity.this.finish();
                            }
                        }).show();
    }


    @Override
    public void onBackPressed() {
        // setResult has to run before super.onBackPressed, which finishes the activity and
        // delivers the result.
        if (needRefreshResult) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onUploadSuccess() {
        DialogUtils.goneLoading();
        ApiManager.getInstance().requestUserUpdate(getTaskId(), PreferenceUtils.getPrefString(this, "token", ""), PreferenceUtils.getPrefString(this, "uid", ""), Constant.UpdateUserPlace.INFO);
        loadAvatar(tempPhotoPath);
    }

    @Override
    public void onUploadError(String errorMessage) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(this, errorMessage, false);
    }
}
