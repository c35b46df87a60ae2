// Stand-in for the SDK client's entry point (shrunk name used by AppApplication): a(context) makes
// the one client of the process.
package com.b.a;

import android.content.Context;

public class a_2 {
    private static b_2 client;

    public static synchronized b_2 a(Context context) {
        if (client == null) {
            client = new b_2(context.getApplicationContext());
        }
        return client;
    }
}
