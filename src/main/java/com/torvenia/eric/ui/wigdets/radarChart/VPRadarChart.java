/*
 * Draws a six-sided radar chart: a fixed web image, with one polygon per RadarSeries on top and
 * six label views placed around it. Label views come from a LabelAdapter. When the adapter already
 * has data, or later calls notifyChanged, the registered ChartDataObserver rebuilds all six views
 * as children. onMeasure sizes the view from the image plus the widest and tallest labels, and
 * onLayout stores the centre and places each label beside its vertex. onDraw uses that centre to
 * plot each series, so drawing depends on an earlier layout pass. Three adapters fill the labels
 * from team ability, team comparison or player profile data.
 */
package com.torvenia.eric.ui.wigdets.radarChart;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.model.data.AgainstDataEntity;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VPRadarChart extends ViewGroup {

    /**
     * Background web image. Its intrinsic size fixes the size of the chart's core and the radius
     * that a series value of 1 reaches.
     */
    Drawable spiderDrawable;

    private Paint paint;
    /**
     * Series are drawn in list order, so later ones paint over earlier ones. setDataSetList
     * replaces this reference, after which addDataSet and clearDataSets change the caller's list.
     */
    List<RadarSeries> dataSets = new ArrayList<>();
    /**
     * Centre of the view. onLayout writes it and drawDataSet reads it.
     */
    private ChartPoint center = new ChartPoint();
    /**
     * Reused for every series so that drawing allocates no new Path; drawDataSet resets it first.
     */
    private Path path = new Path();

    private LabelAdapter labelAdapter;
    private ChartDataObserver adapterObserver;
    /**
     * Current label children in vertex order 0 to 5; onLayout places each one by its index.
     */
    private List<View> labelViews = new ArrayList<>();
    /**
     * Half the image height. It serves both as the radius for a value of 1 and as the vertical
     * offset of the four diagonal labels.
     */
    int spiderHalfHeight;
    int spiderHalfWidth;
    /**
     * Largest label height and width found in onMeasure. They pad the image on each side and also
     * offset it in onDraw.
     */
    private int verticalPadding;
    private int horizontalPadding;
    /**
     * labelMargin is the gap between the image and the two side labels; labelOffset is the
     * horizontal distance from the centre to the diagonal labels.
     */
    private int labelMargin;
    private int labelOffset;

    public VPRadarChart(Context context) {
        super(context);
        init();
    }

    public VPRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VPRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw, and the image
     * and series are drawn there. Margins are converted from dp to pixels once, here.
     */
    private void init() {
        this.setWillNotDraw(false);
        initPaint();
        spiderDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.radar_spider);
        spiderHalfHeight = spiderDrawable.getIntrinsicHeight() / 2;
        spiderHalfWidth = spiderDrawable.getIntrinsicWidth() / 2;
        labelMargin = AppUtils.dp2px(getContext(), 10);
        labelOffset = AppUtils.dp2px(getContext(), 53);
    }

    /**
     * Detaches the old adapter's observer first so that adapter can no longer rebuild this chart,
     * then observes the new one. Labels are built at once only if the adapter already has data;
     * otherwise its first notifyChanged builds them.
     */
    public void setLabelAdapter(LabelAdapter adapter) {
        if (this.labelAdapter != null && adapterObserver != null)
            this.labelAdapter.unregisterObserver(adapterObserver);
        this.labelAdapter = adapter;
        if (this.labelAdapter != null) {
            adapterObserver = new ChartDataObserver();
            this.labelAdapter.registerObserver(adapterObserver);
            if (this.labelAdapter.hasData()) {
                rebuildLabels();
            }
        }
    }

    /**
     * Drops every current label child and, if the adapter has data, creates exactly six new ones.
     * A view is added only when it has no parent, which holds for these adapters because they
     * inflate without attaching to the parent.
     */
    private void rebuildLabels() {
        for (View vlabel : labelViews)
            removeView(vlabel);
        labelViews.clear();
        if (labelAdapter.hasData()) {
            for (int i = 0; i < 6; ++i) {
                View label = this.labelAdapter.createLabelView(this, i);
                labelViews.add(label);
                if (label.getParent() == null)
                    addView(label);
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.RED);
    }

    /**
     * The list must not be null, since onDraw iterates over it.
     */
    public void setDataSetList(List<RadarSeries> dataSetList) {
        this.dataSets = dataSetList;
        invalidate();
    }

    public void addDataSet(RadarSeries set) {
        dataSets.add(set);
        invalidate();
    }

    public void clearDataSets() {
        dataSets.clear();
        invalidate();
    }

    @Deprecated
    public void setLabelItemSet(RadarLabelSet labels) {
        setLabelAdapter(new RadarLabelAdapter(labels));
    }

    /**
     * Measures each label at its natural size and grows the image by the largest label on each
     * side. Example: a 300x260 image, labelMargin 30, widest side label 100 and tallest upper or
     * lower label 40 give a width of 300+60+200 = 560 and a height of 260+80 = 340. The incoming
     * specs are not consulted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (hasLabelAdapter()) {
            for (int i = 0; i < 6 && i < labelViews.size(); ++i) {
                View label = labelViews.get(i);
                if (i == 0 || i == 3) {
                    label.measure(childSpec, childSpec);
                } else {
                    label.measure(childSpec, childSpec);
                }
            }
            // Reads indexes 0 to 4 of labelViews, relying on rebuildLabels having made six views
            // whenever the adapter has data.
            verticalPadding = Math.max(
                    Math.max(labelViews.get(1).getMeasuredHeight(), labelViews.get(2).getMeasuredHeight()),
                    Math.max(labelViews.get(3).getMeasuredHeight(), labelViews.get(4).getMeasuredHeight())
            );
            horizontalPadding = Math.max(labelViews.get(0).getMeasuredWidth(), labelViews.get(3).getMeasuredWidth());
        } else {
            horizontalPadding = 0;
            verticalPadding = 0;
        }
        // Padding is doubled so the image stays centred, which both the w/2 centre in onLayout and
        // the offset in onDraw assume.
        int w = spiderDrawable.getIntrinsicWidth() + labelMargin * 2 + horizontalPadding * 2;
        int h = spiderDrawable.getIntrinsicHeight() + verticalPadding * 2;
        setMeasuredDimension(w, h);
    }

    private boolean hasLabelAdapter() {
        return labelAdapter != null && labelAdapter.hasData();
    }

    /**
     * Places each label relative to the centre and the image edges. Labels 0 and 3 sit beside the
     * image, vertically centred and labelMargin away. Labels 1 and 2 sit above the top edge, and 5
     * and 4 below the bottom edge, each labelOffset left or right of the centre. These slots match
     * the vertex angles that computeVertex produces.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int centerX = w / 2;
        int centerY = h / 2;
        // Stored for drawDataSet, so onDraw needs a layout pass to have run first.
        center.x = centerX;
        center.y = centerY;

        if (hasLabelAdapter()) {
            View left = labelViews.get(0);
            // The right edge ends labelMargin to the left of the image's left edge.
            left.layout(centerX - spiderHalfWidth - labelMargin - left.getMeasuredWidth(),
                    centerY - left.getMeasuredHeight() / 2,
                    centerX - spiderHalfWidth - labelMargin,
                    centerY + left.getMeasuredHeight() / 2);

            View right = labelViews.get(3);
            right.layout(centerX + spiderHalfWidth + labelMargin,
                    centerY - right.getMeasuredHeight() / 2,
                    centerX + spiderHalfWidth + labelMargin + right.getMeasuredWidth(),
                    centerY + right.getMeasuredHeight() / 2);

            View upLeft = labelViews.get(1);
            // The bottom edge touches the image's top edge, and the right edge ends labelOffset to
            // the left of the centre.
            upLeft.layout(centerX - labelOffset - upLeft.getMeasuredWidth(),
                    centerY - spiderHalfHeight - upLeft.getMeasuredHeight(),
                    centerX - labelOffset,
                    centerY - spiderHalfHeight);

            View upRight = labelViews.get(2);
            upRight.layout(centerX + labelOffset,
                    centerY - spiderHalfHeight - upRight.getMeasuredHeight(),
                    centerX + labelOffset + upRight.getMeasuredWidth(),
                    centerY - spiderHalfHeight);

            // Index 5 is the lower-left slot, matching the vertex at 300 degrees; index 4 is the
            // lower-right slot at 240 degrees.
            View downLeft = labelViews.get(5);
            downLeft.layout(centerX - labelOffset - downLeft.getMeasuredWidth(),
                    centerY + spiderHalfHeight,
                    centerX - labelOffset,
                    centerY + spiderHalfHeight + downLeft.getMeasuredHeight());

            View downRight = labelViews.get(4);
            downRight.layout(centerX + labelOffset,
                    centerY + spiderHalfHeight,
                    centerX + labelOffset + downRight.getMeasuredWidth(),
                    centerY + spiderHalfHeight + downRight.getMeasuredHeight());
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With the symmetric padding from onMeasure, these bounds centre the image on the point
        // onLayout stored. Example: horizontalPadding 100 and labelMargin 30 with a 300-wide image
        // put its left edge at 130 and its middle at 280, half of 560.
        spiderDrawable.setBounds(horizontalPadding + labelMargin, verticalPadding,
                horizontalPadding + labelMargin + spiderDrawable.getIntrinsicWidth(),
                verticalPadding + spiderDrawable.getIntrinsicHeight());
        spiderDrawable.draw(canvas);

        for (RadarSeries series : dataSets) {
            drawDataSet(series, canvas);
        }

    }

    /**
     * Builds a closed polygon from up to six values, one vertex every 60 degrees, optionally fills
     * it, then strokes its outline. Each value is a fraction of spiderHalfHeight: with a half
     * height of 130, a value of 0.5 puts the vertex 65 pixels from the centre. Fewer than six
     * values give fewer corners, and values past index 5 are ignored.
     */
    private void drawDataSet(RadarSeries series, Canvas canvas) {
        Path path = this.path;
        path.reset();
        ChartPoint vertex;
        boolean first = true;
        for (int i = 0; i < 6 && i < series.getValues().size(); ++i) {
            float val = series.getValues().get(i);
            float r = val * spiderHalfHeight;
            vertex = new ChartPoint();
            computeVertex(center, r, i * 60, vertex);
            if (first) {
                first = false;
                path.moveTo(vertex.x, vertex.y);
            } else {
                path.lineTo(vertex.x, vertex.y);
            }
        }
        path.close();
        if (series.isFillEnabled()) {
            fillPath(canvas, paint, path, series.getFillColor());
        }
        // Stroke settings are applied on every call because fillPath and earlier series share this
        // paint.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(series.getStrokeWidth());
        paint.setColor(series.getLineColor());
        canvas.drawPath(path, paint);
    }


    /**
     * Fills the path with the color. If {@link #canClipPath()} returns true the
     * canvas is clipped to the path, otherwise the path is drawn with the paint.
     */
    protected void fillPath(Canvas canvas, Paint paint, Path pixels, int color) {
        if (canClipPath()) {
            // Restoring to the saved count removes the clip, so later series are not confined to
            // this polygon.
            int save = canvas.save();
            canvas.clipPath(pixels);
            canvas.drawColor(color);
            canvas.restoreToCount(save);
        } else {
            // save
            Paint.Style previous = paint.getStyle();
            int previousColor = paint.getColor();

            // set
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);

            canvas.drawPath(pixels, paint);

            // restore
            paint.setColor(previousColor);
            paint.setStyle(previous);
        }
    }

    /**
     * Returns true if the <code>Canvas.clipPath()</code> method is used for filling,
     * which is the case on API 18 and above.
     */
    private boolean canClipPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            return true;
        else
            return false;
    }


    /**
     * Integer coordinates, so computeVertex truncates each vertex toward zero.
     */
    public static class ChartPoint {
        public int x;
        public int y;
    }

    /**
     * Angle is in degrees, measured from the left of the centre and turning upward, because both
     * terms are subtracted: 0 gives the point r to the left, 90 the point r above, 180 the point r
     * to the right. Example: centre (280,170), r 65 and 60 degrees give (280-32.5, 170-56.3),
     * truncated to (247,113).
     */
    public static void computeVertex(ChartPoint center, float r, float angle, ChartPoint outPoint) {
        int x = (int) (center.x - (r * Math.cos(Math.toRadians(angle))));
        int y = (int) (center.y - (r * Math.sin(Math.toRadians(angle))));
        outPoint.x = x;
        outPoint.y = y;
    }


    /**
     * Labels each vertex with a fixed title and a value string taken from a team ability object.
     * updateAbility replaces the set and notifies, which makes an attached chart rebuild its
     * labels.
     */
    public static class RadarLabelAdapter extends LabelAdapter {

        private RadarLabelSet labelSet;

        public RadarLabelAdapter(RadarLabelSet labelSet) {
            this.labelSet = labelSet;
        }


        /**
         * Leaves labelSet null, so hasData is false until updateAbility is called.
         */
        public RadarLabelAdapter() {
            super();
        }

        /**
         * Titles and ability values are paired by index, so both orders must stay aligned with
         * each other and with the vertex order.
         */
        private RadarLabelSet buildLabelSet(TeamIndexResponse.BodyBean.AbilityBean ability) {
            String[] names = {"进攻", "综合", "对线", "野区", "反Gank", "经济"};
            String[] values = {ability.getAttack(), ability.getAll(), ability.getOnline(), ability.getField(), ability.getRegank(), ability.getEconomics()};
            List<RadarLabelSet.LabelItem> labels = new ArrayList<>();
            for (int i = 0; i < names.length; ++i) {
                labels.add(new RadarLabelSet.LabelItem(names[i], values[i]));
            }
            return new RadarLabelSet(labels);
        }

        public void updateAbility(TeamIndexResponse.BodyBean.AbilityBean ability) {
            this.labelSet = buildLabelSet(ability);
            notifyChanged();
        }

        @Override
        public boolean hasData() {
            // At least six labels are required because the chart reads positions 0 to 5.
            return labelSet != null
                    && labelSet.labels != null
                    && labelSet.labels.size() >= 6;
        }

        @Override
        public View createLabelView(ViewGroup parent, int pos) {
            LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radar_label, parent, false);
            // Positions 0, 1 and 5 are laid out on the left side of the chart, so their text
            // aligns right, toward the image.
            if (pos == 0 || pos == 1 || pos == 5) {
                root.setGravity(Gravity.RIGHT);
            } else {
                root.setGravity(Gravity.LEFT);
            }
            TextView title = (TextView) root.findViewById(R.id.title);
            TextView subTitle = (TextView) root.findViewById(R.id.sub_title);
            if (hasData()) {
                title.setText(labelSet.labels.get(pos).getName());
                subTitle.setText(labelSet.labels.get(pos).getValue());
            }
            return root;
        }
    }

    /**
     * Shows one title and two values, one per team, for each vertex; hasData requires both value
     * lists to hold six entries.
     */
    public static class CompareLabelAdapter extends LabelAdapter {

        List<String> leftValues;
        List<String> rightValues;

        public CompareLabelAdapter() {
        }

        public CompareLabelAdapter(TeamVSData.BodyBean.RadarMapBean.RadarTeamBean left, TeamVSData.BodyBean.RadarMapBean.RadarTeamBean right) {
            leftValues = valuesOf(left);
            rightValues = valuesOf(right);
        }

        /**
         * Converts six stats to strings in the same order as titles, so index pos of each list
         * belongs to vertex pos.
         */
        private List<String> valuesOf(TeamVSData.BodyBean.RadarMapBean.RadarTeamBean data) {
            List<String> values = new ArrayList<>();
            values.add(String.valueOf(data.getAttack()));
            values.add(String.valueOf(data.getAll()));
            values.add(String.valueOf(data.getOnline()));
            values.add(String.valueOf(data.getField()));
            values.add(String.valueOf(data.getRegank()));
            values.add(String.valueOf(data.getEconomics()));
            return values;
        }

        String[] titles = {"进攻", "综合", "对线", "野区", "反Gank", "经济"};

        @Override
        public boolean hasData() {
            return leftValues != null && rightValues != null && leftValues.size() >= 6 && rightValues.size() >= 6;
        }

        @Override
        public View createLabelView(ViewGroup parent, int pos) {
            LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compare_label, parent, false);
            if (pos == 0 || pos == 1 || pos == 5) {
                root.setGravity(Gravity.RIGHT);
            } else {
                root.setGravity(Gravity.LEFT);
            }
            if (hasData()) {
                TextView title = (TextView) root.findViewById(R.id.title);
                TextView leftValue = (TextView) root.findViewById(R.id.left_data);
                TextView rightValue = (TextView) root.findViewById(R.id.right_data);
                title.setText(titles[pos]);
                leftValue.setText(leftValues.get(pos));
                rightValue.setText(rightValues.get(pos));
            }
            return root;
        }
    }

    /**
     * Same label scheme as CompareLabelAdapter, but built from two player entities with its own
     * six titles and layout.
     */
    public static class ProfileLabelAdapter extends LabelAdapter {
        List<String> leftValues;
        List<String> rightValues;

        public ProfileLabelAdapter() {
        }

        public ProfileLabelAdapter(AgainstDataEntity left, AgainstDataEntity right) {
            leftValues = valuesOf(left);
            rightValues = valuesOf(right);
        }

        /**
         * Index order here must match titles, since createLabelView pairs them by position.
         */
        private List<String> valuesOf(AgainstDataEntity data) {
            List<String> values = new ArrayList<>();
            values.add(String.valueOf(data.getPush()));
            values.add(String.valueOf(data.getSurvival()));
            values.add(String.valueOf(data.getFarm()));
            values.add(String.valueOf(data.getKda()));
            values.add(String.valueOf(data.getFight_rate()));
            values.add(String.valueOf(data.getDamage()));
            return values;
        }

        String[] titles = {"推进", "生存", "发育", "KDA", "参战率", "输出"};

        @Override
        public boolean hasData() {
            return leftValues != null && rightValues != null && leftValues.size() >= 6 && rightValues.size() >= 6;
        }

        @Override
        public View createLabelView(ViewGroup parent, int pos) {
            LinearLayout root = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_label, parent, false);
            if (pos == 0 || pos == 1 || pos == 5) {
                root.setGravity(Gravity.RIGHT);
            } else {
                root.setGravity(Gravity.LEFT);
            }
            if (hasData()) {
                TextView title = (TextView) root.findViewById(R.id.title);
                TextView leftValue = (TextView) root.findViewById(R.id.left_data);
                TextView rightValue = (TextView) root.findViewById(R.id.right_data);
                title.setText(titles[pos]);
                leftValue.setText(leftValues.get(pos));
                rightValue.setText(rightValues.get(pos));
            }
            return root;
        }
    }

    /**
     * A non-static inner class, so a change notification from the adapter rebuilds the labels of
     * this particular chart.
     */
    class ChartDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            rebuildLabels();
        }
    }


    /**
     * A LabelAdapter is used by the radar chart to create the label views around the chart.
     */
    public static abstract class LabelAdapter {

        /**
         * Holds the registered observers; notifyChanged calls onChanged on each of them.
         */
        private final DataSetObservable observable = new DataSetObservable();

        public abstract View createLabelView(ViewGroup parent, int pos);

        public abstract boolean hasData();


        public void registerObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }

        public void notifyChanged() {
            observable.notifyChanged();
        }
    }

    /**
     * A data series drawn as a polygon on the radar chart.
     */
    public static class RadarSeries {
        /**
         * Values are fractions of the image's half height, and only the first six are drawn.
         */
        List<Float> values;
        int lineColor;
        int fillColor;
        int strokeWidth;
        /**
         * Filling stays on unless it is turned off.
         */
        boolean fillEnabled = true;

        public boolean isFillEnabled() {
            return fillEnabled;
        }

        public void setFillEnabled(boolean fillEnabled) {
            this.fillEnabled = fillEnabled;
        }

        public List<Float> getValues() {
            return values;
        }

        public void setValues(List<Float> values) {
            this.values = values;
        }

        public int getLineColor() {
            return lineColor;
        }

        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        /**
         * Sets the alpha for the fill color
         *
         * @param alpha 0-1
         */
        public void setFillAlpha(float alpha) {
            // Clears the top byte of the colour and writes alpha*255 there, truncated. Example:
            // fillColor 0xFF3366CC with alpha 0.5 becomes 0x7F3366CC. Call setFillColor first,
            // because it replaces the whole value including the alpha.
            int color = this.fillColor;
            color &= ~(0xff << 24);
            color |= ((int) (alpha * 255.f)) << 24;
            this.fillColor = color;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        public void setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }
}
