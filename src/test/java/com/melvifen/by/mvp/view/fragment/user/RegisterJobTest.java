/*
 * Creates a new user directly through the login models (a code request, then verifyLoginNew) and
 * passes the returned MineInfo to the profile screen. The open helper checks the screen's title
 * and head picture, fills the nickname and invitation code, picks the woman option and submits.
 * The success test then builds the main activity, opens its me tab and reads the profile back from
 * the server. The failure test checks toasts and that neither screen finishes. Each test uses its
 * own phone number, so the server sees each one as a fresh registration.
 */
package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.model.DoLoginModel;
import com.melvifen.by.mvp.model.GetMsgModel;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.UserInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// A new user completes the profile (nickname, gender, invitation code) after the first login, and the
// me tab shows him logged in.
public class RegisterJobTest extends ServerTest {

    /** A first SMS login of a new phone, as VerifyLoginActivity makes it; the server answers a fresh user. */
    private MineInfo newUser(String phone) {
        // Stored user data is cleared so that cmi_gender and other fields start without values
        // from an earlier test.
        SPUserUtils.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // blockingFirst waits for the code request to finish, so server.smsCode can return the
        // code on the next line.
        new GetMsgModel().getMsg(map).blockingFirst();
        map.put("code", server.smsCode(phone));
        // The same map is reused for login, so it carries the mobile number plus the code and a
        // device value.
        map.put("deviceCode", "device");
        BaseObject<MineInfo> r = new DoLoginModel().verifyLoginNew(map).blockingFirst();
        assertEquals(0, r.getCode());
        // Gender 0 on the fresh user means that a later gender of 2 can only come from the form
        // submitted on the profile screen.
        assertEquals(0, r.getData().getGender());
        return r.getData();
    }

    private static IniviteCodeAndUserInfoActivity open(MineInfo mine, String nickname, String invitationCode) {
        // The static channel code is reset to null before every open, because it outlives each
        // activity instance.
        BanyouApplication.sChannelCode = null;
        Intent intent = new Intent().putExtra("mine", mine);
        IniviteCodeAndUserInfoActivity a = Robolectric.buildActivity(IniviteCodeAndUserInfoActivity.class, intent).setup().get();
        assertSeen(a.findViewById(R.id.tv_title)); // the screen's title
        assertSeen(a.findViewById(R.id.head_img_civ)); // the head to tap for a picture shows one
        assertTrue(((ImageView) a.findViewById(R.id.head_img_civ)).getDrawable() != null);
        type(a.findViewById(R.id.nikeName_edt), nickname);
        type(a.findViewById(R.id.et_input_code), invitationCode);
        // Picking the woman option is what later shows up as gender 2, both in cmi_gender and in
        // the server's user info.
        tap(a.findViewById(R.id.select_woman_rbtn));
        tap(a.findViewById(R.id.btn_sumbit));
        return a;
    }

    @Test
    public void newUserSetsNicknameAndGenderAndSeesThemOnTheMeTab() {
        MineInfo mine = newUser("13912341111");
        IniviteCodeAndUserInfoActivity a = open(mine, "小明", "");
        // Finishing is the sign that the server accepted the submitted profile.
        waitFor(a::isFinishing);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_mine));
        // The me tab's views are created and filled asynchronously, so the nickname view is
        // null-checked before its text is compared.
        waitFor(() -> main.findViewById(R.id.user_tv_nickname) != null
                && "小明".equals(((TextView) main.findViewById(R.id.user_tv_nickname)).getText().toString()));
        assertSeen(main.findViewById(R.id.user_tv_nickname));
        TextView id = main.findViewById(R.id.user_data_id);
        assertSeen(id);
        assertEquals("ID:" + mine.getUid(), id.getText().toString()); // the stand-in shows the uid as the ID
        assertEquals(2, SPUserUtils.getInt("cmi_gender"));
        Map<String, Object> map = new HashMap<>();
        // An empty map is sent, and the server answers for the user who is logged in, which
        // confirms that it stored what the form sent.
        UserInfo me = BanyouModule.getInstance().getUserInfo(map).blockingFirst();
        assertEquals("小明", me.getData().getNickname());
        assertEquals(2, me.getData().getGender());
    }

    @Test
    public void emptyNicknameOrUnknownInvitationCodeKeepTheScreen() {
        MineInfo mine = newUser("13912342222");
        // A nickname of only a space and a newline must get the empty-nickname toast, so
        // whitespace counts as no nickname.
        IniviteCodeAndUserInfoActivity a = open(mine, " \n", "");
        shadowOf(Looper.getMainLooper()).idle();
        // (the device risk check's refusal may toast as well: the anti-cheat service isn't here to vouch)
        assertTrue(ShadowToast.showedToast("请设置昵称即可完成注册"));

        // The same fresh user is sent again with a valid nickname, so only the unknown invitation
        // code can refuse this submit.
        IniviteCodeAndUserInfoActivity b = open(mine, "小红", "NOSUCHCODE");
        waitFor(() -> ShadowToast.showedToast("邀请码不存在"));
        assertFalse(a.isFinishing());
        assertFalse(b.isFinishing());
        // Neither refused attempt may have stored gender 2.
        assertTrue(SPUserUtils.getInt("cmi_gender") != 2);
    }
}
