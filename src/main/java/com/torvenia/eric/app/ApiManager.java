/*
 * Holds the app's shared network clients, database helper, event bus and Gson in static fields,
 * and groups RxJava subscriptions by an integer request type. init must run first: it fills the
 * bus, Gson and request map, then blocks while a task posted to a dedicated IO thread builds the
 * API clients and the DB helper. Until init has run, the static getters return null. The request
 * methods add each subscription returned by UserRequests to the group for their type, and
 * cancelRequest ends a whole group at once.
 */
package com.torvenia.eric.app;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.vp.moes.greendao.DBHelper;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.e.UserRequests;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.network.VPFactory;
import com.torvenia.eric.network.VPGlobalApi;
import com.torvenia.eric.network.VPStaticApi;
import com.torvenia.eric.network.VPUpdateApi;
import com.torvenia.eric.network.VPYiiApi;
import com.torvenia.eric.network.newProtocol.VP2Api;
import com.torvenia.eric.network.newProtocol.VP2Factory;

import de.greenrobot.event.EventBus;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ApiManager {
    private static VPGlobalApi globalApi;
    private static VPYiiApi yiiApi;
    private static VPUpdateApi updateApi;
    private static VPStaticApi staticApi;
    private static VP2Api vp2Api;
    private static DBHelper dbHelper;
    private static EventBus eventBus;
    private static Gson gson;
    private static ApiManager instance;
    private ApiManager() {
    }

    /**
     * AppApplication.onCreate calls this with the application itself, and the stored context is
     * what the IO task later passes to the API factories.
     */
    public void init(Context ctx) {
        context = ctx;
        eventBus = EventBus.getDefault();
        gson = new Gson();
        requestMap = new HashMap<>();
        // Returns once the posted task has built the API and DB fields on the IO thread.
        startIoThread();
    }

    /**
     * The thread is started and never quit, so its looper stays available through ioHandler. The
     * latch of count one makes the caller wait until the posted task has run. If the caller is
     * interrupted while waiting, the interrupt flag is restored and the method returns, possibly
     * before the fields are set.
     */
    private void startIoThread() {
        final HandlerThread ioThread = new HandlerThread("IoThread");
        ioThread.start();
        ioHandler = new Handler(ioThread.getLooper());
        final CountDownLatch built = new CountDownLatch(1);
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                globalApi = VPFactory.getVPGlobalInstance(context);
                yiiApi = VPFactory.getVPYiiInstance(context);
                updateApi = VPFactory.getUpdateInstance(context);
                staticApi = VPFactory.getVPStaticInstance(context);
                vp2Api = VP2Factory.getVP2ApiInstance(context);
                // This line uses AppApplication.getAppContext() rather than the stored context, so
                // that static must already be set, which onCreate does just before init.
                dbHelper = DBHelper.getInstance(AppApplication.getAppContext());
                built.countDown();
            }
        });
        try {
            built.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Handler ioHandler;
    private Context context;

    //request manager

    //请求订阅管理, 按请求类型保存
    private Map<Integer, CompositeSubscription> requestMap;

    public void resumeRequest(int requestType) {
        if (requestMap != null && requestMap.get(requestType) != null) {
            CompositeSubscription subscriber = requestMap.get(requestType);
            requestMap.put(requestType, subscriber);
        }
    }

    public void cancelRequest(int requestType) {
        if (requestMap != null && requestMap.get(requestType) != null) {
            CompositeSubscription subscriber = requestMap.get(requestType);
            subscriber.unsubscribe();
            // The entry has to be removed because an unsubscribed CompositeSubscription also
            // unsubscribes anything added to it later. The next request of this type then gets a
            // fresh group.
            requestMap.remove(requestType);
        }
    }

    /**
     * This needs init to have run, since requestMap is null before then. Example: two
     * requestMobileCode calls with type 3 share one group, and cancelRequest(3) stops both.
     */
    private CompositeSubscription getOrCreateSubscriber(int requestType) {
        CompositeSubscription subscriber;
        if (requestMap.get(requestType) == null) {
            subscriber = new CompositeSubscription();
            requestMap.put(requestType, subscriber);
        } else {
            subscriber = requestMap.get(requestType);
        }
        return subscriber;
    }

    //单例
    public static ApiManager getInstance() {
        // The instance is created lazily on the first call, and getInstance() does not call init
        // itself.
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    //API apis
    public static VPGlobalApi getGlobalApi() {
        return globalApi;
    }

    public static VPYiiApi getYiiApi() {
        return yiiApi;
    }

    public static VPStaticApi getStaticApi() {
        return staticApi;
    }

    public static VPUpdateApi getUpdateApi() {
        return updateApi;
    }

    /**
     * getYiiApi2 through getYiiApi7 each return the same yiiApi instance as getYiiApi.
     */
    public static VPYiiApi getYiiApi2() {
        return yiiApi;
    }

    public static VPYiiApi getYiiApi3() {
        return yiiApi;
    }

    public static VPYiiApi getYiiApi4() {
        return yiiApi;
    }

    public static VPYiiApi getYiiApi5() {
        return yiiApi;
    }

    public static VPYiiApi getYiiApi6() {
        return yiiApi;
    }

    public static VPYiiApi getYiiApi7() {
        return yiiApi;
    }

    public static VP2Api getVP2Api() {
        return vp2Api;
    }


    public static EventBus getEventBus() {
        return eventBus;
    }

    public static com.vp.moes.greendao.DBHelper getDBHelper() {
        return dbHelper;
    }

    public com.vp.moes.greendao.DaoSession getDaoSession() {
        // This delegates to the DB helper, which stays null until the IO task in init has built
        // it.
        return dbHelper.getDaoSession();
    }

    public static Gson getGson() {
        return gson;
    }


    //User actions
    public void requestUserUpdate(int requestType, String sex, String name, Constant.UpdateUserPlace updateUserPlace) {
        // The returned Subscription joins the group for requestType, so cancelRequest with the
        // same type stops it.
        CompositeSubscription subscriber = getOrCreateSubscriber(requestType);
        subscriber.add(UserRequests.updateUserDetail5(context, sex, name, updateUserPlace));
    }

    public void requestMobileCodeEC(int requestType, PECode param, Constant.MobileCodePlace mobileCodePlace) {
        CompositeSubscription subscriber = getOrCreateSubscriber(requestType);
        subscriber.add(UserRequests.sendEmailCode(param, mobileCodePlace));
    }

    public void requestMobileCode(int requestType, PMCode param, Constant.MobileCodePlace mobileCodePlace) {
        CompositeSubscription subscriber = getOrCreateSubscriber(requestType);
        subscriber.add(UserRequests.sendMobileCode(param,mobileCodePlace));
    }
}
