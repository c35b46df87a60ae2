/*
 * Robolectric tests for the screen that lists another user's fans. Each test sets the JSON reply
 * for the follow endpoints, starts FollowIndexOtherActivity with the star_id and type extras, and
 * runs pending work with settle. It then reads the recorded request and the views. The second test
 * signs in first, because the row's follow button acts for the signed-in user, and checks that a
 * tap sends follow/set and disables the button.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FollowIndexOtherActivityTest extends StandInTest {

    @Test
    public void listsAUsersFans() throws Exception {
        // The two entries have mutual_follow 0 and 1, so a data count of 2 shows that the adapter
        // keeps both kinds of row.
        answer("webservice/v2/social/follow/index", "{'status':'200','message':'ok','body':{'list':[{'mutual_follow':0,'user':{'uid':11,'nickname':'Ann'}},{'mutual_follow':1,'user':{'uid':12,'nickname':'Bo'}}]}}");
        Intent intent = new Intent(app, FollowIndexOtherActivity.class);
        intent.putExtra("star_id", "7");
        intent.putExtra("type", "fans");
        FollowIndexOtherActivity screen = Robolectric.buildActivity(FollowIndexOtherActivity.class, intent).setup().get();
        settle();

        // Paging starts at curr_page 1 with page_size 20, and the star_id and type extras go into
        // the query unchanged.
        assertEquals("star_id=7&curr_page=1&page_size=20&type=fans", request("social/follow/index").query);
        assertEquals(screen.getString(R.string.social_follower_title_other), ((TextView) screen.findViewById(R.id.toolbar_middle_title)).getText().toString());
        // The list lives in the first fragment the activity adds, so another fragment added ahead
        // of it would break this cast.
        FollowIndexOtherActivity.FollowOtherFragment list = (FollowIndexOtherActivity.FollowOtherFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, ((com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) list.getRecyclerView().getAdapter()).getDataCount());
    }

    @Test
    public void aFanIsFollowedBackByTappingTheRowsButton() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t','session':'s'}}");
        answer("webservice/v2/social/follow/index", "{'status':'200','message':'ok','body':{'list':[{'mutual_follow':0,'user':{'uid':11,'nickname':'Ann'}}]}}");
        answer("webservice/v2/social/follow/set", "{'status':'200','message':'ok'}");
        Intent intent = new Intent(app, FollowIndexOtherActivity.class);
        intent.putExtra("star_id", "7");
        intent.putExtra("type", "fans");
        FollowIndexOtherActivity screen = Robolectric.buildActivity(FollowIndexOtherActivity.class, intent).setup().get();
        settle();
        FollowIndexOtherActivity.FollowOtherFragment list = (FollowIndexOtherActivity.FollowOtherFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Row 0 is the fan with mutual_follow 0, so its button shows the follow-back label and not
        // a mutual one.
        View row = list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(screen.getString(R.string.social_follower_action_star), ((TextView) row.findViewById(R.id.tv_follow)).getText().toString());

        tap(row.findViewById(R.id.rl_follow));
        settle();
        // sorted puts the keys in a fixed order because the query's own parameter order is not
        // fixed. The user id is 11, taken from the row's user.
        assertEquals("follow_user_id=11&action=click", SocialStarHomeActivityTest.sorted(request("social/follow/set").query, "follow_user_id", "action"));
        // After a successful follow the row's button is left disabled.
        assertFalse(row.findViewById(R.id.rl_follow).isEnabled());
    }
}
