/*
 * Uploads a bitmap as the user's avatar and reports success or an error message to an
 * AvatarUploadView. uploadAvatar2 first builds a multipart file part from the image stored at the
 * given path, then flatMaps that part into the upload call. Both steps run on an IO thread because
 * subscribeOn applies to the whole chain, and the result arrives on the main thread.
 */
package com.torvenia.eric.mvp.profile;

import android.graphics.Bitmap;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.FileUtils;
import com.torvenia.eric.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AvatarUploadPresenter extends BasePresenter {
    private AvatarUploadView view;

    public AvatarUploadPresenter(AvatarUploadView view) {
        this.view = view;
    }

    /**
     * The path must name a writable image file: its rotation is read from that file, and the
     * rotated bitmap is written back to it before the file is sent.
     */
    public void uploadAvatar2(final Bitmap bitmap, final String path) {
        Subscription s = Observable.fromCallable(new Callable<MultipartBody.Part>() {
            @Override
            public MultipartBody.Part call() throws Exception {
                return buildAvatarPart();
            }

            public MultipartBody.Part buildAvatarPart() throws Exception {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bout);
                int degree = ImageUtils.getBitmapDegree(path);
                // store the upright image at the path before uploading that file
                FileUtils.savePicToSDCard(ImageUtils.rotateBitmapByDegree(bitmap, degree), path);
                FileUtils.readStream(path);
                File file = new File(path);
                // The part is built from the file on disk, not from the bitmap in memory, under
                // the form field name file and the file's own name.
                RequestBody bodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bodyFile);
                return part;
            }
        }).flatMap(new Func1<MultipartBody.Part, Observable<VPModel>>() {
            @Override
            public Observable<VPModel> call(MultipartBody.Part part) {
                // Turns the single built part into the server upload observable, so the request
                // starts only after the file has been written.
                return uploadAvatar(part);
            }

            public Observable<VPModel> uploadAvatar(MultipartBody.Part part) {
                return ApiManager.getGlobalApi().uploadAvatar(part);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel data) {
                        view.onUploadSuccess();
                    }

                    @Override
                    public void onFailure(ApiResult data) {
                        try {
                            // A null result or an empty message falls back to a fixed message. A
                            // null message throws on isEmpty, and the catch then sends that same
                            // fallback.
                            view.onUploadError((data == null || data.getMessage().isEmpty()) ? "头像修改失败，请重试" : data.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onUploadError("头像修改失败，请重试");
                        }
                    }
                });

        addSubscription(s);
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    public interface AvatarUploadView {
        void onUploadSuccess();

        void onUploadError(String message);
    }
}
