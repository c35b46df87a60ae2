package com.torvenia.eric.ui.activity.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.vperspectives.ui.ShowImageFromWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicDetailActivityTest extends StandInTest {

    private static final String DETAIL = "{'status':'200','message':'ok','body':{'uid':31,'avatar':'','nickname':'Kai',"
            + "'create_time':'2h','content':'What a comeback','origin':'android',"
            + "'dynamic_img':['http://127.0.0.1:1/p1.png','http://127.0.0.1:1/p2.png'],'is_approve':false,'is_follo':false}}";

    private DynamicDetailActivity open() throws Exception {
        answer("webservice/v2/social/dynamic/7", DETAIL);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("id", 7).putExtra("type", 0)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsTheDynamicAndOpensItsPictures() throws Exception {
        DynamicDetailActivity activity = open();

        assertEquals("What a comeback", activity.tvContent.getText().toString());
        RecyclerView pics = activity.lvPics;
        assertEquals(2, pics.getAdapter().getItemCount());
        pics.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        pics.layout(0, 0, 320, pics.getMeasuredHeight());
        pics.findViewHolderForAdapterPosition(1).itemView.findViewById(com.torvenia.eric.R.id.iv_dynamic).performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageFromWebActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/p2.png", viewer.getStringExtra("image"));
        assertEquals(2, viewer.getStringArrayListExtra("images").size());
    }

    @Test
    public void likeThenUnlikeSendsClickThenCancel() throws Exception {
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        answer("webservice/v2/social/dynamic/approve", "{'status':'200','message':'ok'}");
        DynamicDetailActivity activity = open();

        activity.rlLike.performClick();
        settle();
        String query = request("social/dynamic/approve").query;
        assertTrue(query, query.contains("joinid=7") && query.contains("type=1") && query.contains("action=click"));

        activity.rlLike.performClick();
        settle();
        assertTrue(request("social/dynamic/approve").query.contains("action=cancel"));
    }

    @Test
    public void signedOutLikeOpensSignIn() throws Exception {
        DynamicDetailActivity activity = open();
        activity.rlLike.performClick();
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.torvenia.eric.ui.activity.mine.auth.LaunchActivity", next.getComponent().getClassName());
    }
}
