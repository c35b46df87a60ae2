/*
 * Builds its whole view tree in the constructor and wires the listeners there, so the bar works as
 * soon as it is created. setAdapter then fills the emoticon pager and tool bar from the adapter.
 * The only shared state between listeners is the function layout's shown or hidden panel, which
 * the emoticon button, edit text touches and reset all read or change. The soft keyboard and the
 * panel are kept apart: each path that shows one hides the other first.
 */
package com.torvenia.eric.ui.wigdets.emojionKeyboard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.List;

import sj.keyboard.b.c_2;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

/**
 * Reply bar with an emoticon panel, built in code: an input row (emoticon button, edit text, send
 * button) over a panel that holds the emoticon pages and their tool bar. The emoticon button
 * opens the panel in place of the soft keyboard and closes it again; tapping the edit text goes
 * back to the soft keyboard. The send button is enabled only while there is text.
 */
public class DefEmoticonsKeyBoard extends LinearLayout {

    /** Key of the emoticon panel in the function layout. */
    public static final int FUNC_TYPE_EMOTICON = -1;

    /**
     * Starts with no image; setAdapter puts the first page set's icon on it.
     */
    private final ImageView mBtnFace;
    private final EmoticonsEditText mEtChat;
    private final Button mBtnSend;
    private final FuncLayout mFuncLayout;
    private final ViewPager mEmoticonPager;
    private final EmoticonsToolBarView mToolBarView;
    /**
     * Kept so the tool bar click listeners can look up a page set's start position when they run,
     * not when they are made.
     */
    private sj.keyboard.a.b_2 mAdapter;

    public DefEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public DefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converted once and reused for the row padding and the edit text's side margins.
        int padding = dp(6);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(padding, padding, padding, padding);

        mBtnFace = new ImageView(context);
        mBtnFace.setScaleType(ImageView.ScaleType.FIT_CENTER);
        inputRow.addView(mBtnFace, new LayoutParams(dp(32), dp(32)));

        mEtChat = new EmoticonsEditText(context);
        // The screen finds the input by this id.
        mEtChat.setId(com.torvenia.eric.R.id.et_chat);
        mEtChat.setMaxLines(4);
        // Zero width with weight 1 lets the edit text take all the row width left by the two
        // buttons.
        LayoutParams etParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        etParams.leftMargin = padding;
        etParams.rightMargin = padding;
        inputRow.addView(mEtChat, etParams);

        mBtnSend = new Button(context);
        mBtnSend.setText("发送");
        mBtnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Disabled until the text watcher sees at least one character.
        mBtnSend.setEnabled(false);
        inputRow.addView(mBtnSend, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout emoticonPanel = new LinearLayout(context);
        emoticonPanel.setOrientation(VERTICAL);
        mEmoticonPager = new ViewPager(context);
        // The pager gets all the panel height that the fixed 44 dp tool bar leaves.
        emoticonPanel.addView(mEmoticonPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mToolBarView = new EmoticonsToolBarView(context);
        emoticonPanel.addView(mToolBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        mFuncLayout = new FuncLayout(context);
        // Hidden and zero height at first, so the bar shows only the input row until the emoticon
        // button opens the panel.
        mFuncLayout.setVisibility(GONE);
        addView(mFuncLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The same key is used to show this panel in toggleEmoticonPanel.
        mFuncLayout.addFuncView(FUNC_TYPE_EMOTICON, emoticonPanel);

        mBtnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmoticonPanel();
            }
        });
        // Returning false leaves the touch to the edit text itself, so focus and cursor handling
        // still happen.
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Going back to typing closes the emoticon panel.
                if (event.getAction() == MotionEvent.ACTION_DOWN && mFuncLayout.isFuncViewShown()) {
                    mFuncLayout.hideAllFuncView();
                }
                return false;
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so clearing the text by any means disables sending again.
                mBtnSend.setEnabled(s.length() > 0);
            }
        });
    }

    /**
     * Shows the adapter's emoticon pages, with one tool bar button per page set that jumps to the
     * set's first page. The emoticon button shows the first set's icon.
     */
    public void setAdapter(sj.keyboard.a.b_2 adapter) {
        mAdapter = adapter;
        // The pager is set before the tool bar is filled, so a tap on any tool bar item can
        // already move it.
        mEmoticonPager.setAdapter(adapter);
        List<c_2> pageSets = adapter.getPageSetEntityList();
        for (int i = 0; i < pageSets.size(); i++) {
            final c_2 pageSet = pageSets.get(i);
            View item = mToolBarView.a(false, 0, pageSet, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without smooth scrolling, even across many pages.
                    mEmoticonPager.setCurrentItem(mAdapter.getPageSetStartPosition(pageSet), false);
                }
            });
            loadIcon(pageSet.getIconUri(), (ImageView) item);
            // Only the first page set also sets the face button icon; with an empty list neither
            // icon is loaded.
            if (i == 0) {
                loadIcon(pageSet.getIconUri(), mBtnFace);
            }
        }
    }

    /**
     * A null uri is skipped; a failed load only prints the stack trace and leaves the image as it
     * was.
     */
    private void loadIcon(String uri, ImageView imageView) {
        if (uri == null) {
            return;
        }
        try {
            sj.keyboard.d.a.b_2.a(getContext()).a(uri, imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed straight to the function layout; this bar keeps no list of its own.
     */
    public void addOnFuncKeyBoardListener(FuncLayout.b_2 listener) {
        mFuncLayout.addOnFuncKeyBoardListener(listener);
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return mToolBarView;
    }

    /**
     * Hides the soft keyboard and closes the emoticon panel.
     */
    public void reset() {
        // Keyboard first, then panel, so neither is left open; safe to call when both are already
        // closed.
        hideSoftInput();
        mFuncLayout.hideAllFuncView();
    }

    private void toggleEmoticonPanel() {
        // Open panel: close it and return to typing. The edit text is focused before asking for
        // the keyboard, since the input method shows only for the focused view.
        if (mFuncLayout.isFuncViewShown()) {
            mFuncLayout.hideAllFuncView();
            mEtChat.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEtChat, 0);
            }
        } else {
            // Closed panel: hide the keyboard first, so the panel does not open under or beside
            // it.
            hideSoftInput();
            mFuncLayout.showFuncView(FUNC_TYPE_EMOTICON);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; e.g. 32 dp at density 2.75 is 88.0 plus 0.5, giving 88 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
