package com.torvenia.eric.ui.activity.marketv2.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketSearchResultTest extends MarketStandInTest {

    @Test
    public void resultsSortFilterAndPage() throws Exception {
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'1','appid':'570','name':'Dragon Claw','pro_type':'sell','sell_num':2,'pro_price':300}]}}");
        Intent intent = new Intent(app, MarketSearchResultActivity.class)
                .putExtra("searchvalue", "Dragon").putExtra("search_type", "570").putExtra("search_from", 0);
        MarketSearchResultActivity result = Robolectric.buildActivity(MarketSearchResultActivity.class, intent).setup().get();
        settle();

        assertEquals("Dragon", param("search/item", "name"));
        assertEquals("570", param("search/item", "app_id"));
        assertEquals("1", param("search/item", "page"));
        assertEquals("10", param("search/item", "page_size"));
        RecyclerView list = ((VPDRefreshRecyclerView) result.findViewById(R.id.rv_market_search)).getRecyclerView();
        assertEquals("Dragon Claw", rowText(list, 0, R.id.market_home_item_name));

        result.findViewById(R.id.market_sort_value).performClick();
        settle();
        assertEquals("pro_price", param("search/item", "order_type"));
        assertEquals("asc", param("search/item", "order"));
        assertEquals("1", param("search/item", "page"));

        result.findViewById(R.id.market_sort_all).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_buy).performClick();
        settle();
        assertEquals("buy", param("search/item", "product_type"));
        assertEquals("pro_price", param("search/item", "order_type"));
    }
}
