/*
 * Lays out children left to right and starts a new line when the next child would pass the inner
 * width, optionally capped at maxLine lines. It can also fill itself with tappable label views
 * built from a list of DrawerSelEntity.BodyBean. onMeasure sizes the layout by the same wrapping
 * rule that onLayout applies when it places the children, and both read child margins through
 * MarginLayoutParams. Tapping a label removes it and reports its entry to the
 * LabelRemovedListener.
 */
package com.torvenia.eric.ui.wigdets;

import android.animation.LayoutTransition;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every onLayout: entry i holds the views of line i, and lineHeights[i] holds that
     * line's height including margins.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private Context context;
    /**
     * 0 means no cap on the number of lines.
     */
    private int maxLine = 0;

    private LayoutTransition layoutTransition;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //得到Layout中元素的宽度和高度
        int eleWidth = MeasureSpec.getSize(widthMeasureSpec);
        int eleWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int eleHeight = MeasureSpec.getSize(heightMeasureSpec);
        int eleHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        //得到 布局中子元素的个数
        int childCount = getChildCount();
        // Counts the line breaks found so far.
        int lines = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        int layoutWidth = 0;
        int layoutHeight = 0;

        //遍历每个子元素， 对每个元素进行排列
        for (int i = 0; i < childCount; i++) {
            //传入每个子元素
            View child = getChildAt(i);
            //对元素进行测量
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到子元素的 margin 按照 左上右下的 顺序
            int[] margins = new int[4];
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            margins[0] = marginLayoutParams.leftMargin;
            margins[1] = marginLayoutParams.topMargin;
            margins[2] = marginLayoutParams.rightMargin;
            margins[3] = marginLayoutParams.bottomMargin;
            //利用margins数组加上element的高度
            int childWidth = child.getMeasuredWidth() + margins[0] + margins[2];
            int childHeight = child.getMeasuredHeight() + margins[1] + margins[3];
            //判断是否需要换行
            if (lineWidth + childWidth > eleWidth - getPaddingLeft() - getPaddingRight()) {
                //利用 Math.max比较总宽度和当前行的宽度里面哪个更宽
                layoutWidth = Math.max(layoutWidth, lineWidth);
                //将当前高度添加到总高度中
                layoutHeight += lineHeight;
                //此时 行 +1 行（在这里 行 是指换行了 +1 ）
                lines++;
                // Checked at each break, after the finished line's height has been added. With
                // maxLine 2, the second break stops the loop, so only the first two lines count
                // toward the height and the children after the breaking one are not measured.
                if (maxLine > 0 && lines >= maxLine) {
                    break;
                }
                //将子元素的宽高  付给 行的宽高
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                //否则 当前宽  相加 且 比较 element 和  行的 高度 取 大的
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWidth;
            }
            //如果是最后一个子元素
            if (i == childCount - 1) {
                // The last line is only added here, because other lines are committed when the
                // next child breaks. With no children the loop never runs and the content size is
                // zero, leaving just the padding.
                layoutWidth = Math.max(lineWidth, layoutWidth);
                layoutHeight += lineHeight;
            }
        }
        //更新 Layout 的宽度和高度
        setMeasuredDimension(
                //如果宽度的模式是 精确模式
                eleWidthMode == MeasureSpec.EXACTLY ? eleWidth : layoutWidth + getPaddingLeft() + getPaddingRight(),
                //如果高度的模式是 精确模式
                eleHeightMode == MeasureSpec.EXACTLY ? eleHeight : layoutHeight + getPaddingTop() + getPaddingBottom()
        );
    }

    public void setMaxLine(int maxLine) {
        // Negative values are ignored, and 0 removes the cap.
        if (maxLine >= 0) {
            this.maxLine = maxLine;
        }
    }

    public int getMaxLine() {
        return maxLine;
    }

    /**
     * Rebuilds every label from scratch. Only entries with a non-empty value get a label, which
     * shows the name. For the first entry, a nested item bean, when present, supplies both the
     * value checked and the name shown; every other entry uses its info bean.
     */
    public void setList(List<DrawerSelEntity.BodyBean> labels) {
        removeAllViews();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                DrawerSelEntity.BodyBean label = labels.get(i);
                if (i == 0) {
                    if (label.getInfoBean().getItemBean() != null) {
                        if (!TextUtils.isEmpty(label.getInfoBean().getItemBean().getValue())) {
                            addView(createLabel(label, label.getInfoBean().getItemBean().getName()));
                        }
                    } else {
                        if (!TextUtils.isEmpty(label.getInfoBean().getValue())) {
                            addView(createLabel(label, label.getInfoBean().getName()));
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(label.getInfoBean().getValue())) {
                        addView(createLabel(label, label.getInfoBean().getName()));
                    }
                }
            }
        }
    }

    @NonNull
    private TextView createLabel(final DrawerSelEntity.BodyBean label, String name) {
        // Inflating with this as parent but without attaching gives the view MarginLayoutParams
        // from generateLayoutParams, which the casts in onMeasure and onLayout require.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_search_label_item, this, false);
        tv.setText(name);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed before the listener runs, so the listener sees the layout
                // without this label.
                FlowLayout.this.removeView(v);
                if (labelRemovedListener != null) {
                    labelRemovedListener.onLabelRemoved(label);
                }
            }
        });
        return tv;
    }

    private LabelRemovedListener labelRemovedListener;

    public void setOnLabelRemovedListener(LabelRemovedListener listener) {
        labelRemovedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first because onLayout can run many times for the same children.
        lines.clear();
        lineHeights.clear();
        int eleWidth = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > eleWidth - getPaddingLeft() - getPaddingRight()) {
                //超过最大宽度，换行
                lineHeights.add(lineHeight); //记录行高
                // A child that does not fit closes the current line, recording its views and
                // height, and becomes the first child of a new line.
                lines.add(lineViews); //记录行view
                lineWidth = 0; // 重置行宽
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }

        // The line still open when the loop ends is committed here.
        lineHeights.add(lineHeight);
        lines.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        // Children on lines past maxLine are not given a position in this pass.
        if (maxLine > 0 && maxLine < lineNum) {
            lineNum = maxLine;
        }
        for (int i = 0; i < lineNum; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped when placing, but they still took part in line
                // breaking above through their measured sizes.
                if (child.getVisibility() != View.GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child
                            .getLayoutParams();
                    int lc = left + lp.leftMargin;
                    int tc = top + lp.topMargin;
                    int rc = lc + child.getMeasuredWidth();
                    int bc = tc + child.getMeasuredHeight();
                    child.layout(lc, tc, rc, bc);
                    // Advances past this child's width and both horizontal margins, so the next
                    // child starts after the right margin.
                    left += child.getMeasuredWidth() + lp.rightMargin
                            + lp.leftMargin;
                }
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML also get MarginLayoutParams, so the margins set there are
        // honoured and the casts above hold.
        return new MarginLayoutParams(getContext(), attrs);

    }

    /**
     * Callback told which entry's label the user removed by tapping it.
     */
    public interface LabelRemovedListener {
        void onLabelRemoved(DrawerSelEntity.BodyBean label);
    }

    public FlowLayout(Context context) {
        this(context, null);
        maxLine = 0;
        this.context = context;
        layoutTransition = new LayoutTransition();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        maxLine = 0;
        this.context = context;
        layoutTransition = new LayoutTransition();
    }

    /**
     * The other constructors chain here, so context is set for createLabel before any label is
     * inflated.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxLine = 0;
        this.context = context;
        layoutTransition = new LayoutTransition();
    }
}
