/*
 * Runs the cross animations of the follow and like buttons: a label slides 80 px and fades one way
 * while an icon slides and fades the other, all over DURATION with an ease-in-out curve. The
 * follow animation uses view animations, which only change how the views are drawn and leave their
 * real properties alone, so its caller must set visibility when the returned animation ends. The
 * like pair use property animators that really move the views, so setUnApproved starts exactly
 * where setApproved leaves them. Both go through start(), which sets the timing, attaches the
 * optional listener and starts the set.
 */
package com.torvenia.eric.utils.anima;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Cross animations for the follow and like buttons: over 200 ms the label slides and fades out
 * while the done-icon slides and fades in (or the other way back). Callers set the final
 * visibility in their listener.
 */
public class AnimationUtils {

    /**
     * Length of every animation here, in milliseconds.
     */
    private static final long DURATION = 200;

    /**
     * Slide distance in pixels: the label travels to -OFFSET and the icon arrives from +OFFSET, so
     * they pass each other.
     */
    private static final float OFFSET = 80.0f;

    /**
     * Follow: the label slides out to the left and fades, the followed icon slides in from the
     * right. Starts at once; the returned animation is the icon's, for a listener.
     */
    public static Animation setfollowed(View tvFollow, View ivFollowed) {
        // True makes both children use the set's interpolator, and setDuration on the set also
        // reaches both children.
        AnimationSet textOut = new AnimationSet(true);
        textOut.addAnimation(new TranslateAnimation(0, -OFFSET, 0, 0));
        textOut.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        textOut.setDuration(DURATION);
        textOut.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimationSet iconIn = new AnimationSet(true);
        // The icon starts 80 px to the right of its place and ends at its laid-out position.
        iconIn.addAnimation(new TranslateAnimation(OFFSET, 0, 0, 0));
        iconIn.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        iconIn.setDuration(DURATION);
        iconIn.setInterpolator(new AccelerateDecelerateInterpolator());

        // Both start together and run over the same 200 ms, so either animation's end marks the
        // end of the swap; the icon's is the one returned.
        tvFollow.startAnimation(textOut);
        ivFollowed.startAnimation(iconIn);
        return iconIn;
    }

    /**
     * Like: the label slides out, the liked icon slides in and the button gives a small pulse.
     */
    public static void setApproved(View tvLike, View ivLiked, View rlLike, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        // The scale keyframes 1, 1.1, 1 are spread over 200 ms, so the button peaks at 110 % after
        // 100 ms and is back to normal size at the end.
        set.playTogether(
                ObjectAnimator.ofFloat(tvLike, "translationX", 0.0f, -OFFSET),
                ObjectAnimator.ofFloat(tvLike, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(ivLiked, "translationX", OFFSET, 0.0f),
                ObjectAnimator.ofFloat(ivLiked, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(rlLike, "scaleX", 1.0f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(rlLike, "scaleY", 1.0f, 1.1f, 1.0f));
        start(set, listener);
    }

    /**
     * Reverse of setApproved: the icon slides out and the label comes back.
     */
    public static void setUnApproved(View tvLike, View ivLiked, View rlLike, Animator.AnimatorListener listener) {
        // After setApproved the label sits at translationX -80 with alpha 0, which are the start
        // values here; the icon moves from 0 to +80 while it fades out.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(tvLike, "translationX", -OFFSET, 0.0f),
                ObjectAnimator.ofFloat(tvLike, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(ivLiked, "translationX", 0.0f, OFFSET),
                ObjectAnimator.ofFloat(ivLiked, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(rlLike, "scaleX", 1.0f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(rlLike, "scaleY", 1.0f, 1.1f, 1.0f));
        start(set, listener);
    }

    /**
     * The duration set here overrides each child's own duration, and a null listener is simply not
     * added.
     */
    private static void start(AnimatorSet set, Animator.AnimatorListener listener) {
        set.setDuration(DURATION);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
