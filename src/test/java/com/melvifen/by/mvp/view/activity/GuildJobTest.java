package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.melvifen.by.mvvm.bean.GuildeMsgBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.view.activity.SystemMsg.GuildMsgActivity;
import com.melvifen.by.mvvm.view.activity.home.MyCollectActivity;
import com.melvifen.by.mvvm.view.fragment.home.MyPartyCollectFragment;

import java.util.List;

/**
 * Browse the guilds, search them by name, open my guild, ask to quit it; quitting at once needs the
 * diamonds for it. A guild's invitations reach the user as guild messages, refused or agreed to there; my
 * guild's rooms then show among my rooms.
 */
@Config(qualifiers = "w360dp-h740dp")
public class GuildJobTest extends ServerTest {

    @Test
    public void myGuildAndAskingToQuit() throws InterruptedException {
        login("13800000002"); // a member of the seed guild 星光公会, with 5000 diamonds
        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        RecyclerView guilds = list.findViewById(R.id.guild_re);
        waitFor(() -> guilds.getAdapter() != null && guilds.getAdapter().getItemCount() == 2
                && list.findViewById(R.id.my_guild_bg).getVisibility() == View.VISIBLE);
        assertSeen(list.findViewById(R.id.guild_name));
        assertEquals("星光公会", ((TextView) list.findViewById(R.id.guild_name)).getText().toString());
        seenText(list.getWindow().getDecorView(), "公会列表"); // the screen's title
        tap(list.findViewById(R.id.guild_look));
        Intent detail = shadowOf(list).getNextStartedActivity();

        GuildDetailActivity a = Robolectric.buildActivity(GuildDetailActivity.class, detail).setup().get();
        TextView quit = a.findViewById(R.id.back_guild);
        // the quit button shows until the guild's details answer; then it shows for a member
        waitFor(() -> ((TextView) a.findViewById(R.id.guildName_tv)).length() > 0);
        assertSeen(quit);
        assertSeen(a.findViewById(R.id.guildName_tv));
        assertEquals("星光公会", ((TextView) a.findViewById(R.id.guildName_tv)).getText().toString());
        assertSeen(a.findViewById(R.id.personInChargeName));
        assertEquals("会长昵称:  阿杰", ((TextView) a.findViewById(R.id.personInChargeName)).getText().toString());

        // quitting at once costs 20000 diamonds: with less the user is sent to recharge
        tap(quit);
        waitFor(() -> DialogViews.find(a, R.id.quit_ll) != null);
        Thread.sleep(1100); // the dialog's quit button takes no tap within a second of the last one
        DialogViews.click(a, R.id.quit_ll);
        assertTrue(ShadowToast.showedToast("您的余额不足，正前往充值页面"));
        assertEquals(RechargeDiamondActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(2100); // the quit button ignores taps within two seconds
        tap(quit);
        DialogViews.click(a, R.id.apply_quit_ll);
        waitFor(() -> ShadowToast.showedToast("提交申请成功，请等待审核"));

        GuildDetailActivity again = Robolectric.buildActivity(GuildDetailActivity.class, detail).setup().get();
        TextView cancel = again.findViewById(R.id.back_guild_calcan);
        waitFor(() -> cancel.getVisibility() == View.VISIBLE && cancel.getText().toString().startsWith("取消申请"));
        assertSeen(cancel);
        assertEquals(View.GONE, again.findViewById(R.id.back_guild).getVisibility());
    }

    @Test
    public void lookingAtAGuildOfTheListOpensItsDetailWithItsMembers() {
        login(PHONE); // in no guild
        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        RecyclerView guilds = list.findViewById(R.id.guild_re);
        waitFor(() -> guilds.getChildCount() > 0);
        View row = guilds.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.guild_name)).getText().toString();
        ImageView cover = row.findViewById(R.id.guild_head_image); // the guild's picture
        waitFor(() -> cover.getDrawable() != null);
        assertSeen(cover);
        tap(row.findViewById(R.id.guild_look));

        GuildDetailActivity a = Robolectric.buildActivity(GuildDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView guildName = a.findViewById(R.id.guildName_tv);
        RecyclerView members = a.findViewById(R.id.re_guild);
        waitFor(() -> guildName.length() > 0 && members.getChildCount() > 0);
        assertSeen(guildName);
        assertEquals(name, guildName.getText().toString());
        TextView member = members.getChildAt(0).findViewById(R.id.user_nickname);
        assertSeen(member);
        assertEquals(name.equals("星光公会") ? "阿杰" : "小鹿", member.getText().toString()); // its president
    }

    @Test
    public void searchListsOnlyTheGuildsNamedSo() {
        login(PHONE);
        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        tap(list.findViewById(R.id.search_content));
        SearchGuildActivity search = Robolectric.buildActivity(SearchGuildActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        EditText input = search.findViewById(R.id.search_ed_input);
        type(input, "月影");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        waitFor(() -> found.getChildCount() > 0);
        TextView name = found.getChildAt(0).findViewById(R.id.guild_name);
        assertSeen(name);
        assertEquals("月影公会", name.getText().toString());
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void invitationsAreRefusedOrAgreedToFromTheGuildMessages() throws InterruptedException {
        login(PHONE); // in no guild
        PrivateChatJobTest.imLogin();
        server.inviteToGuild(2001, PHONE, "guildInvitesToJoin");
        server.inviteToGuild(2002, PHONE, "guildInvitesToJoin");
        GuildMsgActivity msgs = Robolectric.buildActivity(GuildMsgActivity.class, new Intent().putExtra("id", "6")).setup().get();
        RecyclerView rv = msgs.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        List<?> invitations = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        int starlight = ((GuildeMsgBean) invitations.get(0)).getUnionId() == 2001 ? 0 : 1;
        assertEquals("星光公会", ((GuildeMsgBean) invitations.get(starlight)).getTitleTwo());
        seenText(msgs.getWindow().getDecorView(), "公会消息"); // the screen's title
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);

        // refusing asks whether the invitation still stands, then answers it; once answered it has lapsed
        View refuse = rv.findViewHolderForAdapterPosition(starlight).itemView.findViewById(R.id.tv_refuse);
        tap(refuse);
        waitFor(() -> ShadowToast.showedToast("操作成功"));
        tap(refuse);
        waitFor(() -> ShadowToast.showedToast("邀请已失效"));

        // agreeing shows the guild's notice, whose 确认 works once the notice is read to its end
        tap(rv.findViewHolderForAdapterPosition(1 - starlight).itemView.findViewById(R.id.tv_join));
        waitFor(() -> {
            frames(msgs); // the pop-up comes in after its delay
            return popup(msgs, R.id.tv_sure) != null && popup(msgs, R.id.tv_sure).getWidth() > 0;
        });
        tap(popup(msgs, R.id.tv_sure)); // unread: the notice stays
        assertSeen(popup(msgs, R.id.tv_sure));
        ScrollView notice = (ScrollView) popup(msgs, R.id.scrollView);
        assertSeen(notice);
        notice.fullScroll(View.FOCUS_DOWN);
        frames(notice.getRootView());
        Thread.sleep(1100); // 确认 takes one tap a second
        tap(popup(msgs, R.id.tv_sure));
        waitFor(() -> popup(msgs, R.id.tv_sure) == null || !popup(msgs, R.id.tv_sure).isShown());

        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        waitFor(() -> "月影公会".equals(((TextView) list.findViewById(R.id.guild_name)).getText().toString()));
        assertSeen(list.findViewById(R.id.guild_name));
        assertSeen(list.findViewById(R.id.my_guild_bg));

        // the guild's members' rooms (its president 小鹿's and mine) are a third tab of my rooms
        MyCollectActivity rooms = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ViewPager pages = rooms.findViewById(R.id.chat_room_vp);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        tap((View) ((SlidingTabLayout) rooms.findViewById(R.id.tl10)).getTitleView(2).getParent()); // 我的公会房
        frames(rooms); // the pager scrolls to the tab's page
        waitFor(() -> guildRooms(rooms) != null && ((BaseQuickAdapter<?, ?>) guildRooms(rooms).getAdapter()).getData().size() == 2
                && guildRooms(rooms).getLayoutManager().findViewByPosition(1) != null);
        assertSeen(guildRooms(rooms).getLayoutManager().findViewByPosition(1));
        assertEquals(100003, ((UseJoinBean.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) guildRooms(rooms).getAdapter()).getData().get(1)).getRoomId());
    }

    /** The list of the guild rooms' tab once it has its adapter, or null. */
    private static RecyclerView guildRooms(MyCollectActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyPartyCollectFragment && f.getView() != null && f.getArguments().getInt("roomType") == 3) {
                RecyclerView rv = f.getView().findViewById(R.id.chat_room_item_rv);
                if (rv.getAdapter() != null) return rv;
            }
        }
        return null;
    }
}
