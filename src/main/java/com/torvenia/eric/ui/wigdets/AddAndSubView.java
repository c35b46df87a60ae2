/*
 * Builds a horizontal quantity stepper entirely in code: a minus button, an editable number field
 * and a plus button. The current value lives in num. The buttons change num and write it into the
 * field, and a TextWatcher on the field parses each edit, keeps num in step, enables or dims the
 * buttons and notifies an OnNumChangeListener. minNum and maxNum start at -1, meaning no bound.
 * Every constructor runs init, and the constructor taking a number sets num first so createViews
 * shows it.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenia.eric.utils.ScreenUtil;

public class AddAndSubView extends LinearLayout {
    Context context;

    LinearLayout container;
    LinearLayout editLayout;
    LinearLayout minusButton;
    ImageView minusIcon;
    LinearLayout plusButton;
    ImageView plusIcon;

    EditText numEdit;

    int editLayoutWidth;
    int editLayoutHeight;

    int editMinimumWidth;
    int editMinimumHeight;

    int editMinHeight;
    int editHeight;

    /**
     * Current value; getNum also returns it whenever the field is empty.
     */
    int num = 1;

    /**
     * -1 means no upper bound; every maximum check below also requires maxNum > -1.
     */
    int maxNum = -1;

    /**
     * -1 means no lower bound. When a minimum is set, an empty field stands for minNum, which
     * setMinNum shows as the hint.
     */
    int minNum = -1;

    /**
     * -1 marks each stored size as unset.
     */
    private void resetSizes() {
        editLayoutWidth = -1;
        editLayoutHeight = -1;

        editMinimumWidth = -1;
        editMinimumHeight = -1;

        editMinHeight = -1;
        editHeight = -1;
    }

    private void createViews() {
        container = new LinearLayout(context);
        minusButton = new LinearLayout(context);
        editLayout = new LinearLayout(context);
        plusButton = new LinearLayout(context);

        plusIcon = new ImageView(context);
        minusIcon = new ImageView(context);

        numEdit = new EditText(context);

        // The tags are how StepClickListener, shared by both buttons, tells plus from minus.
        minusButton.setTag("-");
        plusButton.setTag("+");

        numEdit.setText(String.valueOf(num));

        // Only the num constructor can start below 1; for example, a starting value of 0 begins
        // with minus dimmed and disabled.
        if (num < 1) {
            minusButton.setEnabled(false);
            minusButton.setAlpha(0.5f);
            minusButton.setEnabled(false);
        }
    }

    private void layoutViews() {
        // Weight 1 lets the field take the width left over by the two fixed-width buttons.
        LayoutParams numberEdit = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        numberEdit.weight = 1;
        editLayout.setLayoutParams(numberEdit);
        editLayout.setGravity(Gravity.BOTTOM);
        editLayout.setFocusable(true);
        editLayout.setFocusableInTouchMode(true);

        numEdit.setLayoutParams(numberEdit);
        numEdit.setSingleLine();
        numEdit.setTextSize(13);
        numEdit.setPadding(5, 5, 5 , 5);
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        numEdit.setGravity(Gravity.CENTER);
        numEdit.setBackground(null);

        // Both buttons get the same fixed width, ScreenUtil's dip2px(35), and fill the height.
        LayoutParams buttons = new LinearLayout.LayoutParams(ScreenUtil.instance(context).dip2px(35),LayoutParams.MATCH_PARENT);
        buttons.gravity = Gravity.CENTER;

        minusButton.setLayoutParams(buttons);

        minusButton.setGravity(Gravity.CENTER);

        plusButton.setLayoutParams(buttons);

        plusButton.setGravity(Gravity.CENTER);

        numberEdit.width = LayoutParams.MATCH_PARENT;
        container.setLayoutParams(numberEdit);

        container.setOrientation(HORIZONTAL);
    }

    public AddAndSubView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AddAndSubView(Context context, int num) {
        super(context);
        this.num = num;
        this.context = context;
        init();
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Only an exact match dims plus; a current value already above the new maximum leaves plus
        // enabled.
        if (num == this.maxNum) {
            plusButton.setEnabled(false);
            plusButton.setAlpha(0.5f);
        }
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // The hint displays minNum while the field is empty, which is how a value clamped to the
        // minimum appears.
        numEdit.setHint(String.valueOf(minNum));
        if (this.minNum == num) {
            minusButton.setEnabled(false);
            minusButton.setAlpha(0.5f);
        }
    }

    private void init() {
        // Views must exist before layoutViews and attachViews touch them; listeners are bound
        // last.
        resetSizes();
        createViews();
        layoutViews();
        attachViews();
        bindListeners();
    }

    // The stored layout sizes are not applied here.
    private void refreshLayout() {
    }

    private void attachViews() {
        // Children run left to right as minus, field, plus. Each button wraps its icon, which
        // setIcons fills.
        container.addView(minusButton, 0);
        container.addView(editLayout, 1);
        container.addView(plusButton, 2);

        minusButton.addView(minusIcon);
        editLayout.addView(numEdit);
        plusButton.addView(plusIcon);

        addView(container);
    }

    public void setNum(int num) {
        // Setting the text runs NumTextWatcher, which re-parses the value, updates the buttons and
        // notifies the listener.
        this.num = num;

        numEdit.setText(String.valueOf(num));
    }

    public int getNum() {
        // An empty field returns num; otherwise the text is parsed, so "7" gives 7.
        return TextUtils.isEmpty(numEdit.getText().toString()) ? num : Integer.parseInt(numEdit.getText().toString());
    }

    public void setEditTextMinimumWidth(final int width) {
        // Non-positive sizes are ignored and leave the previous minimum in place.
        if (width > 0) {
            editMinimumWidth = width;
            numEdit.setMinimumWidth(width);
        }
    }

    public void setEditTextMinimumHeight(final int height) {
        if (height > 0) {
            editMinimumHeight = height;
            numEdit.setMinimumHeight(height);
        }
    }

    public void setEditTextMinHeight(final int height) {

        if (height > 0) {
            editMinHeight = height;
            numEdit.setMinHeight(height);
        }
    }

    public void setEditTextHeight(final int height) {
        // Unlike the minimum setters, these accept any value and only record it.
        editHeight = height;
        refreshLayout();
    }

    public void setEditTextLayoutWidth(final int width) {
        editLayoutWidth = width;
        refreshLayout();
    }

    public void setEditTextLayoutHeight(final int height) {
        editLayoutHeight = height;
        refreshLayout();
    }

    public void setIcons(final Drawable plus, final Drawable minus) {

        plusIcon.setImageDrawable(plus);

        minusIcon.setImageDrawable(minus);
    }

    OnNumChangeListener onNumChangeListener;

    public void setOnNumChangeListener(final OnNumChangeListener listener) {
        onNumChangeListener = listener;
    }
    public interface OnNumChangeListener {
        void onNumChange(final View view, final int num);
    }

    private void bindListeners() {
        minusButton.setOnClickListener(new StepClickListener());
        plusButton.setOnClickListener(new StepClickListener());
        numEdit.addTextChangedListener(new NumTextWatcher());
    }

    class StepClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Plus steps up, then clamps. With minNum 5 and num 3, num becomes 4, is raised to 5,
            // and the field is cleared so the hint shows 5. With maxNum 10 and num 10, num becomes
            // 11 and is set back to 10.
            if (v.getTag().equals("+")) {
                num ++;
                if ( num <= minNum && minNum > -1) {
                    num = minNum;
                    numEdit.setText("");
                }else if ( num > maxNum && maxNum > -1) {
                    num = maxNum;
                    numEdit.setText(String.valueOf(num));
                }else {
                    numEdit.setText(String.valueOf(num));
                }
            }else if (v.getTag().equals("-")) {
                // Minus checks only the lower bound. With minNum 2 and num 2, num drops to 1, is
                // raised back to 2, and the field is cleared.
                num --;

                if ( num < minNum && minNum > -1) {
                    num = minNum;
                    numEdit.setText("");
                }else {
                    numEdit.setText(String.valueOf(num));
                }
            }
        }

    }

    class NumTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including the setText calls made by the click handler and by
            // this method, so those calls re-enter it.
            final String numstr = s.toString();

            // Keeps the cursor at the end of the text after each change.
            numEdit.setSelection(numEdit.getText().toString().length());

            // Empty text sets num to minNum, or to 0 without a minimum. Minus is disabled, plus
            // enabled, and the listener is not called.
            if (numstr == null || numstr.equals("")) {
                if ( minNum > -1 ) {
                    num = minNum;
                } else {
                    num = 0;
                }
                minusButton.setEnabled(false);
                minusButton.setAlpha(0.5f);
                plusButton.setEnabled(true);
                plusButton.setAlpha(1.0f);

            }else {
                int num2;
                try {
                    num2 = Integer.parseInt(numstr);
                } catch (NumberFormatException e) {
                    // Text that does not parse as an int is replaced by the last stored num; that
                    // setText re-enters this watcher with valid text.
                    numEdit.setText(String.valueOf(num));
                    return;
                }

                if (num2 < minNum && minNum > -1) {
                    // Below the minimum, clearing the field re-enters the watcher's empty branch,
                    // and num is then set to minNum.
                    numEdit.setText("");
                    num = minNum;
                    minusButton.setEnabled(false);
                    minusButton.setAlpha(0.5f);
                    plusButton.setEnabled(true);
                    plusButton.setAlpha(1.0f);
                }else if (num2 > maxNum && maxNum > -1) {
                    minusButton.setEnabled(true);
                    minusButton.setAlpha(1.0f);
                    plusButton.setEnabled(false);
                    plusButton.setAlpha(0.5f);
                    num = num2;
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(AddAndSubView.this, num);
                    }
                }else {
                    minusButton.setEnabled(true);
                    minusButton.setAlpha(1.0f);
                    plusButton.setEnabled(true);
                    plusButton.setAlpha(1.0f);
                    num = num2;
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(AddAndSubView.this, num);
                    }
                }

            }
        }
    }

}
