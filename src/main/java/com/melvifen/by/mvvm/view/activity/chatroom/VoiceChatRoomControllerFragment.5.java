package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewTreeObserver;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.event.RefreshRankEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.pop.PopShowCollectTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements
		TRTCVoiceRoomDelegate, CtMsgCallback {

	protected FragmentBaseVoiceBinding binding;

	private ChatRoomInfo.DataBean chatRoomInfoData;
	
	protected TRTCVoiceRoom mTRTCVoiceRoom;
	
	protected ChatRoomModelView chatRoomModelView;
	private UserCommModelView userCommModelView;

	private VoiceRoomConfig mVoiceRoomConfig;
	private ChatUserInfo mChatUserInfo;
	private TRTCCloud mTRTCCloud;

	private String nobleLevelImg;
	private int charmLevel;
	private int level;
	private int isFirstCharge;
	private int mSdkAppId;
	private String mUserSig;
	private String mStreamId;
	protected int mRoomId;
	private int mApplySeat = 0;
	private int mCurrentRole;
	private LocalUserUtils mLocalUserUtils;

	// 记录所有麦位信息
	private List<MicroInfo> allMicroList;
	// 记录自己的麦位信息
	private MicroInfo mySelfMicroInfo;
	// 记录房主麦位信息
	private MicroInfo mHostMic;
	// 记录房主以外的普通麦位信息
	private List<MicroInfo> mMicroInfos;
	// 记录9麦-老板麦位信息
	private MicroInfo mBossMic;
	private String strUid;
	private boolean isAutoUpMic;
	private boolean isMuteAll;

	/**
	 * 是否正在上麦
	 */
	private int micStatus;
	/**
	* 开启音乐模式 1：开启 0：不开启
	* */
	private int isOpenMusicMode;

	private BaseChatRoomFragment baseChatRoomFragment;

	private TRTCCloudListener mTRTCCloudListener;

	// 创建游戏聊天室子页面并设置其点击回调
	private void createGameChatRoomFragment() {
		// An existing child fragment is reused, but its click listener is replaced on every call.
		if (baseChatRoomFragment == null) {
			baseChatRoomFragment = GameChatRoomFragment.newInstance(chatRoomInfoData);
		}
		baseChatRoomFragment.setChildChatRoomClickListener(new BaseChatRoomFragment.ChildChatRoomClickListener() {
			@Override
			public void sendTextMessageClickListener(String message) {
				sendTextMessage(message);
			}

			@Override
			public void showFirstRechargePop() {
				MobclickAgentUtils.onEventClickObject(getContext(),
						MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
						MobclickAgentUtils.CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON);
				// Stores today's date under the key that sendGift reads back.
				SPUserUtils.putStringSystemInfo("popFirstChargeDate", TimeUtils.today());
				popFirstRecharge();
			}

			@Override
			public void sendGiftClickListener(ChatUserInfo chatUserInfo) {
				mChatUserInfo = chatUserInfo;
				getBalance();
			}

			@Override
			public void werewolfKillGameStatus(String roomId, boolean isJoin) {
				if (TextUtils.equals(roomId, strUid)) {

				}
			}
		});
		// Passes whatever mTRTCCloud holds right now, which is null until joinTalk has run.
		baseChatRoomFragment.setTRTCCloud(mTRTCCloud);
	}

	private void setSeatStatus() {
		allMicroList = chatRoomInfoData.getChatHosts();
		mBossMic = null;
		setMuteAllMic();
		// A list with only the host entry skips the seat split, the remote mute pass and finding
		// our own seat.
		if (chatRoomInfoData.getChatHosts().size() > 1) {
			mHostMic = chatRoomInfoData.getChatHosts().get(0);
			if (chatRoomInfoData.getChatType() == 3) {//带老板麦的房间麦位列表
				if ( chatRoomInfoData.getChatHosts().size() > 9) {
					// subList returns a view, so later clear or add calls on mMicroInfos change
					// the chat host list it was cut from. With 10 entries this keeps indexes 1 to
					// 8, leaves out the last one, and index 9 becomes the boss seat.
					mMicroInfos = chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1);
					mBossMic = chatRoomInfoData.getChatHosts().get(9);
				}
			} else {//普通房间麦位列表
				mMicroInfos = chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size());
			}
			// If this is a boss room with 9 or fewer entries and mMicroInfos was never set, the
			// method stops here. Remote muting, finding our own seat and automatic seat taking are
			// then all skipped.
			if (mMicroInfos == null) {
				return;
			}
			for (int i = 0; i < allMicroList.size(); i++) {
				if (!TextUtils.isEmpty(allMicroList.get(i).getUid())) {
					// A closeMicrophone value of 1 mutes that user's remote audio, and any other
					// value unmutes it. Seats with an empty uid are left alone.
					if (allMicroList.get(i).getCloseMicrophone() == 1){
						mTRTCVoiceRoom.muteRemoteAudio("" + allMicroList.get(i).getUid(), true);
					}else {
						mTRTCVoiceRoom.muteRemoteAudio("" + allMicroList.get(i).getUid(), false);
					}
				}
				if (mLocalUserUtils.getUid().equals(allMicroList.get(i).getUid())) {
					mySelfMicroInfo = allMicroList.get(i);
					// mApplySeat is 1-based. A match at index 2 stores seat 3, while the automatic
					// seat taking below passes 0-based indexes.
					mApplySeat = i + 1;
					//申请动态权限
					XXPermissions.with(this)
							.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
							.request(new OnPermissionCallback() {
								@Override
								public void onGranted(List<String> permissions, boolean granted) {
									if (granted) {
										joinSeat();
										setChangeCloseMicStatus();
									}
								}

								@Override
								public void onDenied(List<String> permissions, boolean doNotAskAgain) {
									if (doNotAskAgain) {
										ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
										//如果是被拒绝过的权限，要允许访问，必须手动授权
										XXPermissions.startPermissionActivity(VoiceChatRoomControllerFragment.this, permissions);
									} else {
										ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
									}
									// Once micStatus is 1, changeMicro takes the branch that sends
									// a type 1 request without asking for permission again.
									micStatus = 1;
									changeMicro(mApplySeat);
									setChangeCloseMicStatus();
								}
							});
				}
			}
		}
		if (isAutoUpMic) {
			if (chatRoomInfoData.getIsGameRoom() == 1) {
				// Game rooms only search the first getMaxSeat() entries. subList throws
				// IndexOutOfBoundsException if maxSeat is larger than the list size.
				for (int i = 0; i < allMicroList.subList(0, chatRoomInfoData.getGameVo().getMaxSeat()).size(); i++) {
					if (TextUtils.isEmpty(allMicroList.get(i).getUid())) {
						// Requests the first empty seat only, then returns so no second request is
						// sent.
						changeMicro(i);
						return;
					}
				}
			} else {
				for (int i = 0; i < allMicroList.size(); i++) {
					if (TextUtils.isEmpty(allMicroList.get(i).getUid())) {
						changeMicro(i);
						return;
					}
				}
			}

		}
	}

	private void sendGift() {
		String sendGiftDate = SPUserUtils.getStringSystemInfo("popFirstChargeDate");
		String date = TimeUtils.today();
		if (isFirstCharge == 0) {
			if (date.equals(sendGiftDate)) {

			}
		}
		// getBalance runs whatever the first-charge date check finds.
		getBalance();
	}

	private void joinSeat() {
		// The role is switched to anchor before local audio starts capturing.
		mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
		mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
		mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
		// AGC and noise suppression are on only when music mode is 1.
		enableAudioAGC(isOpenMusicMode == 1 ? true : false);
		enableANS(isOpenMusicMode == 1 ? true : false);
		binding.mBottomLayout.disableShowMyselfMicAudio(true);
		binding.mBottomLayout.disableShowSmallEmojiView(true);
		VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);
		setChangeCloseMicStatus();
	}

	private void joinTalk() {
		mSdkAppId = mVoiceRoomConfig.sdkAppId;
		mUserSig = mVoiceRoomConfig.userSig;
		mStreamId = chatRoomInfoData.getStreamId();
		if (mTRTCCloud == null) {
			mTRTCCloud = TRTCCloud.sharedInstance(getContext());
		}
		TRTCCloudDef.TRTCAudioVolumeEvaluateParams params = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
		params.enableVadDetection = true;
		params.enableSpectrumCalculation = true;
		mTRTCCloud.enableAudioVolumeEvaluation(true, params);

		TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
		trtcParams.userSig = mVoiceRoomConfig.userSig;
		trtcParams.roomId = mVoiceRoomConfig.roomId;
		trtcParams.sdkAppId = mVoiceRoomConfig.sdkAppId;
		trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
		trtcParams.userId = mVoiceRoomConfig.userId;
		StringBuffer stringBuffer = new StringBuffer(String.valueOf(mVoiceRoomConfig.sdkAppId));
		stringBuffer.append("_");
		stringBuffer.append(chatRoomInfoData.getRoomid());
		stringBuffer.append("_");
		stringBuffer.append(mLocalUserUtils.getUid());
		stringBuffer.append("_main");
		// Example: sdkAppId 1400, room 88, uid 12 gives "1400_88_12_main".
		trtcParams.streamId = stringBuffer.toString();
		Log.e("streamId",stringBuffer.toString());
		JSONObject json = new JSONObject();
		JSONObject params1 = new JSONObject();
		try {
			params1.put("pure_audio_push_mod", 1);
			json.put("Str_uc_params", params1);
		} catch (Exception e) {

		}
		// Sends {"Str_uc_params":{"pure_audio_push_mod":1}} as the business info.
		trtcParams.businessInfo = JSONObjectInstrumentation.toString(json);
		// 是否开启高音质
		enable16KSampleRate(!mVoiceRoomConfig.isHighQuality);
		mTRTCCloud.enableAudioVolumeEvaluation(300);
		// 进入房间
		mTRTCCloud.muteAllRemoteAudio(this.isMuteAll);
		// The listener is added before enterRoom so it receives the callbacks caused by entering
		// the room.
		mTRTCCloud.addListener(mTRTCCloudListener);
		// Entering waits 500 ms on the view's handler and starts in the audience role. joinSeat
		// switches the role to anchor later.
		binding.contentRl.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
			}
		}, 500);
	}

	/**
	 * 设置音频采样率：true 为 16k，false 为 48k
	 */
	public void enable16KSampleRate(boolean enable) {
		JSONObject params = new JSONObject();
		try {
			params.put("api", "setAudioSampleRate");
			JSONObject params2 = new JSONObject();
			params2.put("sampleRate", enable ? 16000 : 48000);
			params.put("params", params2);
			mTRTCCloud.callExperimentalAPI(JSONObjectInstrumentation.toString(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取首充礼包信息
	 */
	private void popFirstRecharge() {
		userCommModelView.getFirstRechargeGiftList();
	}

	@Override
	public void receivedGiftMsg(LiveGiftMsg receivedGiftMsg, List<CtGiftReceivedInfo> giftInfoList) {
		// Messages for other rooms are ignored.
		if (receivedGiftMsg.getRoomId() != mRoomId)
			return;
		// An empty or missing seat list in the gift message leaves the current seat list
		// unchanged.
		if (receivedGiftMsg.getChatHosts() != null
				&& !receivedGiftMsg.getChatHosts().isEmpty()) {
			allMicroList = receivedGiftMsg.getChatHosts();
		}
	}

	@Override
	public void joinMsg(CustomMessage customMessage, JoinRoomBean joinRoomBean) {
		if (joinRoomBean.getRoomId() != mRoomId)
			return;
		if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId())){
			charmLevel = joinRoomBean.getCharm();
			level = joinRoomBean.getLevel();
			mLocalUserUtils.setCharmLevel(joinRoomBean.getCharm());
			mLocalUserUtils.setLevel(joinRoomBean.getLevel());
			nobleLevelImg = joinRoomBean.getNobleMedal();
			SPUserUtils.putInt("cmi_vip_level", joinRoomBean.getVipLevel());
			SPUserUtils.putInt("cmi_isVip",joinRoomBean.getIsVip());
			mLocalUserUtils.setNickname(joinRoomBean.getNickname());
		}
		if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId()) && chatRoomInfoData.getIsCollection() == 0) {
			binding.mTitleBarLayoutUI.getRoomNameView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The listener removes itself first, so it runs only once, after the room name
					// view has been measured.
					binding.mTitleBarLayoutUI.getRoomNameView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
					PopShowCollectTime popShowCollectTime = new PopShowCollectTime(getContext(),
							binding.mTitleBarLayoutUI.getRoomNameView().getMeasuredWidth() + binding.mTitleBarLayoutUI.getCollectView().getMeasuredWidth() / 2);
					int[] location = new int[2]; //窗口中的 x、y 坐标
					binding.mTitleBarLayoutUI.getRoomNameView().getLocationInWindow(location);
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 上/下麦
	 */
	private void changeMicro(int microNum) {
		// Only a type 0 request waits for permission and is sent only if permission is granted.
		// The else branch sends the request straight away.
		if (micStatus == 0) {//0:申请上麦   1:下麦
			XXPermissions.with(this)
					.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
					.request(new OnPermissionCallback() {
						@Override
						public void onGranted(List<String> permissions, boolean granted) {
							if (granted) {
								FileUtil.initPath(getContext());
								Map<String, Object> map = new ArrayMap<>();
								map.put("microphoneNum", microNum);
								map.put("roomid", mRoomId);
								map.put("type", micStatus);
								chatRoomModelView.changeMicro(map);
								SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET", microNum);
								Log.i("123456789", "onSeat1: "+microNum);
							}
						}

						@Override
						public void onDenied(List<String> permissions, boolean doNotAskAgain) {
							if (doNotAskAgain) {
								ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
								//如果是被拒绝过的权限，要允许访问，必须手动授权
								XXPermissions.startPermissionActivity(VoiceChatRoomControllerFragment.this, permissions);
							} else {
								ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
							}
						}
					});
		} else {
			Map<String, Object> map = new ArrayMap<>();
			map.put("microphoneNum", microNum);
			map.put("roomid", mRoomId);
			map.put("type", micStatus);
			chatRoomModelView.changeMicro(map);
		}
	}

	@Override
	public void getSilence(CustomMessage customMessage) {
		String uId = String.valueOf(mLocalUserUtils.getUid());
		if (TextUtils.equals(customMessage.processId, uId)) {
			// Any message addressed to us that is not CtBeForbid is treated as lifting the ban.
			if (customMessage.getmType().equals(MsgType.CtBeForbid)) {
				ToastUtils.showToastShort("您已被禁言");
				chatRoomInfoData.setForbid(true);
			} else {
				ToastUtils.showToastShort("你已被取消禁言");
				chatRoomInfoData.setForbid(false);
			}
		}
	}

	@Override
	public void changeMicroCallBack(ArrayList<MicroInfo> microInfoList, int roomid) {
		if (roomid != mRoomId)
			return;
		// Reset so that, if our uid is not found in the new list, the code below calls leaveSeat.
		mySelfMicroInfo = null;
		allMicroList = microInfoList;
		// Because mMicroInfos may be a subList view, clearing it also removes those entries from
		// the list it was taken from.
		mMicroInfos.clear();
		setMuteAllMic();
		mBossMic = null;
		for (int i = 0; i < microInfoList.size(); i++) {
			MicroInfo microInfo = microInfoList.get(i);
			if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
				mySelfMicroInfo = microInfo;
				// Passes the 0-based index of our own seat.
				mTRTCVoiceRoom.setTakeSeat(i);
			}

			if (chatRoomInfoData.getChatType() == 3 && i == 9) {
				mBossMic = microInfo;
			}

			// Index 0 is always the host seat. In boss rooms index 9 is kept out of mMicroInfos.
			if (i == 0) {//房主麦位
				mHostMic = microInfo;
			} else {
				MicroInfo mMicroInfo = new MicroInfo();
				if (TextUtils.isEmpty(microInfo.getUid())) {
					mMicroInfo.setUid("");
				} else {
					mMicroInfo.setUid(microInfo.getUid());
				}
				mMicroInfo.setSeatStatus(microInfo.getSeatStatus());
				if (chatRoomInfoData.getChatType() == 3) {//带老板麦的房间麦位列表
					if (i < 9) {
						mMicroInfos.add(microInfo);
					}
				} else {//普通房间麦位列表
					mMicroInfos.add(microInfo);
				}
			}
		}

		// When the list is empty, mHostMic keeps its previous value.
		if (mySelfMicroInfo != null && mySelfMicroInfo.getUid().equals(mHostMic.getUid())) {
			mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(mySelfMicroInfo.getRole());
		} else {
			// When we are not in the host seat, 300, 500, 700 and 900 drop by 100. Any other role
			// value stays the same.
			switch (mVoiceRoomConfig.mRole) {
				case 300:
					mVoiceRoomConfig.mRole = 200;
					break;
				case 500:
					mVoiceRoomConfig.mRole = 400;
					break;
				case 700:
					mVoiceRoomConfig.mRole = 600;
					break;
				case 900:
					mVoiceRoomConfig.mRole = 800;
					break;
			}
		}

		if (mySelfMicroInfo == null) {
			leaveSeat();
		} else {
			joinSeat();
		}
	}

	@Override
	public void setOnlineStatus(int roomId, int onLineStatus) {
		if(mRoomId == roomId){
			chatRoomInfoData.setOnlineStatus(onLineStatus);
			// Role and online status are stored as strings.
			SPUserUtils.putStringSystemInfo("mRole", chatRoomInfoData.getRole() +"");
			SPUserUtils.putStringSystemInfo("onLineStatus", chatRoomInfoData.getOnlineStatus() +"");
			EventBus.getDefault().post(new RefreshRankEvent());
		}
	}
}
