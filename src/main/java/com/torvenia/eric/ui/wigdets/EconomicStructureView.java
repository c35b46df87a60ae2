/*
 * Draws one horizontal bar split into six coloured segments, one per economic category, with
 * widths taken from the values passed to setValues. Every constructor loads the colours once, and
 * onDraw pairs colours with ratios by index, so setValues must add its ratios in the same order
 * that initColors adds colours.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvenia.eric.R;

import java.util.ArrayList;
import java.util.List;

public class EconomicStructureView extends View {
    private Paint paint;

    /**
     * Empty until setValues is first called, so onDraw draws nothing before then.
     */
    List<Float> ratios = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();

    public EconomicStructureView(Context context) {
        super(context);
        initColors();
    }

    public EconomicStructureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public EconomicStructureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }

    private void initColors() {
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_buy_live));
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_kill_soliders));
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_hero));
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_building));
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_others));
        colors.add(ContextCompat.getColor(getContext(), R.color.economic_death));

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setValues(int buy_live, int kill, int hero, int building, int others, int death) {
        ratios.clear();
        // Each ratio is the absolute value of one input divided by sum, in which death and
        // buy_live are subtracted. For example, buy_live 5, kill 50, hero 30, building 20, others
        // 10 and death 5 give sum 100 and ratios 0.05, 0.5, 0.3, 0.2, 0.1 and 0.05, totalling 1.2;
        // onDraw cuts the excess off at the view's width.
        int sum = kill + hero + building + others - death - buy_live;
        ratios.add(Math.abs((float)buy_live/sum));
        ratios.add(Math.abs((float)kill/sum));
        ratios.add(Math.abs((float)hero/sum));
        ratios.add(Math.abs((float)building/sum));
        ratios.add(Math.abs((float)others/sum));
        ratios.add(Math.abs((float)death/sum));

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float startRatio = 0;
        int startPos = 0;
        // Bounded by both lists, so a missing colour or ratio ends the loop instead of throwing.
        for (int i = 0; i < ratios.size() && i < colors.size(); ++i) {
            float ratio = ratios.get(i);
            // Each right edge comes from the running ratio total rather than the segment's own
            // width, so rounding does not accumulate; with w 400 and ratios 0.05 then 0.5, the
            // edges fall at 20 and 220. Edges past w are clamped, so later segments get zero
            // width.
            int broadWidth = (int) ((startRatio + ratio) * w);
            if (broadWidth > w) {
                broadWidth = w;
            }
            paint.setColor(colors.get(i));
            canvas.drawRect(startPos, 0, broadWidth, h, paint);

            startPos = broadWidth;
            startRatio += ratio;
        }
    }
}
