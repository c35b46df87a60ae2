/*
 * Draws a square map image showing the wards, traps and hero positions of two sides at one moment,
 * chosen with setTime. setData copies the ward and trap lists and uses buildPaths to regroup each
 * side's per-hero location logs into per-moment groups. When both sides have heroes, it also
 * fetches one icon per hero on a background thread into heroIcons before redrawing. onDraw paints
 * the scaled map, shows each ward or trap whose placed window contains currentTime, and places
 * hero icons for the group that currentTime selects. Positions arrive on a 0 to 127 grid that is
 * scaled to the measured view size.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.data.MatchDataCountBody;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.StatusBar.Logutils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VPVisionView extends View {

    private Bitmap mapBitmap;
    Paint ringPaint, overlayPaint, dotPaint, bitmapPaint;
    private Rect srcRect, dstRect;
    /**
     * Filled only through setData, which clears each list first, so every call replaces the
     * previous data instead of adding to it.
     */
    List<MatchDataCountBody.TeamBean.WardLogsBean> friendlyWards,enemyWards,friendlyTraps,enemyTraps;
    /**
     * Each inner list holds one location per hero for a single moment, in the order the heroes had
     * in the list passed to setData.
     */
    List<ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean>> enemyHeroPaths,friendlyHeroPaths;
    /**
     * Enemy heroes' icons come first, then friendly ones, matching the order setData builds; the
     * path drawers read it by hero position.
     */
    List<Bitmap> heroIcons ;
    private int viewWidth, viewHeight;
    private int smallRadius, largeRadius;
    private int smallSize, largeSize, strokeWidth, dotRadius;
    private int labelColor1, labelColor2, friendlyColor,enemyColor;

    public void setData(List<MatchDataCountBody.TeamBean.WardLogsBean> friendlyWards,
                        List<MatchDataCountBody.TeamBean.WardLogsBean> enemyWards,
                        List<MatchDataCountBody.TeamBean.WardLogsBean> friendlyTraps,
                        List<MatchDataCountBody.TeamBean.WardLogsBean> enemyTraps,
                        List<MatchDataCountBody.TeamBean.HeroLocationsBean> friendlyHeroPaths,
                        List<MatchDataCountBody.TeamBean.HeroLocationsBean> enemyHeroPaths
    ){
        // Every list is emptied even when its argument is null, so passing null removes that layer
        // from the view.
        this.friendlyWards.clear();
        this.enemyWards.clear();
        this.friendlyTraps.clear();
        this.enemyTraps.clear();
        this.enemyHeroPaths.clear();
        this.friendlyHeroPaths.clear();
        this.heroIcons.clear();

        if (friendlyWards!=null){
            this.friendlyWards.addAll(friendlyWards);
        }
        if (enemyWards!=null){
            this.enemyWards.addAll(enemyWards);
        }
        if (friendlyTraps!=null){
            this.friendlyTraps.addAll(friendlyTraps);
        }
        if (enemyTraps!=null){
            this.enemyTraps.addAll(enemyTraps);
        }
        //将英雄位置转换为路径
        if (friendlyHeroPaths!=null&&friendlyHeroPaths.size()>0){
            buildPaths(friendlyHeroPaths, this.friendlyHeroPaths);
        }
        if (enemyHeroPaths!=null&&enemyHeroPaths.size()>0){
            buildPaths(enemyHeroPaths, this.enemyHeroPaths);
        }
        // Icons load only when both sides have heroes. The combined list puts enemy heroes before
        // friendly ones, which is the index order the path drawers rely on. In the other case the
        // view redraws at once; when icons do load, the redraw comes from onCompleted.
        if(enemyHeroPaths!=null&&enemyHeroPaths.size()>0&&friendlyHeroPaths!=null&&friendlyHeroPaths.size()>0){
            List<MatchDataCountBody.TeamBean.HeroLocationsBean> all = new ArrayList<>();
            all.addAll(enemyHeroPaths);
            all.addAll(friendlyHeroPaths);
            loadHeroIcons(all);
        }else{
            invalidate();
        }

    }
    /**
     * The number of moments is taken from the first hero's log, so every other hero needs at least
     * that many entries. Example: two heroes with three logs each give three groups of two
     * locations. Callers only pass a non-empty list, since get(0) is read first.
     */
    private  void buildPaths(List<MatchDataCountBody.TeamBean.HeroLocationsBean> from,  List<ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean>> to){
        // 按顺序取出每个英雄的第0，1，2...n个位置，按时间分组
        if (null!=from.get(0).getLocation_logs()){
            for (int i=0; i<from.get(0).getLocation_logs().size(); i++){
                ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean> eachTime = new ArrayList<>();
                for (int j=0; j<from.size(); j++){
                    eachTime.add(from.get(j).getLocation_logs().get(i));
                }
                to.add(eachTime);
            }
        }

    }

    /**
     * The moment to draw; it starts at 90, the smallest value at which the path drawers show
     * anything.
     */
    private int currentTime;

    /**
     * Only stores the value and asks for a redraw; all filtering by time happens in the draw
     * methods.
     */
    public void setTime(int currentTime){
        this.currentTime = currentTime;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Under EXACTLY the given width is used; under AT_MOST it is the map bitmap's natural
        // width plus horizontal padding, capped at the limit. Height is then set equal to width,
        // so the view is always square and the 127 grid scales the same on both axes.
        switch (specModeWidth) {
            case MeasureSpec.EXACTLY:
                viewWidth = specSizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                int dWidth = getPaddingLeft() + getPaddingRight() + mapBitmap.getWidth();
                viewWidth = Math.min(dWidth, specSizeWidth);
                break;
        }
        viewHeight = viewWidth;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public VPVisionView(Context context) {
        super(context);
        // The context field has to be set before initView, which reads it for the dp-to-pixel
        // conversions.
        this.context = context;
        initView();
    }

    public VPVisionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private Context context;

    private void initView() {
        // Decoded once and reused for every draw; onMeasure also reads its width under AT_MOST.
        mapBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.math_data_map);

        srcRect = new Rect();
        dstRect = new Rect();
        ringPaint = new Paint();
        overlayPaint = new Paint();
        dotPaint = new Paint();
        bitmapPaint = new Paint();
        friendlyWards = new ArrayList<>();
        enemyWards = new ArrayList<>();
        friendlyTraps = new ArrayList<>();
        enemyTraps = new ArrayList<>();
        friendlyHeroPaths = new ArrayList<>();
        enemyHeroPaths = new ArrayList<>();
        heroIcons = new ArrayList<>();
        // At 90 the first hero group (index 0) is shown, along with any ward or trap placed at
        // time 0.
        currentTime = 90;

        smallSize = DensityUtil.dip2px(context,67);
        largeSize= DensityUtil.dip2px(context,87);
        // Radii are half the diameters: the small circles are for friendly wards and traps, the
        // large ones for enemy ones.
        smallRadius=smallSize / 2;
        largeRadius=largeSize / 2;

        strokeWidth = DensityUtil.dip2px(context,2);
        dotRadius = DensityUtil.dip2px(context,11);

        labelColor1 = getResources().getColor(R.color.chart_y1_lable);
        friendlyColor = getResources().getColor(R.color.c0ebbf4);
        labelColor2 = getResources().getColor(R.color.chart_y2_lable);
        enemyColor = getResources().getColor(R.color.cffba16);

        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);

        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(Color.BLACK);
        // Alpha 100 of 255 makes the black fill translucent, so each disc darkens the map beneath
        // a ward or trap without hiding it.
        overlayPaint.setAlpha(100);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers paint in this order, each covering the ones before it: the map, then wards and
        // traps, then hero icons on top.
        super.onDraw(canvas);
        drawMap(canvas);
        drawFriendlyWards(canvas);
        drawEnemyWards(canvas);
        drawFriendlyTraps(canvas);
        drawEnemyTraps(canvas);
        drawFriendlyPaths(canvas);
        drawEnemyPaths(canvas);
    }

    private void loadHeroIcons(List<MatchDataCountBody.TeamBean.HeroLocationsBean> allHeroLocations){
        // The icon's side length is a fixed fraction of the screen width and is used both for the
        // fetch and for the fallback bitmap.
        final int iconSize = (int) (AppUtils.getScreenWidth(context)*0.0322061191626409);
        // map runs on an io thread and its results reach the main thread in input order, so
        // heroIcons index i holds the icon of hero i in the combined list.
        Observable.from(allHeroLocations)
            .subscribeOn(Schedulers.io())
            .map(new Func1() {
                @Override
                public Object call(Object from) {
                    try {
                       // Fetching the icon blocks, so it must not run on the UI thread. A failed
                       // icon returns an empty transparent bitmap, so the later icons keep their
                       // indexes.
                       return (Bitmap) Glide.with(context).load(((MatchDataCountBody.TeamBean.HeroLocationsBean) from).getHero_icon()).asBitmap().into(iconSize,iconSize).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    return  Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    Logutils.e("ss" + heroIcons.size());
                    // The redraw here makes the loaded icons appear without waiting for another
                    // setTime.
                    invalidate();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    // Runs on the main thread, so the list is appended on the same thread that
                    // draws it.
                    if (o!=null){
                        heroIcons.add((Bitmap) o);
                    }
                }
            });
    }

    private void drawEnemyPaths(Canvas canvas) {
        // Nothing is drawn before 90.
        if (currentTime<90){
            return;
        }
        if (enemyHeroPaths.size()==0){
            return;
        }
        // Each group covers 60 time units starting at 90: currentTime 90 to 149 gives group 0 and
        // 150 to 209 gives group 1. Example: 275 gives (275-90)/60 = 3.
        int whichTime = (currentTime-90)/60;
        if (whichTime<enemyHeroPaths.size()){
            ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean> locationLogs = enemyHeroPaths.get(whichTime);
            for (int i=0; i<locationLogs.size(); i++){
                // A hero whose icon has not loaded yet is skipped, so icons appear only once
                // heroIcons reaches that index.
                if (i<heroIcons.size()){
                    // x scales to the view width, and y is flipped because the grid's 0 is at the
                    // bottom while canvas y grows downward; the icon's top-left is then moved 25
                    // pixels up and left. Multiplying before dividing keeps precision in integer
                    // math. Example: viewWidth 508 and x 64 give 64*508/127-25 = 231.
                    int x = locationLogs.get(i).getX()*viewWidth/127-25;
                    int y =(127-locationLogs.get(i).getY())*viewHeight/127-25;
                    canvas.drawBitmap(heroIcons.get(i),x,y,bitmapPaint);
                }

            }

        }else if (whichTime==enemyHeroPaths.size()){
            // One step past the last group keeps the final positions on screen for another 60
            // units; after that step, no enemy icons are drawn.
            ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean> locationLogs = enemyHeroPaths.get(whichTime-1);
            for (int i=0; i<locationLogs.size(); i++){
                if (i<heroIcons.size()){
                    int x = locationLogs.get(i).getX()*viewWidth/127-25;
                    int y =(127-locationLogs.get(i).getY())*viewHeight/127-25;
                    canvas.drawBitmap(heroIcons.get(i),x,y,bitmapPaint);
                }
            }
        }


    }

    private void drawFriendlyPaths(Canvas canvas) {
        if (currentTime<90){
            return;
        }
        if (friendlyHeroPaths.size()==0){
            return;
        }
        int whichTime = (currentTime-90)/60;
        if (whichTime<friendlyHeroPaths.size()){
            ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean> locationLogs = friendlyHeroPaths.get(whichTime);
            for (int i=0; i<locationLogs.size(); i++){
                // Friendly icons are read from index i+5 of heroIcons, which lines up with the
                // enemy-then-friendly load order when the enemy side has five heroes.
                if (i+5<heroIcons.size()){
                    int x = locationLogs.get(i).getX()*viewWidth/127-25;
                    int y =(127-locationLogs.get(i).getY())*viewHeight/127-25;
                    canvas.drawBitmap(heroIcons.get(i+5),x,y,bitmapPaint);
                }

            }

        }else if (whichTime==friendlyHeroPaths.size()){
            ArrayList<MatchDataCountBody.TeamBean.HeroLocationsBean.LocationLogsBean> locationLogs = friendlyHeroPaths.get(whichTime-1);
            for (int i=0; i<locationLogs.size(); i++){
                if (i+5<heroIcons.size()){
                    int x = locationLogs.get(i).getX()*viewWidth/127-25;
                    int y =(127-locationLogs.get(i).getY())*viewHeight/127-25;
                    canvas.drawBitmap(heroIcons.get(i+5),x,y,bitmapPaint);
                }
            }
        }
    }

    private void drawEnemyTraps(Canvas canvas) {
        for (int i=0; i<enemyTraps.size(); i++){
            // A trap is shown from its place time plus 90 through its place time plus duration
            // plus 90, both ends inclusive. Example: place time 30 and duration 60 make it visible
            // for currentTime 120 to 180.
            if (enemyTraps.get(i).getPlace_time()+90<=currentTime
                && currentTime <=enemyTraps.get(i).getDuration()+enemyTraps.get(i).getPlace_time()+90){
                // The centre uses the same grid scaling and y flip as the hero icons, without the
                // 25-pixel shift.
                int centerX = enemyTraps.get(i).getX()*viewWidth/127;
                int centerY = (127-enemyTraps.get(i).getY())*viewHeight/127;
                // Traps use the second label colour for the ring and wards use the first; the dot
                // colour shows the side.
                ringPaint.setColor(labelColor2);
                dotPaint.setColor(enemyColor);
                // A stroke is centred on its circle, so a radius of largeRadius minus half the
                // stroke puts the ring's outer edge at largeRadius. The translucent fill stops at
                // the ring's inner edge, and the solid dot is drawn last, on top of both.
                canvas.drawCircle(centerX,centerY,largeRadius-strokeWidth/2,ringPaint);
                canvas.drawCircle(centerX,centerY,largeRadius-strokeWidth,overlayPaint);
                canvas.drawCircle(centerX,centerY,dotRadius,dotPaint);
            }
        }
    }

    private void drawFriendlyTraps(Canvas canvas) {
        for (int i=0; i<friendlyTraps.size(); i++){
            if (friendlyTraps.get(i).getPlace_time()+90<=currentTime
                &&currentTime <=friendlyTraps.get(i).getDuration()+friendlyTraps.get(i).getPlace_time()+90){
                int centerX = friendlyTraps.get(i).getX()*viewWidth/127;
                int centerY = (127-friendlyTraps.get(i).getY())*viewHeight/127;
                // Same layering as the enemy traps, but with the small radius and the friendly dot
                // colour.
                ringPaint.setColor(labelColor2);
                dotPaint.setColor(friendlyColor);
                canvas.drawCircle(centerX,centerY,smallRadius-strokeWidth/2,ringPaint);
                canvas.drawCircle(centerX,centerY,smallRadius-strokeWidth,overlayPaint);
                canvas.drawCircle(centerX,centerY,dotRadius,dotPaint);
            }
        }
    }

    private void drawEnemyWards(Canvas canvas) {
        for (int i=0; i<enemyWards.size(); i++){
            if (enemyWards.get(i).getPlace_time()+90<=currentTime
                &&currentTime <=enemyWards.get(i).getDuration()+enemyWards.get(i).getPlace_time()+90){
                int centerX = enemyWards.get(i).getX()*viewWidth/127;
                int centerY =(127-enemyWards.get(i).getY())*viewHeight/127;
                // Same window test and layering as the traps, with the first label colour for the
                // ring.
                ringPaint.setColor(labelColor1);
                dotPaint.setColor(enemyColor);
                canvas.drawCircle(centerX,centerY,largeRadius-strokeWidth/2,ringPaint);
                canvas.drawCircle(centerX,centerY,largeRadius-strokeWidth,overlayPaint);
                canvas.drawCircle(centerX,centerY,dotRadius,dotPaint);
            }
        }
    }

    private void drawFriendlyWards(Canvas canvas) {
        for (int i=0; i<friendlyWards.size(); i++){
            if (friendlyWards.get(i).getPlace_time()+90<=currentTime
                &&currentTime <=friendlyWards.get(i).getDuration()+friendlyWards.get(i).getPlace_time()+90){
                int centerX = friendlyWards.get(i).getX()*viewWidth/127;
                int centerY = (127-friendlyWards.get(i).getY())*viewHeight/127;
                ringPaint.setColor(labelColor1);
                dotPaint.setColor(friendlyColor);
                canvas.drawCircle(centerX,centerY,smallRadius-strokeWidth/2,ringPaint);
                canvas.drawCircle(centerX,centerY,smallRadius-strokeWidth,overlayPaint);
                canvas.drawCircle(centerX,centerY,dotRadius,dotPaint);
            }
        }
    }

    private void drawMap(Canvas canvas) {
        dstRect.left = 0;
        dstRect.top = 0;
        dstRect.right = viewWidth;
        dstRect.bottom = viewHeight;
        // A null source rectangle draws the whole bitmap, stretched to fill the square view.
        canvas.drawBitmap(mapBitmap, null, dstRect, bitmapPaint);
    }


}
