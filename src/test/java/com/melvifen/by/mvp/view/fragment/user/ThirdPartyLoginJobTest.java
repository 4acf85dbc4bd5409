package com.melvifen.by.mvp.view.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.event.WxCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

// Job 5: log in with WeChat / QQ from the password screen.
public class ThirdPartyLoginJobTest extends ServerTest {

    @Test
    public void weChatLoginAsksWeChatAndSendsItsCodeToTheServer() {
        SPUserUtils.clear();
        PassWordLoginActivity a = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        a.findViewById(R.id.iv_check).performClick();
        a.findViewById(R.id.img_wechat_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // the code WeChat hands back reaches the screen as WXEntryActivity posts it; none if cancelled
        EventBus.getDefault().postSticky(new WxCodeEvent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信登录取消", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().postSticky(new WxCodeEvent("wx-code"));
        waitFor(() -> "此登录方式在本机不可用，请使用手机号登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(SPUserUtils.isLogin);
    }
}
