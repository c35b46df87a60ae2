/*
 * Checks that the image viewer opens at the tapped image: given three URLs and "image" set to the
 * second one, the pager holds three pages and starts at index 1, where that URL sits in the list.
 */
package com.torvenia.eric.vperspectives.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ShowImageFromWebActivityTest extends StandInTest {

    @Test
    public void opensAtTheTappedImage() throws Exception {
        Intent intent = new Intent(app, ShowImageFromWebActivity.class);
        intent.putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("http://127.0.0.1/1.png", "http://127.0.0.1/2.png", "http://127.0.0.1/3.png")));
        intent.putExtra("image", "http://127.0.0.1/2.png");
        ShowImageFromWebActivity viewer = Robolectric.buildActivity(ShowImageFromWebActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_image_browser);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
