package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvp.view.fragment.live.program.game.QuickStartGameViewModel;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.adapter.SvgaBannerAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.bean.SvgaBannerBean;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.activity.home.MilkyWayPromiseWebViewActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private FragmentVoiceChatRoomBinding binding;
    private List<String> list_path;
    /**
     * These static fields are shared by every instance of the fragment and outlive it.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    public static MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private SVGAParser svgaParser;
    private final QuickStartGameViewModel gameViewModel;
    private DialogMainInterstellar mDialogMainInterstellar;
    private ArrayList<SvgaBannerBean> mBannerItems;
    private List<String> mActivityList;
    private List<AdvertisingBannerBean.DataBean> dataList;
    private List<ChatRoomSwitchBean> chatRoomGameSwitchBeans;
    private List<MicroInfo> mMicroInfos;
    private BaseChatMicListFragment micListFragment;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private boolean haveNewMsg;
    private long lastSendMsg;

    private boolean isShowVipCard;

    public static String activityId;

    private int mRoomid;
    private LocalUserUtils mLocalUserUtils;
    CountDownTimer connectMicPktimer;

    @Override
    public void chatBlindDateStateRollbackMessageCallBack(ChatBlindDateStateSwitch chatBlindDateStateSwitch) {
        // Rollback messages for other rooms are ignored.
        if (chatBlindDateStateSwitch.getRoomId() == mRoomid) {
            if (chatBlindDateStateSwitch.getData() != null) {
                chatRoomInfoData.setBlindDateType(chatBlindDateStateSwitch.getData().getNewBlindDateType());
                if (chatBlindDateStateSwitch.getData().getChatHosts() != null) {
                    mHostMic = (MicroInfo) chatBlindDateStateSwitch.getData().getChatHosts().get(0);
                    // Index 9 is read only when the list has more than nine entries. Otherwise
                    // mBossMic keeps whatever value it had before.
                    if (chatBlindDateStateSwitch.getData().getChatHosts().size() > 9) {
                        mBossMic = (MicroInfo) chatBlindDateStateSwitch.getData().getChatHosts().get(9);
                    }
                    mMicroInfos.clear();
                    // Index 0 is the host and is skipped here. The end bound comes from
                    // chatRoomInfoData's host count, not from this message's list. With a count of
                    // 10, indexes 1 to 8 are copied; index 9 is left for the boss seat.
                    mMicroInfos.addAll(chatBlindDateStateSwitch.getData().getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1));
                    micListFragment.setMicroInfos(mMicroInfos);
                    micListFragment.setHostMicroInfo(mHostMic);
                }
                // Chat type 3 is the mode where micListFragment is cast to
                // BlindDateMicListFragment. Any other fragment type here throws
                // ClassCastException.
                if (chatRoomInfoData.getChatType() == 3) {
                    ((BlindDateMicListFragment)micListFragment).setBossMicroInfo(mBossMic);
                    ((BlindDateMicListFragment)micListFragment).setBlindDateChangeStatus(mHostMic,chatRoomInfoData, chatBlindDateStateSwitch.getData().getAppChatBlindDateAudienceDtoList());
                }
            }
            // A choose result is recorded even when getData() is null, and
            // setVipChooseLikeDataView runs for every message for this room.
            if (chatBlindDateStateSwitch.getBlindDateChooseResult() != null) {
                appChatBlindDateChooseResultDtoList.add(chatBlindDateStateSwitch.getBlindDateChooseResult());
                setShowBlindDataResult();
            }

            setVipChooseLikeDataView();

        }

    }

    private List<ChatBlindDateStateSwitch.BlindDateChooseResult> appChatBlindDateChooseResultDtoList;


    private void hideConnectMicApplyView() {
        binding.connectMicPkApplyRl.setVisibility(View.GONE);
        binding.connectMicPkAcceptRl.setVisibility(View.GONE);
        // The timer may never have been started, so it is cancelled only when present.
        if(connectMicPktimer != null){
            connectMicPktimer.cancel();
        }
    }

    private void showShewViewSvga(SVGAImageView svgaImageView, String svgaUrl) {
        // A non-positive loop count makes the animation repeat indefinitely.
        svgaImageView.setLoops(-1);
        svgaImageView.setVisibility(View.VISIBLE);


        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        URL dataURL = null;
        try {
            dataURL = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Decoding is asynchronous, and the drawable is set only on completion. On error the view
        // stays visible with its previous content.
        try {
            svgaParser.decodeFromURL(dataURL, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayType(int type) {
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON);
        mDialogMainInterstellar = new DialogMainInterstellar(mRoomid);
        mDialogMainInterstellar.setCLoseStartAni(true);
        mDialogMainInterstellar.setmRoomid(mRoomid);
        mDialogMainInterstellar.show(getChildFragmentManager());
    }

    /**
     * Integer paths are loaded as resource ids through Glide. Any other path is cast to String, so
     * other types throw ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            if (path instanceof Integer) {
                GlideApp.with(VoiceChatRoomFragment.this).asBitmap().load((Integer.parseInt(path.toString()))).into(imageView);
            }else {
                PicUtils.showStaticPic(getContext(), imageView,(String) path);
            }
        }
    }
    private void initBannerView() {
        binding.mBanner.setBannerStyle(5);
        binding.mBanner.setImageLoader(new MyLoader());
        binding.mBanner.setImages(list_path);
        // The image paths double as banner titles.
        binding.mBanner.setBannerTitles(list_path);
        binding.mBanner.setBannerAnimation(Transformer.Default);
        binding.mBanner.setDelayTime(3000);
        binding.mBanner.isAutoPlay(true);
        binding.mBanner.setVisibility(View.VISIBLE);
        binding.mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes dataList, so dataList must stay in the same order as
                        // list_path, which supplies the images.
                        MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                                MobclickAgentUtils.CLICK_PARTY_ROOM_ACTIVITY_BANNER_BUTTON, dataList.get(position).getType());
                        //点击跳转房间
                        if (dataList.get(position).getType() == 3) {
                            checkRoomLock(dataList.get(position).getRoomId());
                        }else if (dataList.get(position).getType() == 1) {
                            // type 1: no action
                        }else if (dataList.get(position).getType() == 2) {
                            if (isLogin()) {
                                // The user id is appended with "?", so the jump URL is expected to
                                // have no query string of its own.
                                WebViewActivity.newStart(getContext(), dataList.get(position).getJumpUrl()+"?userId="+mLocalUserUtils.getUid());
                            }
                        }else if (dataList.get(position).getType() == 4){
                            UserDetailsActivity.neStart(getActivity(),dataList.get(position).getUserId());
                        }else if (dataList.get(position).getType() == 5){
                            if(dataList.get(position).getPlayId() != null){
                                // activityId is static and shared by every instance. It is reset
                                // to null when the banner has no play id, so an earlier banner's
                                // id does not carry over.
                                activityId = dataList.get(position).getPlayId();
                            }else {
                                activityId = null;
                            }
                            Log.i("activityId", "OnBannerClick: "+activityId);
                            WebViewActivity.newStart(getContext(), dataList.get(position).getJumpUrl()+"?userId="+mLocalUserUtils.getUid()+"&activityId="+dataList.get(position).getPlayId());
                        }

                    }
                }).start();
    }
    // SVGA banner
    private void initBannerGameView() {
        binding.mBannerGame.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        if (mBannerItems == null) {
            mBannerItems = new ArrayList<>();
        }

        // Cleared so that calling this again rebuilds the pages instead of appending to them.
        mBannerItems.clear();
        SvgaBannerBean bean = new SvgaBannerBean(1);
        SvgaBannerBean bean2 = new SvgaBannerBean(2);
        if(chatRoomGameSwitchBeans != null){
            for (int i = 0; i < chatRoomGameSwitchBeans.size(); i++) {
                // Only switches whose result is 1 add a page. Two switches of the same type add
                // the same bean instance twice.
                if (chatRoomGameSwitchBeans.get(i).getType() == 1 && chatRoomGameSwitchBeans.get(i).getResult() == 1) {
                    mBannerItems.add(bean);
                }else if (chatRoomGameSwitchBeans.get(i).getType() == 2 && chatRoomGameSwitchBeans.get(i).getResult() == 1) {
                    mBannerItems.add(bean2);
                }
            }
        }


        binding.mBannerGame.initIndicator();
        SvgaBannerAdapter adapter = new SvgaBannerAdapter(getActivity(), mBannerItems);
        binding.mBannerGame.setAdapter(adapter);
        binding.mBannerGame.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(getActivity(), R.color.main_fc0))
                .setNormalColor(0xFFFFFFFF)
                .setIndicatorPadding(10)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        // Looping and auto-scroll every 3000 ms apply only with two or more pages; a single page
        // stays still.
        if (mBannerItems.size() > 1) {
            binding.mBannerGame.setInfiniteLoop(true);
            binding.mBannerGame.setAutoScroll(3000);
        }

        adapter.setBannerListener(position -> {
            // Type 1 opens the interstellar dialog; every other type opens the wish page.
            if (mBannerItems.get(position).getType() == 1) {
                // 星际夜游
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON);
                mDialogMainInterstellar = new DialogMainInterstellar(mRoomid);
                mDialogMainInterstellar.setCLoseStartAni(true);
                mDialogMainInterstellar.setmRoomid(mRoomid);
                mDialogMainInterstellar.show(getChildFragmentManager());

            } else {
                // 向银河许愿
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_MAKE_WISH_BUTTON);
                startActivity(new Intent(getActivity(), MilkyWayPromiseWebViewActivity.class));
            }
        });
    }

    private List<RoomActivityBean.DataBean.ListBean> activityDataList;

    private void initBannerActivity() {
        binding.bnActivity.setBannerStyle(5);
        binding.bnActivity.setImageLoader(new MyLoader());
        binding.bnActivity.setImages(mActivityList);
        binding.bnActivity.setBannerTitles(mActivityList);
        binding.bnActivity.setBannerAnimation(Transformer.Default);
        binding.bnActivity.setDelayTime(3000);
        binding.bnActivity.isAutoPlay(true);
        binding.bnActivity.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards an empty list. position indexes activityDataList, which must line
                        // up with mActivityList.
                        if (activityDataList.size() > 0) {
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_CARD_BANNER_BUTTON);

                            ShowActivityImageActivity showActivityImageActivity = new ShowActivityImageActivity(getContext());
                            showActivityImageActivity.setUrl(activityDataList.get(position).getImage());
                            showActivityImageActivity.show();
                        }


                    }
                }).start();
    }

    /**
     * Shrinks the view to nothing while moving it over the same duration. Fill-after is off, so
     * the view snaps back, and the end listener hides it instead.
     */
    private void setAnimation(float startX, float endX, float startY, float endY, long time, View view) {

        Animation translateAnimation = new TranslateAnimation(startX, endX, startY, endY);
        translateAnimation.setDuration(time);

        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                -1, 0.5f,
                -1, 0.5f);
        scaleAnimation.setDuration(time);

        // false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // showVipCardList is a queue whose head is the card now on screen. When the
                // animation ends, the head is removed and the next card starts. isShowVipCard is
                // cleared only once the queue is empty.
                if (!showVipCardList.isEmpty()) {
                    showVipCardList.remove(0);
                    if (!showVipCardList.isEmpty()) {
                        loadAnimation(showVipCardList.get(0));
                    } else {
                        isShowVipCard = false;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    private List<CustomMessage> showVipCardList;

    /**
     * The barrage views and the game model are resumed and paused together with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.barrageview.onResume();
        binding.speakAllRoomBarrageview.onResume();
        gameViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barrageview.onPause();
        binding.speakAllRoomBarrageview.onPause();
        gameViewModel.onPause();
    }

    @Override
    public void cleanAllChatMsg() {
        // The base class clears its state first, then the local chat list is emptied.
        super.cleanAllChatMsg();
        clearAllChatMsg();
    }

    @Override
    public void sendMsg(MsgBean msgBean) {
        mChatRoomMsgTypeAdapter.addData(msgBean);
        setReclyScrollToEnd();
        // Records the time of the user's last sent message.
        lastSendMsg = System.currentTimeMillis();
    }

    @Override
    public void useVipCard(CustomMessage customMessage) {

        PicUtils.showPic(getContext(), binding.card, customMessage.getCardImgUrl(), 0);

        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(10);
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setCardName(customMessage.getCardName());
        msgBean.setCardImgUrl(customMessage.getCardImgUrl());
        mChatRoomMsgTypeAdapter.addData(msgBean);
        // Marks that a message arrived that the user has not yet seen.
        haveNewMsg = true;
        setReclyScrollToEnd();
        // Cards are queued rather than played at once. A new one starts here only when none is
        // animating; later ones are picked up by the end listener in setAnimation.
        showVipCardList.add(customMessage);
        if (showVipCardList.size() > 0 && !isShowVipCard) {
            loadAnimation(showVipCardList.get(0));
        }
    }

    @Override
    public void showChatUserInfo(String uid) {
        getChatUserInfo(uid);
    }

}
