/*
 * Tests for the address form in add and edit modes. open gives replies for the city list and for
 * the add, edit and delete calls before building the screen, so every test sees the same
 * three-level region data. The add test picks South, Cove and Ford on the picker wheels. The edit
 * test passes an existing address in the intent. The validation test clicks save after each fix
 * and reads the toast that names the next missing or bad field.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.model.social.AddressList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressEditActivityTest extends StandInTest {

    /**
     * Provinces, cities and areas link through parent codes: Cove (1202) has parent South (12),
     * and Ford (120202) has parent Cove. Picking index 1 at each level therefore walks South, then
     * Cove (after Bay), then Ford (after East), giving area_id 120202.
     */
    private static final String CITIES = "{'status':'200','message':'ok','body':{"
            + "'province':[{'province':'11','name':'North'},{'province':'12','name':'South'}],"
            + "'city':[{'city':'1101','parent':'11','name':'Ash'},{'city':'1201','parent':'12','name':'Bay'},{'city':'1202','parent':'12','name':'Cove'}],"
            + "'area':[{'area':'110101','parent':'1101','name':'Dell'},{'area':'120201','parent':'1202','name':'East'},{'area':'120202','parent':'1202','name':'Ford'}]}}";

    /**
     * All replies are given before the screen is built. settle runs once after setup so the city
     * data is in place before a test opens the picker.
     */
    private AddressEditActivity open(Intent intent) throws Exception {
        answer("webservice/v2/user/address/city_list", CITIES);
        answer("webservice/v2/user/address/add", "{'status':'200','message':'ok'}");
        answer("webservice/v2/user/address/edit", "{'status':'200','message':'ok'}");
        answer("webservice/v2/user/address/del", "{'status':'200','message':'ok'}");
        AddressEditActivity screen = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    private static void type(AddressEditActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addsAnAddressPickedInTheCityPicker() throws Exception {
        AddressEditActivity screen = open(new Intent(app, AddressEditActivity.class));
        type(screen, R.id.address_et_name, "Mia");
        type(screen, R.id.address_et_phone, "13800138000");
        type(screen, R.id.address_et_detail, "12 Long Road");
        // no field has the focus when the city row is tapped

        tap(screen.findViewById(R.id.address_rl_city));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        // The test takes the wheels in tree order as province, city, area. The texts list is used
        // to find the submit label.
        collect(picker.getWindow().getDecorView(), wheels, texts);
        // South, then Cove: the wheels below follow the choice above
        for (int level = 0; level < 2; level++) {
            wheels.get(level).setValue(1);
            // NumberPicker.setValue does not notify the listener, so the test calls onValueChange
            // itself. That makes the wheel below reload for the new choice.
            shadowOf(wheels.get(level)).getOnValueChangeListener().onValueChange(wheels.get(level), 0, 1);
        }
        // The area wheel is the last level, so no listener call follows it.
        wheels.get(2).setValue(1);
        // Clicks every text view showing the submit label, which the picker is expected to have.
        for (TextView t : texts) {
            if (screen.getString(R.string.btn_submit).equals(t.getText().toString())) {
                t.performClick();
            }
        }
        assertEquals("SouthCoveFord", ((TextView) screen.findViewById(R.id.address_tv_city)).getText().toString());

        tap(screen.findViewById(R.id.toolbar_right_text_next));
        settle();
        // With no address in the intent, the add endpoint is used. The body is form-encoded with
        // %20 for spaces, and is_default is sent as yes.
        assertEquals("user_name=Mia&mobile=13800138000&area_id=120202&address=12%20Long%20Road&is_default=yes", request("address/add").body);
        // The result code asserted is 200, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editsAndDeletesAnAddress() throws Exception {
        AddressList.BodyEntity.ListEntity address = com.torvenia.eric.app.ApiManager.getGson().fromJson(
                "{\"id\":5,\"user_name\":\"Mia\",\"mobile\":\"13800138000\",\"area_id\":110101,\"area_name\":\"NorthAshDell\",\"address\":\"12 Long Road\",\"is_default\":\"no\"}",
                AddressList.BodyEntity.ListEntity.class);
        Intent intent = new Intent(app, AddressEditActivity.class);
        intent.putExtra("address", address);
        // The address_number of 2 matches what the manager screen puts in its add intent in
        // AddressManagerActivityTest.
        intent.putExtra("address_number", 2);
        AddressEditActivity screen = open(intent);
        assertEquals(screen.getString(R.string.address_add_title_edit), ((TextView) screen.findViewById(R.id.toolbar_middle_title)).getText().toString());
        type(screen, R.id.address_et_detail, "9 Short Lane");

        tap(screen.findViewById(R.id.toolbar_right_text_next));
        settle();
        // The body starts with id=5 and keeps area_id 110101 and is_default no from the passed
        // address. Only the address text changed.
        assertEquals("id=5&user_name=Mia&mobile=13800138000&area_id=110101&address=9%20Short%20Lane&is_default=no", request("address/edit").body);

        tap(screen.findViewById(R.id.address_delete));
        settle();
        // Delete sends only the id of the address from the intent.
        assertEquals("id=5", request("address/del").body);
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        AddressEditActivity screen = open(new Intent(app, AddressEditActivity.class));
        View save = screen.findViewById(R.id.toolbar_right_text_next);
        // Each click below fails exactly one check, in the order: name, phone present, phone
        // format, city, detail.
        save.performClick();
        assertEquals(screen.getString(R.string.toast_address_username_null_tips), SocialStarHomeActivityTest.toast());
        type(screen, R.id.address_et_name, "Mia");
        save.performClick();
        assertEquals(screen.getString(R.string.toast_address_phone_null_tips), SocialStarHomeActivityTest.toast());
        type(screen, R.id.address_et_phone, "123");
        save.performClick();
        assertEquals(screen.getString(R.string.toast_phonenumber_error_format), SocialStarHomeActivityTest.toast());
        type(screen, R.id.address_et_phone, "13800138000");
        save.performClick();
        assertEquals(screen.getString(R.string.toast_address_city_null_tips), SocialStarHomeActivityTest.toast());
        ((TextView) screen.findViewById(R.id.address_tv_city)).setText("NorthAshDell");
        save.performClick();
        assertEquals(screen.getString(R.string.toast_address_detail_null_tips), SocialStarHomeActivityTest.toast());
        // The non-empty detail "Road" is still refused, with address_add_detail_hint shown as the
        // toast.
        type(screen, R.id.address_et_detail, "Road");
        save.performClick();
        assertEquals(screen.getString(R.string.address_add_detail_hint), SocialStarHomeActivityTest.toast());
        // settle runs before the null check, so any request the clicks had queued would be
        // recorded by then.
        settle();
        assertNull(request("address/add"));
    }

    /**
     * Collects in depth-first order. A NumberPicker's subtree is not entered, so the text views
     * inside a wheel never reach the texts list.
     */
    private static void collect(View view, List<NumberPicker> wheels, List<TextView> texts) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return;
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, texts);
            }
        }
    }
}
