/*
 * Notifies a listener whenever the input method finishes composing text in this EditText.
 * onCreateInputConnection wraps the platform connection in ComposingInputConnection, which
 * forwards finishComposingText and then calls the registered listener.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 重写关于输入法的回调
 */
public class HideEditText extends EditText {
    /**
     * Null until set. The wrapper checks it on every call, so it can be replaced or cleared at any
     * time.
     */
    private OnFinishComposingListener composingListener;

    public HideEditText(Context context) {
        super(context);
    }

    public HideEditText(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public HideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 注册输入完毕事件
     * @param listener
     */
    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.composingListener = listener;
    }

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Each connection the input method requests gets its own wrapper, with mutable false
        // passed on to InputConnectionWrapper.
        return new ComposingInputConnection(connection, false);
    }

    public class ComposingInputConnection extends InputConnectionWrapper {  // InputConnect用于直接和输入法进行交互
        public ComposingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean finishComposingText() {
            // The listener fires after delegating, whatever the delegate returns, and that result
            // is passed back unchanged.
            boolean var = super.finishComposingText();

            if (composingListener != null) {
                composingListener.onFinishComposing();
            }
            return var;
        }
    }
}
