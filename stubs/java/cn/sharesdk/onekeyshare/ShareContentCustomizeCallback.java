// Stand-in for the ShareSDK one-key share, which can't be had here: lets the caller change the
// share content for the platform the user picked, just before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
