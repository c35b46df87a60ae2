/*
 * Shows an update prompt as an activity, downloads the package named by the passed UpdateEntity on
 * a worker thread, and offers to install it when the download is done. onCreate reads the entity
 * and fills the views; the download button starts downloadFile on a new thread, which reports each
 * stage through notifyStatus to the handler, and the handler updates the views on the main thread.
 * totalBytes and downloadedBytes are written by the worker and read by the handler, while
 * canStartDownload and downloadComplete decide what the next button press does. For a forced
 * update, cancel is hidden and back ends the whole app.
 */
package com.torvenia.eric.ui.wigdets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.data.ActivityManager;
import com.torvenia.eric.model.update.UpdateEntity;
import com.torvenia.eric.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadDialog extends Activity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.down_pb)
    ProgressBar downPb;
    @Bind(R.id.customFrame)
    FrameLayout customFrame;
    @Bind(R.id.down_bt)
    Button downBt;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.cancelBtn)
    TextView cancelBtn;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.tv_pb)
    TextView tvPb;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.rl_pb)
    RelativeLayout rlPb;

    /**
     * Cleared when a download thread starts and set again only on failure (message 3), so repeated
     * taps never start a second download while one runs or after one has succeeded.
     */
    private boolean canStartDownload = true;
    /**
     * Set only by message 2; once true, the download button installs the file instead of
     * downloading.
     */
    private boolean downloadComplete = false;

    private String url = null;
    private String instruction;
    private boolean forced;
    private String version;

    private String filePath;

    /**
     * Written by the worker thread from the response length and the size of each read, and read by
     * the handler for display; the handler zeroes both when a download ends, whether it succeeded
     * or failed.
     */
    int totalBytes = 0;
    int downloadedBytes = 0;

    /**
     * Created while the activity is built on the main thread, so messages are handled there. Codes
     * are 0 for start, 1 for progress, 2 for success and 3 for failure, as posted by downloadFile
     * through notifyStatus.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(DownloadDialog.this, "准备下载", Toast.LENGTH_SHORT).show();
                    downPb.setVisibility(View.VISIBLE);
                    Log.e("IndexActivity", "文件大小:" + totalBytes);
                    // The bar's range is the byte count itself, so case 1 can pass downloadedBytes
                    // straight to setProgress.
                    downPb.setMax(totalBytes);
                    tvPb.setText("已下载：" + 0 + "%");
                    tvSize.setText("0" + "M/" + FileUtils.FormetFileSize(totalBytes));
                    break;
                case 1:
                    Log.e("IndexActivity", "已经下载:" + downloadedBytes);
                    downPb.setProgress(downloadedBytes);
                    //已下载：20%
                    int percent = (int) ((downloadedBytes * 100L) / totalBytes);
                    // The percentage is computed in long arithmetic so that downloadedBytes * 100
                    // cannot overflow int for files above about 21 MB; for example, 5242880 of
                    // 20971520 bytes gives 524288000 / 20971520 = 25.
                    tvPb.setText("已下载：" + percent + "%");
                    //size
                    tvSize.setText(FileUtils.FormetFileSize(downloadedBytes) + "/" + FileUtils.FormetFileSize(totalBytes));
                    break;
                case 2:
                    downloadComplete = true;
                    downBt.setText("打开");
                    // The counters are reset to zero, but downloadComplete stays true, so the next
                    // button press opens the installer.
                    downloadedBytes = 0;
                    totalBytes = 0;
                    Toast.makeText(DownloadDialog.this, "下载成功", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // Re-arms the download button so the user can try again.
                    canStartDownload = true;
                    downloadedBytes = 0;
                    totalBytes = 0;
                    Toast.makeText(DownloadDialog.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);

        // The launching intent must carry a parcelable UpdateEntity under the key "update";
        // without it these calls fail before any view is filled.
        UpdateEntity updateEntity = getIntent().getExtras().getParcelable("update");
        url = updateEntity.getUrl();
        instruction = updateEntity.getInstruction();
        forced = updateEntity.isForced();
        version = updateEntity.getVersion();
        // The same path is written by downloadFile and later handed to installApk.
        filePath = FileUtils.getPath(this, url);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 线程中实现下载
     */
    public void downloadFile() {
        // Runs on the worker thread started in onClick, so it never touches views; every visible
        // change goes through notifyStatus.
        try {
            // 设置地址
            URL netUrl = new URL(url);
            // 打开连接
            URLConnection uc = netUrl.openConnection();
            // 获得输入流
            InputStream is = uc.getInputStream();
            //获取总长度
            totalBytes = uc.getContentLength();
            // getContentLength returns -1 when the server sends no length, so an unknown or empty
            // size counts as a failure before any file is opened. This also keeps totalBytes above
            // zero for the percentage division in the handler.
            if (totalBytes < 1 || is == null) {
                notifyStatus(3);
                return;
            }
            // Sent only after totalBytes holds the real size, because the handler uses it as the
            // bar's maximum.
            notifyStatus(0);
            // 获得输出流
            FileOutputStream fos = new FileOutputStream(filePath);
            // 定义每次下载的字节
            byte[] buffer = new byte[1024];
            int len;
            // 循环读取下载
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();

                // The total is updated before each progress message, and the handler reads the
                // field when it runs, so it may show a later value than the one current when the
                // message was posted.
                downloadedBytes += len;
                notifyStatus(1);
            }
            // Posted once read returns -1, the end of the stream.
            notifyStatus(2);
            is.close();
            fos.close();
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, posts message 3, which lets
            // the button start another attempt.
            notifyStatus(3);
            e.printStackTrace();
        }
    }


    private void initViews() {
        // With cancel hidden, the only way out of a forced update is the back key, handled in
        // onKeyDown.
        if (forced) {
            cancelBtn.setVisibility(View.GONE);
        }
        tvTitle.setText(getResources().getString(R.string.version_update) + version);
        tvSubtitle.setText(instruction);
        downBt.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.down_bt:
                // Without external storage write permission, the press only shows a toast and
                // nothing else happens.
                if (ActivityCompat.checkSelfPermission(DownloadDialog.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(DownloadDialog.this, getResources().getString(R.string.function_storage_properly), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On the first press the download thread starts and the progress views take the
                // subtitle's place.
                if (canStartDownload) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downloadFile();
                        }
                    }).start();
                    canStartDownload = false;
                    downPb.setVisibility(View.VISIBLE);
                    rlPb.setVisibility(View.VISIBLE);
                    tvSubtitle.setVisibility(View.GONE);
                }
                // Checked separately from the branch above, so once a download has finished, a
                // press installs the file and closes this screen.
                if (downloadComplete) {
                    installApk(filePath);
                    onBackPressed();
                }
                break;
            case R.id.cancelBtn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void installApk(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri =
                    FileProvider.getUriForFile(this, "com.torvenia.eric.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Wraps the status code as msg.what and queues it to the main-thread handler, so the worker
     * thread never changes views itself.
     */
    private void notifyStatus(int progress) {
        Message msg = new Message();
        msg.what = progress;
        handler.sendMessage(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a forced update, back does not close the dialog but ends the app, first through
        // ActivityManager.exit and then System.exit; otherwise the key is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && forced) {
            ActivityManager.getInstance().exit();
            System.exit(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
