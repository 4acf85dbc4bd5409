package com.melvifen.by.mvvm.view.activity.chatroom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.MicroInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.ResIdUtil;
import com.melvifen.by.mvvm.utils.Rotate3dAnimation;
import com.melvifen.by.pop.PopShowFallowIntoChatRoomDownMic;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/*
 * This file shows one part of the VoiceChatRoomFragment class. This part handles
 * the on-screen animations and join-room effects: showing a VIP card, handling
 * join messages, playing SVGA or MP4 join-room effects, and downloading their files.
 * Members used here but declared elsewhere in the class:
 *   private void showJoinRoom(JoinRoomBean)
 *   private void showFallowIntoChatRoomOnMic(JoinRoomBean)
 *   private void setReclyScrollToEnd()
 *   private void setAnimation(float, float, float, float, long, View)
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private FragmentVoiceChatRoomBinding binding;


    public static JoinRoomBean fallowBean;
    private CountDownTimer joinRoomTimer;
    private SVGAParser joinRoomParser;//加入房间
    private boolean isShowJoinRoom;//是否显示加入房间的特效, 每次最多显示一个人加入的特效


    private List<JoinRoomBean> joinRoomBeans;//显示加入房间的特效的时候, 可能连续几个人加入房间, 就把后面来的人的信息先保存, 显示完一个人之后, 移除这个人的信息, 继续显示下一个人的信息
    private String leftSpecialEffectsUrl;
    private String specialEffectsUrl;

    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter; // 公聊适配器

    public static List<MicroInfo> allMicroList;
    private RankUtils mRankUtils;
    private boolean haveNewMsg;
    private int mRoomid;
    private LocalUserUtils mLocalUserUtils;
    private int charmLevel;
    private int level;
    private String nobleLevelImg;
    private boolean isShowVipCard;
    private int progress;
    private int lastFallowPosition;

    /**
     * Shows the VIP card. It sizes the card from its image, spins it once in 3D, and after a
     * 3-second pause moves it to the chat list's position.
     */
    private void loadAnimation(CustomMessage customMessage) {
        isShowVipCard = true;
        RequestManager with = GlideApp.with(VoiceChatRoomFragment.this);

        PicUtils.showPicWithRound(BanyouApplication.getInstance(), binding.card,
                customMessage.getCardImgUrl(), 10, 0);
        with
                .asBitmap().load(customMessage.getCardImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        ViewGroup.LayoutParams layoutParams = binding.card.getLayoutParams();
                        // The height follows the bitmap's aspect ratio. For example, a width of
                        // 600 with a 400×200 bitmap gives a height of 300.
                        layoutParams.height = (int) (layoutParams.width * height * 1.0F / width);
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_300);
                        binding.card.setLayoutParams(layoutParams);
                    }
                });


        // This runs after layout so that getWidth and getHeight are measured, which gives a real
        // pivot at the card's center.
        binding.card.post(new Runnable() {
            @Override
            public void run() {
                float centerX = binding.card.getWidth() / 2.0f;
                float centerY = binding.card.getHeight() / 2.0f;
                Rotate3dAnimation rotation = new Rotate3dAnimation(getContext(),
                        0, 360, centerX, centerY, 0, false);
                rotation.setDuration(1000); //设置动画时长
                rotation.setInterpolator(new LinearInterpolator());
                // Keeps the card at its final rotation instead of snapping back when the animation
                // ends.
                rotation.setFillAfter(true);//保持旋转后效果
                binding.card.startAnimation(rotation);
                binding.card.setVisibility(View.VISIBLE);
                rotation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.card.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Translates the card by the offset between its position and the
                                // chat list's position, over 1500 ms.
                                setAnimation(0f,
                                        -(binding.card.getX() - binding.chatRvView.getX()),
                                        0f,
                                        -(binding.card.getY() - binding.chatRvView.getY()),
                                        1500, binding.card);
                            }
                        }, 3000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }


    @Override
    public void joinMsg(CustomMessage customMessage, JoinRoomBean joinRoomBean) {


        // Join messages for any other room are ignored.
        if (joinRoomBean.getRoomId() != mRoomid) {
            return;
        }
        // When the joiner is the local user, the cached charm, level, medal and profile are
        // refreshed from the server's view.
        if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId())) {
            charmLevel = joinRoomBean.getCharm();
            level = joinRoomBean.getLevel();
            nobleLevelImg = joinRoomBean.getNobleMedal();
            mLocalUserUtils.setNickname(joinRoomBean.getNickname());
            mLocalUserUtils.setLevel(joinRoomBean.getLevel());
            mLocalUserUtils.setCharmLevel(joinRoomBean.getCharm());


        }

        // A stealth noble join stops here, after the local profile update, so it adds no chat line
        // and no effect.
        if (joinRoomBean.getIsNobleStealth() == 1) {
            return;
        }

        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(1);
        msgBean.setCmd("joinMSG");
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setUserGenre(customMessage.getUserGenre());
        msgBean.setIsNewUser(joinRoomBean.getIsNewUser());


        if (!TextUtils.isEmpty(joinRoomBean.getSourceUserId())) {
            msgBean.setSourceUserId(joinRoomBean.getSourceUserId());
            msgBean.setSourceNickname(joinRoomBean.getSourceNickname());
            msgBean.setSourceHeadPortrait(joinRoomBean.getSourceHeadPortrait());

            // The follow flow runs only for the local user's own join. fallowBean is static and
            // stays shared after this fragment is gone.
            if (customMessage.getUserId().equals(String.valueOf(mLocalUserUtils.getUid()))) {
                fallowBean = joinRoomBean;
                // The last matching mic index is kept. The branch below treats -1 as the followed
                // user not being on any mic.
                for (int i = 0; i < allMicroList.size(); i++) {

                    if (fallowBean.getSourceUserId().equals(allMicroList.get(i).getUid())) {
                        lastFallowPosition = i;
                    }

                }
                if (lastFallowPosition == -1) {
                    PopShowFallowIntoChatRoomDownMic popShowFallowIntoChatRoomDownMic = new PopShowFallowIntoChatRoomDownMic(getContext(), fallowBean);
                    popShowFallowIntoChatRoomDownMic.setJoinRoomBean(joinRoomBean);
                    popShowFallowIntoChatRoomDownMic.setCallHelloInterface(new PopShowFallowIntoChatRoomDownMic.CallHelloInterface() {
                        @Override
                        public void call() {
                            popShowFallowIntoChatRoomDownMic.dismiss();

                            ChatActivity.newStart(getActivity(), 1, String.valueOf(joinRoomBean.getSourceUserId()), joinRoomBean.getSourceNickname());
                        }
                    });
                    int screenHeight = ScreenUtil.getScreenHeight(BanyouApplication.getInstance());
                    // Places the popup 120dp above the bottom of the screen.
                    popShowFallowIntoChatRoomDownMic.show(0, screenHeight - ScreenUtil.getPxByDp(120));

                } else {
                    showFallowIntoChatRoomOnMic(joinRoomBean);
                }

            }

        }


        mLocalUserUtils.getUid().equals(joinRoomBean.getUserId());


        mChatRoomMsgTypeAdapter.addData(msgBean);


        // Marks that unseen messages exist, then scrolls the chat list to the newest line.
        haveNewMsg = true;
        setReclyScrollToEnd();

        if (joinRoomBeans == null) {
            joinRoomBeans = new ArrayList<>();
        }
        // Only joins that carry an effect URL enter the queue. Joins without one appear only as a
        // chat line.
        if (TextUtils.isEmpty(joinRoomBean.getSpecialEffectsUrl()) && TextUtils.isEmpty(joinRoomBean.getUrl())) {


        } else {
            joinRoomBeans.add(joinRoomBean);
            // Only the head of the queue is started here. Later entries wait until the timer's
            // onFinish takes them in turn.
            if (!isShowJoinRoom) {
                JoinRoomBean joinRoom = joinRoomBeans.get(0);
                // A versionType of 3 plays an SVGA file. Any other value goes through the MP4
                // download path first.
                if (joinRoom.getVersionType() == 3) {
                    showJoinRoomSvga(joinRoom);
                } else {
                    downJoinRoomMp4(joinRoom);
                }

            }

        }


    }


    /**
     * 显示加入房间特效, 最多显示5秒就结束, 显示完一个人后, 继续显示下一个
     */
    private void showJoinRoomSvga(JoinRoomBean joinRoom) {

        binding.svgaJoinRoom.setVisibility(View.VISIBLE);
        if (joinRoomParser == null) {
            joinRoomParser = new SVGAParser(BanyouApplication.getInstance());
        }
        binding.svgaJoinRoom.setLoops(1);

        // The timer is created once and reused for every join. When it finishes it hides the
        // effect, removes the finished head of joinRoomBeans and starts the next entry, which
        // keeps the queue moving one person at a time.
        if (joinRoomTimer == null) {
            joinRoomTimer = new CountDownTimer(5000, 1000) {//最多显示5秒

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    joinRoomTimer.cancel();
                    binding.svgaJoinRoom.setVisibility(View.GONE);
                    isShowJoinRoom = false;

                    // Removes the entry that just played, which is always at index 0, before
                    // checking whether another entry is waiting.
                    if (!joinRoomBeans.isEmpty()) {
                        joinRoomBeans.remove(0);
                        if (!joinRoomBeans.isEmpty()) {
                            if (joinRoomBeans.get(0).getVersionType() == 3) {
                                showJoinRoomSvga(joinRoomBeans.get(0));
                            } else {
                                downJoinRoomMp4(joinRoomBeans.get(0));
                            }

                        }
                    }


                }
            };
        }
        try {
            URL url = new URL(joinRoom.getSpecialEffectsUrl());
            joinRoomParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The busy flag and the 5-second timer start only after the SVGA file has been
                    // decoded, so the cap counts from when playback can begin.
                    isShowJoinRoom = true;
                    joinRoomTimer.start();//显示5秒就结束
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                    // Keeps at most 8 characters and adds "..." when the name is longer, with a
                    // leading space. For example, "abcdefghij" becomes " abcdefgh...".
                    String nickname = " " + joinRoom.getNickname().substring(0, Math.min(joinRoom.getNickname().length(), 8))
                            + (joinRoom.getNickname().length() > 8 ? "..." : "");

                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setTextSize(25);
                    // The keys "01" to "05" must match the dynamic element names inside the SVGA
                    // file, or the text and images are not drawn.
                    dynamicEntity.setDynamicText(new StaticLayout(nickname, textPaint, nickname.length(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "01");

                    String content = " " + joinRoom.getContent();

                    TextPaint textPaint1 = new TextPaint();
                    textPaint1.setColor(Color.WHITE);
                    textPaint1.setTextAlign(Paint.Align.LEFT);
                    textPaint1.setTextSize(25);
                    dynamicEntity.setDynamicText(new StaticLayout(content, textPaint1, content.length(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "02");

                    // The avatar, medal and level images load asynchronously and are set on
                    // dynamicEntity whenever they arrive, which can be after the drawable below
                    // has been built.
                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(joinRoom.getHeadPortrait())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "03");
                                }
                            });


                    if (mRankUtils == null) {
                        mRankUtils = new RankUtils(getContext());
                    }


                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(TextUtils.isEmpty(joinRoom.getNobleMedal()) ? (Object) ResIdUtil.drawable(requireContext(), "ic_pm") : (Object) joinRoom.getNobleMedal())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.createCfImage(50, 50, resource), "04");
                                }
                            });
                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(mRankUtils.getLevelImg(joinRoom.getLevel(), 0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.createCfImage(100, 50, resource), "05");
                                }
                            });



                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    binding.svgaJoinRoom.setImageDrawable(drawable);
                    binding.svgaJoinRoom.startAnimation();

                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> list) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }


    /**
     * 下载加入房间的左右两边的流光特效 给 播放器播放
     */
    private void downJoinRoomMp4(final JoinRoomBean joinRoom) {
        List<BaseDownloadTask> tasks = new ArrayList<>();

        if (!TextUtils.isEmpty(joinRoom.getLeftSpecialEffectsUrl()) && joinRoom.getLeftSpecialEffectsUrl().contains(".mp4")) {
            String leftSpecialEffectsUrl = joinRoom.getLeftSpecialEffectsUrl();

            // The local cache path is the download root, then "cddd", then the last URL segment.
            // For example, "a/b/x.mp4" is stored as ".../cddd/x.mp4", so two URLs that share a
            // file name also share one cached file.
            String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + leftSpecialEffectsUrl.split("/")[leftSpecialEffectsUrl.split("/").length - 1];

            if (GiftsUtils.fileIsExists(filePath)) {
                this.leftSpecialEffectsUrl = filePath;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getLeftSpecialEffectsUrl())
                        .setPath(filePath).setTag("leftSpecialEffectsUrl"));
                // Null marks this file as not yet on disk. completed() fills it in with the
                // downloaded path.
                this.leftSpecialEffectsUrl = null;
            }
        }

        if (!TextUtils.isEmpty(joinRoom.getSpecialEffectsUrl()) && joinRoom.getSpecialEffectsUrl().contains(".mp4")) {
            String specialEffectsUrl = joinRoom.getSpecialEffectsUrl();

            String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + specialEffectsUrl.split("/")[specialEffectsUrl.split("/").length - 1];

            if (GiftsUtils.fileIsExists(filePath)) {
                this.specialEffectsUrl = filePath;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getSpecialEffectsUrl())
                        .setPath(filePath).setTag("specialEffectsUrl"));
                this.specialEffectsUrl = null;
            }

        }


        if (!tasks.isEmpty()) {
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Log.e("completed", task.getPath());

                    // The task tag decides which field receives the finished path, so the tags
                    // must stay equal to those set when the tasks were created.
                    if (task.getTag().equals("leftSpecialEffectsUrl")) {
                        leftSpecialEffectsUrl = task.getPath();
                    }
                    if (task.getTag().equals("specialEffectsUrl")) {
                        specialEffectsUrl = task.getPath();
                    }

                    // With two downloads, completed() runs once per task, so the effect is shown
                    // only after specialEffectsUrl has been filled in. The left file alone never
                    // starts playback.
                    if (tasks.size() == 2) {
                        if (!TextUtils.isEmpty(specialEffectsUrl)) {
                            if (joinRoom.getVersionType() == 3) {
                                showJoinRoomSvga(joinRoom);
                            } else {
                                showJoinRoom(joinRoom);
                            }

                        }
                    } else {
                        // With a single download there is nothing else to wait for, so the effect
                        // is shown as soon as that one file finishes.
                        if (joinRoom.getVersionType() == 3) {
                            showJoinRoomSvga(joinRoom);
                        } else {
                            showJoinRoom(joinRoom);
                        }
                    }

                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            });

            // progress() is not needed here, since only task completion drives playback.
            queueSet.disableCallbackProgressTimes(); // 不需要每个任务都回调`progress`, 只关心每个任务是否完成

            // 所有任务在下载失败的时候都自动重试一次
            queueSet.setAutoRetryTimes(1);

            // 串行执行该任务队列
            queueSet.downloadSequentially(tasks);
            // Nothing downloads until start() is called, after the listener, retry count and order
            // have been set.
            queueSet.start();

        } else {
            // Every needed file is already cached, so the effect is shown right away without
            // downloading.
            if (joinRoom.getVersionType() == 3) {
                showJoinRoomSvga(joinRoom);
            } else {
                showJoinRoom(joinRoom);
            }
        }


    }


}
