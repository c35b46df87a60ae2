/*
 * An Android Service whose own code does no work and accepts no binding.
 */
package com.torvenia.eric.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service class handed to PushManager.initialize; the push SDK runs its connection in
 * this process-level service, so the app's own class only has to exist and be declared.
 */
public class GeTuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a bindService call gets no binder, so clients can only start the
        // service.
        return null;
    }
}
