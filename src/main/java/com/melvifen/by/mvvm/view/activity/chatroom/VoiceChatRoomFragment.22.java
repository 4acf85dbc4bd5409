package com.melvifen.by.mvvm.view.activity.chatroom;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomAllHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomHorizontalAnimationUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBlindDateResultRoom;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Voice chat room screen. Room and platform messages arrive through these callbacks; gifts, blind
 * boxes, level prompts and blind-date results are queued and shown one at a time, each guarded by
 * its own "is showing" flag.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment
        implements TRTCVoiceRoomDelegate, CtMsgCallback {

    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private GiftChatRoomAllHorizontalAnimationUtils giftChatRoomAllHorizontalAnimationUtils;
    private GiftChatRoomHorizontalAnimationUtils giftChatRoomHorizontalAnim;
    private LocalUserUtils mLocalUserUtils;
    private int mRoomid;
    private BaseChatMicListFragment micListFragment;
    private Handler handler;
    private MicroInfo mBossMic;
    private String superBlindBoxrandom;
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans;
    private PlayerController mPlayerController;
    private String baseURl;
    //等级提升
    private int level, charmLevel;
    private boolean isShowLevelUpgrade = false;
    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans;
    private List<MicroInfo> mMicroInfos;
    public static MicroInfo mHostMic;
    //盲盒
    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans;
    private boolean isShowRoomBlindBoxGift = false;
    //全局盲盒
    private boolean isShowRoomSuperBlindBoxGift = false;

    @Override
    public void getChatShowRoomGiftBeanCallBack(ChatShowRoomGiftBean bean) {
        // The callback also receives events for other rooms, so anything not for mRoomid is
        // dropped.
        if (bean.getRoomId() != mRoomid) return;
        if (giftChatRoomHorizontalAnim == null) {
            // Built on the first gift rather than up front, so it is created only once
            // binding.layoutRoot exists.
            giftChatRoomHorizontalAnim = new GiftChatRoomHorizontalAnimationUtils(getActivity(), binding.layoutRoot);
        }
        giftChatRoomHorizontalAnim.addRoomGiftMsg(bean);
    }


    private String random;
    @Override
    public void getChatPlatformBarrageCallBack(ChatShowAllGiftBean bean) {
        // Platform messages are deduplicated by their random token. Only the last token is kept,
        // so a repeat is dropped only when it arrives right after the original.
        if (bean.getRandom().equals(random)) return;
        random = bean.getRandom();
        // Both barrage types share one lazily built animation helper, which then queues the
        // message.
        if(bean.getmType().equals("platformMessageGiftBarrage")){
            if (giftChatRoomAllHorizontalAnimationUtils == null) {
                giftChatRoomAllHorizontalAnimationUtils = new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this,getChildFragmentManager());
            }
        }else if(bean.getmType().equals("platformMessageBlindDateAllNotice"))
        {
            if (giftChatRoomAllHorizontalAnimationUtils == null) {
                giftChatRoomAllHorizontalAnimationUtils = new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this,getChildFragmentManager());
            }
        }
        giftChatRoomAllHorizontalAnimationUtils.addRoomGiftMsg(bean);
    }

    @Override
    public void getChatShowBlindBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
        if (bean.getRoomId() != mRoomid) return;
        // Index 0 is the head of the queue. While isShowRoomBlindBoxGift is true, new beans just
        // wait in the list.
        if(roomBlindBoxGiftBeans == null)roomBlindBoxGiftBeans = new ArrayList<>();
        roomBlindBoxGiftBeans.add(bean);
        if(roomBlindBoxGiftBeans.size()>0){
            if(!isShowRoomBlindBoxGift){
                startShowRoomBlindBoxGift(roomBlindBoxGiftBeans.get(0));
            }
        }
    }

    @Override
    public void getChatShowBlindSuperBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
        // Same deduplication by random token as the platform barrage, keeping only the last token.
        if (bean.getRandom().equals(superBlindBoxrandom)) return;
        superBlindBoxrandom = bean.getRandom();
        if(superBlindBoxGiftBeans == null)superBlindBoxGiftBeans = new ArrayList<>();
        superBlindBoxGiftBeans.add(bean);
        if(superBlindBoxGiftBeans.size()>0){
            // Start playback only when nothing is showing; otherwise the bean waits behind the
            // current one.
            if(!isShowRoomSuperBlindBoxGift){
                startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
            }
        }
    }

    @Override
    public void getLevelUpgradePromptPlatformCallBack(LevelUpgradePromptUserBean bean) {
        if(levelUpgradePromptUserBeans == null){
            levelUpgradePromptUserBeans = new ArrayList<>();
        }
        if (bean.getmType() == MsgType.ChatRoomMessageLevelUpgradePrompt) {
            if (bean.getType() == 1) {//等级提示
                // Only the local user's own upgrade updates the cached and stored level. Other
                // users' upgrades are still queued for display.
                if(mLocalUserUtils.getUid().equals(bean.getUserId())){
                    level = bean.getLevel();
                    mLocalUserUtils.setLevel(bean.getLevel());
                }
                levelUpgradePromptUserBeans.add(bean);
            } else if (bean.getType() == 2) {//魅力等级提示
                if(mLocalUserUtils.getUid().equals(bean.getUserId())){
                    charmLevel = bean.getCharmLevel();
                    mLocalUserUtils.setCharmLevel(bean.getCharmLevel());
                }
                levelUpgradePromptUserBeans.add(bean);
            }
            // The head of the queue is shown only when no upgrade animation is already running.
            if(levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()){
                if(!isShowLevelUpgrade){
                    showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
                    Log.i("888888888888777", "getLevelUpgradePromptUserCallBack1: 全服聊天室2");
                }
            }
        }
    }

    @Override
    public void getChatBlindDateStateSwitchCallBack(ChatBlindDateStateSwitch cbdss) {
        if(cbdss.getRoomId() != mRoomid) return;
        if(cbdss.getData() != null){
            chatRoomInfoData.setBlindDateType(cbdss.getData().getNewBlindDateType());
            if(cbdss.getData().getChatHosts() != null) {
                // Index 0 of chatHosts is the host seat. Index 9 is the boss seat when the list
                // has more than 9 entries; otherwise mBossMic keeps its previous value.
                mHostMic = cbdss.getData().getChatHosts().get(0);
                if (cbdss.getData().getChatHosts().size() > 9) {
                    mBossMic = cbdss.getData().getChatHosts().get(9);
                }
                mMicroInfos.clear();
                // subList(1, n-1) keeps positions 1 to n-2. For example, with n = 10 it keeps
                // seats 1 to 8 and leaves out the host (0) and the boss (9). n is taken from
                // chatRoomInfoData, not from the incoming list.
                mMicroInfos.addAll(cbdss.getData().getChatHosts().subList(1,chatRoomInfoData.getChatHosts().size()-1));
                micListFragment.setMicroInfos(mMicroInfos);
                micListFragment.setHostMicroInfo(mHostMic);
            }
            // The casts rely on micListFragment being a BlindDateMicListFragment for chat type 3;
            // any other type there throws ClassCastException.
            if(chatRoomInfoData.getChatType() == 3){
                ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                ((BlindDateMicListFragment) micListFragment).setBlindDateChangeStatus(mHostMic,chatRoomInfoData,cbdss.getData().getAppChatBlindDateAudienceDtoList());
            }
        }

        // Results are appended and shown one at a time by setShowBlindDataResult.
        if(cbdss.getBlindDateChooseResult() != null){
            appChatBlindDateChooseResultDtoList.add(cbdss.getBlindDateChooseResult());
            setShowBlindDataResult();
        }
        // Runs even when the event carries no data, so the label reflects whatever mBossMic
        // currently holds.
        setVipChooseLikeDataView();
    }
    //设置vip 心动模式选择数据
    private void setVipChooseLikeDataView(){
        // Hide the label first, so every early return (no boss, empty uid, or a type other than 2
        // or 3) leaves it hidden.
        binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.GONE);
        if(mBossMic == null)return;
        if(TextUtils.isEmpty(mBossMic.getUid())) return;
        int type = chatRoomInfoData.getBlindDateType();
        switch (type){
            case 2:
                binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.VISIBLE);
                // Values other than 0, -1 and 1 keep the label visible with its previous text and
                // background.
                switch (mBossMic.getIsChooseOther()){
                    case 0://未选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("未选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.no_choose);
                        break;
                    case -1://选择中
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("正在选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.chooseing);
                        break;
                    case 1://已选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("已选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_true);
                        break;
                }
                break;
            case 3:
                binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.VISIBLE);
                binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                //没有数据
                if(mBossMic.getRedisBlindDateChooseDto() == null){
                    binding.bossMicContentInclude.chooseStatusTv.setText("未选择");
                    binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.no_choose);
                }else{
                    // When the choice is shown, the badge follows gender: 2 gives the girls badge,
                    // and any other value, including null, gives the boys badge. The text shows
                    // the chosen seat, e.g. "选3号".
                    if(mBossMic.getIsShowChoose() == 1){//显示性别
                        if(mBossMic.getGender() != null){
                            if(mBossMic.getGender() == 1){
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                            }else if(mBossMic.getGender() == 2){
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_girls);
                            }else {
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                            }
                        }else {
                            binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                        }
                        binding.bossMicContentInclude.chooseStatusTv.setText("选"+mBossMic.getRedisBlindDateChooseDto().getMicrophoneNum()+"号");
                    }else{//显示已选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("已选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_true);
                    }
                }
                break;
        }
    }
    private List<ChatBlindDateStateSwitch.BlindDateChooseResult> appChatBlindDateChooseResultDtoList;
    private DialogBlindDateResultRoom dialogBlindDateResultRoom;
    private boolean isShowResult = false;
    /**
     * Shows only the head of the result queue. isShowResult keeps a single result in flight until
     * its dialog is dismissed; dismissal removes the head and calls this again for the next one.
     */
    private void setShowBlindDataResult(){
        if(appChatBlindDateChooseResultDtoList.isEmpty())return;
        if(isShowResult)return;
        isShowResult = true;
        ChatBlindDateStateSwitch.BlindDateChooseResult result = appChatBlindDateChooseResultDtoList.get(0);
        // A seat number of -1 on either side takes the vip branch, which skips the seat animation.
        if(result.getBeMicrophoneNum() != -1 && result.getMicrophoneNum()!= -1){
            // A seat number above 8 involves the boss seat, so the animation runs toward the boss
            // head view instead of between list seats.
            if(result.getBeMicrophoneNum() > 8 ||result.getMicrophoneNum()>8){
                ((BlindDateMicListFragment) micListFragment).setBlindDateSuccessVipViewAnimal(result.getBeMicrophoneNum(), result.getMicrophoneNum(), binding.bossMicContentInclude.bossHead, binding.layoutRoot, new BlindDateMicListFragment.endAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        setShowBlindDataAnimationResult(result);
                        Log.i("setShowBlindDataResult1", "setShowBlindDataResult: 牵手成功男");
                    }
                });
            }else {
                ((BlindDateMicListFragment) micListFragment).setBlindDateSuccessAnimal(result.getBeMicrophoneNum(), result.getMicrophoneNum(), new BlindDateMicListFragment.endAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        Log.i("setShowBlindDataResult1", "setShowBlindDataResult: 牵手成功女");
                        setShowBlindDataAnimationResult(result);
                    }
                });
            }
        }else {//vip 牵手成功
            Log.i("setShowBlindDataResult", "setShowBlindDataResult: vip牵手成功");
            setShowBlindDataAnimationResult(result);
        }
    }
    //牵手成功结果
    private void setShowBlindDataAnimationResult(ChatBlindDateStateSwitch.BlindDateChooseResult result){
        // The result dialog appears 3000 ms after success.mp4 starts, so the video plays first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogBlindDateResultRoom = new DialogBlindDateResultRoom();
                dialogBlindDateResultRoom.setResultDtoList(result);
                dialogBlindDateResultRoom.setAnimationTime(result.getAnimationTime());
                dialogBlindDateResultRoom.setRoomId("我们在"+chatRoomInfoData.getTheme()+" ID:"+chatRoomInfoData.getShowRoomId() +"牵手成功");
                dialogBlindDateResultRoom.setHeight(-1);
                dialogBlindDateResultRoom.setOutCancel(false);
                if (!dialogBlindDateResultRoom.isAdded()) {
                    dialogBlindDateResultRoom.show(getChildFragmentManager(), dialogBlindDateResultRoom.getClass().getName());
                } else {
                    dialogBlindDateResultRoom.show(getChildFragmentManager(), dialogBlindDateResultRoom.getClass().getName());
                }

                dialogBlindDateResultRoom.setDismissListener(new DialogBlindDateResultRoom.DismissListener() {
                    @Override
                    public void onDismiss() {
                        isShowResult = false;
                        // The dialog is removed and cleared before the head is dropped, so the
                        // next result always gets a fresh dialog instance.
                        getChildFragmentManager().beginTransaction().remove(dialogBlindDateResultRoom).commit();
                        dialogBlindDateResultRoom = null;
                        if(!appChatBlindDateChooseResultDtoList.isEmpty()){
                            appChatBlindDateChooseResultDtoList.remove(0);
                        }
                        setShowBlindDataResult();
                    }
                });
            }
        }, 3000);
        // success.mp4 is copied out of the assets only once; later results reuse the file in
        // baseURl.
        if(!new File(baseURl + "success.mp4").exists()) {
            try {
                CopyFile(BanyouApplication.getInstance().getAssets().open("success.mp4"), baseURl + "success.mp4");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A new controller is created and attached to layoutRoot for every result shown.
        mPlayerController = new PlayerController(BanyouApplication.getInstance(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("SvgaBannerAdapter", "startAction");
            }

            @Override
            public void endAction() {
            }
        });

        mPlayerController.setMonitor(new IMonitor() {
            @Override
            public void monitor(boolean success, String url, int errorCode, int duration, String message) {
                Log.e("SvgaBannerAdapter", "monitor------" + message);
            }
        });
        mPlayerController.attachAlphaView(binding.layoutRoot);
        startVideoGift("success.mp4");
    }


    private void startVideoGift(String mp4Name) {
        DataSource source = new DataSource();
        source.baseDir = baseURl;
        source.setPortPath(mp4Name);
        source.setLandPath(mp4Name);
        source.setLandScaleType(ScaleType.ScaleAspectFill);
        source.setPortScaleType(ScaleType.ScaleAspectFill);
        // Plays once; the alpha video does not loop.
        source.setLoopingJava(false);
        mPlayerController.start(source);
        Log.e("SvgaBannerAdapter", "-----mp4Name-----" + mp4Name);
        Log.e("mPlayerController", "-----start");
    }
    /**
     * Copies the stream to savePath in 1024-byte chunks. The file that is pre-created is always
     * baseURl + "success.mp4", whatever savePath is.
     */
    public void CopyFile(InputStream assetsName, String savePath) {
        try {
            File file = new File(baseURl + "success.mp4");
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(savePath);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // The loop ends when read returns 0 or -1.
            while ((byteCount = assetsName.read(buffer)) > 0) { // 循环从输入流读取 buffer字节
                fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
            }
            assetsName.close();
            fos.close();// 关闭流
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
