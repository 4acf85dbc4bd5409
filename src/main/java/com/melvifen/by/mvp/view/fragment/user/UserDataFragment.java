/*
 * Renders a user profile page: signature, nickname, age, an approved voice clip, received gifts, a
 * medal wall, VIP cards and a relation-network list, with the own-profile case switching titles,
 * empty texts and click targets. newInstance packs the visitor info, the self flag and a uid into
 * arguments. initView creates the view models, binds views and registers LiveData observers, and
 * initData then reads the arguments and issues the requests whose results those observers render.
 * The code needs initView to run before initData, because initData touches layoutRight and the
 * view models that initView creates. When someone else's relation list is empty, the invite button
 * is locked for a server-given number of seconds by a CountDownTimer that onDestroy cancels.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipBean;
import com.p.component_data.bean.RelationShipListBeanInfo;
import com.p.component_data.bean.UserReceiveGift;
import com.p.component_data.bean.VisitorInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.UserInforDetailVipCardListAdapter;
import com.melvifen.by.mvp.view.activity.GiftRecordActivity;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvvm.adapter.GiftGalleryAdapter;
import com.melvifen.by.mvvm.adapter.UserDataMedalWallAdapter;
import com.melvifen.by.mvvm.adapter.UserRelationNetWorkListAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.event.DeleteRelationShipEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.MedalWallViewModel;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.modelview.UserGiftListModelView;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.view.activity.user.BuyRelationNetWorkActivity;
import com.melvifen.by.mvvm.view.activity.user.MedalWallActivity;
import com.melvifen.by.mvvm.view.activity.user.MyVipCarListActivity;
import com.melvifen.by.mvvm.view.activity.user.RelationNetworkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class UserDataFragment extends BaseFragment {

    /**
     * Profile of the shown user, read from arguments in initData and replaced by setVisitorInfo.
     * Its own uid keys the VIP card, relation and invite requests.
     */
    private VisitorInfo.DataBean mVisitorInfo;
    private TextView mTvSignature;
    private TextView mTvNickname;
    private TextView mTvAge;
    private GiftGalleryAdapter mGiftGalleryAdapter;
    /**
     * Backing list handed to the gift adapter; each gift-wall result replaces the adapter data
     * through setNewData.
     */
    private List<UserReceiveGift.ListBean> mList = new ArrayList<>();
    private UserGiftListModelView modelView;
    private RelationNetworkModelView networkModelView;
    private RecyclerView rvGiftGallery;
    private LinearLayout layoutRight;
    private TextView allGiftCountTv;

    private LinearLayout voiceAuthenticationLl;
    private GifImageView mGifImageView;
    private TextView voiceTimTv;
    private ImageView playIv;

    private MedalWallViewModel mMedalWallViewModel;
    private UserDataMedalWallAdapter mMedalWallAdapter;
    private TextView mTvMedalTitle;
    private TextView mTvMedalTotal;
    private RecyclerView mRecyclerMedal;
    private ConstraintLayout mClMedal;
    private TextView lookAllVipCardTv;
    private TextView lookAllRelationTv;
    /**
     * Uid from the arguments, kept apart from mVisitorInfo's uid: this one keys the gift wall, the
     * medal wall request and the medal wall screen.
     */
    private String uid;
    private LinearLayout showVIPCardLL;

    private UserInforDetailVipCardListAdapter vipCardListAdapter;
    private RecyclerView vipCardListRecyclerView;
    private UserRelationNetWorkListAdapter relationNetWorkListAdapter;
    private RecyclerView relationRecyclerView;

    /**
     * Holds the running invite countdown so onDestroy can cancel it; null when none is running.
     */
    private CountDownTimer countDownTimer;
    private ChatRoomModelView chatRoomModelView;

    /**
     * VIP card items shared with vipCardListAdapter; the VIP observer appends to this same list.
     */
    private List<ChatRoomVipCardList.DataBean> list = new ArrayList<>();
    /**
     * Relation items shared with the relation adapter from construction; refilled in place on each
     * non-empty result.
     */
    private List<RelationShipBean> shipBeans = new ArrayList<>();
    private String showUid;
    /**
     * Seconds left before inviting is allowed again, as sent by the invite-status request; null,
     * zero or negative leaves the button enabled.
     */
    private Integer canTouchTime;
    /**
     * True when the profile is the viewer's own; set from the "isMySelf" argument in initData.
     */
    private boolean isMyself;


    /**
     * The keys "VisitorInfo", "isMySelf" and "uid" must match the ones initData reads back, or
     * initData gets null or false for them.
     */
    public static UserDataFragment newInstance(boolean isMySelf, String uid, VisitorInfo visitorInfo) {

        Bundle args = new Bundle();

        args.putParcelable("VisitorInfo", visitorInfo);
        args.putBoolean("isMySelf", isMySelf);
        args.putString("uid", uid);
        UserDataFragment fragment = new UserDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No data is requested here. Views and adapters are set up, and the observers wait for the
     * requests fired later in initData and onResume.
     */
    @Override
    protected void initView() {
        chatRoomModelView = new ChatRoomModelView(getActivity());
        modelView = new UserGiftListModelView(getActivity().getApplication());
        networkModelView = new RelationNetworkModelView(getActivity().getApplication());
        mMedalWallViewModel = new MedalWallViewModel();
        mTvSignature = bindViewById(R.id.user_data_signature);
        mTvNickname = bindViewById(R.id.user_data_nickname);
        mTvAge = bindViewById(R.id.user_data_age);
        rvGiftGallery = bindViewById(R.id.rv_gift_gallery);
        layoutRight = bindViewById(R.id.layout_right);
        allGiftCountTv = bindViewById(R.id.all_gift_count_tv);
        voiceAuthenticationLl = bindViewById(R.id.voice_authentication_ll);
        mGifImageView = bindViewById(R.id.iv_play_anim);
        voiceTimTv = bindViewById(R.id.tv_voice_time);
        playIv = bindViewById(R.id.play_sound_iv);
        mTvMedalTitle = bindViewById(R.id.tv_medal_title);
        mTvMedalTotal = bindViewById(R.id.tv_medal_total);
        mRecyclerMedal = bindViewById(R.id.recycler_medal);
        mClMedal = bindViewById(R.id.cl_medal);
        lookAllVipCardTv = bindViewById(R.id.look_all_vip_card_tv);
        lookAllRelationTv = bindViewById(R.id.look_all_relation_tv);
        relationRecyclerView = bindViewById(R.id.relationRecyclerView);

        showVIPCardLL = bindViewById(R.id.showVIPCardLL);
        vipCardListRecyclerView = bindViewById(R.id.vipCardListRecyclerView);
        initVipCardRecyclerView();
        initRelationNetworkRecyclerView();

        // Shown only on one's own profile (see initData), and it opens the gift record only when
        // isLogin passes.
        addClick(layoutRight, o -> {
            if (isLogin()) {
                GiftRecordActivity.startActivity(getActivity(), null);
            }
        });
        addClick(bindViewById(R.id.layout_play_voice), o -> {
            playVoice();
        });
        mGiftGalleryAdapter = new GiftGalleryAdapter(R.layout.item_gift_gallery, mList);
        rvGiftGallery.setAdapter(mGiftGalleryAdapter);
        // Resets the inherited load flag before any gift data has arrived.
        isLoadComplete = false;
        // Each gift-wall result replaces the whole adapter list and writes the total received
        // count into the counter text.
        modelView.getUserReceiveGiftMutableLiveData().observe(this, new Observer<UserReceiveGift>() {
            @Override
            public void onChanged(UserReceiveGift userReceiveGift) {
                mGiftGalleryAdapter.setNewData(userReceiveGift.getList());
                allGiftCountTv.setText("合计收到过" + userReceiveGift.getTotal() + "个礼物");
            }
        });


        // For one's own profile the title always reads as the medal wall. For others, an empty
        // list swaps in a no-medals-worn title, so an empty wall still shows a heading.
        mMedalWallViewModel.getMMedalUserHomeWallBean().observe(this, medalWallBean -> {
            mTvMedalTotal.setText("共" + medalWallBean.getMedalNum() + "枚");

            if (isMyself) {
                mTvMedalTitle.setText("勋章墙");
            } else {
                if (!medalWallBean.getMedalList().isEmpty()) {
                    mTvMedalTitle.setText("勋章墙");
                } else {
                    mTvMedalTitle.setText("暂未佩戴勋章");
                }
            }
            // The list and its container are shown or hidden together; with zero medals only the
            // title and the total count remain.
            if (medalWallBean.getMedalList().size() > 0) {
                mRecyclerMedal.setVisibility(View.VISIBLE);
                bindViewById(R.id.recycler_medal_cl).setVisibility(View.VISIBLE);
            } else {
                mRecyclerMedal.setVisibility(View.GONE);
                bindViewById(R.id.recycler_medal_cl).setVisibility(View.GONE);
            }

            // The adapter is built on the first result and reused afterwards, so later refreshes
            // from onResume only swap its data.
            if (mMedalWallAdapter == null) {
                mMedalWallAdapter = new UserDataMedalWallAdapter(medalWallBean.getMedalList());
                mRecyclerMedal.setAdapter(mMedalWallAdapter);
            } else {
                mMedalWallAdapter.setNewData(medalWallBean.getMedalList());
            }
        });

        // The payload is cast to RelationShipListBeanInfo. A null or empty list hides the list,
        // its container and the view-all link, and shows the empty block instead.
        networkModelView.getGalaxyListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                RelationShipListBeanInfo beanInfo = (RelationShipListBeanInfo) baseData;
                if (beanInfo.getData().getList() == null || beanInfo.getData().getList().isEmpty()) {
                    bindViewById(R.id.look_all_relation_tv).setVisibility(View.GONE);
                    bindViewById(R.id.relationRecyclerView).setVisibility(View.GONE);
                    bindViewById(R.id.recycler_relation_cl).setVisibility(View.GONE);
                    bindViewById(R.id.empty_data_ll).setVisibility(View.VISIBLE);
                    if (isMyself) {
                        ((TextView) bindViewById(R.id.empty_data_tv)).setText("您当前暂未连入心网哦");
                        ((TextView) bindViewById(R.id.empty_data_jump_tv)).setText("立即连接");
                    } else {
                        ((TextView) bindViewById(R.id.empty_data_tv)).setText("对方当前暂未连入心网哦～");
                        ((TextView) bindViewById(R.id.empty_data_jump_tv)).setText("立即邀请");
                        // Only for someone else's profile: asks how long inviting is blocked, and
                        // the invite-status observer below sets the button state from the answer.
                        networkModelView.inviteStatus(mVisitorInfo.getUid());
                    }
                } else {
                    bindViewById(R.id.look_all_relation_tv).setVisibility(View.VISIBLE);
                    bindViewById(R.id.relationRecyclerView).setVisibility(View.VISIBLE);
                    bindViewById(R.id.recycler_relation_cl).setVisibility(View.VISIBLE);
                    bindViewById(R.id.empty_data_ll).setVisibility(View.GONE);
                    // Clearing before adding keeps a reload, such as the one after a deletion
                    // event, from stacking entries on top of the old ones.
                    shipBeans.clear();
                    shipBeans.addAll(beanInfo.getData().getList());
                    relationNetWorkListAdapter.setNewData(shipBeans);
                }
            }
        });

        networkModelView.getInviteStatusMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Kept in a field so the value stays after the callback returns.
                canTouchTime = integer;
                // A positive value locks the button grey and unclickable. Zero, negative or null
                // shows it active straight away.
                if (canTouchTime != null && canTouchTime > 0) {
                    //按钮变灰
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setClickable(false);
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setBackgroundResource(R.drawable.shape_989a96_20_radius_aph10);
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setTextColor(ContextCompat.getColor(getActivity(), R.color.c_989A96));
                    // Seconds become milliseconds with one-second ticks: a value of 30 gives a
                    // 30000 ms timer. onTick does nothing, so only onFinish changes the button,
                    // re-enabling it and restoring its bright colours.
                    countDownTimer = new CountDownTimer(canTouchTime * 1000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            //按钮变亮
                            ((TextView) bindViewById(R.id.empty_data_jump_tv)).setClickable(true);
                            ((TextView) bindViewById(R.id.empty_data_jump_tv)).setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                            ((TextView) bindViewById(R.id.empty_data_jump_tv)).setTextColor(ContextCompat.getColor(getActivity(), R.color.c_111111));
                        }
                    }.start();
                } else {
                    //按钮变亮
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setClickable(true);
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                    ((TextView) bindViewById(R.id.empty_data_jump_tv)).setTextColor(ContextCompat.getColor(getActivity(), R.color.c_111111));
                }
            }
        });

        // After a successful invite the status is queried again, so the server's new wait time
        // locks the button through the observer above.
        networkModelView.getInviteJoinMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtils.showToastLong("邀请成功");
                networkModelView.inviteStatus(mVisitorInfo.getUid());
            }
        });
    }


    /**
     * A deleted relation triggers a fresh relation-list request for the shown user; the observer
     * then rebuilds the list or shows the empty state.
     */
    @Subscribe
    public void deleteRelationShipEvent(DeleteRelationShipEvent event) {
        networkModelView.galaxyList(mVisitorInfo.getUid());
    }

    /**
     * Starts the voice URL through MediaHelper, switches the play icon to pause and runs the
     * animated background. The completion listener sets both images back to their static forms.
     */
    private void playVoice() {
        MediaHelper.playSound(mVisitorInfo.getUserVoiceDto().getVoice(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mGifImageView.setImageResource(R.drawable.icon_sound_bg_1);
                playIv.setImageResource(R.drawable.icon_dynamic_voice_play);
            }
        });
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.icon_sound_play_bg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Plays the sound-wave animation at half its normal speed.
        gifDrawable.setSpeed(0.5f);
        mGifImageView.setImageDrawable(gifDrawable);
        gifDrawable.start();
        playIv.setImageResource(R.drawable.icon_dynamic_voice_play_puse);

    }

    /**
     * Reads the arguments, renders the text fields, then fires the VIP card, gift wall and
     * relation list requests. The medal wall is left to onResume.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Setting the fragment's class loader lets the bundle rebuild the app's VisitorInfo
        // parcelable.
        bundle.setClassLoader(getClass().getClassLoader());
        mVisitorInfo = ((VisitorInfo) bundle.getParcelable("VisitorInfo")).getData();
        isMyself = bundle.getBoolean("isMySelf", false);
        uid = bundle.getString("uid");
        if (isMyself) {
            layoutRight.setVisibility(View.VISIBLE);
        } else {
            layoutRight.setVisibility(View.GONE);
        }
        initUserInfo();
        // VIP cards and the relation list use the visitor info's uid, while the gift wall uses the
        // argument uid.
        chatRoomModelView.getVipCardList(mVisitorInfo.getUid());
        modelView.giftWall(uid);
        networkModelView.galaxyList(mVisitorInfo.getUid());
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_user_data;
    }

    /**
     * Requests the medal wall on every resume, so coming back from MedalWallActivity shows the
     * current medals.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMedalWallViewModel.getUserHomeMedalWall(uid);
    }

    /**
     * Swaps in new profile data and re-renders only the text and voice section. Gifts, VIP cards
     * and relations are not requested again.
     */
    public void setVisitorInfo(VisitorInfo visitorInfo) {
        mVisitorInfo = visitorInfo.getData();
        initUserInfo();
    }

    private void initUserInfo() {
        // Skipped while the fragment is not attached, since getString needs a context; data set
        // then is only stored.
        if (isAdded()) {
            // An empty or null signature is replaced with a placeholder before it goes into the
            // format string.
            mTvSignature.setText(String.format(getString(R.string.user_data_signature), TextUtils.isEmpty(mVisitorInfo.getAutograph()) ? "ta还没有签名" : mVisitorInfo.getAutograph()));
            mTvNickname.setText(String.format(getString(R.string.user_data_nickname), mVisitorInfo.getNickname()));
            // One's own profile always shows the computed age. For others, an age of "0" shows a
            // privacy placeholder instead: getAge returning "0" shows the placeholder, and "25"
            // shows 25.
            mTvAge.setText(String.format(getString(R.string.user_data_age), (isMyself || !TextUtils.equals(DateUtils.getAge(mVisitorInfo.getBirthday()), "0")) ? DateUtils.getAge(mVisitorInfo.getBirthday()) : "保密"));
            // The voice block appears only when a voice record exists with status 1. Its duration
            // gets two apostrophes added, so 15 is shown as 15''.
            if (mVisitorInfo.getUserVoiceDto() != null && mVisitorInfo.getUserVoiceDto().getStatus() == 1) {
                //认证语音通过
                voiceAuthenticationLl.setVisibility(View.VISIBLE);
                voiceTimTv.setText(mVisitorInfo.getUserVoiceDto().getVoiceDuration() + "''");
            } else {
                voiceAuthenticationLl.setVisibility(View.GONE);
            }
            // The relation section is visible only when the flag equals exactly 1; any other value
            // hides it.
            bindViewById(R.id.relation_content_ll).setVisibility(mVisitorInfo.getIsShowGalaxyRelationship() == 1 ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    protected void setListener() {
        // Opens the medal wall for the argument uid, the same one the medal requests use.
        mClMedal.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MedalWallActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        });
        // Opens the viewer's own VIP card list; the VIP observer makes this link visible only on
        // one's own profile.
        lookAllVipCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click body sits between MethodInfo enter and end calls, as the other click
                // listeners here do.
                MethodInfo.onClickEventEnter(v, UserDataFragment.class);
                MyVipCarListActivity.startActivity(getActivity(), null);
                MethodInfo.onClickEventEnd();
            }
        });
        lookAllRelationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDataFragment.class);
                // Passes the shown user's uid, avatar and nickname to the full relation-network
                // screen.
                RelationNetworkActivity.startActivity(getActivity(), mVisitorInfo.getUid(),
                        mVisitorInfo.getHeadPortrait(), mVisitorInfo.getNickname(), null);
                MethodInfo.onClickEventEnd();
            }
        });

        // The empty-state button opens the purchase page on one's own profile and sends an invite
        // otherwise. The invite-status observer sets whether it can be clicked.
        bindViewById(R.id.empty_data_jump_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserDataFragment.class);
                if (isMyself) {
                    //跳转心网购买页面
                    BuyRelationNetWorkActivity.startActivity(getActivity(), null);
                } else {
                    networkModelView.inviteJoin(mVisitorInfo.getUid());
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Sets up a horizontal VIP card list backed by the list field. Tapping a card opens one's own
     * card list on one's own profile; on someone else's, it opens the card image full screen.
     */
    private void initVipCardRecyclerView() {
        vipCardListAdapter = new UserInforDetailVipCardListAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        vipCardListRecyclerView.setLayoutManager(manager);
        vipCardListRecyclerView.setAdapter(vipCardListAdapter);
        vipCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isMyself) {
                    MyVipCarListActivity.startActivity(getActivity(), null);
                } else {
                    // The tapped item is read from the adapter's current data at the clicked
                    // position.
                    PictureActivity.start(mContext, ((ChatRoomVipCardList.DataBean) adapter.getData().get(position)).getUrl());
                }
            }
        });

        // Registered here rather than in initView's observer block, but it still exists before
        // initData requests the cards.
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ChatRoomVipCardList vipCard = (ChatRoomVipCardList) baseData;
                // Only response code 0 changes the section; any other code leaves its visibility
                // as it was.
                if (vipCard.getCode() == 0) {
                    if (vipCard.getData().size() > 0) {
                        showVIPCardLL.setVisibility(View.VISIBLE);
                        if (isMyself) {
                            lookAllVipCardTv.setVisibility(View.VISIBLE);
                        } else {
                            lookAllVipCardTv.setVisibility(View.GONE);
                        }
                        // Results are added to the shared list, which is then given back to the
                        // adapter and redrawn.
                        list.addAll(vipCard.getData());
                        vipCardListAdapter.setNewData(list);
                        vipCardListAdapter.notifyDataSetChanged();
                    } else {
                        showVIPCardLL.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Sets up a horizontal relation list whose adapter shares shipBeans, so filling shipBeans in
     * place feeds it directly.
     */
    private void initRelationNetworkRecyclerView() {
        relationNetWorkListAdapter = new UserRelationNetWorkListAdapter(shipBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        relationRecyclerView.setLayoutManager(manager);
        relationRecyclerView.setAdapter(relationNetWorkListAdapter);
    }

    /**
     * Cancelling stops onFinish from touching the invite button after the fragment is destroyed;
     * the field is nulled so no stale timer is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
