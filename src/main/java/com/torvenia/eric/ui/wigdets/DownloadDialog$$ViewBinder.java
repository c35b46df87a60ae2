/*
 * Connects each view field of DownloadDialog to the view with the matching id in its layout, and
 * clears those fields again on unbind. ButterKnife.bind(this) in DownloadDialog.onCreate calls
 * bind here, so every id listed must exist in the content view set before that call. A field added
 * to DownloadDialog with @Bind needs a matching pair of lines in bind and a null assignment in
 * unbind.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type parameter lets the same binder fill a subclass of DownloadDialog, because it writes
 * only fields declared on DownloadDialog.
 */
public class DownloadDialog$$ViewBinder<T extends DownloadDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent, then castView converts the view to the field's
   * declared type, so a mismatched view class fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.down_pb, "field 'downPb'");
    target.downPb = finder.castView(view, R.id.down_pb, "field 'downPb'");
    view = finder.findRequiredView(source, R.id.customFrame, "field 'customFrame'");
    target.customFrame = finder.castView(view, R.id.customFrame, "field 'customFrame'");
    view = finder.findRequiredView(source, R.id.down_bt, "field 'downBt'");
    target.downBt = finder.castView(view, R.id.down_bt, "field 'downBt'");
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancelBtn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_pb, "field 'tvPb'");
    target.tvPb = finder.castView(view, R.id.tv_pb, "field 'tvPb'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.rl_pb, "field 'rlPb'");
    target.rlPb = finder.castView(view, R.id.rl_pb, "field 'rlPb'");
  }

  /**
   * Dropping the references lets the views be collected once the dialog is gone; any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.downPb = null;
    target.customFrame = null;
    target.downBt = null;
    target.imgLine = null;
    target.cancelBtn = null;
    target.llBottom = null;
    target.root = null;
    target.tvPb = null;
    target.tvSize = null;
    target.rlPb = null;
  }
}
