package com.torvenia.eric.ui.wigdets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenia.eric.R;

/**
 * @Description :  自定义 SteamDialog
 */

public class SteamDialog extends Dialog {


    /**
     * Package-private; filled in by SteamDialogBinder.bind.
     */
    View root;
    //标题
    TextView titleView;
    //取消/关闭按钮
    TextView cancelButton;
    //副标题
    TextView subtitleView;
    //自定义View
    FrameLayout customFrame;
    //底部条
    LinearLayout bottomBar;
    //主按钮
    TextView mainButton;
    //帮助按钮
    TextView helpButton;

    final Builder builder;

    public interface MainButtonListener {
        void onMainButtonClicked();
    }

    public interface CancelListener {
        void onCancelClicked();
    }


    public interface HelpListener {
        void onHelpClicked();
    }



    public SteamDialog(Builder builder) {
        // Views are built lazily in onCreate, which runs on the first show().
        super(builder.context, R.style.SteamDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SteamDialogBinder binder = new SteamDialogBinder();
        setContentView(binder.getLayoutResId());
        root = findViewById(R.id.root);
        binder.bind(this, builder);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so that it applies every time the dialog is shown; the window spans the
        // full width.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {

        /**
         * Changed only by setConfirmText and setCancelText, and defaults to 0, which hides the
         * bottom bar.
         */
        int buttonMode;//0关 1单 2双

        String title;
        String subtitle;
        String confirmText;
        String cancelText;
        MainButtonListener mainListener;
        CancelListener cancelListener;
        View customView;

        //help button
        String helpText;

        HelpListener helpListener;

        Context context;

        /**
         * There are no setters for cancelListener, helpText or helpListener, so those stay null.
         */
        public Builder(Context context) {
            this.context = context;
        }


        /**
         * 标题
         * @param title
         * @return return this builder.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }



        /**
         * Set the label text of confirm button.
         *
         * @param confirmText     confirm button's label text string.
         * @return return this builder.
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            this.buttonMode = this.buttonMode == 2 ? 2 : 1;
            return this;
        }

        /**
         * Set the label text of cancel button.
         *
         * @param cancelText     cancel button's label text string.
         * @return return this builder.
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            this.buttonMode=2;
            return this;
        }

        /**
         * 副标题
         * @param title
         * @return return this builder.
         */
        public Builder setSubtitle(String title) {
            this.subtitle = title;
            return this;
        }

        /**
         * 自定义视图
         * @param customView
         * @return return this builder.
         */
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * 设置主按钮监听
         * @param listener
         * @return return this builder.
         */
        public Builder setMainListener(MainButtonListener listener) {
            this.mainListener = listener;
            return this;
        }

        /**
         * Create the {@link SteamDialog} with the arguments supplied to this builder.
         *
         * @return {@link SteamDialog}
         */
        public SteamDialog create() {
            // Each call creates a new dialog that shares this builder's fields, including
            // customView, which moves to the newest dialog.
            SteamDialog dialog = new SteamDialog(this);
            return dialog;
        }

        /**
         * Display the SteamDialog on your screen.
         *
         * @return {@link SteamDialog}
         */
        public SteamDialog show() {
            SteamDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
