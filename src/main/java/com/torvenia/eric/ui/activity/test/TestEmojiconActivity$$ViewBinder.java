/*
 * ButterKnife binder for TestEmojiconActivity. bind assigns the toolbar, the chat list and the
 * emoticon keyboard bar from the layout, each as a required view cast to the field's type, and
 * unbind sets those three fields back to null.
 */
package com.torvenia.eric.ui.activity.test;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.DefEmoticonsKeyBoard;

public class TestEmojiconActivity$$ViewBinder<T extends TestEmojiconActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'lvChat'");
    target.lvChat = finder.castView(view, R.id.lv_chat, "field 'lvChat'");
    view = finder.findRequiredView(source, R.id.ek_bar, "field 'ekBar'");
    target.ekBar = finder.castView(view, R.id.ek_bar, "field 'ekBar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvChat = null;
    target.ekBar = null;
  }
}
