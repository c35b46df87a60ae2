/*
 * Lets the user write a reply on a dynamic and send it with the ids taken from the launching
 * intent. The text field enables the toolbar send action, and the send click hands the text, the
 * dynamic id and the comment id to CommentReplyPresenter. The presenter reports back through
 * onReplySuccess or onReplyError, which hide the loading dialog, set a result for the caller and
 * usually close the screen. An emoticon keyboard bar (ekBar) is wired alongside it and inserts
 * chosen emoticons at the cursor. initData sets things up in the order toolbar, reply input, then
 * emoticon keyboard.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.dynamic.CommentReplyPresenter;
import com.torvenia.eric.dynamic.CommentReplyView;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.test.TestModes;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.DefEmoticonsKeyBoard;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.EmojiKeyboardHelper;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.sender.EmojiItem;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.ToastUtils;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class DynamicReplyActivity extends BaseActivity implements View.OnClickListener, CommentReplyView, FuncLayout.b_2 {
    @Bind(R.id.view_space)
    View mSpaceView;
    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_left_tv_back)
    TextView toolbarLeftTvBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarRightProgress;
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarRightTextNext;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.et_chat)
    EmoticonsEditText edtReply;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.ek_bar)
    DefEmoticonsKeyBoard ekBar;
    /**
     * Holds the text most recently read by the toolbar send action; it starts empty.
     */
    private String replyText = "";
    private boolean initialState = true;
    private int dynamicId;
    private String commentId;
    private String replyName;
    /**
     * Passed back unchanged under "type" in the result intent on success and on errors 4021 and
     * 4022.
     */
    private int type;
    /**
     * Used only to echo back in the error result, together with commentId.
     */
    private int position;
    private CommentReplyPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_reply;
    }

    @Override
    protected void initData() {
        // Missing extras fall back to defaults: dynamic_id 0, type 5 and position 0. comment_id
        // and name stay null.
        dynamicId = getIntent().getIntExtra("dynamic_id", 0);
        type = getIntent().getIntExtra("type", 5);
        position = getIntent().getIntExtra("position", 0);
        commentId = getIntent().getStringExtra("comment_id");
        replyName = getIntent().getStringExtra("name");
        presenter = new CommentReplyPresenter(this, this);
        setLifecycleCallback(presenter);

        initToolbar();

        initReplyInput();

        initEmoticonKeyboard();
    }

    private void initReplyInput() {
        // Without a name the layout's own hint is kept; with name x the hint reads @x.
        if (replyName != null) {
            edtReply.setHint("@" + replyName);
        }
        edtReply.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            toolbarRightTextNext.setEnabled(!TextUtils.isEmpty(s));
            toolbarRightTextNext.setTextColor(TextUtils.isEmpty(s) ? getResources().getColor(R.color.color_5b6263) : getResources().getColor(R.color.color_cddadc));
            tvNum.setText(s.length() + "/250");
        }
    };

    private void initToolbar() {
        toolbarMiddleTitle.setText(getResources().getString(R.string.vp_dynamic_reply));
        toolbarLeftTvBack.setOnClickListener(this);
        toolbarRightTextNext.setText(getString(R.string.vp_dynamic_send));
        toolbarRightTextNext.setOnClickListener(this);
        toolbarRightTextNext.setTextColor(getResources().getColor(R.color.color_5b6263));
        // Send starts disabled until the watcher sees input, and the color set just above matches
        // the watcher's empty-state color.
        toolbarRightTextNext.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv_back:
                finish();
                break;
            case R.id.toolbar_right_text_next:
                // The text is read again at click time, so the empty check still guards the
                // presenter call independently of the button's enabled state.
                replyText = edtReply.getText().toString();
                if (TextUtils.isEmpty(replyText)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.vp_dynamic_send_empty), false);
                } else {
                    // The loading dialog shown here is hidden in both onReplySuccess and
                    // onReplyError, so the presenter is expected to call one of them.
                    DialogUtils.showLoading(this);
                    presenter.replyComment(dynamicId, replyText, commentId);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; they stay null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onReplySuccess() {
        if (this != null) {
            DialogUtils.goneLoading();
            Intent intent = new Intent();
            intent.putExtra("type", type);
            // Result code 10 signals a sent reply; only the type extra comes back.
            setResult(10, intent);
            finish();
        }
    }

    @Override
    public void onReplyError(int code, String message) {
        if (this != null) {
            DialogUtils.goneLoading();
            // Codes 4021 and 4022 close the screen with result code 20 and the extras type, code,
            // position and commentId for the caller to act on. Any other code only shows the
            // message and keeps the screen open, so the text can be sent again.
            switch (code) {
                case 4021:
                case 4022:
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("code", code);
                    intent.putExtra("position", position);
                    intent.putExtra("commentId", commentId);
                    setResult(20, intent);
                    finish();
                    break;
                default:
                    ToastUtils.showToast(this, message);
                    break;
            }
        }
    }

    private void initEmoticonKeyboard() {
        //初始化表情布局
        EmojiKeyboardHelper.installFilters(ekBar.getEtChat());
        // emoticonListener is handed to EmojiKeyboardHelper.obtainManager, and the resulting
        // adapter backs ekBar; registering this activity routes the bar's listener calls to a and
        // c below.
        ekBar.setAdapter(EmojiKeyboardHelper.obtainManager(this, emoticonListener));
        ekBar.addOnFuncKeyBoardListener(this);
        //键盘状态改变监听器
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.b_2() {
            @Override
            public void a(int w, int h, int oldw, int oldh) {
                refreshInputState();
            }
        });
        //发送按钮点击事件
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared; clearing first would pass an empty
                // string, which sendText ignores.
                sendText(ekBar.getEtChat().getText().toString());
                ekBar.getEtChat().setText("");
            }
        });
        //加号按钮点击事件
        ekBar.getEmoticonsToolBarView().a(false, R.mipmap.icon_add, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DynamicReplyActivity.this, "ADD,发送图片啦", Toast.LENGTH_SHORT).show();
            }
        });
        //分割线布局OnClick,主要用以隐藏表情布局
        mSpaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekBar.reset();
            }
        });
    }

    sj.keyboard.c.a_2 emoticonListener = new sj.keyboard.c.a_2() {

        @Override
        public void a(Object object, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                EmojiKeyboardHelper.sendDeleteKey((EditText) ekBar.getEtChat());
            } else {
                if (object == null) return;
                // In MODE_SECOND an object that is a sj.keyboard.b.a_2 passes its a() string to
                // sendImage; other objects in that mode do nothing.
                if (actionType == TestModes.MODE_SECOND) {
                    if (object instanceof sj.keyboard.b.a_2) {
                        sendImage(((sj.keyboard.b.a_2) object).a());
                    }
                } else {
                    // Otherwise the text comes from field a of a com.sj.emoji.a_2 or from b() of a
                    // sj.keyboard.b.a_2; any other type leaves content null and is skipped.
                    String content = null;
                    if (object instanceof com.sj.emoji.a_2) {
                        content = ((com.sj.emoji.a_2) object).a;
                    } else if (object instanceof sj.keyboard.b.a_2) {
                        content = ((sj.keyboard.b.a_2) object).b();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Insertion happens at the selection start, e.g. with text abc and the cursor
                    // after a, inserting X gives aXbc.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    private void sendImage(String url) {
        // An empty url is dropped; otherwise url u becomes the content [img]u.
        if (!TextUtils.isEmpty(url)) {
            sendText("[img]" + url);
        }
    }

    private void sendText(String content) {
        // Empty content returns without doing anything.
        if (!TextUtils.isEmpty(content)) {
            EmojiItem item = new EmojiItem();
            item.setCode(content);

            refreshInputState();
        }
    }

    private void refreshInputState() {
    }

    @Override
    public void a(int keyBoardHeight) {//附加功能栏弹起
        refreshInputState();
    }

    @Override
    public void c() {//附加功能栏隐藏
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ekBar is reset on every pause, so the bar is back in its reset state when the user
        // returns.
        ekBar.reset();
    }

}
