/*
 * Shows a swipeable pager of image URLs from the intent, opened at the tapped image. On start it
 * asks for storage permissions if writing is not granted yet, and shows a toast when the result
 * comes back denied. The intent must carry the "images" list and the "image" chosen from it.
 */
package com.torvenia.eric.vperspectives.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.vperspectives.adapter.ImagePagerAdapter;

import java.util.ArrayList;

public class ShowImageFromWebActivity extends BaseActivity {
    /**
     * Both permissions are requested together with request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private ArrayList<String> imageUrls;
    private ImagePagerAdapter imageAdapter;
    private ViewPager viewPager;
    private String currentImage;

    @Override
    protected void initData() {
        initViewPager();
        loadImages();
        // Only the write permission is checked, but if it is missing both are requested.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    PERMISSIONS,
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which belongs to the read permission, first in
                // PERMISSIONS. An empty result, such as a cancelled request, shows nothing.
                if (grantResults != null && grantResults.length != 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            getResources().getString(R.string.function_properly), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image_from_web;
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_image_browser);
    }

    private void loadImages() {
        imageUrls = getIntent().getStringArrayListExtra("images");
        currentImage = getIntent().getStringExtra("image");

        // indexOf gives -1 when the chosen image is not in the list. A missing "images" extra
        // leaves imageUrls null, so this call would throw.
        int imgPos = imageUrls.indexOf(currentImage);
        imageAdapter = new ImagePagerAdapter(this, imageUrls);
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(imgPos);
    }

}
