/*
 * Supplies hero portrait cells for a list-style view from a list of MatchLineup items, one
 * ImageView per item. getView reuses a recycled cell through a holder stored as its tag, then
 * loads the item's hero logo with Glide. Picked heroes appear in colour; the others go through
 * GreyTransformation, which redraws the loaded bitmap through a colour matrix.
 */
package com.torvenia.eric.ui.adapter.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.MatchLineup;

import java.util.List;

public class LineupAdapter extends BaseAdapter {

    private List<MatchLineup> lineups;
    private Context context;

    /**
     * The list is kept by reference, so changes made to it elsewhere appear only after the host
     * calls notifyDataSetChanged.
     */
    public LineupAdapter(Context context, List<MatchLineup> lineups) {
        this.lineups = lineups;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lineups.size();
    }

    @Override
    public Object getItem(int position) {
        return lineups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineupViewHolder holder;
        // A fresh cell is inflated only when no recycled view is given; the holder saved with
        // setTag lets later calls skip findViewById.
        if (convertView == null) {
            holder = new LineupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_lineup_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.match_lineup_img);
            convertView.setTag(holder);
        } else {
            holder = (LineupViewHolder) convertView.getTag();
        }
        MatchLineup lineup = lineups.get(position);
        // Both branches load into the same ImageView with the same placeholder, so a recycled
        // cell's previous image is always replaced; only the transformation differs.
        if (lineup.isIs_pick()) {
            Glide.with(context).load(lineup.getHero_logo()).crossFade().placeholder(R.mipmap.default_vp_logo).into(holder.image);
        } else {
            // 未选中的英雄头像显示为灰色
            Glide.with(context).load(lineup.getHero_logo()).crossFade().bitmapTransform(new GreyTransformation(context)).placeholder(R.mipmap.default_vp_logo).into(holder.image);
        }
        return convertView;
    }

    class LineupViewHolder {
        ImageView image;
    }

    /**
     * Glide transformation that turns any loaded bitmap grey while keeping its alpha.
     */
    public class GreyTransformation extends BitmapTransformation {

        public GreyTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Allocates a new ARGB_8888 bitmap of the source's own size; outWidth, outHeight and
            // the pool are not used, so the output keeps the source dimensions.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            Paint paint = new Paint();
            // 灰度颜色矩阵
            ColorMatrix colorMatrix = new ColorMatrix(new float[]{0.33F, 0.59F, 0.11F, 0.0F, 0.0F, 0.33F, 0.59F, 0.11F, 0.0F, 0.0F, 0.33F, 0.59F, 0.11F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            // The three colour rows are identical, so red, green and blue each get the same
            // weighted sum of the source channels; the fourth row passes alpha through unchanged.
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            c.drawBitmap(toTransform, 0.0F, 0.0F, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so every GreyTransformation instance shares the
            // one key.
            return "grey";
        }
    }
}
