package com.torvenia.eric.update;

import com.torvenia.eric.model.info.UpdateVersion;

/**
 * A callback to receive version check results.
 */
public interface UpdateCallback {
    /**
     * Called only when the server answered with status "200"; isSilent is passed through unchanged
     * from checkVersion.
     */
    void onVersionChecked(UpdateVersion version, boolean isSilent);
}
