/*
 * Sets up an emoticon keyboard and renders emoticon text in text views. obtainManager returns
 * emoticonManager when that field is non-null; otherwise it builds a fresh manager and has
 * configureManager add one page set to it. That page set is parsed from EmoticonData.emoticonArray
 * with ASSETS paths, and each of its pages lazily creates an EmoticonPageView. The page's grid
 * adapter uses createItemBinder to draw cells and forward taps to the listener. installFilters
 * attaches the two text watchers to an input field, and displayEmoticons applies the same two
 * replacement passes once to a TextView.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.emoticon.EmoticonData;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.test.TestModes;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.filter.EmoticonReplacingWatcher;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.filter.SpanRemovingWatcher;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.parser.EmoticonParser;

import java.io.IOException;

import sj.keyboard.b.c_2;
import sj.keyboard.c.d_2;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.EmoticonsEditText;

public class EmojiKeyboardHelper {

    /**
     * Both watchers go on the same field. Each one clears spans from the edit position to the end
     * of the text and rebuilds them from its own matcher.
     */
    public static void installFilters(EmoticonsEditText editText) {
        editText.a(new SpanRemovingWatcher());
        editText.a(new EmoticonReplacingWatcher());
    }

    /**
     * Static and shared by every caller. When it is non-null, obtainManager returns it instead of
     * building a new manager. Nothing in this class assigns it, so while it stays null each
     * obtainManager call builds and configures a new manager.
     */
    public static sj.keyboard.a.b_2 emoticonManager;

    public static sj.keyboard.a.b_2 obtainManager(Context context, sj.keyboard.c.a_2 listener) {
        sj.keyboard.a.b_2 manager;
        if (emoticonManager != null) {
            manager = emoticonManager;
        } else {
            manager = new sj.keyboard.a.b_2();
            configureManager(manager, context, listener);
        }
        return manager;
    }

    /**
     * Builds one page-set bean through the builder chain, then registers it on the manager with b.
     * The chain takes the parsed emoticon list, the page factory below, the LAST value and an
     * asset path for emoji_vp_01.png.
     */
    public static void configureManager(sj.keyboard.a.b_2 manager, Context context, final sj.keyboard.c.a_2 listener) {
        c_2 bean = new c_2.a_2().a(4).b(7).a(EmoticonParser.parseEmoticons(EmoticonData.emoticonArray, sj.keyboard.d.a.a_2.a_3.ASSETS)).a(new d_2<sj.keyboard.b.b_2>() {
            @Override
            public View a(ViewGroup parent, int position, sj.keyboard.b.b_2 bean) {
                // A page view is created only once per page bean and stored on it with
                // bean.a(pageView). Later calls return the stored view from bean.e(), so the
                // adapter is not rebuilt when a page is shown again.
                if (bean.e() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                    pageView.setNumColumns(bean.c());
                    bean.a(pageView);
                    // Adapter setup failures are only logged. The page view has already been
                    // stored and is still returned, with no adapter set on its grid.
                    try {
                        sj.keyboard.a.a_2 adapter = new sj.keyboard.a.a_2<>(parent.getContext(), bean, listener);
                        adapter.a(2.0);
                        adapter.a(80);
                        // Every cell binder receives TestModes.MODE_FIRST as its position value.
                        // That value, not the cell index, is reported to the listener on each tap.
                        adapter.a(createItemBinder(listener, TestModes.MODE_FIRST));
                        pageView.getEmoticonsGridView().setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return bean.e();
            }
        }).a(sj.keyboard.b.b_2.a_2.LAST).a(sj.keyboard.d.a.a_2.a_3.ASSETS.b("emoji_vp_01.png")).a();

        manager.b(bean);
    }

    /**
     * The returned binder fills one grid cell and attaches a click handler. The captured position
     * argument is sent back unchanged with every click.
     */
    public static sj.keyboard.c.b_2<Object> createItemBinder(final sj.keyboard.c.a_2 listener, final int position) {
        return new sj.keyboard.c.b_2<Object>() {
            @Override
            public void a(int index, ViewGroup parent, sj.keyboard.a.a_2.a_3 viewHolder, Object o, final boolean isDelete) {
                final sj.keyboard.b.a_2 item = (sj.keyboard.b.a_2) o;
                // A cell with a null item and no delete flag is left untouched: no background,
                // image or click listener is set on it.
                if (item != null || isDelete) {
                    viewHolder.b.setBackgroundResource(R.drawable.bg_emoticon);
                    if (isDelete) {
                        viewHolder.c.setImageResource(R.mipmap.icon_del);
                    } else {
                        try {
                            // Puts the image at the item's path item.a() into the cell's image
                            // view. An IOException is only logged, so the cell keeps just its
                            // background.
                            sj.keyboard.d.a.b_2.a(viewHolder.c.getContext()).a(item.a(), viewHolder.c);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The listener is checked at click time, so a null listener gives cells that
                    // draw but do nothing when tapped. item and isDelete are final captures, so
                    // each click reports the values from this binding.
                    viewHolder.a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.a(item, position, isDelete);
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * Simulates a backspace by passing a synthetic KEYCODE_DEL down event straight to the field's
     * onKeyDown. No matching up event is sent.
     */
    public static void sendDeleteKey(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * A null string leaves the text view unchanged. Otherwise the com.sj.emoji pass runs on a
     * builder copy first, then the bracket-code pass with a null watcher so that mapped matches
     * become spans directly. Both passes are sized from the text view.
     */
    public static void displayEmoticons(TextView textView, String s) {
        if (s != null) {
            SpannableStringBuilder span = new SpannableStringBuilder(s);
            Spannable spannable = com.sj.emoji.b_2.a(textView.getContext(), span, s, sj.keyboard.d.a_2.a(textView));

            spannable = EmoticonReplacingWatcher.replaceEmoticons(textView.getContext(), spannable, s, sj.keyboard.d.a_2.a(textView), null);

            textView.setText(spannable);
        }
    }

    /**
     * Same two passes as the String overload. Because SpannableStringBuilder is built from s, the
     * copy keeps whatever spans s already carries.
     */
    public static void displayEmoticons(TextView textView, SpannableString s) {
        if (s != null) {
            SpannableStringBuilder span = new SpannableStringBuilder(s);
            Spannable spannable = com.sj.emoji.b_2.a(textView.getContext(), span, s, sj.keyboard.d.a_2.a(textView));

            spannable = EmoticonReplacingWatcher.replaceEmoticons(textView.getContext(), spannable, s, sj.keyboard.d.a_2.a(textView), null);

            textView.setText(spannable);
        }
    }


}
