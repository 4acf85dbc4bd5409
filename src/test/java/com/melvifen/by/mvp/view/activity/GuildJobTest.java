package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 47: browse the guilds, open my guild, ask to quit it; quitting at once needs the diamonds for it. */
public class GuildJobTest extends ServerTest {

    @Test
    public void myGuildAndAskingToQuit() throws InterruptedException {
        login("13800000002"); // a member of the seed guild 星光公会, with 5000 diamonds
        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        RecyclerView guilds = list.findViewById(R.id.guild_re);
        waitFor(() -> guilds.getAdapter() != null && guilds.getAdapter().getItemCount() == 2
                && list.findViewById(R.id.my_guild_bg).getVisibility() == View.VISIBLE);
        assertEquals("星光公会", ((TextView) list.findViewById(R.id.guild_name)).getText().toString());
        list.findViewById(R.id.guild_look).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();

        GuildDetailActivity a = Robolectric.buildActivity(GuildDetailActivity.class, detail).setup().get();
        TextView quit = a.findViewById(R.id.back_guild);
        // the quit button shows until the guild's details answer; then it shows for a member
        waitFor(() -> ((TextView) a.findViewById(R.id.guildName_tv)).length() > 0);
        assertEquals(View.VISIBLE, quit.getVisibility());
        assertEquals("星光公会", ((TextView) a.findViewById(R.id.guildName_tv)).getText().toString());
        assertEquals("会长昵称:  阿杰", ((TextView) a.findViewById(R.id.personInChargeName)).getText().toString());

        // quitting at once costs 20000 diamonds: with less the user is sent to recharge
        quit.performClick();
        waitFor(() -> DialogViews.find(a, R.id.quit_ll) != null);
        Thread.sleep(1100); // the dialog's quit button takes no tap within a second of the last one
        DialogViews.click(a, R.id.quit_ll);
        assertEquals("您的余额不足，正前往充值页面", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeDiamondActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(2100); // the quit button ignores taps within two seconds
        quit.performClick();
        DialogViews.click(a, R.id.apply_quit_ll);
        waitFor(() -> "提交申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));

        GuildDetailActivity again = Robolectric.buildActivity(GuildDetailActivity.class, detail).setup().get();
        TextView cancel = again.findViewById(R.id.back_guild_calcan);
        waitFor(() -> cancel.getVisibility() == View.VISIBLE && cancel.getText().toString().startsWith("取消申请"));
        assertEquals(View.GONE, again.findViewById(R.id.back_guild).getVisibility());
    }
}
