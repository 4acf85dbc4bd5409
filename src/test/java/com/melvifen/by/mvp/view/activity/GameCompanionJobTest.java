package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvp.presenter.IdentityAnchorGamePresenter;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// Jobs 74 and 73: a user becomes a game's anchor; another orders his skill, paid from diamonds.
public class GameCompanionJobTest extends ServerTest {
    @Test
    public void anchorAppliesAndAPlayerOrdersHisSkill() {
        LoginResult anchor = login("13800000002");
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), IdentityGameAnchorActivity.class).putExtra("id", 1);
        IdentityGameAnchorActivity a = Robolectric.buildActivity(IdentityGameAnchorActivity.class, apply).setup().get();
        // the map the screen sends once its screenshot is uploaded (http(APPLY_GAME_ANCHOR))
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", 1);
        map.put("dan", "3");
        map.put("orderTime", "1,2,3|10:00-22:00");
        map.put("price", 50);
        map.put("unit", "局");
        map.put("gameScreenshots", "");
        new IdentityAnchorGamePresenter(a, a, a, a).applyGameAnchor(map);
        waitFor(a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        login(PHONE);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SkillForAnchorActivity.class)
                .putExtra("id", anchor.getData().getUid()).putExtra("game", 1);
        SkillForAnchorActivity s = Robolectric.buildActivity(SkillForAnchorActivity.class, page).setup().get();
        TextView count = s.findViewById(R.id.game_impose_order_count);
        waitFor(() -> count.getText().toString().equals("累计接单0次"));
        s.findViewById(R.id.game_tv_new_order).performClick();
        waitFor(() -> dialogView(s, R.id.dialog_img_add) != null);
        dialogView(s, R.id.dialog_img_add).performClick();
        assertEquals("100", ((TextView) dialogView(s, R.id.tv_need_pay)).getText().toString());
        dialogView(s, R.id.dialog_start_select_pay).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        MyWalletInfo wallet = BanyouModule.getInstance().getWalletInfo(new HashMap<>()).blockingFirst();
        assertEquals(4900, wallet.getData().getDiamond(), 0);
    }

    @Test
    public void incompleteApplicationAndOwnSkillOrderAreRefused() {
        LoginResult anchor = login("13800000002");
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), IdentityGameAnchorActivity.class).putExtra("id", 1);
        IdentityGameAnchorActivity a = Robolectric.buildActivity(IdentityGameAnchorActivity.class, apply).setup().get();
        a.findViewById(R.id.identity_game_anchor_apply).performClick();
        assertEquals("请补全技能截图信息", ShadowToast.getTextOfLatestToast());

        Map<String, Object> map = new HashMap<>();
        map.put("gameId", 1);
        map.put("price", 50);
        map.put("orderTime", "1|10:00-22:00");
        new IdentityAnchorGamePresenter(a, a, a, a).applyGameAnchor(map);
        waitFor(a::isFinishing);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), SkillForAnchorActivity.class)
                .putExtra("id", anchor.getData().getUid()).putExtra("game", 1);
        SkillForAnchorActivity s = Robolectric.buildActivity(SkillForAnchorActivity.class, page).setup().get();
        TextView count = s.findViewById(R.id.game_impose_order_count);
        waitFor(() -> count.getText().length() > 0);
        s.findViewById(R.id.game_tv_new_order).performClick();
        assertEquals("不能自己给自己下单", ShadowToast.getTextOfLatestToast());
    }

    static View dialogView(FragmentActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
        }
        return null;
    }
}
