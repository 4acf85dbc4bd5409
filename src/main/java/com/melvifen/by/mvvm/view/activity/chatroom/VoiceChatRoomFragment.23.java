package com.melvifen.by.mvvm.view.activity.chatroom;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatRoomRankMsgInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.RadioStationApplyForPkBean;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.widget.ControChatRoomRankListLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one voice chat room. Almost every callback first compares the message's room id
 * with mRoomid and ignores other rooms. The noble barrage and radio station mic switch callbacks
 * do not filter by room.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private int mRoomid;
    private String strUid;
    private boolean isOpenMic;
    private FragmentVoiceChatRoomBinding binding;
    private ControChatRoomRankListLayout roomRankListLayout;
    //是否有贵族升级动效当前正在展示
    private boolean isShowVipUpdate;
    private boolean haveNewMsg;
    private boolean isApplySeatRequest;
    private LocalUserUtils mLocalUserUtils;
    //是否正在展示贵宾卡动效
    private boolean isShowVipCard;
    private List<CustomMessage> showVipCardList;
    private BaseChatMicListFragment micListFragment;

    /**
     * Static, so the values are shared by every instance of this fragment. In chat type 3 rooms,
     * index 0 of allMicroList is compared with the local uid to give that seat the admin-style
     * apply view.
     */
    public static List<MicroInfo> allMicroList;
    public static MicroInfo mHostMic;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private int nobleLevel;
    private String noblePlatformRandom;

    private VoiceRoomConfig mVoiceRoomConfig;

    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;

    private Integer connectMicPkType;
    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;

    private List<NoblePlatformBarrageBean> vipUpdateBeans;

    private int mCurrentRole;

    MicroInfo mySelfMicroInfo;

    @Override
    public void getSendDynamicExpressionCallBack(SendSmallEmojiBean smallEmojiBean) {
        if (smallEmojiBean.getRoomId()!=mRoomid){
            return;
        }
        if (smallEmojiBean.getSerialNumber()==0) {
            // The extension is the text after the last '.', so "a/b.svga" gives "svga". Without a
            // dot, lastIndexOf returns -1 and the whole URL is compared. The match is
            // case-sensitive, so "SVGA" takes the GIF branch.
            String ext = smallEmojiBean.getUrl().substring(smallEmojiBean.getUrl().lastIndexOf(".") + 1);
            if (ext.equals("svga")) {
                Log.i("extension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                // When the rank layout is inflated, its host views are used instead of the plain
                // host views.
                if (roomRankLayoutBinding != null) {
                    // The previous SVGA is stopped and cleared first so two effects never overlap
                    // on the same view. INVISIBLE keeps its space, while the GIF view is removed
                    // with GONE.
                    roomRankLayoutBinding.hostSvgaRank.setVisibility(View.INVISIBLE);
                    roomRankLayoutBinding.hostGifRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostSvgaRank.stopAnimation();
                    roomRankLayoutBinding.hostSvgaRank.clear();
                    //svga只播放1次
                    showSvga(smallEmojiBean.getUrl(), roomRankLayoutBinding.hostSvgaRank, true);
                } else {
                    binding.hostSvga.setVisibility(View.INVISIBLE);
                    binding.hostGif.setVisibility(View.GONE);
                    binding.hostSvga.stopAnimation();
                    binding.hostSvga.clear();
                    //svga只播放1次
                    showSvga(smallEmojiBean.getUrl(), binding.hostSvga, true);
                }
            } else {
                Log.i("extension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.hostSvgaRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostGifRank.setVisibility(View.VISIBLE);
                    // For GIFs the loop count is set in the listener, so each effect plays once
                    // and the end callback then hides the view.
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's default failure handling.
                                    // Nothing hides the GIF view on failure, so it stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    // The count must be set here, before the target receives and
                                    // starts the drawable. Otherwise the GIF would loop and
                                    // onAnimationEnd would never fire.
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //无论如何都要隐藏gif，否则无法显示host
                                            roomRankLayoutBinding.hostGifRank.setVisibility(View.GONE);
                                            Glide.with(getActivity()).clear(binding.hostGif);
                                        }
                                    });
                                    // Returning false lets Glide hand the drawable to the target,
                                    // which starts playback.
                                    return false;
                                }
                            })
                            .into(roomRankLayoutBinding.hostGifRank);
                } else {
                    binding.hostSvga.setVisibility(View.GONE);
                    binding.hostGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //无论如何都要隐藏gif，否则无法显示host
                                            binding.hostGif.setVisibility(View.GONE);
                                            Glide.with(getActivity()).clear(binding.hostGif);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.hostGif);
                }
            }
        }else if (smallEmojiBean.getSerialNumber()==9){
            String ext = smallEmojiBean.getUrl().substring(smallEmojiBean.getUrl().lastIndexOf(".") + 1);
            if (ext.equals("svga")) {
                Log.i("bossextension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());
                // Chat type 3 uses the boss seat inside bossMicContentInclude and showVipHeadSvg.
                // Chat type 2 uses the top-level boss views and showBossHeadSvg. Other chat types
                // show nothing for serial number 9.
                if (chatRoomInfoData.getChatType() ==3) {
                    //老板位
                    binding.bossMicContentInclude.bossSvga.setVisibility(View.INVISIBLE);
                    binding.bossMicContentInclude.bossGif.setVisibility(View.GONE);
                    binding.bossMicContentInclude.bossSvga.stopAnimation();
                    binding.bossMicContentInclude.bossSvga.clear();
                    showVipHeadSvg(smallEmojiBean.getUrl(), smallEmojiBean.getRandomNumber());
                } else if (chatRoomInfoData.getChatType() == 2) {
                    //老板位
                    binding.bossSvga.setVisibility(View.INVISIBLE);
                    binding.bossGif.setVisibility(View.GONE);
                    binding.bossSvga.stopAnimation();
                    binding.bossSvga.clear();
                    showBossHeadSvg(smallEmojiBean.getUrl(), smallEmojiBean.getRandomNumber());
                }
            }else{
                Log.i("bossextension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                if (chatRoomInfoData.getChatType() == 3) {
                    //老板位
                    binding.bossMicContentInclude.bossSvga.setVisibility(View.GONE);
                    binding.bossMicContentInclude.bossGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //播放结束后隐藏gif
                                            binding.bossMicContentInclude.bossGif.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.bossMicContentInclude.bossGif);
                } else if (chatRoomInfoData.getChatType() == 2) {
                    //老板位
                    binding.bossSvga.setVisibility(View.GONE);
                    binding.bossGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //播放结束后隐藏gif
                                            binding.bossGif.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.bossGif);
                }
            }
        }else {
            // Other seats are handled by micListFragment. If it is not created yet, the effect is
            // dropped, but the random-number message below is still added.
            if (micListFragment!=null){
                micListFragment.setPositionMicroInfos(smallEmojiBean,smallEmojiBean.getRandomNumber());
            }
        }

        // Without a random number the effect only plays and no chat line is added.
        if (smallEmojiBean.getRandomNumber()==null){
            return;
        }

        if (smallEmojiBean.getRandomNumber()!=null){
            MsgBean msgBean = new MsgBean();
            // The local user sees "我" instead of their own nickname.
            if (mLocalUserUtils.getUid().equals(smallEmojiBean.getRandomNumber().getUserId())){
                msgBean.setSendName("我");
            }else {
                msgBean.setSendName(smallEmojiBean.getRandomNumber().getNickname());
            }

            msgBean.setSendUid(String.valueOf(smallEmojiBean.getRandomNumber().getUserId()));
            // For example, one=3, two=5, three=7 gives " 摇到3,5,7号".
            msgBean.setMsg( " 摇到"+smallEmojiBean.getRandomNumber().getOne()+","
                    +smallEmojiBean.getRandomNumber().getTwo()+","
                    +smallEmojiBean.getRandomNumber().getThree()+"号");
            msgBean.setMsgType(14);
            //延时展示随机数，待动效播放完成后
            binding.hostSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatRoomMsgTypeAdapter.addData(msgBean);
                    setReclyScrollToEnd();
                }
            },3500);
        }
    }

    @Override
    public void updateRoomInfoCallBack(UpdateRoomInfo updateRoomInfo) {
        // Ignores other rooms. Microphone way 0 shows the apply entries; any other value hides
        // both.
        if (updateRoomInfo.getRoomId() != mRoomid) {
            return;
        }
        if (binding.ctCover != null) {
            PicUtils.showStaticPic(binding.ctCover.getContext(), binding.ctCover, updateRoomInfo.getBackground());
        }
        // mVoiceRoomConfig is kept in step with chatRoomInfoData because later callbacks, such as
        // the end of a connect-mic PK, read mVoiceRoomConfig.microphoneWay.
        chatRoomInfoData.setMicrophoneWay(updateRoomInfo.getMicrophoneWay());
        mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();
        if (mVoiceRoomConfig.microphoneWay == 0) {
            // Unseated users: admins, and the first seat in chat type 3, see the apply list;
            // everyone else sees the button to apply.
            if(mySelfMicroInfo==null){
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }else {
                    // allMicroList must be non-empty here, since index 0 is read.
                    if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    }else{
                        binding.layoutLookApplyList.setVisibility(View.GONE);
                        binding.layoutApplyList.setVisibility(View.VISIBLE);
                    }
                }
            } else if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
            }else{
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutApplyList.setVisibility(View.GONE);
            binding.layoutLookApplyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChatRoomCancelPkCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("跨厅PK已取消");
        hiddeRoomVsRoomApplyView();
    }

    @Override
    public void getChatRoomRejectPkCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("跨厅PK已拒绝");
        hiddeRoomVsRoomApplyView();
    }

    /**
     * Hides both the apply and accept panels for room-vs-room PK. The countdown is cancelled only
     * if one was started, because timer stays null until then.
     */
    private void hiddeRoomVsRoomApplyView(){
        binding.roomVsRoomApplyRl.setVisibility(View.GONE);
        binding.roomVsRoomAcceptRl.setVisibility(View.GONE);
        if (timer!=null){
            timer.cancel();
        }
    }

    CountDownTimer timer;
    @Override
    public void getStartChatRoomPkCallBack(StartRoomVsRoomPkBean startRoomVsRoomPkBean) {
        if (startRoomVsRoomPkBean.getRoomId()!=mRoomid){
            return;
        }
        //隐藏其他布局
        hiddeRoomVsRoomApplyView();

    }

    @Override
    public void getCollectionRoomCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(customMessage.getNickname());
            msgBean.setSendUid(customMessage.getUserId());
            msgBean.setMsgType(9);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        }
    }
    @Override
    public void getApplyForMicrophoneListCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            if (mySelfMicroInfo!=null) {
                // The badge is only updated while the local user holds a seat. A count of 0 or
                // less hides it.
                if (customMessage.getCount() > 0) {
                    binding.vMsgNum.showTextBadge(String.valueOf(customMessage.getCount()));
                } else {
                    binding.vMsgNum.hiddenBadge();
                }
            }
        }
    }


    @Override
    public void getAdminRejectMicrophoneCallBack(CustomMessage customMessage) {
        // Acts only when the rejection is for the local user. Clearing isApplySeatRequest and the
        // label lets the user apply again.
        if (customMessage.getRoomId()==mRoomid && customMessage.getUserId().equals(strUid)){
            ToastUtil.toastShortMessage(customMessage.getDescription());
            isApplySeatRequest =false;
            binding.applyStatusTv.setText("申请上麦");
        }
    }

    @Override
    public void getUsedVipCardCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgType(10);
            msgBean.setSendName(customMessage.getNickname());
            msgBean.setSendUid(customMessage.getUserId());
            msgBean.setCardName(customMessage.getCardName());
            msgBean.setCardImgUrl(customMessage.getCardImgUrl());
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();

            // Each card is queued. A new animation starts only when none is playing; otherwise the
            // card waits in showVipCardList.
            showVipCardList.add(customMessage);
            if(showVipCardList.size()>0&&!isShowVipCard){
                loadAnimation(showVipCardList.get(0));
            }
        }
    }


    @Override
    public void getChatRoomRankCallBack(ChatRoomRankMsgInfo roomRankMsgInfo) {
        // getData() must be non-null, since both the rank view and the popup lists read from it.
        if (roomRankMsgInfo.getRoomId()==mRoomid){
            //设置排行榜
            setRankViewData(roomRankMsgInfo.getData());
            //设置弹窗排行榜数据
            roomRankListLayout.setRankGlamourListRv(roomRankMsgInfo.getData().getHostList());
            roomRankListLayout.setRankWealthListRv(roomRankMsgInfo.getData().getBossList());
        }
    }

    @Override
    public void getIsOpenChatRoomRankCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            // Type 0 closes the rank, setting auction to 0 and clearing the auction info. Any
            // other type opens it.
            if (customMessage.getType()==0){
                //关闭
                chatRoomInfoData.setAuction(0);
                chatRoomInfoData.setAuctionInfo(null);
                setShowRankView(View.GONE);
            }else{
                chatRoomInfoData.setAuction(1);
                setShowRankView(View.VISIBLE);
            }
        }
    }
    /**
     * mCurrentRole, isOpenMic and the adapter's mic-playing flag are changed together so they stay
     * consistent.
     */
    private void joinSeat(){
        this.mCurrentRole = 20;
        isOpenMic = true;
        mChatRoomMsgTypeAdapter.setUpMicPlaying(true);
    }
    private void leaveSeat(){
        this.mCurrentRole = 21;
        isOpenMic = false;
        mChatRoomMsgTypeAdapter.setUpMicPlaying(false);
    }

    @Override
    public void getChatRoomRadioStationApplyForPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        //申请连麦PK
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
            //显示并设置时间
            connectMicPkType=radioStationApplyForPkBean.getType();
            switch (radioStationApplyForPkBean.getType()){
                //已申请
                case 1:
                    //房主才显示
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.connectMicPkApplyRl.setVisibility(View.VISIBLE);
                    }else {
                        binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                    }
                    binding.connectMicPkAcceptRl.setVisibility(View.GONE);
                    binding.connectMicPkNameTv.setText(radioStationApplyForPkBean.getTheme());
                    PicUtils.showPicWithCircle(getContext(),binding.connectMicPkHeadIv,radioStationApplyForPkBean.getCover(),0);
                    break;
                //收到申请
                case 2:
                    //房主才显示
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.connectMicPkAcceptRl.setVisibility(View.VISIBLE);
                    }else {
                        binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
                    }
                    binding.connectMicPkApplyRl.setVisibility(View.GONE);
                    binding.connectMicApplyPkNameTv.setText(radioStationApplyForPkBean.getTheme());
                    PicUtils.showPicWithCircle(getContext(),binding.connectMicApplyPkHeadIv,radioStationApplyForPkBean.getCover(),0);
                    break;
                default:
                    break;
            }
            // The countdown starts for every type, including ones the switch ignores.
            showConnectMicPKTime(radioStationApplyForPkBean.getEndTime(),radioStationApplyForPkBean.getSystemTime());
        }
    }

    @Override
    public void getChatRoomRadioStationCancelPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("连麦PK已取消");
        hideConnectMicApplyView();
    }

    @Override
    public void getChatRoomRadioStationRejectPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("连麦PK已拒绝");
        hideConnectMicApplyView();
    }




    @Override
    public void startChatRoomRadioStationPkMessageCallBack(StartRadioStationApplyForPkBean startRadioStationApplyForPkBean) {
        if (startRadioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        //隐藏其他布局
        hideConnectMicApplyView();
        //设置PK中布局

        setConnectMicPkIngViewData(startRadioStationApplyForPkBean.getData());
    }

    @Override
    public void endChatRoomRadioStationPkMessageCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        // Restores the normal room view. The host area returns, the mic area shows only in radio
        // mode 1, the cross-room link is dropped, and the current PK bean is cleared.
        hideConnectMicApplyView();
        binding.minclude.connectMicPkContentView.setVisibility(View.GONE);
        binding.rlHost.setVisibility(View.VISIBLE);
        if (chatRoomInfoData.getRadioMode()==1) {
            binding.micContentFl.setVisibility(View.VISIBLE);
        }else {
            binding.micContentFl.setVisibility(View.GONE);
        }
        mTRTCCloud.DisconnectOtherRoom();
        mConnectMicPkBean =null;
        // The apply list entry returns only when the microphone way is 0.
        if (mVoiceRoomConfig.microphoneWay==0){
            binding.lookApplyListContentRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getNoblePlatformBarrageBeanMessageCallBack(NoblePlatformBarrageBean noblePlatformBarrageBean) {
        // Duplicates are dropped by comparing random with the last one handled. Only an exact
        // repeat of the previous value is skipped. noblePlatformRandom must be non-null before the
        // first message.
        if (!noblePlatformRandom.equals(noblePlatformBarrageBean.getRandom())) {
            // nobleLevel changes only when the upgrade belongs to the local user.
            if (mLocalUserUtils.getUid().equals(noblePlatformBarrageBean.getUserId())) {
                nobleLevel = noblePlatformBarrageBean.getNobleLevel();
            }

            noblePlatformRandom = noblePlatformBarrageBean.getRandom();
            if (vipUpdateBeans == null) {
                vipUpdateBeans = new ArrayList<>();
            }

            vipUpdateBeans.add(noblePlatformBarrageBean);
            // Every upgrade is queued, but playback starts only when no upgrade effect is showing.
            if (vipUpdateBeans.size() > 0 && !isShowVipUpdate) {
                //不一样则展示，并缓存到集合
                startShowVipUpdate(noblePlatformBarrageBean);
            }
        }
    }



    @Override
    public void getRadioStationMicSwitchMessageCallBack(CustomMessage customMessage) {
        // Applied without a room check, so any such message updates this room's switch.
        chatRoomInfoData.setRadioStationMicSwitch(customMessage.getRadioStationMicSwitch());
    }
}
