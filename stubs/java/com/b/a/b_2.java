// Stand-in for the SDK client that AppApplication makes at start-up (a closed SDK that can't be
// had here; its name is the shrunk one the caller uses). It only keeps the context it was made with.
package com.b.a;

import android.content.Context;

public class b_2 {
    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
