/*
 * Vertical stack of reply rows, or floors, built by a SubFloorFactory from a SubComments
 * collection. init() rebuilds every child. With fewer than six floors, all replies are shown.
 * Otherwise it shows either the first five plus an expand row, or all replies plus a collapse row,
 * depending on isShowAll. showAllComments and the click handlers then add or remove rows in place
 * instead of rebuilding, so they depend on the exact child order that init produced. setComments
 * must run before init.
 */
package com.torvenia.eric.ui.wigdets.floorview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

@TargetApi(11)
public class FloorView extends LinearLayout {

    /**
     * Must be set with setComments before either init overload runs, because init uses it without
     * a null check.
     */
    private SubComments datas;
    /**
     * Decides between the expanded and collapsed layouts when init runs with six or more floors.
     * showAllComments and both collapse handlers update it.
     */
    private boolean isShowAll;
    private View showAllView;

    private ReplyItemClickListener baseClickListener;
    private SubFloorFactory factory;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        this.isShowAll = showAll;
    }

    public FloorView(Context context) {
        super(context);
        init(context);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 设置评论列表
     *
     * @param datas
     */
    public void setComments(SubComments datas) {
        this.datas = datas;
    }

    /**
     * 设置评论子楼层工厂
     *
     * @param factory
     */
    public void setFactory(SubFloorFactory factory) {
        this.factory = factory;
    }

    /**
     * 点击事件
     *
     * @param clickListener clickListener
     */
    public void setOnItemClick(ReplyItemClickListener clickListener) {
        this.baseClickListener = clickListener;
    }

    /**
     * 获取楼层数量
     *
     * @return number of floors.
     */
    public int getFloorNum() {
        return getChildCount();
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // A default factory is created so that init works without setFactory; setFactory replaces
        // it.
        factory = new SubFloorFactory();
    }

    public void init() {
        this.removeAllViews();
        if (datas.iterator() == null) {
            return;
        }
        // With fewer than six floors, every item is added with no expand or collapse row. The
        // threshold uses getFloorNum, while the loops count with size().
        if (datas.getFloorNum() < 6) {
            for (int i = 0, j = datas.size(); i < j; i++) {
                this.addView(factory.buildSubFloor(datas.get(i), this, baseClickListener, i, datas.getFloorNum(), userId));
            }
        } else {

            // Expanded layout: one row per item, followed by a collapse row.
            if (isShowAll) {
                for (int i = 0, j = datas.size(); i < j; i++) {
                    this.addView(factory.buildSubFloor(datas.get(i), this, baseClickListener, i, datas.getFloorNum(), userId));
                }
                View showFloorView = factory.buildSubShowFloor(null, this);
                this.addView(showFloorView);
                showFloorView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes size()+1-5 children: the collapse row and every item after the
                        // fifth. For example, with size 8 the loop runs for i = 9, 8, 7, 6, making
                        // four removals from 9 children and leaving items 0 to 4. A new expand row
                        // is then added.
                        for (int i = datas.size() + 1; i > 5; i--) {
                            FloorView.this.removeViewAt(FloorView.this.getChildCount() - 1);
                        }
                        showAllView = factory.buildSubHideFloor(null, FloorView.this, datas.getFloorNum());
                        showAllView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showAllComments();
                            }
                        });
                        FloorView.this.addView(showAllView);
                        isShowAll = false;
                    }
                });
                this.reLayoutChildren();
            } else {
                // Collapsed layout uses indices 0 to 4 directly. This branch runs only when
                // getFloorNum is six or more.
                this.addView(factory.buildSubFloor(datas.get(0), this, baseClickListener, 0, datas.getFloorNum(), userId));
                this.addView(factory.buildSubFloor(datas.get(1), this, baseClickListener, 1, datas.getFloorNum(), userId));
                this.addView(factory.buildSubFloor(datas.get(2), this, baseClickListener, 2, datas.getFloorNum(), userId));
                this.addView(factory.buildSubFloor(datas.get(3), this, baseClickListener, 3, datas.getFloorNum(), userId));
                this.addView(factory.buildSubFloor(datas.get(4), this, baseClickListener, 4, datas.getFloorNum(), userId));

                // The expand row sits at child index 5. The collapse handler in showAllComments
                // later makes this index visible again.
                showAllView = factory.buildSubHideFloor(null, this, datas.getFloorNum());
                showAllView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showAllComments();
                    }
                });
                this.addView(showAllView);
            }
        }
        // Every path ends by resetting layout params; in the expanded branch they were already
        // reset once.
        this.reLayoutChildren();
    }

    /**
     * -1 rebuilds everything. Any other value replaces only that child with a new row for
     * datas.get(position) at the same index, so position must be both a current child index and
     * the matching item index.
     */
    public void init(int position) {

        if (position == -1) {
            init();
        } else {
            this.removeViewAt(position);
            this.addView(factory.buildSubFloor(datas.get(position), this, baseClickListener, position, datas.getFloorNum(), userId), position);
            this.reLayoutChildren();
        }
    }

    /**
     * Needs showAllView to exist, which means init last took the collapsed branch. The expand row
     * is hidden, not removed, so it stays at index 5 and the added item rows start at index 6.
     */
    public void showAllComments(){
        showAllView.setVisibility(View.GONE);
        for (int i = 5, j = datas.size(); i < j; i++) {
            this.addView(factory.buildSubFloor(datas.get(i), this, baseClickListener, i, datas.getFloorNum(), userId));
        }

        View showFloorView = factory.buildSubShowFloor(null, FloorView.this);
        this.addView(showFloorView);

        showFloorView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Children are 5 items, the hidden expand row, size()-5 items and the collapse
                // row, which totals size()+2. Removing size()-4 of them leaves six. For example,
                // with size 8 it goes from 10 to 6, and the expand row at index 5 is then shown
                // again.
                for (int i = datas.size() + 1; i > 5; i--) {
                    FloorView.this.removeViewAt(FloorView.this.getChildCount() - 1);
                }
                FloorView.this.getChildAt(5).setVisibility(View.VISIBLE);
                isShowAll = false;
            }
        });

        FloorView.this.reLayoutChildren();
        isShowAll = true;
    }

    /**
     * Overwrites every child's layout params with full width, wrap height, top alignment and
     * horizontal centring. Any params the factory set are discarded.
     */
    public void reLayoutChildren() {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children, the view measures 0 by 0 whatever the parent's spec.
        if (this.getChildCount() <= 0)
            this.setMeasuredDimension(0, 0);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
