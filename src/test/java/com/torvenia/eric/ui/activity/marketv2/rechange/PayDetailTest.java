/*
 * Exercises paying for one listed product. open() seeds the stored gold balance and trade
 * password, builds a TransferPayBean and hands it to PayDetailActivity as arg_param_item. The pay
 * button posts product/buy. On success the toast shows the reply's message and the price is taken
 * off the stored gold. On a 402 reply the stored trade password is emptied and the gold stays.
 */
package com.torvenia.eric.ui.activity.marketv2.rechange;

import android.content.Intent;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.marketV2.bean.TransferPayBean;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PayDetailTest extends MarketStandInTest {

    /**
     * Gold is kept as a string preference, so the gold asserts compare strings.
     */
    private PayDetailActivity open(String gold) {
        PreferenceUtils.setPrefString(app, "gold", gold);
        PreferenceUtils.setPrefString(app, "MarketTradePassword", "2468");
        // The test relies on 450 as the amount taken from the gold and on "301" as the product_id
        // sent.
        TransferPayBean item = new TransferPayBean("Blade One", "", "Genuine", "Rare", 450, 3, 2, 0,
                "Marlin", "", "7", "301");
        return Robolectric.buildActivity(PayDetailActivity.class,
                new Intent(app, PayDetailActivity.class).putExtra("arg_param_item", item)).setup().get();
    }

    @Test
    public void buyingSendsTheOrderAndTakesTheGold() throws Exception {
        answer("webservice/v2/app/product/buy", "{'status':'200','message':'Bought','success':true}");
        PayDetailActivity pay = open("1000");
        tap(pay.findViewById(R.id.pay_btn));
        settle();

        assertEquals("POST", request("product/buy").method);
        assertEquals("301", param("product/buy", "product_id"));
        // One unit is bought, and the password sent is the stored preference "2468".
        assertEquals("1", param("product/buy", "num"));
        assertEquals("2468", param("product/buy", "password"));
        assertEquals("Bought", toastText());
        // 1000 less 450 leaves 550.
        assertEquals("550", PreferenceUtils.getPrefString(app, "gold", ""));
    }

    @Test
    public void aWrongTradePasswordIsForgottenAndTooLittleGoldStopsThePayment() throws Exception {
        answer("webservice/v2/app/product/buy", "{'status':'402','message':'Wrong trade password'}");
        PayDetailActivity pay = open("1000");
        tap(pay.findViewById(R.id.pay_btn));
        settle();
        assertEquals("Wrong trade password", toastText());
        assertEquals("", PreferenceUtils.getPrefString(app, "MarketTradePassword", "x"));
        // A refused payment takes no gold.
        assertEquals("1000", PreferenceUtils.getPrefString(app, "gold", ""));

        // 100 gold is below the 450 price, so the button is disabled and shows the insufficient
        // balance text before any tap.
        PayDetailActivity poor = open("100");
        TextView payBtn = (TextView) poor.findViewById(R.id.pay_btn);
        assertFalse(payBtn.isEnabled());
        assertEquals(app.getString(R.string.insufficient_balance), payBtn.getText().toString());
    }
}
