package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.InputCardActivity;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.view.activity.home.MatchFindActivity;
import com.p.component_base.utils.LocalUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// Real-name verification: an uncertified user who opens a room is sent to verification; the server
// issues the face check's ticket, the face check (an outside service) is broken off, and the server's result
// for the ticket reads whether the user is verified, which only the verifier (here the test) makes so.
@Config(qualifiers = "w360dp-h740dp")
public class RealNameJobTest extends ServerTest {

    @Test
    public void uncertifiedUserIsSentToVerification() {
        login(PHONE);
        MatchFindActivity find = Robolectric.buildActivity(MatchFindActivity.class).setup().get();
        // the button to create a party of one's own comes after five seconds of searching
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return find.findViewById(R.id.tv_create_party).isShown();
        });
        tap(find.findViewById(R.id.tv_create_party));
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent next = shadowOf(find).getNextStartedActivity();
        assertEquals(UserAttestationActivity.class.getName(), next.getComponent().getClassName());

        UserAttestationActivity attest = Robolectric.buildActivity(UserAttestationActivity.class, next).setup().get();
        seenText(attest.getWindow().getDecorView(), "实名认证"); // its title
        tap(attest.findViewById(R.id.star_tv));
        Intent input = shadowOf(attest).getNextStartedActivity();
        assertEquals(InputCardActivity.class.getName(), input.getComponent().getClassName());

        InputCardActivity card = Robolectric.buildActivity(InputCardActivity.class, input).setup().get();
        seenText(card.getWindow().getDecorView(), "实名认证"); // its title
        tap(card.findViewById(R.id.tv_next));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        type(card.findViewById(R.id.et_name), "张三");
        type(card.findViewById(R.id.et_card), "110101199001011234");
        tap(card.findViewById(R.id.tv_next));
        waitFor(() -> ShadowToast.showedToast("原因：验证中断"));
        assertFalse(card.isFinishing());
        assertEquals(0, new LocalUserUtils().getIsCert());

        // the result the app asks for once a face check ends
        HomeModelView vm = new HomeModelView(card.getApplication());
        vm.getFinancialGradeCertificationToken("{}", "110101199001011234", "张三");
        waitFor(() -> vm.getCertificationTokenMutableLiveData().getValue() != null);
        String ticket = vm.getCertificationTokenMutableLiveData().getValue();
        vm.getFinancialGradeCertificationResult(ticket);
        waitFor(() -> ShadowToast.showedToast("实名认证未通过"));
        assertNull(vm.getGetFinancialGradeCertificationResultMutableLiveData().getValue());
        server.certify(PHONE);
        vm.getFinancialGradeCertificationResult(ticket);
        waitFor(() -> vm.getGetFinancialGradeCertificationResultMutableLiveData().getValue() != null);
        assertEquals(0, vm.getGetFinancialGradeCertificationResultMutableLiveData().getValue().getCode());
    }
}
