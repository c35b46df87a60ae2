/*
 * Hands out the VP2Api client: the second protocol's base URL and interface go to
 * VPFactory.create, whose result is returned as it comes.
 */
package com.torvenia.eric.network.newProtocol;

import android.content.Context;

import com.torvenia.eric.data.Constant;
import com.torvenia.eric.network.VPFactory;

/**
 * Builds the client of the second protocol the same way as VPFactory builds the others.
 */
public class VP2Factory {

    public static VP2Api getVP2ApiInstance(Context context) {
        return VPFactory.create(Constant.VP2_HTTP_URL_API, VP2Api.class);
    }
}
