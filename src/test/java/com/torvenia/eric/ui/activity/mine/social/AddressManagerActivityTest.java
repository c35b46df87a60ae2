package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressManagerActivityTest extends StandInTest {

    @Test
    public void listsAddressesAndOpensTheAddForm() throws Exception {
        answer("webservice/v2/user/address/list", "{'status':'200','message':'ok','body':{'list':[{'id':5,'user_name':'Mia','mobile':'13800138000','area_id':110101,'area_name':'NorthAshDell','address':'12 Long Road','is_default':'yes'},{'id':6,'user_name':'Leo','mobile':'13900139000','area_id':110101,'area_name':'NorthAshDell','address':'3 Hill Street','is_default':'no'}]}}");
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        settle();

        assertEquals("curr_page=1&page_size=20", request("address/list").query);
        LoadMoreAdapter adapter = (LoadMoreAdapter) screen.listFragment.getRecyclerView().getAdapter();
        assertEquals(2, adapter.getDataCount());

        screen.findViewById(R.id.item_add).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("address_number", -1));
    }
}
