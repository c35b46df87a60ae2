/*
 * Test chat screen for the emoticon keyboard. onCreate binds the views. setupKeyboard then wires
 * the keyboard bar (input filters, adapter, send button, an extra toolbar button), and
 * setupChatList fills the list with 20 sample messages. Text sent from the bar and picks handled
 * by keyboardListener reach the list through sendText or go into the input field. scrollToBottom
 * keeps the newest row in view after sends and resizes. Touch-scrolling the list and pausing the
 * activity both reset the keyboard bar.
 */
package com.torvenia.eric.ui.activity.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.DefEmoticonsKeyBoard;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiAdapter;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.sender.EmojiItem;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * 表情键盘测试界面
 */
public class TestEmojiconActivity extends AppCompatActivity implements FuncLayout.b_2 {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_chat)
    ListView lvChat;

    @Bind(R.id.ek_bar)
    DefEmoticonsKeyBoard ekBar;

    private EmojiAdapter emoticonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_chat_userdef);
        // Binding must come after setContentView and before initViews, which reads ekBar and
        // lvChat.
        ButterKnife.bind(this);

        toolbar.setTitle("Simple Chat userdef Keyboard");
        initViews();
    }

    private void initViews() {

        setupKeyboard();
        setupChatList();
    }

    private void setupKeyboard() {
        // keyboardListener is declared further down but is a field initializer, so it is already
        // set when onCreate passes it to the helper that builds the bar's adapter.
        EmojiKeyboardHelper.installFilters(ekBar.getEtChat());
        ekBar.setAdapter(EmojiKeyboardHelper.obtainManager(this, keyboardListener));
        ekBar.addOnFuncKeyBoardListener(this);
        // The listener registered for the input field's size changes scrolls the chat to the
        // bottom whenever it is called.
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.b_2() {
            @Override
            public void a(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });

        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, sends its text, then clears it. sendText drops empty text, so
                // pressing send with nothing typed adds no row.
                sendText(ekBar.getEtChat().getText().toString());
                ekBar.getEtChat().setText("");
            }
        });

        //在表情工具栏上添加一个按钮
        ekBar.getEmoticonsToolBarView().a(false, R.mipmap.icon_add, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The added toolbar button only shows a short toast.
                Toast.makeText(TestEmojiconActivity.this, "ADD", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setupChatList() {
        emoticonAdapter = new EmojiAdapter(this);
        List<EmojiItem> items = new ArrayList<>();
        //填充测试消息
        for (int i = 0; i < 20; i++) {
            EmojiItem item = new EmojiItem();
            // Sample rows are labelled Test:0 through Test:19.
            item.setCode("Test:" + i);
            items.add(item);
        }

        emoticonAdapter.setItems(items);
        lvChat.setAdapter(emoticonAdapter);
        lvChat.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the touch-scroll state resets the keyboard bar; the fling and idle states
                // are ignored.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL: {
                        ekBar.reset();
                        break;
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 发送文本消息
     */
    private void sendText(String text) {
        // Empty or null text is dropped without touching the list.
        if (!TextUtils.isEmpty(text)) {
            EmojiItem item = new EmojiItem();
            item.setCode(text);
            emoticonAdapter.addItem(item, true, false);
            scrollToBottom();
        }

    }

    /**
     * 发送图片消息
     */
    private void sendImage(final String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Images are sent as text: a path such as /sdcard/a.png becomes the row
            // [img]/sdcard/a.png.
            sendText("[img]" + filePath);
        }
    }

    /**
     * 滚动到列表底部
     */
    private void scrollToBottom() {
        // requestLayout comes first so the list measures again. setSelection is posted, not called
        // directly, so it runs after the current work on the UI thread is done.
        lvChat.requestLayout();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getBottom());
            }
        });

    }


    /**
     * The callback checks isDelBtn first, then drops a null o, then uses actionType to choose
     * between sending an image and inserting text into the input field.
     */
    sj.keyboard.c.a_2 keyboardListener = new sj.keyboard.c.a_2() {
        @Override
        public void a(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                // The delete branch comes before the null check, so it runs even when o is null.
                EmojiKeyboardHelper.sendDeleteKey((EditText) ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                // Only the action type equal to the listener's constant b goes to sendImage; every
                // other type inserts text.
                if (actionType == sj.keyboard.c.a_2.b) {
                    //处理图片点击类型
                    if (o instanceof sj.keyboard.b.a_2) {
                        sj.keyboard.b.a_2 ne = (sj.keyboard.b.a_2) o;
                        sendImage(ne.a());
                    }

                } else {
                    // Text comes from one of two item classes. For any other class, content stays
                    // null and nothing is inserted.
                    String content = null;
                    if (o instanceof com.sj.emoji.a_2) {
                        content = ((com.sj.emoji.a_2) o).a;
                    } else if (o instanceof sj.keyboard.b.a_2) {
                        content = ((sj.keyboard.b.a_2) o).b();
                    }
                    if (!TextUtils.isEmpty(content)) {
                        // Inserts at the cursor instead of appending, so any text after the cursor
                        // is kept.
                        int curPosition = ekBar.getEtChat().getSelectionStart();
                        ekBar.getEtChat().getText().insert(curPosition, content);
                    }
                }

            }

        }
    };

    /**
     * Scrolls to the bottom whatever visibility is passed in; c() below does nothing.
     */
    @Override
    public void a(int visibility) {
        scrollToBottom();
    }

    @Override
    public void c() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same reset as a touch-scroll of the list, here each time the activity
        // pauses.
        ekBar.reset();
    }
}
