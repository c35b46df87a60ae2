/*
 * Shows a one-time, full-screen walkthrough of four swipeable pages with four dot indicators, then
 * opens MainActivity. onCreate inflates the four page layouts into guideViews, and the inner
 * adapter hands them to the ViewPager. The activity listens for page changes so each selected
 * position lights the matching dot. The first-launch flag is cleared as soon as the screen is
 * created, and only a tap on the last page leaves for the main screen.
 */
package com.torvenia.eric.ui.activity.unavail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

//引导页
public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Holds the page views in display order; the adapter indexes it by pager position, so its
     * order is the page order and its size is the page count.
     */
    private List<View> guideViews;
    public ViewPager pager;
    private GuidePagerAdapter pagerAdapter;
    public ImageView dot1;
    public ImageView dot2;
    public ImageView dot3;
    public ImageView dot4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);

        pager = (ViewPager) findViewById(R.id.viewpager);

        dot1 = (ImageView) findViewById(R.id.dot_1);
        dot2 = (ImageView) findViewById(R.id.dot_2);
        dot3 = (ImageView) findViewById(R.id.dot_3);
        dot4 = (ImageView) findViewById(R.id.dot_4);

        guideViews = new ArrayList<View>();
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_item_one, null));
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_item_two, null));
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_item_three, null));

        // The fourth page is also kept in a local because it alone gets the click handler that
        // ends the guide.
        View view4 = LayoutInflater.from(this).inflate(R.layout.guide_item_four, null);
        guideViews.add(view4);

        pagerAdapter = new GuidePagerAdapter();
        pager.setAdapter(pagerAdapter);


        pager.setOnPageChangeListener(this);
        // Lights the first dot so the indicator matches page 0 before any swipe.
        initIndicator();

        //第一次启动完成，之后就不是第一次了
        markFirstInDone();
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears stored user detail, opens MainActivity and finishes, so going back does
                // not return to the guide.
                DataManager.skipLoginClearUserDetailInfo(GuideActivity.this);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void markFirstInDone() {
        PreferenceUtils.setPrefBoolean(this, "isFirstIn", false);
    }

    private void initIndicator() {
        selectDot(0);
    }

    /**
     * Disables all four dots, then enables the one at disPos; selecting position 2, for example,
     * leaves only dot3 enabled. Any position outside 0–3 leaves every dot disabled.
     */
    private void selectDot(int disPos) {

        dot1.setEnabled(false);
        dot2.setEnabled(false);
        dot3.setEnabled(false);
        dot4.setEnabled(false);

        switch (disPos) {
            case 0:
                dot1.setEnabled(true);
                break;
            case 1:
                dot2.setEnabled(true);
                break;
            case 2:
                dot3.setEnabled(true);
                break;
            case 3:
                dot4.setEnabled(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt views, and each page object is the View itself. That is why
     * isViewFromObject compares by identity and destroyItem removes the same instance that
     * instantiateItem added, so it can be re-added later.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(guideViews.get(position));

        }

        @Override
        public int getCount() {
            return guideViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(guideViews.get(position));
            return guideViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
