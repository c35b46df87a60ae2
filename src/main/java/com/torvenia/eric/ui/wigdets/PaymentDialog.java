/*
 * Wraps an AlertDialog that is shown as soon as it is constructed and whose window content is
 * replaced by a custom layout with a message text and an exit button; the setters and dismiss act
 * on that dialog.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;

public class PaymentDialog {

    Context context;
    AlertDialog dialog;
    TextView messageView;
    TextView exitButton;

    public PaymentDialog(Context context) {
        try {
            this.context=context;
            dialog = new AlertDialog.Builder(context).create();
            // Shown before setContentView so the window content set next replaces the layout the
            // AlertDialog installs when shown.
            dialog.show();
            dialog.getWindow().setContentView(R.layout.dialog_payment);
            messageView = (TextView) dialog.getWindow().findViewById(R.id.message_content);
            exitButton= (TextView) dialog.getWindow().findViewById(R.id.exit_btn);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public void setExitClickListener(View.OnClickListener onClickListener){
        this.exitButton.setOnClickListener(onClickListener);
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
