/*
 * Keeps one int status and one animator. Every path that changes the status redraws the icon
 * through showStatus, and only a click into liked starts the scale animation. setLikeStatus
 * cancels any running animation first, so a status set from outside never leaves the icon shrunk
 * and never fires the listener.
 */
package com.torvenia.eric.ui.wigdets.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.torvenia.eric.R;

/**
 * Like (zan) icon. Status 1 means not liked yet, 0 means liked. A click flips the status; going
 * to liked plays a short pop of the icon and then tells the animation listener.
 */
public class TumblrLikeView extends ImageView implements View.OnClickListener {

    public static final int STATUS_LIKED = 0;
    public static final int STATUS_NOT_LIKED = 1;

    /**
     * Starts as not liked, so every constructor draws the not-liked icon.
     */
    private int mLikeStatus = STATUS_NOT_LIKED;
    private LikeAnimationListener mAnimationListener;
    /**
     * Holds only the latest like animation, so a new click or an outside status change can cancel
     * it.
     */
    private AnimatorSet mAnimator;

    public TumblrLikeView(Context context) {
        super(context);
        showStatus();
    }

    public TumblrLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showStatus();
    }

    public TumblrLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showStatus();
    }

    public int getLikeStatus() {
        return mLikeStatus;
    }

    /**
     * Shows the given status without animation: 0 liked, 1 not liked.
     */
    public void setLikeStatus(int status) {
        // Cancelling first resets the scale to 1 and keeps the listener from firing for the
        // stopped animation.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mLikeStatus = status;
        showStatus();
    }

    public void setLikeStatus(int status, LikeAnimationListener listener) {
        // The listener stays for later clicks too; passing null removes it.
        mAnimationListener = listener;
        setLikeStatus(status);
    }

    /**
     * Runs only when this view has been set as a click listener. Going back to not liked changes
     * the icon without any animation.
     */
    @Override
    public void onClick(View v) {
        if (mLikeStatus == STATUS_NOT_LIKED) {
            mLikeStatus = STATUS_LIKED;
            showStatus();
            playLikeAnimation();
        } else {
            mLikeStatus = STATUS_NOT_LIKED;
            showStatus();
        }
    }

    private void showStatus() {
        setImageResource(mLikeStatus == STATUS_LIKED ? R.drawable.fan_sel_anim : R.drawable.fan_nor);
    }

    private void playLikeAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Both axes grow together from 40% to full size; the overshoot interpolator makes the icon
        // pass full size briefly before it settles.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.4f, 1f);
        mAnimator = new AnimatorSet();
        mAnimator.playTogether(scaleX, scaleY);
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new OvershootInterpolator(3f));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd still runs after a cancel, so this flag keeps a cancelled animation
            // from counting as played.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
                setScaleX(1f);
                setScaleY(1f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && mAnimationListener != null) {
                    mAnimationListener.onLikeAnimation();
                }
            }
        });
        mAnimator.start();
    }
}
