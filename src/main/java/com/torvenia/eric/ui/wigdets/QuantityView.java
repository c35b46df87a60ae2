/*
 * A quantity stepper made of a minus button, a numeric text field and a plus button in one
 * horizontal row. Every change goes through the field's text: clicks and setQuantity only write
 * text, and the text watcher parses it, clamps it into min..max, rewrites the text when needed,
 * dims the buttons at the limits and reports to the listener. When min exceeds max, the view shows
 * max and disables all three children until the range becomes valid again.
 */
package com.torvenia.eric.ui.wigdets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.torvenia.eric.R;
import com.torvenia.eric.utils.DensityUtil;

public class QuantityView extends LinearLayout implements View.OnClickListener {


    private ImageView addButton;
    private ImageView removeButton;
    private EditText quantityEdit;

    /*最大数量，最小数量*/
    private int maxQuantity, minQuantity;
    /*当前数量*/
    private int quantity;
    private Context context;
    private OnQuantityChangeListener changeListener;
    private int quantityTextColor;
    private Drawable backgroundDrawable, addIconDrawable, removeIconDrawable;

    /**
     * Passed to onQuantityInput: greater when typed text was cut down to max, less when raised to
     * min, valid when the text was empty or not a number.
     */
    public enum ChangeReason {
        greater,
        less,
        valid
    }

    /**
     * onQuantityChanged fires after every text change with the current quantity; onQuantityInput
     * fires only in the three cases named by ChangeReason and receives the raw text.
     */
    public interface OnQuantityChangeListener {
        void onQuantityChanged(int quantity);

        void onQuantityInput(String input, ChangeReason reason);
    }

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initAttributes creates the child views, so it must run before disableInvalidRange uses
        // them.
        initAttributes(attrs, defStyleAttr);
        disableInvalidRange();
    }

    private void disableInvalidRange() {
        // The watcher is detached first so writing max is not clamped or reported while the range
        // is invalid.
        if (minQuantity > maxQuantity) {
            //设置非法状态
            quantityEdit.removeTextChangedListener(textWatcher);
            quantityEdit.setText(String.valueOf(maxQuantity));
            quantityEdit.setEnabled(false);

            removeButton.setEnabled(false);
            removeButton.setAlpha(0.5f);

            addButton.setAlpha(0.5f);
            addButton.setEnabled(false);
        } else if (!quantityEdit.isEnabled()) {
            quantityEdit.addTextChangedListener(textWatcher);
            quantityEdit.setEnabled(true);
            setQuantity(quantity);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indices 0 to 2 override the default drawables; 3 is the starting quantity, 4 the text
        // colour, 6 the max (default Integer.MAX_VALUE) and 7 the min (default 0).
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QuantityView, defStyleAttr, 0);


        addIconDrawable = getResources().getDrawable(R.mipmap.add_img);
        removeIconDrawable = getResources().getDrawable(R.mipmap.sub_img);
        backgroundDrawable = getResources().getDrawable(R.drawable.bg_quantity_view);

        if (a.hasValue(0)) {
            backgroundDrawable = a.getDrawable(0);
        }

        if (a.hasValue(1)) {
            addIconDrawable = a.getDrawable(1);
        }
        if (a.hasValue(2)) {
            removeIconDrawable = a.getDrawable(2);
        }

        quantity = a.getInt(3, 0);

        quantityTextColor = a.getColor(4, Color.BLACK);

        maxQuantity = a.getInt(6, Integer.MAX_VALUE);

        minQuantity = a.getInt(7, 0);

        a.recycle();

        int buttonPadding = DensityUtil.dip2px(context, 11.0f);

        addButton = new ImageView(getContext());
        // The side facing the text field gets 5px of padding and the outer side the larger
        // padding, for both buttons.
        addButton.setPadding(5, 5, buttonPadding, 5);
        addButton.setMinimumHeight(0);
        addButton.setMinimumWidth(0);
        setAddButtonBg(addIconDrawable);


        removeButton = new ImageView(getContext());
        removeButton.setPadding(buttonPadding, buttonPadding, 5, buttonPadding);
        removeButton.setMinimumHeight(0);
        removeButton.setMinimumWidth(0);
        setRemoveButtonBg(removeIconDrawable);


        quantityEdit = new EditText(getContext());
        quantityEdit.setGravity(Gravity.CENTER);
        quantityEdit.setBackground(null);
        quantityEdit.setTextSize(12.7f);
        quantityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The watcher is attached before setQuantity, so the starting value is clamped and the
        // buttons are set up by the same path as typed input.
        quantityEdit.addTextChangedListener(textWatcher);

        setQuantityTextColor(quantityTextColor);
        setQuantity(quantity);
        setQuantityPadding(DensityUtil.dip2px(context, 15.5f));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutMode(Gravity.CENTER_VERTICAL);
        // Child order sets the row to minus, field, plus.
        addView(removeButton, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(quantityEdit, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(addButton, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            // Changes quantity by one and writes it, so the watcher does the clamping; from 3 with
            // max 10 this writes "4" and the watcher keeps 4.
            quantity += 1;
            quantityEdit.setText(String.valueOf(quantity));
        } else if (v == removeButton) {
            quantity -= 1;
            quantityEdit.setText(String.valueOf(quantity));
        }

    }

    public void setAddButtonBg(Drawable addIconDrawable) {
        this.addIconDrawable = addIconDrawable;
        addButton.setImageDrawable(addIconDrawable);
    }

    public void setRemoveButtonBg(Drawable removeIconDrawable) {
        this.removeIconDrawable = removeIconDrawable;
        removeButton.setImageDrawable(removeIconDrawable);
    }

    public void setQuantityTextColor(int textColor) {
        this.quantityTextColor = textColor;
        quantityEdit.setTextColor(quantityTextColor);
    }

    public void setQuantityPadding(int padding) {
        quantityEdit.setPadding(padding, 0, padding, 0);
    }

    /**
     * Only writes text; the quantity field changes when the watcher parses it, which does not
     * happen while the range is invalid and the watcher is detached.
     */
    public void setQuantity(int quantity) {
        quantityEdit.setText(String.valueOf(quantity));
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Rechecks for min over max; the current text is clamped again only when it next changes or
     * when the range turns valid after being invalid.
     */
    public void setQuantityMax(int max) {
        this.maxQuantity = max;
        disableInvalidRange();
    }

    /**
     * Like setQuantityMax, this only rechecks for an invalid range; the shown value is not clamped
     * to the new min until the text next changes.
     */
    public void setOnQuantityMin(int min) {
        this.minQuantity = min;
        disableInvalidRange();
    }

    /**
     * Returns the value last set by the watcher or by a click; while the text is empty it is the
     * min.
     */
    public int getQuantity() {
        return quantity;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String quantityText = s.toString();

            // Empty or unparsable text leaves the text as typed, sets quantity to min, shows min
            // as a hint and dims the minus button; the plus button keeps its previous state.
            if (TextUtils.isEmpty(quantityText) || !isNumeric(quantityText)) {
                quantity = minQuantity;
                quantityEdit.setHint(String.valueOf(quantity));
                removeButton.setEnabled(false);
                removeButton.setAlpha(0.5f);
                if (null != changeListener)
                    changeListener.onQuantityInput(quantityText, ChangeReason.valid);
                return;
            } else {
                // Parsing cannot fail here because isNumeric already parsed the same text.
                quantity = Integer.valueOf(quantityText);
                // Text such as "007" is rewritten as "7"; that setText runs this watcher again,
                // and the nested pass does the range checks.
                if (quantityText.length() > 1 && quantityText.startsWith("0")) {
                    //非法前缀
                    quantityEdit.setText(String.valueOf(quantity));
                } else {
                    // Both buttons are reset to enabled before the range checks, so only the limit
                    // that applies is dimmed again.
                    removeButton.setEnabled(true);
                    addButton.setEnabled(true);
                    removeButton.setAlpha(1);
                    addButton.setAlpha(1);
                    // With max 10, typing "15" writes "10", disables plus and reports greater with
                    // "15"; the rewrite re-enters the watcher, which then takes the equal-to-max
                    // branch.
                    if (quantity > maxQuantity) {
                        quantity = maxQuantity;
                        quantityEdit.setText(String.valueOf(quantity));
                        addButton.setEnabled(false);
                        addButton.setAlpha(0.5f);
                        if (null != changeListener)
                            changeListener.onQuantityInput(quantityText, ChangeReason.greater);
                    } else if (quantity < minQuantity) {
                        quantity = minQuantity;
                        quantityEdit.setText(String.valueOf(quantity));
                        removeButton.setEnabled(false);
                        removeButton.setAlpha(0.5f);
                        if (null != changeListener)
                            changeListener.onQuantityInput(quantityText, ChangeReason.less);
                    } else if (quantity == maxQuantity) {
                        addButton.setEnabled(false);
                        addButton.setAlpha(0.5f);
                    } else if (quantity == minQuantity) {
                        removeButton.setAlpha(0.5f);
                        removeButton.setEnabled(false);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The caret goes to the end after each rewrite; because rewrites nest, one edit can
            // notify onQuantityChanged more than once.
            quantityEdit.setSelection(quantityEdit.getText().toString().length());
            if (null != changeListener)
                changeListener.onQuantityChanged(quantity);
        }
    };

    /**
     * True when Integer.parseInt accepts the text; a signed value such as "-5" passes, while text
     * outside the int range throws and returns false, so "99999999999" is treated like empty
     * input.
     */
    public static boolean isNumeric(String str) {
        try {
            int d = Integer.parseInt(str);
            if (d > Integer.MAX_VALUE)
                return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
