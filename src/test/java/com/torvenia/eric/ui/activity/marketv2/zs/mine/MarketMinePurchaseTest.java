/*
 * Drives the purchases screen of MarketMinePurchaseActivity through its list of all purchases.
 * open registers answers for the purchase list and cancel paths, stores a session, builds the
 * activity and settles. openAllPurchases then takes the list's RecyclerView from a child of the
 * first top-level fragment. The two tests share that setup and differ only in the cancel answer,
 * one accepted with status 200 and one refused with 400. Each checks the request bodies sent and
 * what the list and a toast show afterwards.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.marketV2.minesaledetails.ui.MineBuyDetailsActivity;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.purchase.AllPurchaseFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketMinePurchaseTest extends MarketStandInTest {

    /**
     * Looks only in the first fragment of the activity's manager and returns the RecyclerView of
     * the first AllPurchaseFragment among its children; when no such child exists it returns null,
     * so callers get a null list.
     */
    private RecyclerView openAllPurchases(MarketMinePurchaseActivity purchase) throws Exception {
        Fragment dota2 = purchase.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : dota2.getChildFragmentManager().getFragments()) {
            if (f instanceof AllPurchaseFragment) {
                return ((VPDRefreshRecyclerView) f.getView().findViewById(R.id.base_refresh_recycler)).getRecyclerView();
            }
        }
        return null;
    }

    private MarketMinePurchaseActivity open(String cancelAnswer) throws Exception {
        // The session stored here is what the list request must carry as session=s-1.
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        answer("webservice/v2/app/store/purchaseProductList", "{'status':'200','message':'ok','body':{'items':["
                + "{'id':401,'game':'dota2','name':'Blade One','pro_price':900,'num':1,'inventory':2,'friendly_date':'today',"
                + "'status':{'value':'show','text':'Buying'}}]}}");
        answer("webservice/v2/app/purchase/cancel", cancelAnswer);
        // setup() runs the activity through its start-up callbacks; settle is called before
        // returning so the answered list is in place when the tests read rows.
        MarketMinePurchaseActivity purchase = Robolectric.buildActivity(MarketMinePurchaseActivity.class).setup().get();
        settle();
        return purchase;
    }

    @Test
    public void allPurchasesAreListedAndOneIsCancelled() throws Exception {
        MarketMinePurchaseActivity purchase = open("{'status':'200','message':'ok'}");
        // The body is URL-decoded first, so an empty status filter reads as status=& whatever
        // encoding was used.
        String body = URLDecoder.decode(request("store/purchaseProductList").body, "UTF-8");
        assertTrue(body, body.contains("session=s-1") && body.contains("status=&") && body.contains("page=1"));
        RecyclerView list = openAllPurchases(purchase);
        assertEquals("Blade One", rowText(list, 0, R.id.purchase_name));
        assertEquals("Buying", rowText(list, 0, R.id.purchase_status));
        // Tapping the row itself, not its button, opens the detail screen; getNextStartedActivity
        // hands back that intent without running the activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(purchase).getNextStartedActivity();
        assertEquals(MineBuyDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // Counted before the cancel, so the assertion below measures exactly the one list request
        // that follows it.
        int before = requests("store/purchaseProductList").size();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.purchase_action_button).performClick();
        // The cancel goes through a confirmation dialog; compareBtn is the button in it that the
        // test presses to go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.compareBtn).performClick();
        settle();
        assertTrue(URLDecoder.decode(request("purchase/cancel").body, "UTF-8").contains("product_id=401"));
        // The row goes and, the list being empty, the first page is asked for again.
        assertEquals(before + 1, requests("store/purchaseProductList").size());
    }

    @Test
    public void aRefusedCancelShowsTheServerMessage() throws Exception {
        MarketMinePurchaseActivity purchase = open("{'status':'400','message':'Already traded'}");
        RecyclerView list = openAllPurchases(purchase);
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.purchase_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.compareBtn).performClick();
        settle();
        // A refused cancel surfaces the server's message as a toast and leaves the row in the
        // list.
        assertEquals("Already traded", toastText());
        assertEquals("Blade One", rowText(list, 0, R.id.purchase_name));
    }
}
