/*
 * Reads a prop from the shop's classification 2 on the server and opens its preview as not from
 * the bag. It checks that the commit button starts WebViewActivity on the server's noble page.
 */
package com.melvifen.by.mvvm.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.apiservice.ApiShoppingMallService;
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** A nobility-only prop leads to the nobility page, on the server. */
@Config(qualifiers = "w360dp-h740dp")
public class NobilityJobTest extends ServerTest {
    @Test
    public void nobilityPropOpensTheNobilityPage() {
        login(PHONE);
        Map<String, Object> q = new HashMap<>();
        q.put("classificationId", 2);
        // Takes the first prop of the second group in that classification; the test relies on the
        // server's ordering and throws if the group or prop is missing.
        ShoppingDressUpOrGiftBean crown = BanyouModule.createService(ApiShoppingMallService.class)
                .getPropByClassification(q).blockingFirst().getData().get(1).getProps().get(0);
        // Asserting obtainMethod 3 first makes a change in the server's data fail here rather than
        // at the tap.
        assertEquals(3, crown.getObtainMethod());
        ShoppingPreviewActivity a = Robolectric.buildActivity(ShoppingPreviewActivity.class, new Intent()
                .putExtra("ShoppingDressUpOrGiftBean", crown).putExtra("isFromBag", false)).setup().get();
        TextView get = a.findViewById(R.id.commit_tv);
        waitFor(() -> get.length() > 0); // its words come with the answer whether the user has the prop
        tap(get);
        // Read right after the tap with no wait, so the page must be started synchronously by the
        // tap.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is built from the server's baseUrl, so the app must point its web pages
        // at the same server as its API.
        assertEquals(server.baseUrl() + "h5/noble.html", next.getStringExtra("url"));
    }
}
