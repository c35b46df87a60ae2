/*
 * Tests the screen that changes the price of a listed item. open stores the uid and trade
 * password, answers product/info and builds the activity for product 301, so each test begins with
 * the form filled in from the answer. One test follows a successful update. The other checks the
 * local refusal of an empty price and then how a refusal from the server is shown.
 */
package com.torvenia.eric.marketV2.singlesale.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ChangeSellTest extends MarketStandInTest {

    private ChangeSellActivity open() throws Exception {
        PreferenceUtils.setPrefString(app, "uid", "88");
        PreferenceUtils.setPrefString(app, "MarketTradePassword", "2468");
        // pro_price 520 fills the price field and user_inventory 3 fills the inventory label.
        answer("webservice/v2/app/product/info", "{'status':'200','message':'ok','body':{'item_id':55,'name':'Blade One',"
                + "'bet':'0','hero':'Axe','quality':{'name':'Genuine'},'market_price':500,'price':4.5,'pro_price':520,'max_buy_num':0,'user_inventory':3}}");
        ChangeSellActivity change = Robolectric.buildActivity(ChangeSellActivity.class,
                new Intent(app, ChangeSellActivity.class).putExtra("arg_param_item_id", "301")).setup().get();
        settle();
        return change;
    }

    @Test
    public void theNewPriceIsSentForTheListedItem() throws Exception {
        answer("webservice/v2/app/product/update", "{'status':'200','message':'ok'}");
        ChangeSellActivity change = open();
        assertEquals("301", param("product/info", "product_id"));
        assertEquals("520", ((EditText) change.findViewById(R.id.edt_price)).getText().toString());
        assertEquals("3", ((TextView) change.findViewById(R.id.tv_inventory)).getText().toString());

        ((EditText) change.findViewById(R.id.edt_price)).setText("600");
        // 95% of price × quantity goes to the seller.
        assertEquals("570", ((TextView) change.findViewById(R.id.tv_total)).getText().toString());
        // Worked example for the total above: 600 × 1 × 0.95 = 570, at a quantity of 1.
        change.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("POST", request("product/update").method);
        assertEquals("600", param("product/update", "price"));
        // The quantity sent is 1, the same quantity that gave the total of 570.
        assertEquals("1", param("product/update", "inventory"));
        assertEquals("2468", param("product/update", "password"));
        // No max_num is sent; param gives null for a key missing from the query.
        assertEquals(null, param("product/update", "max_num"));
        assertEquals(app.getString(R.string.tips_change_susscess), toastText());
    }

    @Test
    public void anEmptyPriceIsRefusedAndAServerRefusalIsShown() throws Exception {
        // Every update is answered with status 400, so the second submit fails with the server's
        // message.
        answer("webservice/v2/app/product/update", "{'status':'400','message':'Price too low'}");
        ChangeSellActivity change = open();
        ((EditText) change.findViewById(R.id.edt_price)).setText("");
        change.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(app.getString(R.string.tips_input_price), toastText());
        // The empty price is stopped before any request, so product/update has no record.
        assertEquals(null, request("product/update"));

        ((EditText) change.findViewById(R.id.edt_price)).setText("1");
        change.findViewById(R.id.submit).performClick();
        settle();
        // The toast shows the message field from the answer, not a fixed error text.
        assertEquals("Price too low", toastText());
    }
}
