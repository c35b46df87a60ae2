/*
 * Lets this pager's parent take gestures only on the first page. It remembers the previous touch
 * point in lastX/lastY. On page 0, a mostly-leftward move stops the parent from intercepting, and
 * a mostly-vertical move beyond touchSlop lets it intercept again. On any other page the parent is
 * always told not to intercept. Every event then goes on to ViewPager unchanged.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipViewPager extends ViewPager{
    /**
     * lastX and lastY are updated for every action on page 0, including ACTION_DOWN, so each move
     * is measured from the event before it.
     */
    float lastX;
    float lastY;
    private int touchSlop;//判定为翻页滑动的最小距离

    public SwipViewPager(Context context) {
        super(context);
        initTouchSlop();
    }

    public SwipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    private void initTouchSlop(){
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The paging slop is scaled to screen density, so the vertical threshold below is in
        // pixels.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(getCurrentItem() == 0){
            /**
             * 当在最第一个页面时，监听横向滑动和纵向滑动，当是横向向左滑动时，就禁止上层view的滑动事件，
             * */
            float currentX = event.getX();
            float currentY = event.getY();
            switch (event.getAction()){
                case MotionEvent.ACTION_UP:
                    // Releasing the finger lets the parent intercept again for the next gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                        float diffX = Math.abs(currentX - lastX);
                        float diffY = Math.abs(currentY - lastY);
                        // Horizontal travel must exceed twice the vertical travel. For example, a
                        // move from x=100,y=50 to x=80,y=55 gives diffX 20 and diffY 5; it goes
                        // left and 10 > 5, so the parent is blocked.
                        if (diffX > 0 && currentX - lastX < 0 && diffX * 0.5f > diffY) {//向左滑动
                            //父类请求不拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (diffY > touchSlop && diffX < touchSlop) {//纵向滑动
                            //父类请求拦截
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    break;
            }
            lastX = currentX;
            lastY = currentY;
        }else{
            /* 不在第一个页面时，始终请求父 View 不要拦截事件。*/
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
