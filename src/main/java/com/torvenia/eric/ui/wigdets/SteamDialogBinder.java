/*
 * Fills a SteamDialog's views from its Builder. SteamDialog.onCreate sets the layout returned by
 * getLayoutResId, stores root and then calls bind, so root must be set before bind runs. bind
 * looks up the views into the dialog's fields and sets bottom-bar and button visibility from
 * buttonMode. It then runs helpers that set titles, button labels and clicks, the custom view, the
 * close action and the help button, and later helpers can override what earlier steps set.
 */
package com.torvenia.eric.ui.wigdets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenia.eric.R;

public class SteamDialogBinder {

    public int getLayoutResId() {
        return R.layout.dialog_steam_custom;
    }

    public void bind(final SteamDialog dialog, final SteamDialog.Builder builder) {
        // root is the view SteamDialog.onCreate found by id, so every lookup below searches inside
        // it.
        View root = dialog.root;
        // views
        dialog.titleView = (TextView) root.findViewById(R.id.title);
        dialog.subtitleView = (TextView) root.findViewById(R.id.subtitle);
        dialog.cancelButton = (TextView) root.findViewById(R.id.cancelBtn);
        dialog.customFrame = (FrameLayout) root.findViewById(R.id.customFrame);
        dialog.bottomBar = (LinearLayout) root.findViewById(R.id.ll_bottom);
        dialog.mainButton = (TextView) root.findViewById(R.id.compareBtn);
        dialog.helpButton = (TextView) root.findViewById(R.id.help);


        // setConfirmText gives 1 unless setCancelText already gave 2, and setCancelText gives 2,
        // so the order of the two calls does not matter. Any other value leaves the layout's
        // default visibility.
        switch (builder.buttonMode) {
            case 0:
                //隐藏两个按钮
                dialog.bottomBar.setVisibility(View.GONE);
                break;
            case 1:
                //显示主按钮
                dialog.bottomBar.setVisibility(View.VISIBLE);
                dialog.mainButton.setVisibility(View.VISIBLE);
                dialog.cancelButton.setVisibility(View.GONE);
                break;
            case 2:
                //显示两个按钮
                dialog.bottomBar.setVisibility(View.VISIBLE);
                dialog.mainButton.setVisibility(View.VISIBLE);
                dialog.cancelButton.setVisibility(View.VISIBLE);
                break;
        }


        // Runs after the switch, so an empty confirmText still hides the main button even in modes
        // 1 and 2.
        bindTitles(dialog);
        bindButtons(dialog);
        bindCustomView(dialog);
        // Runs after bindButtons and sets a new click listener on the cancel button, replacing the
        // one bindButtons set; a click then only cancels the dialog.
        bindCloseButton(dialog);
        bindHelpButton(dialog);

    }

    private void bindButtons(final SteamDialog dialog) {
        if (dialog.mainButton != null) {
            if (TextUtils.isEmpty(dialog.builder.confirmText)) {
                dialog.mainButton.setVisibility(View.GONE);
            } else {
                dialog.mainButton.setVisibility(View.VISIBLE);
                dialog.mainButton.setText(dialog.builder.confirmText);
                dialog.mainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is cancelled before the listener runs, so the callback
                        // executes with the dialog already closing.
                        dialog.cancel();
                        if (dialog.builder.mainListener != null) {
                            dialog.builder.mainListener.onMainButtonClicked();
                        }
                    }
                });
            }
        }

        // Tapping outside the dialog cancels it; bindCloseButton sets the same flag again.
        dialog.setCanceledOnTouchOutside(true);
        // An empty cancelText leaves the layout's own label on the cancel button.
        if (dialog.cancelButton != null && !TextUtils.isEmpty(dialog.builder.cancelText)) {
            dialog.cancelButton.setText(dialog.builder.cancelText);
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (dialog.builder.cancelListener != null) {
                        dialog.builder.cancelListener.onCancelClicked();
                    }
                }
            });
        }
    }

    private void bindHelpButton(final SteamDialog dialog) {
        if (dialog.helpButton == null) {
            return;
        }
        if (TextUtils.isEmpty(dialog.builder.helpText)) {
            // INVISIBLE rather than GONE hides the help button but keeps its space in the layout.
            dialog.helpButton.setVisibility(View.INVISIBLE);
        } else {
            dialog.helpButton.setVisibility(View.VISIBLE);
            dialog.helpButton.setText(dialog.builder.helpText);
            dialog.helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (dialog.builder.helpListener != null) {
                        dialog.builder.helpListener.onHelpClicked();
                    }
                }
            });
        }
    }

    private void bindCustomView(SteamDialog dialog) {
        if (dialog.customFrame != null && dialog.builder.customView != null) {
            // Clears anything already in the frame so only the builder's view remains.
            dialog.customFrame.removeAllViews();
            // A builder shown again hands its view on from the dialog it made before.
            if (dialog.builder.customView.getParent() != null) {
                ((ViewGroup) dialog.builder.customView.getParent()).removeView(dialog.builder.customView);
            }
            // A view can have only one parent, so it is detached above before being added here;
            // addView would throw IllegalStateException otherwise.
            dialog.customFrame.addView(dialog.builder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void bindTitles(SteamDialog dialog) {
        // An empty or null title or subtitle leaves the text from the layout in place.
        if (dialog.titleView != null && !TextUtils.isEmpty(dialog.builder.title)) {
            //设置标题
            dialog.titleView.setText(dialog.builder.title);
        }
        if (dialog.subtitleView != null && !TextUtils.isEmpty(dialog.builder.subtitle)) {
            //设置子标题
            dialog.subtitleView.setText(dialog.builder.subtitle);
        }
    }
    private void bindCloseButton(final SteamDialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.cancelButton != null) {
            //关闭按钮
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

}
