// Stand-in for the Sophix hot-patch service, which can't be had here: told how a patch query ended.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
