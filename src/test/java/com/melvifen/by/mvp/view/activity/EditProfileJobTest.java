package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job 53: edit the profile's nickname; an empty one is refused. */
public class EditProfileJobTest extends ServerTest {
    @Test
    public void renameSavesOnTheServerAndLocally() {
        login(PHONE);
        EditUserNameActivity a = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
        EditText name = a.findViewById(R.id.nikeName_edt);
        assertEquals("星河", name.getText().toString());
        name.setText("");
        a.findViewById(R.id.layout_right).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("银河");
        a.findViewById(R.id.layout_right).performClick();
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("银河", new LocalUserUtils().getNickname());
        Map<String, Object> q = new HashMap<>();
        q.put("userId", SPUserUtils.getString("cmi_user_id"));
        assertEquals("银河", BanyouModule.getInstance().getUserInfo(q).blockingFirst().getData().getNickname());
    }
}
