/*
 * Builds a dialog whose content is made in code. The Builder collects texts, listeners and an
 * optional view, and create stacks title, message, password field and custom view in a vertical
 * white panel with a row of text buttons below. The dialog itself keeps only the field, which
 * getResult and clearEditFocus read once the user has typed.
 */
package com.torvenia.eric.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's confirm dialog: optional title, message, password field or custom view, and up to two
 * buttons. The confirm button leaves closing to its listener (so an empty entry can keep the
 * dialog open); the cancel button closes the dialog after its listener has run.
 */
public class VpDialog extends Dialog {

    private EditText editText;

    private VpDialog(Context context) {
        super(context);
        // The window feature must be requested before any content is set; create calls
        // setContentView only after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Text typed into the field, or "" when the dialog has none.
     */
    public String getResult() {
        // editText is set only by create when a hint was given, so dialogs without a field return
        // "" here.
        return editText == null ? "" : editText.getText().toString();
    }

    /**
     * Takes the focus off the field and hides the soft keyboard.
     */
    public void clearEditFocus(Activity activity) {
        if (editText != null) {
            editText.clearFocus();
            // The keyboard is hidden through the field's window token; a dialog without a field
            // does nothing.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Setters only store values and return the builder for chaining, and nothing is built until
     * create. OnClickListener here is DialogInterface.OnClickListener, inherited through Dialog.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String msg;
        private String editHint;
        private View view;
        private String positiveText;
        private OnClickListener positiveListener;
        private String negativeText;
        private OnClickListener negativeListener;
        /**
         * Passed to Dialog.setCancelable; with false, the back key no longer closes the dialog.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Adds a password field with this hint; its text is read back with getResult.
         */
        public Builder setEditText(String hint) {
            // Only null skips the field, so an empty hint still adds one.
            this.editHint = hint;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public VpDialog create() {
            final VpDialog dialog = new VpDialog(context);
            // 16dp of padding is shared by the panel and the buttons, and half of it sits above
            // the message. The panel has none at the bottom because the buttons bring their own.
            int padding = DensityUtil.dip2px(context, 16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, 0);

            // Title and message are skipped when null or empty, unlike the field and the buttons,
            // which are skipped only when null.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(msg)) {
                TextView msgView = new TextView(context);
                msgView.setText(msg);
                msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                msgView.setGravity(Gravity.CENTER);
                msgView.setPadding(0, padding / 2, 0, 0);
                root.addView(msgView);
            }
            if (editHint != null) {
                dialog.editText = new EditText(context);
                dialog.editText.setHint(editHint);
                dialog.editText.setSingleLine(true);
                dialog.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                root.addView(dialog.editText);
            }
            if (view != null) {
                // A view can have only one parent, so it is taken from its old one first;
                // otherwise addView would throw IllegalStateException.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                root.addView(view);
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            // The negative button is added first, so in a left-to-right layout it sits left of the
            // positive one, and both are pushed to the end.
            if (negativeText != null) {
                buttons.addView(createButton(negativeText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a later setNegativeButton
                        // on the same builder changes dialogs already created. The dialog closes
                        // even without a listener.
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                    }
                }, padding));
            }
            if (positiveText != null) {
                buttons.addView(createButton(positiveText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No dismiss follows, so the positive listener decides whether the dialog
                        // closes; without a listener the button does nothing.
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                }, padding));
            }
            root.addView(buttons);

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private TextView createButton(String text, View.OnClickListener listener, int padding) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Equal padding on all sides gives each text button a larger touch area.
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(listener);
            return button;
        }

        public VpDialog show() {
            VpDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
