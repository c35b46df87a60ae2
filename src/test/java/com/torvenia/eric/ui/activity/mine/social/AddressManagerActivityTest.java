/*
 * Tests for the address list screen: the first page request, the add button, and each row's edit
 * and set-default buttons. Both tests give the same two-address reply, Mia (id 5, default) and Leo
 * (id 6, not default). They reach the list through the screen's listFragment field.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.model.social.AddressList;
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

        // The first page is curr_page=1 with page_size 20.
        assertEquals("curr_page=1&page_size=20", request("address/list").query);
        LoadMoreAdapter adapter = (LoadMoreAdapter) screen.listFragment.getRecyclerView().getAdapter();
        assertEquals(2, adapter.getDataCount());

        tap(screen.findViewById(R.id.item_add));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), add.getComponent().getClassName());
        // The add intent carries the number of loaded addresses, 2 here, as address_number. The -1
        // is only the fallback for a missing extra.
        assertEquals(2, add.getIntExtra("address_number", -1));
    }

    @Test
    public void aRowsButtonsEditItAndMakeItTheDefault() throws Exception {
        answer("webservice/v2/user/address/list", "{'status':'200','message':'ok','body':{'list':[{'id':5,'user_name':'Mia','mobile':'13800138000','area_id':110101,'area_name':'NorthAshDell','address':'12 Long Road','is_default':'yes'},{'id':6,'user_name':'Leo','mobile':'13900139000','area_id':110101,'area_name':'NorthAshDell','address':'3 Hill Street','is_default':'no'}]}}");
        answer("webservice/v2/user/address/set_default", "{'status':'200','message':'ok'}");
        AddressManagerActivity screen = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        settle();
        // Adapter position 1 is Leo, so this row's buttons act on id 6.
        View row = screen.listFragment.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Leo", ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        tap(row.findViewById(R.id.item_edit_rl));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row's whole object as a Serializable extra under "address",
        // the key AddressEditActivity reads in its own test.
        assertEquals(6, ((AddressList.BodyEntity.ListEntity) edit.getSerializableExtra("address")).getId());

        tap(row.findViewById(R.id.item_select_rl));
        settle();
        // Setting the default posts only the row's id.
        assertEquals("id=6", request("address/set_default").body);
    }
}
