/*
 * Robolectric tests for a guess's detail screen and for the betting screen opened from it. open()
 * signs in, sets the detail and my-bet replies, builds the detail activity and settles.
 * openBetting() builds BettingActivity directly from the parsed DETAIL body with a coin balance of
 * 500. Each test sets replies, acts through clicks or pager moves, settles, then reads the
 * recorded request query or body and the shown views or dialogs. The odds, stakes and balance are
 * chosen so that every expected gain can be worked out by hand from DETAIL and MY_BET.
 */
package com.torvenia.eric.ui.activity.bet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.ui.fragment.bet.BettingCSGOFragment;
import com.torvenia.eric.ui.fragment.bet.BettingDOTA2Fragment;
import com.torvenia.eric.ui.fragment.bet.BettingPFragment;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A guess's detail and placing, cancelling and item bets from it. */
@Config(qualifiers = "h2000dp")
public class BetDetailActivityTest extends StandInTest {

    /**
     * A two-way guess. The left side, Alpha with odd o1, pays 1.5 on items and 1.4 on coins. The
     * right side, Beta with odd o2, pays 2.5 and 2.4. Support is split 60% to 40%.
     */
    static final String DETAIL = "{'status':'200','message':'ok','body':{'id':'g1','name':'Winner','type':'1','mode_name':'BO3',"
            + "'status_name':'Soon','is_start':'no','allow_cancel':'yes','description':'',"
            + "'schedule':{'left_team_name':'Alpha','left_team_logo':'','right_team_name':'Beta','right_team_logo':''},"
            + "'tournament':{'name':'Cup'},'team':{'left':{'id':'t1','name':'Alpha','short_name':'AA'},'right':{'id':'t2','name':'Beta','short_name':'BB'}},"
            + "'odd':{'left':{'id':'o1','item':'1.5','gold':'1.4'},'right':{'id':'o2','item':'2.5','gold':'2.4'}},'support':{'left':60,'right':40}}}";

    /**
     * One coin bet, b9, of 100 on odd o1 at 1.4, made for team t1. Its possible gain is 100 × 1.4
     * = 140.
     */
    static final String MY_BET = "{'status':'200','message':'ok','body':{'dota':{},'csgo':{},"
            + "'gold':[{'id':'b9','match_odd_id':'o1','gold':'100','gold_odd':'1.4','status':'normal','date':'1'}],"
            + "'team':{'gold':{'id':'t1','name':'Alpha'},'item':{'id':'','name':''}},'odd':{}}}";

    private BetDetailActivity open() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("webservice/v2/mobile/match/detail", DETAIL);
        answer("webservice/v2/mobile/match/my_bet", MY_BET);
        // Both the item id and the match id are passed, yet the detail and my-bet requests are
        // expected to carry only id=g1.
        Intent intent = new Intent(app, BetDetailActivity.class)
                .putExtra("CompetitionItemId", "g1").putExtra("CompetitionItemMatchId", "m1");
        BetDetailActivity detail = Robolectric.buildActivity(BetDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    @Test
    public void detailShowsOddsAndMyCoinBetThenOpensBetting() throws Exception {
        BetDetailActivity detail = open();
        assertEquals("id=g1", request("match/detail").query);
        assertEquals("id=g1", request("match/my_bet").query);
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Cup"));
        assertTrue(shows(root, "1.5"));
        assertTrue(shows(root, "60%"));
        // The stake and its gain: 100 at 1.4 gives 140, shown with a leading space.
        assertTrue(shows(root, "100 P"));
        assertTrue(shows(root, " 140 P"));

        detail.findViewById(R.id.competition_detail_fab_bet).performClick();
        Intent betting = shadowOf(detail).getNextStartedActivity();
        assertEquals(BettingActivity.class.getName(), betting.getComponent().getClassName());
        // The betting screen receives the coin bet's odd id o1 and the detail body whose id is g1.
        assertEquals("o1", betting.getStringExtra("betpcoinname"));
        assertEquals("g1", ((BetDetailInfo.BodyEntity) betting.getSerializableExtra("BetDetailInfo")).getId());
    }

    @Test
    public void cancellingTheCoinBetAsksThenSendsItsId() throws Exception {
        BetDetailActivity detail = open();
        answer("webservice/v2/mobile/match/gold_cancel", "{'status':'200','message':'cancelled'}");
        detail.findViewById(R.id.spinach_my_bet_p_btn_cancel).performClick();
        // Cancelling first asks for confirmation. Only after compareBtn confirms is the bet id b9
        // sent as JSON.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), app.getString(R.string.bet_cancel)));
        confirm.findViewById(R.id.compareBtn).performClick();
        settle();
        assertEquals("{\"id\":\"b9\"}", request("match/gold_cancel").body);
    }

    @Test
    public void coinBetIsCappedAtTheBalanceAndSentForTheChosenSide() throws Exception {
        BettingActivity betting = openBetting();
        ((ViewPager) betting.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(2, false);
        settle();
        // page() reads the coin fragment at pager position 2. That page was made current just
        // above, with no smooth scroll.
        View page = page(betting, BettingPFragment.class);
        EditText amount = (EditText) page.findViewById(R.id.cp_bet_p_betting_content);
        View left = page.findViewById(R.id.bet_d2_left_bet_btn);
        // With no amount entered, the bet buttons start disabled.
        assertFalse(left.isEnabled());
        amount.requestFocus();
        // 900 is more than the balance of 500 set in openBetting, so the field is rewritten to
        // 500.
        amount.setText("900");
        assertEquals("500", amount.getText().toString());
        amount.setText("120");
        assertTrue(left.isEnabled());

        // A refusal in the reply (status 500) is shown in a dialog carrying the reply's message.
        answer("webservice/v2/mobile/match/bet_gold", "{'status':'500','message':'not enough P'}");
        tap(left);
        settle();
        String body = request("match/bet_gold").body;
        // The body carries the left odd o1, the guess id g1, the amount 120 and the signed-in uid
        // 7.
        assertTrue(body, body.contains("\"match_odd_id\":\"o1\"") && body.contains("\"id\":\"g1\"") && body.contains("\"gold\":\"120\"")
                && body.contains("\"user_id\":\"7\""));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "not enough P"));
    }

    @Test
    public void clearingTheCoinAmountDisablesTheBetButtons() throws Exception {
        BettingActivity betting = openBetting();
        ((ViewPager) betting.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(2, false);
        settle();
        View page = page(betting, BettingPFragment.class);
        EditText amount = (EditText) page.findViewById(R.id.cp_bet_p_betting_content);
        amount.requestFocus();
        amount.setText("120");
        assertTrue(page.findViewById(R.id.bet_d2_left_bet_btn).isEnabled());
        amount.setText("");
        assertFalse("left bet enabled with the amount cleared", page.findViewById(R.id.bet_d2_left_bet_btn).isEnabled());
        assertFalse("right bet enabled with the amount cleared", page.findViewById(R.id.bet_d2_right_bet_btn).isEnabled());
    }

    @Test
    public void coinBetTabShowsAndComputesWithTheCoinOdds() throws Exception {
        BettingActivity betting = openBetting();
        ((ViewPager) betting.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(2, false);
        settle();
        View page = page(betting, BettingPFragment.class);
        // The coin page shows the coin odds 1.4 and 2.4, not the item odds 1.5 and 2.5.
        assertEquals("1.4", ((TextView) page.findViewById(R.id.cp_bet_p_left_rate)).getText().toString());
        assertEquals("2.4", ((TextView) page.findViewById(R.id.cp_bet_p_right_rate)).getText().toString());
        EditText amount = (EditText) page.findViewById(R.id.cp_bet_p_betting_content);
        amount.requestFocus();
        amount.setText("100");
        // 100 × 1.4 = 140 and 100 × 2.4 = 240, both shown as whole numbers.
        assertEquals("140", ((TextView) page.findViewById(R.id.cp_bet_p_left_may_gain)).getText().toString());
        assertEquals("240", ((TextView) page.findViewById(R.id.cp_bet_p_right_may_gain)).getText().toString());
    }

    @Test
    public void itemBetNeedsAChosenItemAndSendsItsIds() throws Exception {
        // Two inventory items: i1 is normal and priced 2.0, i2 is locked and priced 3.0.
        answer("webservice/v2/mobile/user/inventory", "{'status':'200','message':'ok','body':{'count':'2','max_backpack_num':0,'list':["
                + "{'id':'i1','status':'normal','item':{'id':'a','price':2.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'New'}},"
                + "{'id':'i2','status':'locked','item':{'id':'b','price':3.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'New'}}]}}");
        BettingActivity betting = openBetting();
        settle();
        // No page is chosen, so the Dota page loads the inventory, asking with appid 570 and a
        // limit of 50.
        assertEquals("570", param(request("user/inventory").query, "appid"));
        assertEquals("50", param(request("user/inventory").query, "limit"));
        View page = page(betting, BettingDOTA2Fragment.class);
        View left = page.findViewById(R.id.bet_d2_left_bet_btn);
        assertFalse(left.isEnabled());

        // Finds an item by its price text and clicks the image in the same parent. The locked item
        // cannot be chosen, so the button stays disabled.
        View locked = find(page, "$3.0");
        ((View) locked.getParent()).findViewById(R.id.market_inv_item_iv).performClick();
        assertFalse(left.isEnabled());
        View normal = find(page, "$2.0");
        ((View) normal.getParent()).findViewById(R.id.market_inv_item_iv).performClick();
        // Choosing the normal item enables the left bet. The item's id i1 is then sent with appid
        // 570 and the left odd o1.
        assertTrue(left.isEnabled());
        answer("webservice/v2/mobile/match/bet_item", "{'status':'200','message':'placed'}");
        left.performClick();
        settle();
        String body = request("match/bet_item").body;
        assertTrue(body, body.contains("\"ids\":\"i1\"") && body.contains("\"appid\":\"570\"") && body.contains("\"match_odd_id\":\"o1\""));
    }

    @Test
    public void rankTabsListTheItemGoldAndRichRanksAndRichRowsExpand() throws Exception {
        // Replies for the three rank tabs: the item history, the coin history, and the item rank
        // with two rows (Cid's with one item and Dee's with none).
        answer("webservice/v2/mobile/match/item_history", "{'status':'200','message':'ok','body':{'list':["
                + "{'avatar':'','username':'Ann','level':3,'date':'12-01','item':[{'image_url':''}]}]}}");
        answer("webservice/v2/mobile/match/gold_history", "{'status':'200','message':'ok','body':{'list':["
                + "{'avatar':'','username':'Bob','level':2,'date':'12-02','gold':{'gold':'250'}}]}}");
        answer("webservice/v2/mobile/match/item_rank", "{'status':'200','message':'ok','body':{'list':["
                + "{'cost':'12.5','user':{'avatar':'','name':'Cid','level':5},'item':[{'image_url':''}]},"
                + "{'cost':'3','user':{'avatar':'','name':'Dee','level':1},'item':[]}]}}");
        BetDetailActivity detail = open();
        assertEquals("id=g1", request("match/item_history").query);
        // Only the first tab's history loads on open. The coin history is requested only once its
        // tab becomes current.
        assertNull(request("match/gold_history"));
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "Ann"));
        assertTrue(shows(root, "Lv 3"));

        ViewPager tabs = (ViewPager) detail.findViewById(R.id.competition_detail_content_viewpager);
        tabs.setCurrentItem(1);
        settle();
        assertEquals("id=g1", request("match/gold_history").query);
        assertTrue(shows(root, "250 P"));

        tabs.setCurrentItem(2, false);
        settle();
        // The rank request names the guess as sid rather than id.
        assertEquals("sid=g1", request("match/item_rank").query);
        assertTrue(shows(root, "$ 12.5"));
        View first = row(find(root, "Cid"));
        // The first rank row starts expanded, so its arrow shows the collapse label.
        assertEquals(app.getString(R.string.item_collapse), ((TextView) first.findViewById(R.id.cp_detail_item_item_arrow)).getText().toString());
        ((android.support.v7.widget.RecyclerView) first.getParent()).scrollToPosition(1);
        // Settling after scrolling to position 1 lays out Dee's row so that find can reach it.
        settle();
        View second = row(find(root, "Dee"));
        assertEquals("2", ((TextView) second.findViewById(R.id.cp_detail_item_item_rank)).getText().toString());
        assertEquals(app.getString(R.string.item_open), ((TextView) second.findViewById(R.id.cp_detail_item_item_arrow)).getText().toString());
        tap(second.findViewById(R.id.cp_detail_item_item_layout));
        settle();
        // The row is looked up again after settling. Tapping has turned Dee's row from the open
        // label to the collapse label.
        assertEquals(app.getString(R.string.item_collapse), ((TextView) row(find(root, "Dee")).findViewById(R.id.cp_detail_item_item_arrow)).getText().toString());
    }

    @Test
    public void aRefusedRankShowsTheRetryThatAsksAgain() throws Exception {
        answer("webservice/v2/mobile/match/item_history", "{'status':'500','message':'busy'}");
        BetDetailActivity detail = open();
        // The refused rank load leaves a reload button, which is found by its tag inside the
        // pager.
        View reload = detail.findViewById(R.id.competition_detail_content_viewpager).findViewWithTag("vp_drefresh:reload_btn");
        assertTrue(reload.isShown());
        // Clears earlier requests so that request() returns the one the retry made.
        standIn.clearRequests();
        reload.performClick();
        settle();
        assertEquals("id=g1", request("match/item_history").query);
    }

    @Test
    public void switchingTheCoinBetSendsBothOddsAndAReasonIsShown() throws Exception {
        BetDetailActivity detail = open();
        detail.findViewById(R.id.spinach_my_bet_p_btn_change).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The coin bet is on Alpha (o1), so the switch dialog offers the other side: Beta at 2.4,
        // with 100 × 2.4 = 240 P to gain.
        assertEquals("Beta", ((TextView) dialog.findViewById(R.id.team_name)).getText().toString());
        assertEquals("2.4", ((TextView) dialog.findViewById(R.id.p_rate_count)).getText().toString());
        assertEquals("240 P", ((TextView) dialog.findViewById(R.id.may_gain_count)).getText().toString());

        answer("webservice/v2/mobile/match/switch_team", "{'status':'200','message':'switched'}");
        standIn.clearRequests();
        dialog.findViewById(R.id.confirm_change).performClick();
        settle();
        // bet_odd_id is the current odd o1 and match_odd_id is the new odd o2. Afterwards my_bet
        // is requested again to refresh the bet.
        assertEquals("{\"type\":\"gold\",\"bet_odd_id\":\"o1\",\"match_odd_id\":\"o2\",\"id\":\"g1\"}", request("match/switch_team").body);
        assertEquals("id=g1", request("match/my_bet").query);

        // A refused switch shows the reply's message in a dialog.
        answer("webservice/v2/mobile/match/switch_team", "{'status':'500','message':'match started'}");
        detail.findViewById(R.id.spinach_my_bet_p_btn_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_change).performClick();
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "match started"));
    }

    @Test
    public void aBetOnTheRightOfAThreeWayGuessOffersTheLeftTeamAndTheDraw() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // Type 2 with a centre odd o3 at 3.0 makes a three-way guess, and the coin bet's team
        // becomes Beta (t2).
        answer("webservice/v2/mobile/match/detail", DETAIL.replace("'type':'1'", "'type':'2'")
                .replace("'odd':{", "'odd':{'centre':{'id':'o3','item':'3.5','gold':'3.0'},"));
        answer("webservice/v2/mobile/match/my_bet", MY_BET.replace("'gold':{'id':'t1','name':'Alpha'}", "'gold':{'id':'t2','name':'Beta'}"));
        // Only the item id is passed here, without the match id.
        BetDetailActivity detail = Robolectric.buildActivity(BetDetailActivity.class,
                new Intent(app, BetDetailActivity.class).putExtra("CompetitionItemId", "g1")).setup().get();
        settle();
        detail.findViewById(R.id.spinach_my_bet_p_btn_change).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.left_name)).getText().toString());
        // From the right side, the dialog offers Alpha with 100 × 1.4 = 140 P and the draw with
        // 100 × 3.0 = 300 P.
        assertEquals("140 P", ((TextView) dialog.findViewById(R.id.left_p_may_get)).getText().toString());
        assertEquals(app.getString(R.string.bet_draw_text), ((TextView) dialog.findViewById(R.id.right_name)).getText().toString());
        assertEquals("300 P", ((TextView) dialog.findViewById(R.id.right_p_may_get)).getText().toString());
        answer("webservice/v2/mobile/match/switch_team", "{'status':'200','message':'switched'}");
        dialog.findViewById(R.id.confirm_change_right).performClick();
        settle();
        // The bet row still names o1, yet bet_odd_id is o2. The current side follows the bet's
        // team t2, and the draw's odd o3 is the target.
        assertEquals("{\"type\":\"gold\",\"bet_odd_id\":\"o2\",\"match_odd_id\":\"o3\",\"id\":\"g1\"}", request("match/switch_team").body);
    }

    @Test
    public void csgoItemBetSendsTheCsgoAppAndShowsARefusal() throws Exception {
        answer("webservice/v2/mobile/user/inventory", "{'status':'200','message':'ok','body':{'count':'1','max_backpack_num':0,'list':["
                + "{'id':'c1','status':'normal','item':{'id':'a','price':2.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'New'}}]}}");
        BettingActivity betting = openBetting();
        ((ViewPager) betting.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(1);
        // Settling after the move to page 1, the CSGO item page, lets its inventory load. That
        // request carries appid 730.
        settle();
        assertEquals("730", param(request("user/inventory").query, "appid"));
        View page = page(betting, BettingCSGOFragment.class);
        View right = page.findViewById(R.id.bet_d2_right_bet_btn);
        assertFalse(right.isEnabled());
        ((View) find(page, "$2.0").getParent()).findViewById(R.id.market_inv_item_iv).performClick();
        assertTrue(right.isEnabled());
        // The item's price of 2.0 times the right item odd of 2.5 gives the shown $5.0.
        assertEquals(app.getString(R.string.betting_may_gain) + " $5.0",
                ((TextView) page.findViewById(R.id.bet_d2_right_may_gain)).getText().toString());

        answer("webservice/v2/mobile/match/bet_item", "{'status':'500','message':'match closed'}");
        right.performClick();
        settle();
        String body = request("match/bet_item").body;
        assertTrue(body, body.contains("\"ids\":\"c1\"") && body.contains("\"appid\":\"730\"") && body.contains("\"match_odd_id\":\"o2\""));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "match closed"));
        // After the refusal the right button stays enabled, so the bet can be tried again.
        assertTrue(right.isEnabled());
    }

    @Test
    public void theInventorySortTurnsToCheapestFirst() throws Exception {
        BettingActivity betting = openBetting();
        settle();
        // The order value is URL-encoded in the query, so it is decoded before comparing. The
        // default order is price descending.
        assertEquals("item.price:desc", java.net.URLDecoder.decode(param(request("user/inventory").query, "order"), "UTF-8"));
        // Tapping the sort header reloads the inventory in ascending price order.
        tap(page(betting, BettingDOTA2Fragment.class).findViewById(R.id.bet_d2_inventory_title_sort_layout));
        settle();
        assertEquals("item.price:asc", java.net.URLDecoder.decode(param(request("user/inventory").query, "order"), "UTF-8"));
    }

    /** The list row (the recycler's child) that holds this view. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView. Otherwise the walk goes past the root.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private BettingActivity openBetting() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // A balance of 500, which caps the amounts typed on the coin page.
        PreferenceUtils.setPrefString(app, "gold", "500");
        // Single quotes are swapped for double quotes so DETAIL parses as standard JSON, and its
        // body is passed as the BetDetailInfo extra.
        BetDetailInfo info = com.torvenia.eric.app.ApiManager.getGson().fromJson(DETAIL.replace('\'', '"'), BetDetailInfo.class);
        Intent intent = new Intent(app, BettingActivity.class).putExtra("betname", "").putExtra("betpcoinname", "")
                .putExtra("BetDetailInfoId", "g1").putExtra("BetDetailInfo", info.getBody());
        // Returns without settling. Callers settle after any page change so that the page's
        // requests are answered.
        return Robolectric.buildActivity(BettingActivity.class, intent).setup().get();
    }

    /**
     * Returns the view of the first added fragment of the given type, or null when none of that
     * type is added.
     */
    private static View page(BettingActivity betting, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : betting.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Returns the raw value of the first pair with this name, still URL-encoded, or null when
     * there is none. Matching on name followed by "=" stops a longer key that starts with the name
     * from matching. For example, query "appid=570&limit=50" with name "limit" gives "50".
     */
    public static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /**
     * True when some shown text view under root has exactly this text.
     */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The first shown text view under root whose text is the given text. */
    public static TextView find(View root, String text) {
        // Uses the same search as BetMainFragmentTest, so both test classes match text the same
        // way.
        return com.torvenia.eric.ui.fragment.bet.BetMainFragmentTest.find(root, text);
    }
}
