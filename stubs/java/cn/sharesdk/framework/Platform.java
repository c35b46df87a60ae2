// Stand-in for the ShareSDK service, which can't be had here. A platform signs in only with an
// account that the run or test supplies (ShareSDK.setAccount or the system property
// "sharesdk.account.<NAME>"); with none, the sign-in is cancelled. A share always completes: its
// parameters are recorded (ShareSDK.getLastShare) and handed to onComplete as a map.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /** The package of the platform's own client app, looked up to tell whether it is installed. */
    protected abstract String getClientPackage();

    public Context getContext() {
        return context;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** True when the platform's client app is installed or the run supplies an account for it. */
    public boolean isClientValid() {
        if (ShareSDK.accountFor(getName()) != null) {
            return true;
        }
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Single sign-on through an installed client has no counterpart here, so this does nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void authorize() {
        final Map<String, String> account = ShareSDK.accountFor(getName());
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (account == null) {
                    listener.onCancel(Platform.this, ACTION_AUTHORIZING);
                } else {
                    db.putAll(account);
                    listener.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>(account));
                }
            }
        });
    }

    public void share(final ShareParams params) {
        ShareSDK.recordShare(this, params);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, params.toMap());
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The content of one share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public String getUrl() {
            return url;
        }

        HashMap<String, Object> toMap() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("shareType", shareType);
            map.put("title", title);
            map.put("titleUrl", titleUrl);
            map.put("text", text);
            map.put("imageUrl", imageUrl);
            map.put("imagePath", imagePath);
            map.put("imageData", imageData);
            map.put("url", url);
            return map;
        }
    }
}
