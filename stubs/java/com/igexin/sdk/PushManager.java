// Stand-in for the Getui push service, which can't be had here. It keeps the service classes the
// app registers; a run or test delivers a client id or a message with deliverClientId and
// deliverMessage, which create the registered GTIntentService subclass and call it at once on the
// calling thread.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Only records the class, ignoring the context; the Getui SDK starts its push service here, so
     * no client id or message arrives until deliverClientId or deliverMessage is called.
     */
    public synchronized void initialize(Context context, Class<?> pushService) {
        this.pushServiceClass = pushService;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentServiceClass = intentService;
    }

    /** The client id last delivered, or null before any. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized Class<?> getPushServiceClass() {
        return pushServiceClass;
    }

    public synchronized Class<? extends GTIntentService> getPushIntentServiceClass() {
        return intentServiceClass;
    }

    public void deliverClientId(Context context, String clientid) {
        synchronized (this) {
            this.clientId = clientid;
        }
        GTIntentService service = createService(context);
        if (service != null) {
            service.onReceiveClientId(context, clientid);
        }
    }

    public void deliverMessage(Context context, byte[] payload) {
        GTIntentService service = createService(context);
        if (service != null) {
            service.onReceiveMessageData(context, new GTTransmitMessage(payload));
        }
    }

    private GTIntentService createService(Context context) {
        Class<? extends GTIntentService> serviceClass = getPushIntentServiceClass();
        if (serviceClass == null) {
            return null;
        }
        try {
            GTIntentService service = serviceClass.newInstance();
            service.attach(context);
            return service;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
    }
}
