/*
 * Holds one Context, set once in the constructor and never replaced; getContext always returns
 * that same object.
 */
package com.torvenia.eric.ui.wigdets.comment;

import android.content.Context;

/**
 * Keeps the screen context that a comment list's empty and reply rows are built with.
 */
public class CommentEmptyHolder {

    private final Context mContext;

    public CommentEmptyHolder(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
