/*
 * Tests the screen that posts a purchase request for one item: it loads the item by id, fills in
 * the price from the answer, checks the price, and sends purchase/create. open writes the
 * product/index answer with the chosen inventory, builds the activity from item id 55 and settles,
 * so each test starts after the item has loaded. The uid and trade password are read from
 * preferences, so the tests set them before calling open.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CreatPurchaseTest extends MarketStandInTest {

    /**
     * open fills %d with the inventory. The price field starts at 450, the value of
     * purchase_market_price here.
     */
    private static final String ITEM = "{'status':'200','message':'ok','body':{'item_id':55,'name':'Blade One','bet':'0',"
            + "'hero':'Axe','slot':'Weapon','quality':{'name':'Genuine'},'market_price':500,'purchase_market_price':450,'price':4.5,'inventory':%d}}";

    private CreatPurchaseActivity open(int inventory) throws Exception {
        answer("webservice/v2/app/product/index", String.format(ITEM, inventory));
        CreatPurchaseActivity purchase = Robolectric.buildActivity(CreatPurchaseActivity.class,
                new Intent(app, CreatPurchaseActivity.class).putExtra("arg_param_item_id", "55")).setup().get();
        settle();
        return purchase;
    }

    @Test
    public void aPurchaseIsCreatedAtTheGivenPriceAndQuantity() throws Exception {
        PreferenceUtils.setPrefString(app, "uid", "88");
        PreferenceUtils.setPrefString(app, "MarketTradePassword", "2468");
        answer("webservice/v2/app/purchase/create", "{'status':'200','message':'ok'}");
        CreatPurchaseActivity purchase = open(0);
        assertEquals("55", param("product/index", "item_id"));
        assertEquals("Axe", ((TextView) purchase.findViewById(R.id.tv_hero)).getText().toString());
        assertEquals("450", ((EditText) purchase.findViewById(R.id.edt_price)).getText().toString());

        ((EditText) purchase.findViewById(R.id.edt_price)).setText("480");
        // The total follows the price field as it changes: a price of 480 at a quantity of 1 gives
        // 480.
        assertEquals("480", ((TextView) purchase.findViewById(R.id.tv_total)).getText().toString());
        purchase.findViewById(R.id.btn_creat).performClick();
        settle();
        // param reads the query, so this POST carries its fields in the query string.
        assertEquals("POST", request("purchase/create").method);
        assertEquals("55", param("purchase/create", "item_id"));
        assertEquals("480", param("purchase/create", "price"));
        assertEquals("1", param("purchase/create", "inventory"));
        // The password sent is the one stored under MarketTradePassword; the test never types one.
        assertEquals("2468", param("purchase/create", "password"));
        // Success is shown as the publish message, read back through toastText.
        assertEquals(app.getString(R.string.txt_publish_susscess), toastText());
    }

    @Test
    public void anEmptyPriceIsRefusedAndItemsInStockAreListedForDirectBuying() throws Exception {
        PreferenceUtils.setPrefString(app, "uid", "88");
        answer("webservice/v2/app/product/list", "{'status':'200','message':'ok','body':{'items':["
                + "{'product_id':'301','user_id':'7','nickname':'Marlin','price':450,'inventory':2}]}}");
        // An inventory of 2 gives the item stock, so the second pager page lists sellers to buy
        // from directly.
        CreatPurchaseActivity purchase = open(2);
        ((EditText) purchase.findViewById(R.id.edt_price)).setText("");
        purchase.findViewById(R.id.btn_creat).performClick();
        settle();
        // An empty price shows the right-price tip, and nothing is sent to purchase/create.
        assertEquals(app.getString(R.string.tips_input_right_price), toastText());
        assertEquals(null, request("purchase/create"));

        ((SwipViewPager) purchase.findViewById(R.id.vp)).setCurrentItem(1);
        // Moving the pager to page 1 makes that page ask product/list for the first page of item
        // 55.
        settle();
        assertEquals("55", param("product/list", "item_id"));
        assertEquals("1", param("product/list", "page"));
    }

    @Test
    public void thePriceFieldTakesWholeCoinsOnly() throws Exception {
        PreferenceUtils.setPrefString(app, "uid", "88");
        CreatPurchaseActivity purchase = open(0);
        EditText price = (EditText) purchase.findViewById(R.id.edt_price);
        price.setText("");
        // Typed as a user types "4.2" on the keyboard: the field keeps the digits only.
        for (int key : new int[]{android.view.KeyEvent.KEYCODE_4, android.view.KeyEvent.KEYCODE_PERIOD, android.view.KeyEvent.KEYCODE_2}) {
            // A down and an up event are sent for each key, so the field sees full key presses.
            price.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            price.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        // The result is 42, not 4.2: the period never reaches the text, and the total follows the
        // same digits.
        assertEquals("42", price.getText().toString());
        assertEquals("42", ((TextView) purchase.findViewById(R.id.tv_total)).getText().toString());
    }
}
