/*
 * Tests the screen that lists one of the user's items for sale; both tests first load item 55
 * through product/index. One submits with no price and expects a tip and no create request. The
 * other types a price and expects a POST to product/create with the stored trade password, a
 * success toast, and the screen closing.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.content.Intent;
import android.widget.EditText;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SingleSaleTest extends MarketStandInTest {

    @Test
    public void saleLoadsTheItemAndAsksForAPriceBeforeSending() throws Exception {
        answer("webservice/v2/app/product/index", "{'status':'200','message':'ok','body':{'item_id':55,'name':'Blade One',"
                + "'bet':'0','hero':'Axe','slot':'Weapon','rarity':'Rare','quality':{'name':'Genuine'},'market_price':500,'price':4.5,'inventory':3,'user_inventory':3}}");
        SingleSaleActivity sale = Robolectric.buildActivity(SingleSaleActivity.class,
                new Intent(app, SingleSaleActivity.class).putExtra("arg_param_item_id", "55")).setup().get();
        settle();
        assertEquals("55", param("product/index", "item_id"));

        // Submitting without typing a price shows the input tip instead of sending anything.
        sale.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(app.getString(R.string.input_the_price), toastText());
        assertEquals(null, request("product/create"));
    }

    @Test
    public void aPricedSaleIsSentWithTheTradePassword() throws Exception {
        // The uid and trade password go into preferences before the activity is built, and the
        // password sent later matches the stored one.
        PreferenceUtils.setPrefString(app, "uid", "88");
        PreferenceUtils.setPrefString(app, "MarketTradePassword", "2468");
        answer("webservice/v2/app/product/index", "{'status':'200','message':'ok','body':{'item_id':55,'name':'Blade One',"
                + "'bet':'0','quality':{'name':'Genuine'},'market_price':500,'price':4.5,'inventory':3,'user_inventory':3}}");
        answer("webservice/v2/app/product/create", "{'status':'200','message':'ok'}");
        SingleSaleActivity sale = Robolectric.buildActivity(SingleSaleActivity.class,
                new Intent(app, SingleSaleActivity.class).putExtra("arg_param_item_id", "55")).setup().get();
        settle();

        ((EditText) sale.findViewById(R.id.edt_price)).setText("480");
        sale.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("POST", request("product/create").method);
        assertEquals("55", param("product/create", "item_id"));
        // The price of 480 reaches the query exactly as typed.
        assertEquals("480", param("product/create", "price"));
        assertEquals("2468", param("product/create", "password"));
        assertEquals(app.getString(R.string.release_success), toastText());
        // After a successful create the activity is finishing.
        assertTrue(sale.isFinishing());
    }
}
