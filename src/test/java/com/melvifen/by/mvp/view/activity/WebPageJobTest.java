package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.p.component_base.utils.SPUserUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.HttpUrl;

/** An H5 page in the web view, served by the server, and the page's calls into the app through the JS bridge. */
@Config(qualifiers = "w360dp-h740dp")
public class WebPageJobTest extends ServerTest {

    /** Calls the app as the page's DSBridge script does; returns the bridge's answer code. */
    private static int js(WebView web, String method) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, "{\"data\":null}")).getInt("code");
    }

    /** The token the page reads through the web view's "app" interface. */
    private static String token(WebView web) throws Exception {
        Object app = shadowOf(web).getJavascriptInterface("app");
        Method xcToken = app.getClass().getMethod("xcToken");
        xcToken.setAccessible(true);
        return (String) xcToken.invoke(app);
    }

    /** The page's ajax request, sent through the bridge as the page's DSBridge script does; returns the server's answer code. */
    private static int ajax(WebView web, String url) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String done = "done" + System.nanoTime();
        JSONObject request = new JSONObject().put("url", url).put("method", "GET").put("timeout", 5000).put("headers", new JSONObject());
        call.invoke(bridge, "onAjaxRequest", new JSONObject().put("data", request).put("_dscbstub", done).toString());
        String[] script = new String[1];
        waitFor(() -> (script[0] = shadowOf(web).getLastEvaluatedJavascript()) != null && script[0].startsWith("try{" + done + "("));
        String answer = new JSONObject(script[0].substring(done.length() + 5, script[0].lastIndexOf(")}catch"))).getString("data");
        return new JSONObject(new JSONObject(answer).getString("responseText")).getInt("code");
    }

    private static boolean started(WebViewActivity a, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void userAgreementLoadsFromTheServer() throws Exception {
        login(PHONE);
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.about_me_ll));
        SuggestAndHelpActivity about = Robolectric.buildActivity(SuggestAndHelpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        tap(about.findViewById(R.id.suggest_user_agreement));
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // the address the web view loads is on the server the app was pointed at after it started, which serves the page
        String url = shadowOf((WebView) a.findViewById(R.id.web_x)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/userAgreement.html", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }
    }

    @Test
    public void pageLoadsAndItsCallsOpenScreens() throws Exception {
        login(PHONE);
        String url = server.baseUrl() + "h5/activity";
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "活动规则");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.web_x);
        TextView title = a.findViewById(R.id.toolbar_tv_title);
        waitFor(() -> "活动规则".contentEquals(title.getText()));
        assertSeen(title);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(0, js(web, "jumpRechargeDiamond"));
        assertEquals(true, started(a, RechargeDiamondActivity.class));

        // the page's logout signs the user out here too and closes the page
        js(web, "logout");
        assertTrue(a.isFinishing());
        assertEquals("", SPUserUtils.getString("cmi_userToken"));
    }

    @Test
    public void onlyTheAppsOwnPagesAndRequestsGetTheToken() throws Exception {
        login(PHONE);
        String own = server.baseUrl();
        String other = HttpUrl.get(own).newBuilder().host("localhost").build().toString(); // the same server under another host name
        Intent intent = new Intent().putExtra("url", own + "h5/activity");
        for (Class<? extends Activity> screen : Arrays.asList(WebViewActivity.class, WebViewTwoActivity.class)) {
            WebView web = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.web_x);
            assertEquals(SPUserUtils.getString("cmi_userToken"), token(web));
            web.loadUrl(other + "h5/activity"); // a link on the page leads to another host
            assertEquals("", token(web));
        }

        // the page's requests carry the token to the server's own host only
        WebView web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.web_x);
        assertEquals(0, ajax(web, own + "user/getUserInfo"));
        assertEquals(401, ajax(web, other + "user/getUserInfo"));
    }

    @Test
    public void createRoomFromPageNeedsRealName() throws Exception {
        login(PHONE);
        Intent intent = new Intent().putExtra("url", server.baseUrl() + "h5/game");
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.web_x);
        js(web, "createGameRoom");
        waitFor(() -> started(a, UserAttestationActivity.class));

        server.certify(PHONE);
        js(web, "createGameRoom");
        waitFor(() -> started(a, NewChatRoomGalleryActivity.class));
    }
}
