/*
 * Shows a bottom dialog for inviting people to a chat room. It lists invitable users in a paged,
 * checkable grid and sends the checked ids, and it can also share a room link to WeChat or QQ.
 * convertView binds the views, registers the click, search, refresh and LiveData listeners, and
 * then requests the first page. Each request goes out through GameChatRoomViewModel, and the reply
 * comes back asynchronously to an observer. That observer fills the shared list and advances
 * mCurrentPage. The click handlers, the observers and the adapter all share the same state: list,
 * mCurrentPage, listType and name.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ShareUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.InviteUserInfo;
import com.p.component_data.bean.InviteUserListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.InviteUserJoinGameListAdapter;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请加入游戏记录
 */
public class DialogChatRoomInviteJoinGameList extends BaseNiceDialogNoAni implements View.OnClickListener {
    /**
     * Host activity kept from the constructor; it is used as the Glide context and for loading
     * drawables and colors.
     */
    private Activity mContext;
    /**
     * 搜索栏
     */
    private EditText searchEdInput;
    /**
     * 游戏邀请 --- 全服邀请
     */
    private TextView inviteAllUserTv;
    /**
     * 游戏邀请 --- 朋友邀请
     */
    private TextView inviteFriendUserTv;
    /**
     * 游戏邀请 --- QQ邀请
     */
    private TextView inviteQqUserTv;
    /**
     * 游戏邀请 --- 微信邀请
     */
    private TextView inviteWeChatUserTv;
    /**
     * 下拉刷新
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 列表
     */
    private RecyclerView userListRV;
    /**
     * 全选
     */
    private TextView allCheckedTv;
    /**
     * 朋友列表
     */
    private TextView friendListTv;
    /**
     * 房间列表
     */
    private TextView roomUserListTv;
    /**
     * 确认邀请
     */
    private TextView commitTv;
    /**
     * Supplies the current user's nickname and avatar URL for the share texts and thumbnails.
     */
    private LocalUserUtils mLocalUserUtils;
    /**
     * Created in convertView, so the all-checked click handler must not run before the views are
     * bound.
     */
    private InviteUserJoinGameListAdapter adapter;
    /**
     * Page number sent with the next request. Tab switches, search and pull-to-refresh reset it to
     * 1; the list observer increments it only after a full page arrives.
     */
    private int mCurrentPage = 1;
    /**
     * Requested page size, and also the threshold for load-more: a reply with at least this many
     * entries counts as full.
     */
    private int mPageSize = 20;
    /**
     * A single list instance shared by the adapter and the observer; page 1 replaces its contents
     * and later pages append to it.
     */
    private List<InviteUserInfo> list = new ArrayList<>();
    private int roomId;
    /**
     * Selected tab: 1 for the friend list and 2 for the room user list. It is sent both with list
     * requests and with the final invite.
     */
    private int listType = 1;
    private String theme;
    /**
     * Flipped on each tap of the all-checked button; neither a tab switch nor a reload resets it.
     */
    private boolean allChecked = false;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    /**
     * Search text, set only when the keyboard's search action fires. It stays null until the first
     * search and is kept when the tab changes.
     */
    private String name;
    /**
     * Share link built once in the constructor and reused by both WeChat buttons and the QQ
     * button.
     */
    private String url;

    /**
     * Creates the view model directly from the activity and precomputes the share link, so theme
     * and cover must be known when the dialog is built.
     */
    public DialogChatRoomInviteJoinGameList(Activity context, int roomId, String theme, String cover) {
        this.mContext = context;
        mLocalUserUtils = new LocalUserUtils();
        mGameChatRoomViewModel = new GameChatRoomViewModel(context);
        this.roomId = roomId;
        this.theme = theme;
        // roomId is appended to the share link as given, while theme and cover are URL-encoded.
        // For example, roomId 12 gives "...roomId=12&roomTheme=" followed by the encoded theme.
        url = ConstantsUtil.SHARE_ROOM + "roomId=" + roomId + "&roomTheme=" + Uri.encode(theme) + "&cover=" + Uri.encode(cover);

    }

    /**
     * 隐藏键盘
     */
    protected void hideInputKeyboard(View view) {
        // Relies on getActivity(), so it only works while the dialog is attached to an activity.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_invite_join_game_list_layout;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog window is created, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.NiceDialogStyle);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because getDialog() already exists at this point; doing it in onCreate would be
        // too early.
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.BottomAnimation;
    }


    /**
     * 获取列表
     */
    private void getInviteList() {
        // Nothing is returned. The reply arrives later through the list LiveData observer
        // registered in convertView, which reads mCurrentPage to decide whether to replace or
        // append.
        mGameChatRoomViewModel.getInviteList(name, roomId, mCurrentPage, mPageSize, listType);
    }

    @Override
    public void onClick(View v) {
        // Every exit path closes this enter with onClickEventEnd, including the early returns
        // below, which call it themselves before returning.
        MethodInfo.onClickEventEnter(v, DialogChatRoomInviteJoinGameList.class);
        Drawable drawable;
        switch (v.getId()) {
            case R.id.invite_all_user_tv:
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_GAME_INVITATION_ALL_SERVER_INVITE_BUTTON);
                // Only starts the view model call; this dialog neither observes a result for it
                // nor dismisses.
                mGameChatRoomViewModel.joinInvitationList(roomId);
                break;
            case R.id.invite_friend_user_tv:
                //微信好友邀请
                if (!Utils.isWeixinAvilible(getActivity().getApplicationContext())) {
                    ToastUtils.showToastShort("未安装微信");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_GAME_INVITATION_WECHAT_FRIEND_INVITE_BUTTON);
                // The avatar is fetched as a bitmap, and sharing happens only inside
                // onResourceReady, so a failed load means no share is sent.
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mLocalUserUtils.getHeadPortrait())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage wxWeb = ShareUtil.getWxWeb(url,
                                        "您的好朋友邀请您参加" + theme + "啦，点击链接一起加入吧。",
                                        "您的好友：" + mLocalUserUtils.getNickname() + "邀请您一起来玩"
                                );
                                wxWeb.setThumbImage(BitmapUtils.compressImage(resource));
                                // This button and the one below build the same message and differ
                                // only in this scene argument: 1 here, 0 there.
                                ShareUtil.WxShare(getContext(), 1, wxWeb);
                            }
                        });
                break;
            case R.id.invite_qq_user_tv:
                //QQ好友邀请
                if (Utils.isQQClientAvailable(getContext())) {
                    MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_GAME_INVITATION_QQ_INVITE_BUTTON);
                    // Unlike the WeChat path, QQ receives the avatar URL itself rather than a
                    // downloaded bitmap, so no image loading happens here.
                    ShareUtil.QQShare(getActivity(), "您的好朋友邀请您参加" + theme + "啦，点击链接一起加入吧。", url, "您的好友：" + mLocalUserUtils.getNickname() + "邀请您一起来玩", mLocalUserUtils.getHeadPortrait());
                } else {
                    ToastUtils.showToastShort(getString(R.string.no_install_qq));
                }
                break;
            case R.id.invite_weChat_user_tv:
                // The event is logged before the install check, so it is counted even when WeChat
                // is missing.
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_GAME_INVITATION_WECHAT_INVITE_BUTTON);
                //微信好友邀请
                if (!Utils.isWeixinAvilible(getActivity().getApplicationContext())) {
                    ToastUtils.showToastShort("未安装微信");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mLocalUserUtils.getHeadPortrait())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage wxWeb = ShareUtil.getWxWeb(url,
                                        "您的好朋友邀请您参加" + theme + "啦，点击链接一起加入吧。",
                                        "您的好友：" + mLocalUserUtils.getNickname() + "邀请您一起来玩"
                                );
                                wxWeb.setThumbImage(BitmapUtils.compressImage(resource));
                                ShareUtil.WxShare(getContext(), 0, wxWeb);
                            }
                        });
                break;
            case R.id.all_checked_tv:
                // Applies to the items loaded so far only. Entries appended later by load-more
                // keep whatever checked state they arrive with.
                allChecked = !allChecked;
                for (InviteUserInfo info : list) {
                    info.setChecked(allChecked);
                }
                adapter.notifyDataSetChanged();
                Drawable checked;
                if (allChecked) {
                    checked = ContextCompat.getDrawable(mContext, R.drawable.icon_game_user_checked);
                } else {
                    checked = ContextCompat.getDrawable(mContext, R.drawable.icon_game_unchecked);
                }
                // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets
                // its intrinsic minimum size first.
                checked.setBounds(0, 0, checked.getMinimumWidth(), checked.getMinimumHeight());
                allCheckedTv.setCompoundDrawables(checked, null, null, null);
                break;
            case R.id.friend_list_tv:
                // The tab, underline and colors switch here. The page resets to 1 so that the
                // observer replaces the list instead of appending to it; any search text in name
                // is kept.
                listType = 1;
                drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_bottom_line);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                friendListTv.setCompoundDrawables(null, null, null, drawable);
                friendListTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_a283f9));

                roomUserListTv.setCompoundDrawables(null, null, null, null);
                roomUserListTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
                mCurrentPage = 1;
                getInviteList();
                break;
            case R.id.room_user_list_tv:
                // This mirrors the friend tab: the underline and accent color move to the room
                // tab, and the list reloads from page 1.
                listType = 2;

                friendListTv.setCompoundDrawables(null, null, null, null);
                friendListTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));

                drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_bottom_line);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                roomUserListTv.setCompoundDrawables(null, null, null, drawable);
                roomUserListTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_a283f9));
                mCurrentPage = 1;

                getInviteList();

                break;
            case R.id.commit_tv:
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, MobclickAgentUtils.CLICK_GAME_INVITATION_NOW_INVITE_BUTTON);
                // Collects the checked users from every loaded page, in list order.
                ArrayList<String> beInviteUserIds = new ArrayList<>();
                for (InviteUserInfo info : list) {
                    if (info.isChecked()) {
                        // Uses userId when it is non-empty and otherwise falls back to getId().
                        // For example, an empty userId with id 42 yields "42".
                        beInviteUserIds.add(String.valueOf(TextUtils.isEmpty(info.getUserId()) ? info.getId() : info.getUserId()));
                    }
                }
                // With nothing checked, no request is sent and the dialog stays open.
                if (beInviteUserIds.isEmpty()) {
                    ToastUtils.showToastLong("请至少邀请一个人");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // listType tells the server which tab the ids were picked from; the success reply
                // reaches the invite observer, which closes the dialog.
                mGameChatRoomViewModel.inviteJoinGame(roomId, listType, beInviteUserIds);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        // Views are looked up from the holder each time convertView runs; the click handlers
        // depend on these fields being set.
        inviteAllUserTv = holder.getView(R.id.invite_all_user_tv);
        inviteFriendUserTv = holder.getView(R.id.invite_friend_user_tv);
        inviteQqUserTv = holder.getView(R.id.invite_qq_user_tv);
        inviteWeChatUserTv = holder.getView(R.id.invite_weChat_user_tv);
        allCheckedTv = holder.getView(R.id.all_checked_tv);
        friendListTv = holder.getView(R.id.friend_list_tv);
        roomUserListTv = holder.getView(R.id.room_user_list_tv);
        commitTv = holder.getView(R.id.commit_tv);
        searchEdInput = holder.getView(R.id.search_ed_input);

        mSmartRefreshLayout = holder.getView(R.id.mSmartRefreshLayout);
        userListRV = holder.getView(R.id.user_List_RV);
        //点击事件
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogChatRoomInviteJoinGameList.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        inviteAllUserTv.setOnClickListener(this);
        inviteFriendUserTv.setOnClickListener(this);
        inviteQqUserTv.setOnClickListener(this);
        inviteWeChatUserTv.setOnClickListener(this);
        allCheckedTv.setOnClickListener(this);
        friendListTv.setOnClickListener(this);
        roomUserListTv.setOnClickListener(this);
        commitTv.setOnClickListener(this);
        // Users are laid out five per row.
        userListRV.setLayoutManager(new GridLayoutManager(mContext, 5));
        //输入框添加监听事件，搜索
        searchEdInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mCurrentPage = 1;
                name = searchEdInput.getText().toString();
                getInviteList();
            }
            return false;
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not reset here; this relies on the observer having already advanced
                // mCurrentPage after the previous full page.
                getInviteList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getInviteList();
            }
        });
        // The adapter is given the same list object that the observer later clears and fills.
        adapter = new InviteUserJoinGameListAdapter(list);
        userListRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one user; the all-checked flag and its icon are not updated.
                list.get(position).setChecked(!list.get(position).isChecked());
                adapter.notifyItemChanged(position);
            }
        });

        // Shown by the adapter whenever the list is empty, for example when a search has no
        // matches.
        adapter.setEmptyView(XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty_view, null, false));

        // Bound to this dialog's lifecycle, so replies are delivered only while it is active. Both
        // the refresh and the load-more spinners are stopped, whichever one started the request.
        mGameChatRoomViewModel.getInviteUserListInfoMutableLiveData().observe(this, new Observer<InviteUserListInfo>() {
            @Override
            public void onChanged(InviteUserListInfo inviteUserListInfo) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 replaces the contents and any later page appends. setNewData receives the
                // same list instance in both branches.
                if (mCurrentPage == 1) {
                    list.clear();
                    list.addAll(inviteUserListInfo.getList());
                    adapter.setNewData(list);
                } else {
                    list.addAll(inviteUserListInfo.getList());
                    adapter.setNewData(list);
                }
                adapter.notifyDataSetChanged();

                // A full page enables load-more and advances the page. For example, 20 results on
                // page 1 enable load-more and set the page to 2; 7 results on page 2 are appended,
                // load-more is disabled, and the page stays at 2.
                if (inviteUserListInfo.getList().size() >= mPageSize) {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mCurrentPage++;
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });
        // Any value posted here is treated as success: a toast is shown and the dialog closes.
        mGameChatRoomViewModel.getInviteMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.showToastLong("邀请成功");
                dismiss();
            }
        });
        // The first load uses tab 1, page 1 and a null search name.
        getInviteList();
    }


    @Override
    protected void dismissCallBack() {
    }

    @Override
    public BaseNiceDialogNoAni show(final FragmentManager fragmentManager) {
        // Fixes the height and anchors the dialog to the bottom every time it is shown; the base
        // class handles the actual showing.
        return super.show(fragmentManager).setHeight(550).setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page event is sent on both resume and pause, with no extra data.
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_GAME_INVITATION_WINDOW_ACTION, null);
    }


}
