package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import com.melvifen.by.mvvm.widget.floatball.RedBluePkFloatingView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    /**
     * Static, so it is shared by every instance and outlives this fragment; showBossSelect and
     * setHostEmpty read it without a null check.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private ObjectAnimator anim;
    private List<BarrageViewBean> barrageViews;
    private List<BarrageViewBean> speakAllRoombarrageViews;
    CountDownTimer connectMicPkIngTimer;
    CountDownTimer sendOrdersTimer;
    CountDownTimer timer;
    CountDownTimer connectMicPktimer;
    CountDownTimer collectionTimer;
    CountDownTimer showCollectionTimer;
    private boolean isCancel;
    private FloatingScreenAnim mFloatingScreenAnim;
    private MsgReceivedController mMsgController;
    private FloatingScreenAnim mShowAllBlindBoxGiftAnim;
    private FloatingScreenAnim mShowJoinRoomAnim;
    private FloatingScreenAnim mShowRoomBlindBoxGiftAnim;
    private FloatingScreenAnim mShowRoomGiftAnim;
    private FloatingScreenAnim mShowStarGiftAnim;
    private SVGAParser mSvgaParser;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private float alpha;
    private float noAlpha;

    private EasyPopup pop;
    private BaseChatMicListFragment micListFragment;
    private FragmentVoiceChatRoomBinding binding;
    private DialogFastRecharge fastRechargeDialog;
    private boolean isShowGiftDialog;
    private DialogCtGiftNew dialogCtGift;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private double mWallet;
    private MyWalletInfo mWalletInfo;
    private List<GiftListInfo.DataBean> mGifts;

    //主持位特效
    private SVGAParser hostSvgaParser, hostSvgaParser1, hostSvgaParser2;
    //普通语音房主持位特效播放状态
    private String isShowPlayOneSelect;
    /**
     * Static like chatRoomInfoData; setHostEmpty mutates this shared object in place rather than
     * replacing it.
     */
    public static MicroInfo mHostMic;
    private MicroInfo mBossMic;

    /**
     * Acts only while the gift dialog is marked as shown. If there is no local dialog instance, it
     * posts a close event so whichever component shows the dialog can dismiss it.
     */
    public void closeDialogGift() {
        if (isShowGiftDialog) {
            if (dialogCtGift != null) {
                dialogCtGift.dismiss();
            } else {
                ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                chatRoomGiftDialogEvent.setOpen(false);
                EventBus.getDefault().post(chatRoomGiftDialogEvent);
            }
        }
    }

    /**
     * Does nothing until the gift list has been loaded. A new dialog is built on each call, and it
     * is shown only if it is not already showing.
     */
    private void showFastRechargeDialog(double price) {
        if (mGifts != null) {
            fastRechargeDialog = DialogFastRecharge.with(getContext());
            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                @Override
                public void FastRecharge(int id, String sn) {
                    payRecharge(id, sn);
                }
            });
            // A successful recharge is forwarded to payRecharge with the chosen id and sn.
            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()) {
                fastRechargeDialog.showDialog(getChildFragmentManager(), mWalletInfo, mWallet, price);
            }
        }
    }

    /**
     * height is in dp and becomes the bottom margin of the gift count area. The parent of giftRrot
     * must be a RelativeLayout, or the cast throws ClassCastException.
     */
    public void setShowGiftCountHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.giftRrot.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(requireContext(), height));
        binding.giftRrot.setLayoutParams(layoutParams);
    }

    // Sizes the view to a square of the given dp value
    private void setViewWidthHeight(View view, int size) {
        // Same rule: the view must sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        Context context = requireContext();
        float sizeDp = size;
        layoutParams.width = DisplayUtil.dp2px(context, sizeDp);
        layoutParams.height = DisplayUtil.dp2px(requireContext(), sizeDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Draws the host seat highlight into the rank layout when that layout is bound, and into the
     * main layout otherwise, never both. The looping effect is decoded from assets and restarted
     * on every call.
     */
    private void showHostSelect() {
        if (roomRankLayoutBinding != null) {
            roomRankLayoutBinding.viewCover.setVisibility(View.VISIBLE);
            roomRankLayoutBinding.viewCover1.setVisibility(View.GONE);
            roomRankLayoutBinding.svgaHostSelect.setVisibility(View.VISIBLE);
            roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    roomRankLayoutBinding.svgaHostSelect.setImageDrawable(drawable);
                    roomRankLayoutBinding.svgaHostSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });

            // Plays the one-shot selection effect only when the host uid differs from the last uid
            // recorded here, so repeated calls for the same host just restart the loop. Both
            // isShowPlayOneSelect and mHostMic must be non-null before this method runs.
            if (!isShowPlayOneSelect.equals(mHostMic.getUid())) {
                isShowPlayOneSelect = mHostMic.getUid();
                hostSvgaParser1 = new SVGAParser(mActivity);
                hostSvgaParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        roomRankLayoutBinding.svgaHostSelectOne.setImageDrawable(drawable);
                        roomRankLayoutBinding.svgaHostSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        } else {
            binding.viewCover.setVisibility(View.VISIBLE);
            binding.viewCover1.setVisibility(View.GONE);
            binding.svgaHostSelect.setVisibility(View.VISIBLE);
            binding.svgaHostSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    binding.svgaHostSelect.setImageDrawable(drawable);
                    binding.svgaHostSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
            if (!isShowPlayOneSelect.equals(mHostMic.getUid())) {
                isShowPlayOneSelect = mHostMic.getUid();
                hostSvgaParser1 = new SVGAParser(mActivity);
                hostSvgaParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        binding.svgaHostSelectOne.setImageDrawable(drawable);
                        binding.svgaHostSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        }
    }

    /**
     * The boss seat highlight exists only in chat type 2; for other types this method does
     * nothing.
     */
    private void showBossSelect() {
        if (chatRoomInfoData.getChatType() == 2) {
            binding.viewCover2.setVisibility(View.VISIBLE);
            binding.viewCover3.setVisibility(View.GONE);
            binding.svgaBossSelect.setVisibility(View.VISIBLE);
            binding.svgaBossSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    binding.svgaBossSelect.setImageDrawable(drawable);
                    binding.svgaBossSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });

            // isShowPlayOneSelect is shared with the host path, so the boss effect plays again
            // whenever the last recorded uid belongs to the host rather than this boss.
            if (!isShowPlayOneSelect.equals(mBossMic.getUid())) {
                isShowPlayOneSelect = mBossMic.getUid();
                hostSvgaParser2 = new SVGAParser(mActivity);
                hostSvgaParser2.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        binding.svgaBossSelectOne.setImageDrawable(drawable);
                        binding.svgaBossSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        }
    }

    /**
     * Everything below runs after super.onDestroy(). Each timer and animator is cancelled before
     * its reference is nulled, so pending ticks or frames stop instead of touching released views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSvga();
        // Static flag shared with the gallery activity; it is reset here so that activity sees
        // this room as no longer started.
        NewChatRoomGalleryActivity.isStart = false;
        // Without this the IM SDK keeps delivering messages to mMsgController after the fragment
        // is gone.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }
        // The floating PK view is a process-wide singleton, so it has to be removed explicitly or
        // it stays on screen after the room closes.
        RedBluePkFloatingView.get().remove();
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (anim != null) {
            // Set before cancel() because ObjectAnimator delivers its cancel and end callbacks
            // synchronously inside cancel(), and anything reading isCancel there must already see
            // true.
            isCancel = true;
            anim.cancel();
        }
        if (connectMicPktimer != null) {
            connectMicPktimer.cancel();
            connectMicPktimer = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (connectMicPkIngTimer != null) {
            connectMicPkIngTimer.cancel();
            connectMicPkIngTimer = null;
        }
        if (sendOrdersTimer != null) {
            sendOrdersTimer.cancel();
            sendOrdersTimer = null;
        }
        mSvgaParser = null;
        // The banner's auto play is stopped before its views are removed further down.
        binding.mBanner.stopAutoPlay();
        if (mFloatingScreenAnim != null) {
            mFloatingScreenAnim.unBindActivity();
            mFloatingScreenAnim = null;
        }
        if (mShowStarGiftAnim != null) {
            mShowStarGiftAnim.unBindActivity();
            mShowStarGiftAnim = null;
        }
        if (mShowRoomGiftAnim != null) {
            mShowRoomGiftAnim.unBindActivity();
            mShowRoomGiftAnim = null;
        }
        if (mShowJoinRoomAnim != null) {
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
        }
        if (mShowAllBlindBoxGiftAnim != null) {
            mShowAllBlindBoxGiftAnim.unBindActivity();
            mShowAllBlindBoxGiftAnim = null;
        }
        if (mShowRoomBlindBoxGiftAnim != null) {
            mShowRoomBlindBoxGiftAnim.unBindActivity();
            mShowRoomBlindBoxGiftAnim = null;
        }
        if (barrageViews != null) {
            barrageViews.clear();
            barrageViews = null;
        }
        if (speakAllRoombarrageViews != null) {
            speakAllRoombarrageViews.clear();
            speakAllRoombarrageViews = null;
        }
        micListFragment = null;
        // Detaches every child of the root layout. Nothing in this method uses binding views after
        // this point.
        binding.layoutRoot.removeAllViews();
        if (mTRTCVoiceRoom != null) {
            // The delegate is cleared before the reference is dropped, so voice room callbacks no
            // longer reach this destroyed fragment.
            mTRTCVoiceRoom.setDelegate(null);
            mTRTCVoiceRoom = null;
        }
    }

    /**
     * Clears the host's identity but keeps the seat object. The mute icon still follows
     * closeMicrophone, so a muted empty seat still shows it.
     */
    private void setHostEmpty(int position) {
        mHostMic.setUid("");
        mHostMic.setHeadPortrait("");
        mHostMic.setNickname("");
        binding.hostName.setText("主持位");
        binding.hostHead.setAlpha(alpha);
        binding.hostHead.setImageResource(R.drawable.ic_seat_no_person);
        binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white))
                .intoBackground();
        binding.hostName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.tvUserType.setVisibility(View.GONE);
        binding.layoutGift.setVisibility(View.INVISIBLE);

        // The rank layout copy of the host seat is kept in step only when that layout is bound.
        if (roomRankLayoutBinding != null) {
            roomRankLayoutBinding.hostNameRank.setText("主持位");
            roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
            roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
            roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white))
                    .intoBackground();
            roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
            roomRankLayoutBinding.layoutGiftRank.setVisibility(View.INVISIBLE);
        }

        setHostStatusMic(position);

        if (mHostMic.getCloseMicrophone() == 1) {
            binding.muteIv.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.muteIvRank.setVisibility(View.VISIBLE);
            }
        } else {
            binding.muteIv.setVisibility(View.GONE);
            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.muteIvRank.setVisibility(View.GONE);
            }
        }

        if (chatRoomInfoData.getChatType() == 3) {
            binding.layoutGift.setVisibility(View.INVISIBLE);
        }
    }

    private void setBossEmpty() {
        mBossMic.setUid("");
        mBossMic.setHeadPortrait("");
        mBossMic.setNickname("");
        binding.bossName.setText("老板位");
        binding.bossHead.setAlpha(alpha);
        // Seat status 2 gets the closed-seat icon, a translucent stroke and white text; any other
        // status gets the boss icon and its accent colour.
        binding.bossHead.setImageResource(mBossMic.getSeatStatus() == 2 ? R.drawable.ic_close_mic_status : R.drawable.mic_boss);
        binding.bossHead.getShapeDrawableBuilder().setStrokeColor(mBossMic.getSeatStatus() == 2 ? getIntColor(R.color.c_33ffffff) : getIntColor(R.color.c_FFE17A))
                .intoBackground();
        binding.bossName.setTextColor(mBossMic.getSeatStatus() == 2 ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.c_FFE17A));
        binding.bossHead.setAlpha(noAlpha);
        binding.muteIvBoss.setAlpha(noAlpha);
        binding.tvUserTypeBoss.setVisibility(View.GONE);
        binding.layoutGiftBoss.setVisibility(View.INVISIBLE);
        binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
        // The mute icon is shown only when closeMicrophone is 1, whether or not anyone holds the
        // seat.
        binding.muteIvBoss.setVisibility(mBossMic.getCloseMicrophone() == 1 ? View.VISIBLE : View.GONE);
    }

}
