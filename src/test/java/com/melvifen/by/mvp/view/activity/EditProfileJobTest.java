/*
 * Drives the profile editing screens against the test server. Each test logs in, opens a screen,
 * edits through its views or dialogs, and checks the screen as well as the server's copy, fetched
 * with BanyouModule calls, and the local copy where one is kept. Screens the app starts by itself
 * are picked up by next from the application's started intents. find searches a dialog's view tree
 * by predicate. The gallery test needs the held photo and the granted permission in place before
 * the picker opens.
 */
package com.melvifen.by.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.UserVoiceModelView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.melvifen.by.DialogViews;
import com.melvifen.by.Gallery;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A photo picked from the phone's gallery becomes the head (cut square, compressed and uploaded);
 * edit the profile's nickname (an empty one is refused); a birthday picked gives the profile its age;
 * interests chosen are kept; a profile
 * filled in to 80% earns a chat bubble once, which the reward dialog puts on.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile's header is as tall as its text draws
public class EditProfileJobTest extends ServerTest {
    @Test
    public void renameSavesOnTheServerAndLocally() {
        login(PHONE);
        EditUserNameActivity a = Robolectric.buildActivity(EditUserNameActivity.class).setup().get();
        EditText name = a.findViewById(R.id.nikeName_edt);
        assertSeen(name);
        // On the test server, the logged-in account starts with this nickname.
        assertEquals("星河", name.getText().toString());
        type(name, "");
        tap(a.findViewById(R.id.layout_right));
        // An empty name is refused with a toast, and the screen stays open.
        assertTrue(ShadowToast.showedToast("请输入昵称"));
        type(name, "银河");
        tap(a.findViewById(R.id.layout_right));
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The new name must reach both the local user store and the server's user info.
        assertEquals("银河", new LocalUserUtils().getNickname());
        Map<String, Object> q = new HashMap<>();
        q.put("userId", SPUserUtils.getString("cmi_user_id"));
        assertEquals("银河", BanyouModule.getInstance().getUserInfo(q).blockingFirst().getData().getNickname());
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheHead() throws Exception {
        login(PHONE);
        // The gallery holds an 800 by 600 photo. The picker cuts out its middle square, 600 by
        // 600, which is checked after upload.
        Gallery.holdPhoto(800, 600);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES"); // allowed before
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_tab_mine));
        // The mine tab's views are built after the tap, so the lookup can return null at first.
        waitFor(() -> main.findViewById(R.id.tv_go_detail) != null && main.findViewById(R.id.tv_go_detail).isShown());
        tap(main.findViewById(R.id.tv_go_detail)); // 个人主页
        UserDetailsActivity profile = next(UserDetailsActivity.class);
        waitFor(() -> profile.findViewById(R.id.user_data_editor).isShown());
        tap(profile.findViewById(R.id.user_data_editor)); // 编辑资料
        EditUserDataActivity edit = next(EditUserDataActivity.class);
        frames(edit); // the picker ignores a tap within 600 ms of the clock's start
        tap(edit.findViewById(R.id.edit_user_head));
        DialogViews.click(edit, R.id.dialog_album); // 相册
        Activity picker = next(PictureSelectorSupporterActivity.class);
        waitFor(() -> picker.findViewById(R.id.btnCheck) != null && picker.findViewById(R.id.btnCheck).isShown());
        tap(picker.findViewById(R.id.btnCheck));
        frames(picker); // 完成 counts the pick
        tap(picker.findViewById(R.id.ps_complete_select));

        // This toast comes only after the upload and the profile update have both answered.
        waitFor(() -> ShadowToast.showedToast("修改成功"));
        Map<String, Object> q = new HashMap<>();
        q.put("userId", SPUserUtils.getString("cmi_user_id"));
        String head = BanyouModule.getInstance().getUserInfo(q).blockingFirst().getData().getHeadPortrait();
        // The head must be a URL under the test server's files/ path, so the photo was uploaded
        // rather than kept as a local path.
        assertTrue(head, head.startsWith(server.baseUrl() + "files/"));
        assertEquals(head, new LocalUserUtils().getHeadPortrait());
        try (InputStream in = new URL(head).openStream()) { // the photo's middle square, as the picker cuts it
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(600, uploaded.getWidth());
            assertEquals(600, uploaded.getHeight());
        }
    }

    /** The next screen the app starts, of this class, created and shown as the system does. */
    private static <T extends Activity> T next(Class<T> type) {
        // A one-slot array lets the lambda keep the intent it polled. Each poll pops one started
        // intent, so any intent of another class started before it is skipped and dropped.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && type.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    @Test
    public void aPickedBirthdayGivesTheProfileItsAge() {
        login(PHONE);
        EditUserDataActivity a = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        int[] rows = {R.id.edit_user_name, R.id.edit_user_sign, R.id.edit_user_gender, R.id.edit_user_age};
        String[] captions = {"昵称", "签名", "性别", "年龄"};
        // Each row's parent must show its caption before the age row is tapped.
        for (int i = 0; i < rows.length; i++) seenText((View) a.findViewById(rows[i]).getParent(), captions[i]);
        tap(a.findViewById(R.id.edit_user_age));
        // The birthday picker is a dialog, so its decor view is searched; its views are not in the
        // activity's tree.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = (NumberPicker) find(picker, v -> v instanceof NumberPicker);
        // Waits for layout, so that assertSeen judges a measured wheel.
        waitFor(() -> year.getWidth() > 0);
        assertSeen(year);
        // Only the year moves back by 20, while month and day stay at today's. The birthday is
        // then exactly twenty years ago, and the age is 20 on any day the test runs.
        year.setValue(year.getValue() - 20); // the year wheel turned back twenty years, on today's date
        tap(find(picker, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        waitFor(() -> ShadowToast.showedToast("修改成功"));

        Intent me = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("uid", SPUserUtils.getString("cmi_user_id"));
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, me).setup().get();
        TextView[] age = new TextView[1]; // in the profile pager's page, made once its data arrived
        // The page's views exist only once the data has arrived, so the lookup is retried inside
        // the wait until the view is found and filled.
        waitFor(() -> (age[0] = profile.findViewById(R.id.user_data_age)) != null && age[0].getText().length() > 0);
        assertSeen(age[0]);
        assertEquals("年龄：20", age[0].getText().toString());
    }

    /** The voice intro's row asks a user who has none for one; the one he uploads then shows with its length, to play. */
    @Test
    public void theVoiceIntroRowTellsWhetherOneIsUploaded() {
        login(PHONE);
        TextView voice = Robolectric.buildActivity(EditUserDataActivity.class).setup().get().findViewById(R.id.edit_user_voice_tv);
        waitFor(() -> "添加语音，关注度提高10倍".equals(String.valueOf(voice.getHint()))); // none until the user data arrives
        assertSeen(voice);
        UserVoiceModelView upload = new UserVoiceModelView(RuntimeEnvironment.getApplication());
        // Registers a 12-second voice file for the user on the server. The live data gets a value
        // once the call answers.
        upload.uploadVoice(server.baseUrl() + "files/voice.mp3", 12);
        waitFor(() -> upload.getUploadVoiceMutableLiveData().getValue() != null);
        EditUserDataActivity again = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        TextView length = again.findViewById(R.id.tv_voice_time);
        // A fresh screen reads the uploaded voice and shows its length as 12 followed by two
        // apostrophes, with the play row visible.
        waitFor(() -> "12''".contentEquals(length.getText()));
        assertSeen(again.findViewById(R.id.layout_play_voice));
    }

    /** The first view in the tree that passes, or null. */
    private static View find(View v, Predicate<View> p) {
        // Checks the node first, then each child in order, depth first. The first match in that
        // pre-order walk wins.
        if (p.test(v)) return v;
        // For a view that is not a ViewGroup, the instanceof test ends the loop before any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View in = find(((ViewGroup) v).getChildAt(i), p);
            if (in != null) return in;
        }
        return null;
    }

    @Test
    public void chosenInterestsAreShownCheckedWhenTheScreenOpensAgain() {
        login(PHONE);
        SetInterestActivity a = Robolectric.buildActivity(SetInterestActivity.class).setup().get();
        RecyclerView labels = a.findViewById(R.id.rv_view);
        // The first four label rows must be laid out, because each of them is tapped.
        waitFor(() -> labels.getChildCount() >= 4);
        for (int i = 0; i < 4; i++) tap(labels.getChildAt(i));
        TextView choose = a.findViewById(R.id.btn_choice);
        assertSeen(choose);
        // The button counts the chosen labels in its text.
        assertEquals("选好了（已选4个）", choose.getText().toString());
        tap(choose);
        waitFor(a::isFinishing);

        SetInterestActivity again = Robolectric.buildActivity(SetInterestActivity.class).setup().get();
        TextView chosen = again.findViewById(R.id.btn_choice);
        // The reopened screen loads the saved interests, so the count comes back as four and the
        // button is enabled.
        waitFor(() -> "选好了（已选4个）".equals(chosen.getText().toString()));
        assertSeen(chosen);
        assertTrue(chosen.isEnabled());
    }

    @Test
    public void aProfileFilledInEarnsAChatBubbleOnce() {
        login(PHONE);
        EditUserDataActivity a = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        // The account starts 42% complete. The title bar's right text carries the percentage.
        waitFor(() -> completion(a).equals("完成度42%"));
        assertSeen(((CustomTitleBar) a.findViewById(R.id.mCustomTitleBar)).getTvRight());
        assertSeen(a.findViewById(R.id.get_gift_cl));
        // Below the threshold the gift row shows, but its claim button stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.get_gift_tv).getVisibility());

        Map<String, Object> more = new HashMap<>();
        more.put("autograph", "今天也要开心");
        more.put("headPortrait", server.baseUrl() + "files/head.png");
        more.put("photoAlbumList", Arrays.asList(server.baseUrl() + "files/1.png"));
        // A signature, a head and one album photo, sent straight through the update API, raise
        // completion from 42% to the 85% awaited below.
        assertEquals(0, BanyouModule.createService(BanyouRequeseInterface.class)
                .updateUserInfo(BuildParams.getInstance().getBodyByJson(more)).blockingFirst().getCode());
        EditUserDataActivity b = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        // The layout shows the claim button before the profile answers: wait for the answer, or
        // it could come after the claim's and show the gift row again.
        waitFor(() -> completion(b).equals("完成度85%"));
        View gift = b.findViewById(R.id.get_gift_tv);
        // At 85% the claim button shows.
        assertEquals(View.VISIBLE, gift.getVisibility());
        tap(gift);
        waitFor(() -> DialogViews.find(b, R.id.commit_tv) != null); // the reward dialog tells what was won
        // The dialog's text names the reward as a chat bubble.
        seenText((View) DialogViews.find(b, R.id.commit_tv).getParent(), "资料完善奖励：聊天气泡");
        DialogViews.click(b, R.id.commit_tv);
        // Confirming the reward hides the whole gift row.
        waitFor(() -> b.findViewById(R.id.get_gift_cl).getVisibility() == View.GONE);
        Map<String, Object> bubbles = new HashMap<>();
        bubbles.put("type", 4);
        ApiUserService api = BanyouModule.createService(ApiUserService.class);
        // Polls dress-up type 4 until exactly one item is listed with status 4, which shows the
        // claim reached the server.
        waitFor(() -> {
            List<MyDecorateBean.DataBean> worn = api.userDressUp(bubbles).blockingFirst().getData();
            return worn.size() == 1 && worn.get(0).getStatus() == 4;
        });

        EditUserDataActivity c = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        waitFor(() -> completion(c).equals("完成度85%"));
        // A third screen, still at 85%, keeps the gift row hidden, so the reward can be claimed
        // only once.
        assertEquals(View.GONE, c.findViewById(R.id.get_gift_cl).getVisibility());
    }

    /**
     * Reads the completion text from the right view of the title bar, for example 完成度85%.
     */
    private static String completion(EditUserDataActivity a) {
        return ((CustomTitleBar) a.findViewById(R.id.mCustomTitleBar)).getTvRight().getText().toString();
    }
}
