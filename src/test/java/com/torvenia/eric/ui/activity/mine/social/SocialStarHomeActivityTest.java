/*
 * Tests for a user's social home page as seen by another user, by its owner, and by a signed-out
 * visitor. open sets replies for user info, the user's posts and follow/set, starts
 * SocialStarHomeActivity with the starPlayerId extra and settles, so each test starts from a
 * loaded page. The page fills its head from the info body and lists the posts in
 * StarDynamicFragment. It shows or hides the follow button and the points by whether the signed-in
 * uid matches the star. The static helpers toast and sorted are shared with other tests in the
 * package.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.fragment.mine.social.StarDynamicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class SocialStarHomeActivityTest extends StandInTest {

    /**
     * One info body serves all tests. Its follow, fans, approves, comment and integral values all
     * differ, so each assertion shows which field fed a view.
     */
    private static final String INFO = "{'status':'200','message':'ok','body':{'uid':7,'nickname':'Rin','avatar':'http://127.0.0.1/a.png','level':3,'integral':50,'follow':4,'fans':9,'approves':12,'comment':2,'is_follow':false}}";

    private SocialStarHomeActivity open(String starId) throws Exception {
        answer("webservice/v2/social/user/info", INFO);
        // Only the first post has approve and replies, and the like test starts from its approve
        // count of 3.
        answer("webservice/v2/social/user/dynamic", "{'status':'200','message':'ok','body':{'list':[{'id':1,'content':'first post','create_time':'2017-01-01','approve':3,'replies':1},{'id':2,'content':'second','create_time':'2017-01-02'}]}}");
        // Registered in every open, so a follow tap in any test has a reply.
        answer("webservice/v2/social/follow/set", "{'status':'200','message':'ok'}");
        Intent intent = new Intent(app, SocialStarHomeActivity.class);
        intent.putExtra("starPlayerId", starId);
        SocialStarHomeActivity home = Robolectric.buildActivity(SocialStarHomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void othersHomeShowsProfileDynamicsAndFollows() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t','session':'s'}}");
        SocialStarHomeActivity home = open("7");

        // User info is requested by star id alone, and posts page from 1 in pages of 20.
        assertEquals("star_id=7", request("social/user/info").query);
        assertEquals("star_id=7&curr_page=1&page_size=20", request("social/user/dynamic").query);
        assertEquals("Rin", text(home, R.id.item_soical_mine_head_name));
        assertEquals("4", text(home, R.id.main_drawer_menu_follow_tx));
        assertEquals("9", text(home, R.id.main_drawer_menu_follower_tx));
        // For another user the support count shows approves (12). For the owner it shows comment
        // (2), as the next test checks.
        assertEquals("12", text(home, R.id.item_social_mine_head_support));
        // A visitor does not see points, while the owner sees integral.
        assertEquals(View.GONE, home.findViewById(R.id.main_drawer_menu_point_layout).getVisibility());
        StarDynamicFragment dynamics = (StarDynamicFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, dynamics.getRecyclerView().getAdapter().getItemCount());

        // is_follow was false, so the first tap sends click and the second tap sends cancel.
        tap(home.findViewById(R.id.rl_follow));
        settle();
        assertEquals("follow_user_id=7&action=click", sorted(request("social/follow/set").query, "follow_user_id", "action"));
        tap(home.findViewById(R.id.rl_follow));
        settle();
        assertEquals("follow_user_id=7&action=cancel", sorted(request("social/follow/set").query, "follow_user_id", "action"));

        // Tapping the fans count opens the fans list for this star, with type fans and the id as a
        // string.
        tap(home.findViewById(R.id.main_drawer_menu_follower_layout));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FollowIndexOtherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fans", next.getStringExtra("type"));
        assertEquals("7", next.getStringExtra("star_id"));
    }

    @Test
    public void ownHomeShowsCommentsAndPointsAndSharesThePage() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        SocialStarHomeActivity home = open("7");

        assertEquals("2", text(home, R.id.item_social_mine_head_support));
        assertEquals("50", text(home, R.id.main_drawer_menu_point_tx));
        // The owner's own page hides the follow button.
        assertEquals(View.GONE, home.findViewById(R.id.rl_follow).getVisibility());

        tap(home.findViewById(R.id.toolbar_right_img_next));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Share dialog items are picked by their position.
        shadowOf(dialog).clickOnItem(5); // Sina Weibo
        settle();
        // getLastShare and getLastSharePlatform hold the params and the platform of the latest
        // share.
        Platform.ShareParams shared = ShareSDK.getLastShare();
        assertEquals(SinaWeibo.NAME, ShareSDK.getLastSharePlatform().getName());
        // The share link is the star page with star_id. The title and text both join the
        // come_torvenia string, a space and the link, and the image is the avatar.
        String url = "http://www.gamehub.example/api/dynamic/starShare?star_id=7";
        assertEquals(url, shared.getUrl());
        assertEquals(home.getString(R.string.come_torvenia) + " " + url, shared.getTitle());
        assertEquals("http://127.0.0.1/a.png", shared.getImageUrl());
        assertEquals(home.getString(R.string.come_torvenia) + " " + url, shared.getText());
        // A completed share shows a toast, which toast reads from the latest dialog.
        assertEquals(home.getString(R.string.ssdk_oks_share_completed), toast());
    }

    @Test
    public void aPostIsLikedAndOpenedByTappingItsRow() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t','session':'s'}}");
        answer("webservice/v2/social/dynamic/approve", "{'status':'200','message':'ok'}");
        SocialStarHomeActivity home = open("7");
        StarDynamicFragment dynamics = (StarDynamicFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Idling lets the fragment lay out its rows so that a view holder exists at position 0.
        shadowOf(getMainLooper()).idle();
        View row = dynamics.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("first post", ((TextView) row.findViewById(R.id.item_star_home_content)).getText().toString());

        // Liking sends the post id as joinid with type 1, and the count shown goes from 3 to 4.
        tap(row.findViewById(R.id.rl_zan));
        settle();
        assertEquals("joinid=1&type=1&action=click", sorted(request("social/dynamic/approve").query, "joinid", "type", "action"));
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());

        // Tapping the row body opens post 1's detail with an int id extra.
        tap(row.findViewById(R.id.ll_item));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void signedOutVisitorSeesNoFollowButton() throws Exception {
        // No signIn, so a visitor with no user sees no follow button.
        SocialStarHomeActivity home = open("7");
        assertEquals(View.GONE, home.findViewById(R.id.rl_follow).getVisibility());
    }

    /** The text of the latest toast (ToastUtils shows it as a dialog). */
    static String toast() {
        // Only the latest dialog is read, so any dialog shown after the toast would break this
        // read.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast_content)).getText().toString();
    }

    /** The query with the given keys in this order (a map's order is not fixed). */
    static String sorted(String query, String... keys) {
        StringBuilder out = new StringBuilder();
        // The keys drive the outer loop, so the output follows the keys' order and not the
        // query's. Keys missing from the query are dropped, and a key present twice appears twice.
        // For example, "action=click&follow_user_id=7" with keys follow_user_id and action gives
        // "follow_user_id=7&action=click".
        for (String key : keys) {
            for (String pair : query.split("&")) {
                // Matching on the key plus '=' keeps a key from matching a longer key that starts
                // with it.
                if (pair.startsWith(key + "=")) {
                    // The separator is added only once something has been written, so the result
                    // never starts with '&'.
                    out.append(out.length() > 0 ? "&" : "").append(pair);
                }
            }
        }
        return out.toString();
    }
}
