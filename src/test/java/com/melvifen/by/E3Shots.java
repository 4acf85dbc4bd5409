package com.melvifen.by;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.mvp.view.activity.*;
import com.melvifen.by.mvvm.view.activity.ranking.AppRankingListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class E3Shots extends ServerTest {
    public static void shot(View root, String name) {
        try {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(new File("/tmp/e3/shots/" + name + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void shot(Activity a, String name) {
        shot(a.getWindow().getDecorView(), name);
    }

    static void sleep(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    @Test
    public void wallet() {
        login(PHONE);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView d = a.findViewById(R.id.wallet_diamond_count);
        waitFor(() -> d.getText().length() > 0);
        sleep(300);
        shot(a, "wallet");
        RechargeDiamondActivity r = Robolectric.buildActivity(RechargeDiamondActivity.class).setup().get();
        RecyclerView tiers = r.findViewById(R.id.rechar_rv);
        waitFor(() -> tiers.getChildCount() > 0);
        sleep(300);
        shot(r, "recharge");
        AppSettingActivity s = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        sleep(300);
        shot(s, "settings");
        MyBillActivity bill = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        sleep(800);
        shot(bill, "bill");
        MyWalletRecordActivity rec = Robolectric.buildActivity(MyWalletRecordActivity.class).setup().get();
        sleep(800);
        shot(rec, "walletrecord");
        AppRankingListActivity rank = Robolectric.buildActivity(AppRankingListActivity.class).setup().get();
        sleep(1500);
        shot(rank, "ranking");
        SuggestAndHelpActivity about = Robolectric.buildActivity(SuggestAndHelpActivity.class).setup().get();
        sleep(300);
        shot(about, "about");
    }

    @Test
    public void guild() {
        login("13800000002");
        GuildListctivity list = Robolectric.buildActivity(GuildListctivity.class).setup().get();
        RecyclerView guilds = list.findViewById(R.id.guild_re);
        waitFor(() -> guilds.getAdapter() != null && guilds.getAdapter().getItemCount() == 2);
        sleep(500);
        shot(list, "guildlist");
        list.findViewById(R.id.guild_look).performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        GuildDetailActivity a = Robolectric.buildActivity(GuildDetailActivity.class, detail).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.guildName_tv)).length() > 0);
        sleep(500);
        shot(a, "guilddetail");
    }
}
