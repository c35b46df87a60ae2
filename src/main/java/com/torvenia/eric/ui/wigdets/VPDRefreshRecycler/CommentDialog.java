/*
 * Builds a full-width comment input dialog pinned to the bottom of the screen, with a length
 * counter and a publish button that is enabled only while text is present. setResultListener must
 * be called first, since it inflates the view and creates the dialog that buildDialog,
 * setReplyTarget, setContent and show all use. Every setter returns this, so calls can be chained.
 * Tapping publish hands the text and reply id to an OnPublishListener. Any dismissal hands the
 * remaining text to the ResultListener.
 */
package com.torvenia.eric.ui.wigdets.VPDRefreshRecycler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.vperspectives.comment.CommentContract;

public class CommentDialog {

    private Context mContext;
    private Dialog mDialog;
    private Display mDisplay;
    /**
     * Reply id passed to the publish listener; it stays "0" until setReplyTarget replaces it.
     */
    private String mReplyId;
    EditText mEditText;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including the setText in setContent, so the button and
            // counter also follow text set from code. For example, typing "hi" enables publish and
            // shows 2/250, and clearing the field disables it again.
            mPublishView.setEnabled(!TextUtils.isEmpty(s));
            mLimitView.setText(s.length() + "/250");
        }
    };
    TextView mPublishView;
    TextView mLimitView;

    public CommentDialog(Context context) {
        mContext = context;
        mReplyId = "0";
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept so setResultListener can size the content view to the screen width.
        mDisplay = windowManager.getDefaultDisplay();
    }

    public CommentDialog setResultListener(final CommentContract.ResultListener listener) {

        // Inflated with no parent, so the root's own layout params are not applied; the width is
        // forced further down instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_comment, null);
        mPublishView = (TextView) view.findViewById(R.id.tv_publish);
        // Starts disabled, because the field is empty until the watcher sees text.
        mPublishView.setEnabled(false);
        mLimitView = (TextView) view.findViewById(R.id.tv_limit_num);
        mEditText = (EditText) view.findViewById(R.id.edt_comment);
        mEditText.addTextChangedListener(mTextWatcher);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(mDisplay.getWidth());

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogsStyle);
        mDialog.setContentView(view);
        // Asks for the soft keyboard to show when the dialog window appears.
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        Window dialogWindow = mDialog.getWindow();
        // Bottom-left gravity with zero x and y offsets, together with the MATCH_PARENT width set
        // above, places the dialog flush along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Runs on every dismissal, whether from back, an outside touch or dismiss(), and always
        // reports the current text even when it is empty.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onResult(mEditText.getText().toString());
            }
        });

        return this;
    }

    public CommentDialog buildDialog(final OnPublishListener listener) {
        // Needs setResultListener to have run first, or mPublishView is still null. A null
        // listener leaves taps doing nothing.
        mPublishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(mEditText.getText().toString(), mReplyId);
                }
            }
        });
        return this;
    }

    public CommentDialog setReplyTarget(String target, String replyId) {
        mReplyId = replyId;
        // Only the hint changes, so any typed text stays. For example, target "user1" shows the
        // hint "@user1".
        mEditText.setHint("@" + target);
        return this;
    }

    public CommentDialog setContent(String content) {
        if (content != null) {
            mEditText.setText(content);
            // Puts the caret after the inserted text. A null content leaves the field unchanged.
            mEditText.setSelection(content.length());
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // The guard allows dismiss before setResultListener has created the dialog; show has no
        // such guard.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface OnPublishListener {
        void onClick(String content, String id);
    }
}
