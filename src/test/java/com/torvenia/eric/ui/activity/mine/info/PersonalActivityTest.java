package com.torvenia.eric.ui.activity.mine.info;

import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class PersonalActivityTest extends StandInTest {

    @Test
    public void showsStoredThenServerDetails() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','nickname':'Old','token':'tk','mobile':'13800000000','mobile_active':'yes'}}");
        answer("api/user/detail", "{'status':'200','message':'ok','body':{'uid':'7','nickname':'Nova','about':'hello','email':'a@b.c','email_active':'no','mobile':'13811112222','mobile_active':'yes','china_steam_id':'0','full_name':'Li','id_card':'1234'}}");

        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("Old", ((TextView) activity.findViewById(R.id.personal_nickname)).getText().toString());
        settle();
        System.out.println(standIn.getRequests());
        assertEquals("Nova", ((TextView) activity.findViewById(R.id.personal_nickname)).getText().toString());
    }
}
