/*
 * Single-callback interface; TumblrLikeView calls it only when a like animation ends without being
 * cancelled.
 */
package com.torvenia.eric.ui.wigdets.likeview;

/**
 * Told when the like view has played its like animation.
 */
public interface LikeAnimationListener {
    void onLikeAnimation();
}
