/*
 * Drives DynamicDetailsActivity against the test server: each test creates posts and comments
 * through ApiUserService or BanyouModule, then works the screen and checks both what is shown and
 * what the server now returns. login sets which user the later API calls and screens act as, so
 * the order of login calls decides who posts, who comments and who shares. postWithTwoComments
 * builds a post with two comments, each with one reply, and hands back its request map for reuse.
 * row climbs from a view to its list row, and follow makes the logged-in user follow another.
 */
package com.melvifen.by.mvvm.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.melvifen.by.DialogViews;
import com.melvifen.by.R;
import com.melvifen.by.ServerTest;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.DynamicLikeBean;
import com.melvifen.by.mvvm.view.fragment.home.DynamicLikeListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** View a dynamic from its topic's list, like it, comment on it and answer the comment, delete it; share it with friends, and see who shared it. */
@Config(qualifiers = "w360dp-h740dp")
public class DynamicDetailsJobTest extends ServerTest {
    @Test
    public void likeCommentAndDeleteOwnDynamic() {
        login(PHONE);
        Map<String, Object> post = new HashMap<>();
        post.put("content", "看我的新动态");
        post.put("type", "1");
        post.put("labelId", 1);
        // labelId 1 puts the post under the topic that the list below is opened with.
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        ApiUserService api = BanyouModule.createService(ApiUserService.class);
        Map<String, Object> q = new HashMap<>();
        q.put("currentPage", 1);
        q.put("pageSize", 10);
        // The first entry of page 1 is taken as the post just added; its id drives the later
        // comment and detail queries.
        int id = api.getRecommendedList(q).blockingFirst().getPage().getList().get(0).getId();
        // its topic's list shows it in the first row, which opens it
        LabelDynamicListActivity topic = Robolectric.buildActivity(LabelDynamicListActivity.class,
                new Intent().putExtra("labelId", 1).putExtra("labelName", "日常")).setup().get();
        RecyclerView posts = topic.findViewById(R.id.mRecyclerView);
        waitFor(() -> withText(posts, "看我的新动态") != null);
        tap(posts.getChildAt(0));

        // The intent the topic list started is replayed, so the details screen gets exactly the
        // extras the row tap sent.
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class,
                shadowOf(topic).getNextStartedActivity()).setup().get();
        TextView content = a.findViewById(R.id.tv_comment);
        waitFor(() -> "看我的新动态".equals(content.getText().toString()));
        assertSeen(content);

        tap(a.findViewById(R.id.iv_zan));
        assertSeen(a.findViewById(R.id.tv_like_count));
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_like_count)).getText().toString());
        seenText(a.getWindow().getDecorView(), "评论"); // the word of the comment count beside it
        EditText input = a.findViewById(R.id.dynamic_ed_comment_input);
        assertSeen(input);
        // Sending with the box still empty must be refused with a toast, so the server-side count
        // below sees only the one real comment.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND); // the keyboard's send key
        assertTrue(ShadowToast.showedToast("评论不能未空"));
        type(input, "写得真好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Map<String, Object> d = new HashMap<>();
        d.put("dynamicId", id);
        // Polls the server until the comment list holds exactly one entry, which also shows that
        // the empty send posted nothing.
        waitFor(() -> api.getDynamicCommentList(d).blockingFirst().getPage().getList().size() == 1);
        waitFor(() -> api.getDynamicDetail(d).blockingFirst().getData().getZanCount() == 1); // the like goes beside the comment
        // a finger drawn up over the few comments hides the post under the title bar, one drawn down shows it again
        drag(a, a.findViewById(R.id.chat_room_vp), -1);
        // getGlobalVisibleRect returning false means no part of the post text is left on screen.
        assertFalse(content.getGlobalVisibleRect(new Rect()));
        drag(a, a.findViewById(R.id.chat_room_vp), 1);
        assertSeen(content);
        // the poster's comment, and his reply to it, wear the author's tag
        waitFor(() -> a.findViewById(R.id.tv_author) != null && a.findViewById(R.id.tv_author).isShown());
        // seenText returns the view it found with that text, which must be the tv_author tag
        // itself.
        assertEquals(a.findViewById(R.id.tv_author), seenText(a.getWindow().getDecorView(), "作者"));
        // tv_reply turns the next send into a reply to that comment rather than a new comment.
        tap(a.findViewById(R.id.tv_reply));
        type(input, "谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Replies sit folded under ll_open; running frames on each poll lets the list lay out the
        // new reply before the check.
        waitFor(() -> { frames(a); return a.findViewById(R.id.ll_open) != null && a.findViewById(R.id.ll_open).isShown(); });
        tap(a.findViewById(R.id.ll_open));
        waitFor(() -> { frames(a); return a.findViewById(R.id.tv_author_1) != null && a.findViewById(R.id.tv_author_1).isShown(); });
        assertSeen(a.findViewById(R.id.tv_author_1));
        assertEquals("作者", ((TextView) a.findViewById(R.id.tv_author_1)).getText().toString());

        tap(a.findViewById(R.id.iv_right));
        DialogViews.click(a, R.id.ll_delete);
        DialogViews.click(a, R.id.dialog_confirm);
        // The screen finishes itself only once the confirmed delete has gone through.
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("删除动态成功"));
        BaseData gone = api.getDynamicDetail(d).blockingFirst();
        // The deleted post's id is checked on the server too: its detail now answers with code
        // 10164 instead of 0.
        assertEquals(10164, gone.getCode());
        // The topic screen is still alive; frames lets its list refresh until the deleted post's
        // row is gone.
        waitFor(() -> { frames(topic); return withText(posts, "看我的新动态") == null; }); // and leaves the topic's list
    }

    @Test
    public void sharingWithFriendsListsTheSharer() {
        login("13800000003"); // 小鹿 and PHONE's user follow each other: friends
        // Each login follows the other user; the friend picker later expects exactly one row.
        follow("1000001");
        login(PHONE);
        follow("1000003");
        // A third user posts, so PHONE's user shares a post that is not their own.
        login("13800000002");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "分享给朋友们");
        post.put("type", "1");
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        Map<String, Object> q = new HashMap<>();
        q.put("currentPage", 1);
        q.put("pageSize", 10);
        int id = BanyouModule.createService(ApiUserService.class).getRecommendedList(q).blockingFirst().getPage().getList().get(0).getId();

        login(PHONE);
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> "分享给朋友们".equals(((TextView) a.findViewById(R.id.tv_comment)).getText().toString()));
        tap(a.findViewById(R.id.iv_share));
        DialogViews.click(a, R.id.layout_friend);
        // the friend picker: the friend's row checked, then shared
        waitFor(() -> DialogViews.find(a, R.id.friends_list_rv) != null
                && ((RecyclerView) DialogViews.find(a, R.id.friends_list_rv)).getChildCount() == 1);
        // Tapping the row checks that friend; invite_tv then sends the share.
        tap(((RecyclerView) DialogViews.find(a, R.id.friends_list_rv)).getChildAt(0));
        DialogViews.click(a, R.id.invite_tv);
        waitFor(() -> ShadowToast.showedToast("分享成功"));

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment gets the post id and 2 through its constructor. Because the host is
        // recreated next, the checks below pass only if the fragment the system rebuilds still
        // lists this post's sharers.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DynamicLikeListFragment(id, 2)).commitNow();
        host.recreate(); // turned, the list the system rebuilds is still this post's shares
        RecyclerView rv = host.get().getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        // The single entry is checked in the adapter data, and the bound row's tv_name must show
        // the same name.
        assertEquals("星河", ((DynamicLikeBean.PageBean.ListBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getNickname());
        TextView sharer = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertSeen(sharer);
        assertEquals("星河", sharer.getText().toString());
    }

    /** A reply the poster deletes under one comment, with another's replies opened after, leaves that comment alone. */
    @Test
    public void deletedReplyLeavesItsComment() {
        Map<String, Object> c = postWithTwoComments();
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("id", (int) c.get("dynamicId"))).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> { frames(a); return withText(root, "第二条") != null; });
        // Dragging up folds the post away so the comment rows and their replies have room on
        // screen to be tapped.
        drag(a, a.findViewById(R.id.chat_room_vp), -1); // the post folds away above the comments
        for (String text : new String[]{"第一条", "第二条"}) {
            waitFor(() -> { frames(a); return withText(root, text) != null; });
            // Each comment's replies are opened in turn, first then second, and each reply's text
            // is its comment's text prefixed with 回.
            tap(row(withText(root, text)).findViewById(R.id.ll_open));
            waitFor(() -> { frames(a); return withText(root, "回" + text) != null && withText(root, "回" + text).isShown(); });
        }
        View reply = row(withText(root, "回第一条"));
        assertSeen(reply);
        reply.performLongClick();
        // The wait for a width above zero makes sure the delete popup is laid out before it is
        // tapped.
        waitFor(() -> popup(a, R.id.tv_del) != null && popup(a, R.id.tv_del).getWidth() > 0);
        tap(popup(a, R.id.tv_del));
        // Either a removed row or a hidden one counts as deleted.
        waitFor(() -> { frames(a); return withText(root, "回第一条") == null || !withText(root, "回第一条").isShown(); });
        seenText(root, "回第二条");
    }

    /** Turned, the post lists its own comments; a comment deleted above others leaves their replies and voice clip working. */
    @Test
    public void deletedCommentLeavesTheRowsBelow() {
        Map<String, Object> c = postWithTwoComments(); // then a voice clip
        // Removing lastId makes the voice clip a top-level comment instead of a reply. type 4 with
        // url and audioTime 3 makes it a voice comment served from the test server.
        c.remove("lastId");
        c.put("type", 4);
        c.put("content", "");
        c.put("url", server.baseUrl() + "files/voice.mp3");
        c.put("audioTime", 3);
        BanyouModule.createService(ApiUserService.class).commentsDynamic(c).blockingFirst();
        ActivityController<DynamicDetailsActivity> turned = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("id", (int) c.get("dynamicId"))).setup();
        // recreate builds a new activity, so the activity is read from the controller only
        // afterwards; views of the old instance would be stale.
        turned.recreate();
        DynamicDetailsActivity a = turned.get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> { frames(a); return withText(root, "第二条") != null; });
        drag(a, a.findViewById(R.id.chat_room_vp), -1);
        // The list is taken from a comment row's parent, so adapter positions can be read
        // directly.
        RecyclerView list = (RecyclerView) row(withText(root, "第二条")).getParent();
        // The voice clip is expected as the third row, at position 2, after the two text comments.
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_play_voice));
        tap(row(withText(root, "第一条")).findViewById(R.id.ll_open));
        waitFor(() -> { frames(a); return withText(root, "回第一条") != null && withText(root, "回第一条").isShown(); });
        withText(root, "第一条").performLongClick();
        waitFor(() -> popup(a, R.id.tv_del) != null && popup(a, R.id.tv_del).getWidth() > 0);
        tap(popup(a, R.id.tv_del));
        // Here the comment's row must be gone entirely, not just hidden.
        waitFor(() -> { frames(a); return withText(root, "第一条") == null; });
        tap(row(withText(root, "第二条")).findViewById(R.id.ll_open));
        waitFor(() -> { frames(a); return withText(root, "回第二条") != null && withText(root, "回第二条").isShown(); });
        // With the first comment deleted, the rows below shift up by one, so the voice clip is now
        // at position 1.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_play_voice));
    }

    /** Logged in, the user posts; two comments follow, each with a reply. The comment request, set to the post. */
    private Map<String, Object> postWithTwoComments() {
        // The poster is PHONE's user, so deletes made by that user in the tests act on their own
        // post.
        login(PHONE);
        Map<String, Object> post = new HashMap<>();
        post.put("content", "问个好");
        post.put("type", "1");
        assertEquals(0, BanyouModule.getInstance().addDynamic(post).blockingFirst().getCode());
        ApiUserService api = BanyouModule.createService(ApiUserService.class);
        Map<String, Object> c = new HashMap<>();
        c.put("currentPage", 1);
        c.put("pageSize", 10);
        // The same map first serves as the list query, so currentPage and pageSize stay in it and
        // go along with every comment request.
        c.put("dynamicId", api.getRecommendedList(c).blockingFirst().getPage().getList().get(0).getId());
        c.put("type", 1);
        for (String text : new String[]{"第一条", "第二条"}) { // two comments, each with a reply
            // lastId is dropped before each new comment so it is posted as a top-level comment,
            // not as a reply to the previous one.
            c.remove("lastId");
            c.put("content", text);
            // The first entry of the response's page list is taken as the comment just made. Its
            // id becomes lastId, so the next request posts a reply to it.
            c.put("lastId", api.commentsDynamic(c).blockingFirst().getPage().getList().get(0).getId());
            c.put("content", "回" + text);
            api.commentsDynamic(c).blockingFirst();
        }
        // The map still holds dynamicId, type 1, the second comment's lastId and its reply text,
        // so a caller that posts again must reset lastId, as the voice test does.
        return c;
    }

    /** The list row holding this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Returns the item view whose parent is the RecyclerView, for example the row around a
        // comment's text view.
        return v;
    }

    private static void follow(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", uid);
        // blockingFirst waits for the follow request to finish; its result is not checked.
        BanyouModule.getInstance().addAttention(map).blockingFirst();
    }
}
