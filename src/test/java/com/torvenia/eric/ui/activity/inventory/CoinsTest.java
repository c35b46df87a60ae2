/*
 * Tests the coin tab and its two purchase screens. Balances live in preferences: money holds V
 * coins and gold holds P coins. The tab shows both and opens the exchange screen. The exchange
 * screen sends the amount with uid and token, lowers money locally and stores the gold the server
 * returns. Its checks cover an empty amount, an amount above the balance, a small amount left as
 * typed, and a failure that must close the loading dialog. The recharge screen only asks for a
 * payment order, through a JSON body or a form body depending on the chosen method. The balance
 * stays as it was.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coins: the balances tab of the VP stock screen, exchanging P coins and topping up V coins. */
public class CoinsTest extends StandInTest {

    @Test
    public void coinTabShowsBalancesAndExchangeSpendsVCoins() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // The tab shows money as the V coin value and gold as the P coin value.
        PreferenceUtils.setPrefString(app, "money", "30");
        PreferenceUtils.setPrefString(app, "gold", "5");
        MyVPStockActivity stock = Robolectric.buildActivity(MyVPStockActivity.class).setup().get();
        ((ViewPager) stock.findViewById(R.id.act_data_player_viewpager)).setCurrentItem(2);
        settle();
        assertEquals("30", ((TextView) stock.findViewById(R.id.v_coin_value)).getText().toString());
        assertEquals("5", ((TextView) stock.findViewById(R.id.p_coin_value)).getText().toString());
        stock.findViewById(R.id.exchange_p_coin).performClick();
        Intent next = shadowOf(stock).getNextStartedActivity();
        assertEquals(ExchangePCoinActivity.class.getName(), next.getComponent().getClassName());

        // The server answers with the new P coin balance in gold.
        answer("api/pay/pcoin", "{'status':'200','message':'ok','body':{'gold':'505'}}");
        ExchangePCoinActivity exchange = Robolectric.buildActivity(ExchangePCoinActivity.class, next).setup().get();
        ((EditText) exchange.findViewById(R.id.exchange_pcoin_txt)).setText("50");
        exchange.findViewById(R.id.rechange_confirm_btn).performClick();
        settle();
        // The exchange sends a JSON body with the amount as num, plus uid and token.
        String body = request("pay/pcoin").body;
        assertTrue(body, body.contains("\"num\":\"50\"") && body.contains("\"uid\":\"7\"") && body.contains("\"token\":\"tk\""));
        // 50 P coins cost 5 V coins here, so the balance drops from 30 to 25, both on screen and
        // in money; gold is taken from the answer, 505, and is not computed as 5 + 50.
        assertEquals("25", ((TextView) exchange.findViewById(R.id.total_vcoin_txt)).getText().toString());
        assertEquals("25", PreferenceUtils.getPrefString(app, "money", ""));
        assertEquals("505", PreferenceUtils.getPrefString(app, "gold", ""));
        assertEquals(app.getString(R.string.bean_buy_success), shownToast());
    }

    @Test
    public void exchangeRefusesEmptyAndMoreThanTheBalance() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "money", "30");
        ExchangePCoinActivity exchange = Robolectric.buildActivity(ExchangePCoinActivity.class).setup().get();
        // Confirming with an empty field shows coin_recharge_buy_null in the app's dialog toast.
        exchange.findViewById(R.id.rechange_confirm_btn).performClick();
        assertEquals(app.getString(R.string.coin_recharge_buy_null), shownToast());

        ((EditText) exchange.findViewById(R.id.exchange_pcoin_txt)).setText("400");
        assertEquals(app.getString(R.string.exchange_max_erro_tip), ShadowToast.getTextOfLatestToast());
        exchange.findViewById(R.id.rechange_confirm_btn).performClick();
        settle();
        // request returns null when no call reached the path, so the refused amount was never
        // sent.
        assertNull(request("pay/pcoin"));
    }

    @Test
    public void aSmallTypedAmountStaysAsTyped() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "money", "30");
        ExchangePCoinActivity exchange = Robolectric.buildActivity(ExchangePCoinActivity.class).setup().get();
        EditText amount = (EditText) exchange.findViewById(R.id.exchange_pcoin_txt);
        // The field has focus and settle() runs after typing, so any handling of the text has run;
        // 1 must come back unchanged.
        amount.requestFocus();
        amount.setText("1");
        settle();
        assertEquals("1", amount.getText().toString());
    }

    @Test
    public void aFailedExchangeTakesTheLoadingDialogDown() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "money", "30");
        ExchangePCoinActivity exchange = Robolectric.buildActivity(ExchangePCoinActivity.class).setup().get();
        // The failing answer is set after the screen is built and before the tap.
        answer("api/pay/pcoin", "{'status':'500','message':'busy'}");
        ((EditText) exchange.findViewById(R.id.exchange_pcoin_txt)).setText("50");
        tap(exchange.findViewById(R.id.rechange_confirm_btn));
        settle();
        assertTrue(request("pay/pcoin") != null);
        // The loading dialog is the one holding a toast_progress view; each shown dialog must be
        // closed or be a different dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog still up", dialog.isShowing() && dialog.findViewById(R.id.toast_progress) != null);
        }
    }

    @Test
    public void rechargeAsksForTheOrderAndClaimsNoPayment() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "money", "30");
        RechangeVCoinActivity recharge = Robolectric.buildActivity(RechangeVCoinActivity.class).setup().get();
        recharge.findViewById(R.id.rechange_confirm_btn).performClick();
        assertEquals(app.getString(R.string.coin_recharge_buy_null), shownToast());

        // The body string is the order, and the message is what the payment dialog shows.
        answer("api/pay/alipay", "{'status':'200','message':'order 9 unpaid','body':'order=9'}");
        ((EditText) recharge.findViewById(R.id.rechange_vcoin_amount)).setText("100");
        recharge.findViewById(R.id.rechange_confirm_btn).performClick();
        settle();
        // The top-up amount goes out as money in a JSON body.
        assertTrue(request("pay/alipay").body.contains("\"money\":\"100\""));
        Dialog payment = ShadowDialog.getLatestDialog();
        assertEquals("order 9 unpaid", ((TextView) payment.findViewById(R.id.message_content)).getText().toString());
        // Asking for an order leaves money at 30, so nothing is credited before a payment.
        assertEquals("30", PreferenceUtils.getPrefString(app, "money", ""));

        answer("webservice/v2/user/weixinPay/order", "{'status':'200','message':'no order','body':{}}");
        // Choosing WeChat switches to another path that takes a form-encoded body with type
        // android_weixinpay and the same amount.
        recharge.findViewById(R.id.rechange_pay_wechat).performClick();
        recharge.findViewById(R.id.rechange_confirm_btn).performClick();
        settle();
        assertEquals("type=android_weixinpay&money=100", request("weixinPay/order").body);
        // An answer with an empty body ends with the server message in the app's dialog toast.
        assertEquals("no order", shownToast());
    }

    /** The text of the app's own toast (ToastUtils shows it in a dialog). */
    private static String shownToast() {
        // Reads the latest shown dialog, so it gives the toast text only right after the toast
        // appears.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast_content)).getText().toString();
    }
}
