/*
 * Tests the user's own market page. With a stored uid and session it loads store info and the
 * first page of trade history, and puts the counts in the header row of mine_container. The
 * header's sell, buy and purchase entries each start their own screen. The toolbar's right text
 * opens MarketStoreActivity for the stored uid.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.ui.activity.marketv2.MarketStoreActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketMineMainTest extends MarketStandInTest {

    @Test
    public void myMarketShowsTheTotalsAndOpensBuysSellsPurchasesAndMyStore() throws Exception {
        PreferenceUtils.setPrefString(app, "uid", "88");
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        // show_num 3 shows as on sale and buy_num 5 as bought. The other fields are not asserted
        // here.
        answer("webservice/v2/app/store/info", "{'status':'200','message':'ok','body':{'gold':900,'cost':0,'income':40,'show_num':3,'sell':2,'buy_num':5,'purchase_num':1}}");
        answer("webservice/v2/app/store/getTradeHistory", "{'status':'200','message':'ok','body':{'items':[]}}");
        MarketMineMainActivity mine = Robolectric.buildActivity(MarketMineMainActivity.class).setup().get();
        settle();

        // The history call uses the stored session and pages of 15 rows.
        assertEquals("s-1", param("getTradeHistory", "session"));
        assertEquals("1", param("getTradeHistory", "page"));
        assertEquals("15", param("getTradeHistory", "page_size"));
        RecyclerView list = ((VPDRefreshRecyclerView) mine.findViewById(R.id.mine_container)).getRecyclerView();
        assertEquals("3", rowText(list, 0, R.id.main_tab_sells_on_sell));
        assertEquals("5", rowText(list, 0, R.id.main_tab_sells_bought));

        // Row 0 is the header. Each click starts one screen, and that intent is read before the
        // next click.
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        header.findViewById(R.id.main_tab_nav_sell_layout).performClick();
        assertEquals(MarketMineSellActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.main_tab_nav_buy_layout).performClick();
        assertEquals(MarketMineBuysActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.main_tab_nav_purchase_layout).performClick();
        assertEquals(MarketMinePurchaseActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // The stored uid "88" is passed as suid, so the user's own store opens.
        mine.findViewById(R.id.toolbar_right_text_next).performClick();
        Intent store = shadowOf(mine).getNextStartedActivity();
        assertEquals(MarketStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("88", store.getStringExtra("suid"));
    }
}
