/*
 * Builds the guide activity and checks its four pages, its page dots and that the first-run flag
 * is already false. It then jumps to the last page, taps every clickable pager child, and expects
 * MainActivity to start and the guide to finish.
 */
package com.torvenia.eric.ui.activity.unavail;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends StandInTest {

    @Test
    public void pagesThenTheLastOneOpensMain() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.pager;
        assertEquals(4, pager.getAdapter().getCount());
        // The default true comes back only when the key is absent, so false shows the guide itself
        // stored the flag while setting up.
        assertFalse(PreferenceUtils.getPrefBoolean(guide, "isFirstIn", true));
        assertTrue(guide.dot1.isEnabled());
        assertFalse(guide.dot2.isEnabled());

        pager.setCurrentItem(3, false);
        // The dots follow the page change on the main looper, so they are checked only after
        // idling it.
        shadowOf(guide.getMainLooper()).idle();
        assertTrue(guide.dot4.isEnabled());
        assertFalse(guide.dot1.isEnabled());

        // Tapping every child that has a click listener keeps the test independent of which child
        // index holds the last page, since the pager also keeps neighbouring pages attached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                tap(pager.getChildAt(i));
            }
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
