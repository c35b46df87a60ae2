/*
 * Handles callbacks from the GeTui push SDK, but only incoming message data is acted on; the other
 * callbacks just log or do nothing. A received payload is parsed from JSON into a GeTuiBean. A
 * per-type counter stored in preferences is then incremented and a notification leading to the
 * message center is shown. Finally a PlainEvent is posted on the shared event bus.
 */
package com.torvenia.eric.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.PlainEvent;
import com.torvenia.eric.model.info.GeTuiBean;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.utils.GsonUtils;
import com.torvenia.eric.utils.NotificationUtil;
import com.torvenia.eric.utils.PreferenceUtils;

public class GeTuiPushIntentService extends GTIntentService {
    public GeTuiPushIntentService() {
        Log.e("GeTuiPushIntentService", "onReceiveClientId -> clientid = GeTuiPushIntentService");
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("GeTuiPushIntentService", "onReceiveClientId -> clientid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e("GeTuiPushIntentService", "onReceiveMessageData: ");
        handleMessage(msg);
    }

    private void handleMessage(GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // new String(payload) decodes the bytes with the platform's default charset.
        GeTuiBean message = GsonUtils.fromJson(new String(payload), GeTuiBean.class);
        // The message type is the preference key; an unseen type reads as 0, so its first message
        // stores 1.
        int p = PreferenceUtils.getPrefInt(this, message.getType(), 0) + 1;
        PreferenceUtils.setPrefInt(this, message.getType(), p);
        NotificationUtil.notification(AppApplication.getAppContext(), MessageCenterActivity.class, message);
        // Posted only after the counter and notification are updated, so subscribers see the new
        // count.
        ApiManager.getEventBus().post(new PlainEvent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GeTuiPushIntentService", "onReceiveClientId -> clientid = " + clientid);
    }


    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }
}
