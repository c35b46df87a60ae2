/*
 * Shows a full-screen, lightly dimmed dialog with an award card and a receive button. The
 * constructor stores the award data, which initViews binds into the card. Tapping receive
 * dismisses the dialog and notifies the ReceiveClickListener set through setAwardDialog. Touching
 * above the card or below the button also dismisses it.
 */
package com.torvenia.eric.ui.wigdets.dialog;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.wigdets.CustomAwardsLayout;
import com.torvenia.eric.utils.ToastUtils;

import java.util.HashMap;

public class MissionDialog extends DialogFragment implements PlatformActionListener {

    private ConstraintLayout rootLayout;
    private CustomAwardsLayout awardsLayout;

    private AwardsBean awardsBean;
    private String title;
    private String description;
    private String footer;

    private ReceiveClickListener awardDialog;

    public MissionDialog() {
    }

    /**
     * The values live only in fields until initViews binds them; the no-argument constructor
     * leaves them null.
     */
    public MissionDialog(AwardsBean awardsBean, String title, String description, String footer) {
        this.awardsBean = awardsBean;
        this.title = title;
        this.description = description;
        this.footer = footer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View dialogView = inflater.inflate(R.layout.layout_dailog_mission, container, false);
        initViews(dialogView);
        ShareSDK.initSDK(getContext());

        return dialogView;
    }

    private void initViews(final View dialogView) {
        final TextView receiveButton = (TextView) dialogView.findViewById(R.id.btn_receive);
        receiveButton.setOnClickListener(noDoubleClickListener);

        rootLayout = (ConstraintLayout) dialogView.findViewById(R.id.constraintLayout);

        // award layout
        awardsLayout = (CustomAwardsLayout) dialogView.findViewById(R.id.head_layout);
        awardsLayout.bindAward(awardsBean, title, description, footer);

        // Touches below the receive button's bottom or above the card's top close the dialog. The
        // event's y is in rootLayout coordinates, while getBottom and getTop are relative to each
        // view's parent, so the band lines up only when both views sit directly in rootLayout.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() > receiveButton.getBottom() || event.getY() < awardsLayout.getTop()) {
                    MissionDialog.this.dismiss();
                }
                // Returning false leaves the event unconsumed; every touch action is checked, so a
                // press outside the band dismisses on its down event.
                return false;
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dim is a light 0.2, with a full-screen, centered window.
        params.dimAmount = 0.2f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_receive:
                    MissionDialog.this.dismiss();
                    break;
            }
            // Called for every click the handler sees, after the receive button has already
            // dismissed the dialog.
            if (awardDialog != null) {
                awardDialog.onClick(v);
            }
        }

    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Shows the share-completed toast when a platform reports success.
        ToastUtils.showToast(getContext(), getResources().getString(R.string.ssdk_oks_share_completed));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    public interface ReceiveClickListener {
        public void onClick(View v);
    }

    /**
     * Must be set before the receive tap for the listener to be notified; a null value just skips
     * notification.
     */
    public void setAwardDialog(ReceiveClickListener awardDialog) {
        this.awardDialog = awardDialog;
    }
}
