/*
 * Shows and edits the settings of one chat room, with the caller's role value deciding which
 * controls appear. On start it reads the room id, stream id and role from the launching Intent. It
 * asks the view model for room details and observes them to fill the screen, and it fetches a
 * count separately through ChatRoomModel. Each toggle icon sends a request to the view model, and
 * the matching LiveData observer then flips the cached field in mChatRoomInfo and redraws the
 * icon. Name, greeting and background come back from child screens through onActivityResult, while
 * a picked cover image is uploaded first and its returned URL is then sent in an update request.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityRoomManageBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.RoomManageModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 聊天室管理
 */
public class RoomManageActivity extends MyBaseActivity {
    private ActivityRoomManageBinding binding;
    private int roomId;
    private int role;
    private String streamId;
    /**
     * Request codes that tell apart the child screens whose results arrive in onActivityResult.
     */
    private final int PIC_REQUEST_CODE = 23;
    private final int BACKGROUND_IMG_REQUEST_CODE = 24;
    private final int UPDATE_ROOM_NAME = 25;
    private final int UPDATE_ROOM_GREETING = 26;
    /**
     * Cover URL sent with every update request; it is seeded from the loaded room details and
     * replaced by the first URL of an upload result.
     */
    private String cover;
    /**
     * Background id kept as text; updateChatRoom adds it to the request only when called with
     * isBgdid true.
     */
    private String bgdid;
    /**
     * Local path of the picked cover picture; it stays null until a picture is chosen, and the
     * save button uses that to decide between a plain update and an upload first.
     */
    private String filePat;
    private RoomManageModelView mRoomManageModelView;
    /**
     * Set in setRoomInfo; toggle clicks and observers read and flip its fields, so they depend on
     * the room details having arrived.
     */
    private ChatRoomInfo mChatRoomInfo;
    private ChatRoomModel mChatRoomModel = new ChatRoomModel();

    @Override
    protected int getContentView() {
        return R.layout.activity_room_manage;
    }

    private static final String INTENT_ROOM_ID = "roomId";
    private static final String INTENT_STREAM_ROOM_ID = "streamId";
    private static final String INTENT_STREAM_ROOM_ROLE = "role";

    /**
     * Starts the screen without stream id or role, so initViews reads role as -1 and both role
     * checks in setRoomInfo hide their sections. A null requestCode starts it plainly, while any
     * other value starts it for a result.
     */
    public static void startActivity(Activity activity, int id, Integer requestCode) {
        Intent intent = new Intent(activity, RoomManageActivity.class);
        intent.putExtra(INTENT_ROOM_ID, id);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivity(Activity activity, int id, String streamId, int role, Integer requestCode) {
        Intent intent = new Intent(activity, RoomManageActivity.class);
        intent.putExtra(INTENT_ROOM_ID, id);
        // Concatenation stores the stream id as a String extra, which is the form initViews reads
        // first.
        intent.putExtra(INTENT_STREAM_ROOM_ID, streamId + "");
        intent.putExtra(INTENT_STREAM_ROOM_ROLE, role);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        // Falls back to -1 when no room id extra was passed.
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID, -1);
        //streamId 以字符串形式传入
        String streamExtra = getIntent().getStringExtra(INTENT_STREAM_ROOM_ID);
        // With no String extra, reads an int extra under the same key and turns it into text, e.g.
        // int 42 becomes "42" and a missing extra becomes "-1".
        streamId = streamExtra != null ? streamExtra : getIntent().getIntExtra(INTENT_STREAM_ROOM_ID, -1) + "";
        // A missing role gives -1, which is below both thresholds in setRoomInfo.
        role = getIntent().getIntExtra(INTENT_STREAM_ROOM_ROLE, -1);
        // dataBinding comes from the base class and is cast to this layout's binding type.
        binding = (ActivityRoomManageBinding) dataBinding;
        mRoomManageModelView = new RoomManageModelView(getApplication());

        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        binding.mCustomTitleBar.setCenterText("房间管理");
        //从接口获取数据
        getRoomInfo();

        //切换坑位模式
        mRoomManageModelView.getWitchWheatPositionMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                // Flips radioMode locally instead of reloading the room, 0 becoming 1 and 1
                // becoming 0; 0 shows the off icon.
                mChatRoomInfo.getData().setRadioMode(mChatRoomInfo.getData().getRadioMode() == 0 ? 1 : 0);
                binding.openStatusIv.setImageResource(mChatRoomInfo.getData().getRadioMode() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
            }
        });

        //开启关闭网麦模式
        mRoomManageModelView.getRadioStationMicSwitchMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                // Same local flip for radioStationMicSwitch, with 0 shown as off.
                mChatRoomInfo.getData().setRadioStationMicSwitch(mChatRoomInfo.getData().getRadioStationMicSwitch() == 0 ? 1 : 0);
                binding.openNetMicModIv.setImageResource(mChatRoomInfo.getData().getRadioStationMicSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);

            }
        });

        //上传图片结果观察
        mRoomManageModelView.getFilesResultMutableLiveData().observe(this, new Observer<UploadFilesResult>() {
            @Override
            public void onChanged(UploadFilesResult uploadFilesResult) {
                // Takes the first URL of the upload result as the new cover and sends the full
                // update without the background id; this reads index 0, so the list must be
                // non-empty.
                cover = uploadFilesResult.getData().get(0);
                updateChatRoom(false);
            }
        });
        //修改直播间信息结果观察
        mRoomManageModelView.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                ToastUtils.showToastLong("修改成功");
            }
        });
        //切换上麦模式
        mRoomManageModelView.getCutoverMicModeMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                ToastUtils.showToastLong("修改成功");
                // Here the icon mapping is inverted compared with the other switches:
                // microphoneWay 0 shows the open icon and 1 the off icon.
                mChatRoomInfo.getData().setMicrophoneWay(mChatRoomInfo.getData().getMicrophoneWay() == 0 ? 1 : 0);
                binding.openInviteStatusIv.setImageResource(mChatRoomInfo.getData().getMicrophoneWay() == 0 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
            }
        });

        //切换图片公屏
        mRoomManageModelView.getSwitchSendPicPublicMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                ToastUtils.showToastLong("修改成功");
                // Local flip of picPublicSendSwitch after the request returns, with 0 drawn as
                // off.
                mChatRoomInfo.getData().setPicPublicSendSwitch(mChatRoomInfo.getData().getPicPublicSendSwitch() == 0 ? 1 : 0);
                binding.openBanSendImageMessageStatusIv.setImageResource(mChatRoomInfo.getData().getPicPublicSendSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
            }
        });
        //切换一级屏蔽公屏
        mRoomManageModelView.getSwitchLowLevelMsgSendMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                ToastUtils.showToastLong("修改成功");
                // Local flip of lowLevelMsgPublicSendSwitch after the request returns, with 0
                // drawn as off.
                mChatRoomInfo.getData().setLowLevelMsgPublicSendSwitch(mChatRoomInfo.getData().getLowLevelMsgPublicSendSwitch() == 0 ? 1 : 0);
                binding.openBanOneGradeUserSendMessageStatusIv.setImageResource(mChatRoomInfo.getData().getLowLevelMsgPublicSendSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
            }
        });
    }

    /**
     * Builds the JSON update body from the current name and greeting text, roomId and cover, under
     * the lower-case key "roomid". Example: after a background pick, isBgdid is true and the bgdid
     * returned by that screen is included; after a cover upload it is false and only the new cover
     * changes.
     */
    private void updateChatRoom(boolean isBgdid) {
        String theme = binding.roomNameEdt.getText().toString();
        String greeting = binding.welcomeContentTv.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("theme", theme);
        if (isBgdid) {
            params.put("bgdid", bgdid);
        }
        params.put("greeting", greeting);
        params.put("cover", cover);
        mRoomManageModelView.updateChatRoom(BuildParams.getInstance().getBodyByJson(params));
    }

    /**
     * 获取直播间信息
     */
    private void getRoomInfo() {
        // The request goes out before the observer is added, which still works because LiveData
        // hands a newly active observer its latest value.
        mRoomManageModelView.roomDetails(roomId);
        //直播间信息观察
        mRoomManageModelView.getmChatRoomInfo().observe(this, new Observer<ChatRoomInfo>() {
            @Override
            public void onChanged(ChatRoomInfo chatRoomInfo) {
                setRoomInfo(chatRoomInfo);
            }
        });
        // The count is fetched on its own path and does not wait for the room details.
        getList();

    }

    /**
     * 切换坑位模式
     */
    private void witchWheatPosition() {
        // Sends only the room id, and the observer flips the cached radioMode when a result is
        // posted.
        mRoomManageModelView.witchWheatPosition(roomId);
    }

    /**
     * 开启关闭网麦模式
     */
    private void radioStationMicSwitch() {
        // Sends only the room id, and the observer flips the cached radioStationMicSwitch when a
        // result is posted.
        mRoomManageModelView.radioStationMicSwitch(roomId);
    }


    /**
     * 切换上麦模式
     */
    private void cutoverMicMode() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // Requests the opposite of the current way: microphoneWay 0 sends status 1, and 1 sends 0.
        params.put("status", mChatRoomInfo.getData().getMicrophoneWay() == 0 ? 1 : 0);
        mRoomManageModelView.cutoverMicMode(params);
    }


    /**
     * 设置直播间信息
     *
     * @param chatRoomInfo
     */
    private void setRoomInfo(ChatRoomInfo chatRoomInfo) {
        // Caches the details and seeds bgdid and cover, so a save made without new picks resends
        // the current values.
        mChatRoomInfo = chatRoomInfo;
        bgdid = chatRoomInfo.getData().getBgdid() + "";
        cover = chatRoomInfo.getData().getCover();
        binding.roomNameEdt.setText(chatRoomInfo.getData().getTheme());
        binding.welcomeContentTv.setText(chatRoomInfo.getData().getGreeting());
        PicUtils.showPic(binding.backgroundIv.getContext(), binding.backgroundIv, chatRoomInfo.getData().getBackground());
        PicUtils.showPic(binding.roomImg.getContext(), binding.roomImg, chatRoomInfo.getData().getCover());

        // The management block needs role above 400, while the history row below needs 400 or
        // more. For example, role 400 sees only the history row and role 401 sees both.
        if (role > 400) {
            binding.passAdminContentLl.setVisibility(View.VISIBLE);
            //是否话筒席位模式（只有四麦才有）
            if (chatRoomInfo.getData().getChatType() == 4) {
                // The four-mic rows and their icons appear only when chatType is 4; for other
                // types both rows are hidden and their icons are not set.
                binding.fourMicTypeLl.setVisibility(View.VISIBLE);
                binding.openNetMicModLl.setVisibility(View.VISIBLE);
                binding.openStatusIv.setImageResource(chatRoomInfo.getData().getRadioMode() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
                //网麦模式开关图标
                binding.openNetMicModIv.setImageResource(chatRoomInfo.getData().getRadioStationMicSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
            } else {
                binding.fourMicTypeLl.setVisibility(View.GONE);
                binding.openNetMicModLl.setVisibility(View.GONE);
            }
            //开启是否邀请上麦开关图标
            binding.openInviteStatusIv.setImageResource(chatRoomInfo.getData().getMicrophoneWay() == 0 ? R.drawable.icon_mic_open : R.drawable.icon_mic_off);
            //是否禁止发送图片开关图标（默认的图片公屏转态：1开 0关）
            binding.openBanSendImageMessageStatusIv.setImageResource(mChatRoomInfo.getData().getPicPublicSendSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
            //是否禁止屏蔽公屏开关图标（一级用户禁言转态：1开 0关）
            binding.openBanOneGradeUserSendMessageStatusIv.setImageResource(mChatRoomInfo.getData().getLowLevelMsgPublicSendSwitch() == 0 ? R.drawable.icon_mic_off : R.drawable.icon_mic_open);
        } else {
            binding.passAdminContentLl.setVisibility(View.GONE);
        }

        if (role >= 400) {
            binding.historyMoneyLl.setVisibility(View.VISIBLE);
        } else {
            binding.historyMoneyLl.setVisibility(View.GONE);
        }

    }


    @Override
    protected void setListener() {

        // Every click stream here uses throttleFirst, so only the first tap in a two-second window
        // runs, and each subscription is handed to addDisPosable.
        addDisPosable(RxView.clicks(getImgLeft()).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            finish();
            hideInputKeyboard(getImgLeft());
        }));

        //房间名称
        addDisPosable(RxView.clicks(binding.roomNameLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            //name 向名称页面传房间名称
            ChatRoomUpdateRoomNameActivity.startActivity(this, roomId, binding.roomNameEdt.getText().toString(), UPDATE_ROOM_NAME);
        }));

        //欢迎语
        addDisPosable(RxView.clicks(binding.welcomeContentLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            //greeting 向欢迎语页面传欢迎语
            ChatRoomUpdateRoomGreetingActivity.startActivity(this, roomId, binding.welcomeContentTv.getText().toString(), UPDATE_ROOM_GREETING);
        }));

        //选择背景
        addDisPosable(RxView.clicks(binding.toSelectBackgroundLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // The background screen returns bgdid and background, which are handled in
            // onActivityResult.
            SelectRoomBackgroundActivity.startActivity(this, roomId, BACKGROUND_IMG_REQUEST_CODE);

        }));

        //房间图片
        addDisPosable(RxView.clicks(binding.roomImg).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Permissions are requested before the gallery opens.
            selectPhotos();
        }));

        //保存修改
        addDisPosable(RxView.clicks(getTvRight()).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            hideInputKeyboard(getImgLeft());
            // Without a picked picture the current fields are saved directly. Otherwise the
            // picture is uploaded, and the upload observer then calls updateChatRoom(false) with
            // the new cover.
            if (filePat == null) {
                updateChatRoom(false);
            } else {
                mRoomManageModelView.uploadFile(filePat);
            }

        }));

        //跳转管理员列表
        addDisPosable(RxView.clicks(binding.toAdminListLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> AdminListManagerActivity.startActivity(this, roomId, streamId, null)));

        addDisPosable(RxView.clicks(binding.layoutBan).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(getActivity(), ForbiddenWordActivity.class);
            // The room id is passed as a String extra to these screens, not as an int.
            intent.putExtra("roomId", roomId + "");
            startActivity(intent);
        }));
        addDisPosable(RxView.clicks(binding.layoutBlackList).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(getActivity(), RoomBlackListActivity.class);
            intent.putExtra("roomId", roomId + "");
            // type 1 goes along with the room id to the blacklist screen.
            intent.putExtra("type", 1);
            startActivity(intent);
        }));

        addDisPosable(RxView.clicks(binding.layoutRoomLog).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(getActivity(), RoomManagerLogActivity.class);
            intent.putExtra("roomId", roomId + "");
            startActivity(intent);
        }));

        //镭石记录
        addDisPosable(RxView.clicks(binding.historyMoneyLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // A null request code means no result is expected back.
            ChatHistoryMoneyDetailActivity.startActivity(getActivity(), roomId, null);
        }));

        //切换坑位模式
        addDisPosable(RxView.clicks(binding.openStatusIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> witchWheatPosition()));
        //开启关闭网麦模式
        addDisPosable(RxView.clicks(binding.openNetMicModIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> radioStationMicSwitch()));
        //开启是否邀请上麦开关
        addDisPosable(RxView.clicks(binding.openInviteStatusIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> cutoverMicMode()));
        //切换图片公屏
        addDisPosable(RxView.clicks(binding.openBanSendImageMessageStatusIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Sends the wanted new value, the opposite of the cached one: 0 sends 1 and 1 sends 0.
            mRoomManageModelView.switchSendPicPublic(roomId, mChatRoomInfo.getData().getPicPublicSendSwitch() == 0 ? 1 : 0);
        }));
        //切换一级用户公屏
        addDisPosable(RxView.clicks(binding.openBanOneGradeUserSendMessageStatusIv).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Same opposite-value rule for the low-level message switch.
            mRoomManageModelView.switchLowLevelMsgSend(roomId, mChatRoomInfo.getData().getLowLevelMsgPublicSendSwitch() == 0 ? 1 : 0);
        }));

    }

    /**
     * 获取数量并显示
     */
    private void getList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        // Calls ChatRoomModel directly rather than the view model, so the result comes back
        // through this MySubscriber and not through LiveData.
        mChatRoomModel.chatRoomItem(paramsMap, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Casts the generic result to ChatRoomManagerInfoBean and shows its count as text.
                ChatRoomManagerInfoBean mChatRoomManagerInfoBean = (ChatRoomManagerInfoBean) data;
                binding.tvCount.setText(mChatRoomManagerInfoBean.getData().getCount() + "");
            }

            // Errors are ignored, so tvCount keeps whatever text it had.
            @Override
            public void error(BaseData data) {

            }

        });

    }

    /**
     * 选择房间图片
     */
    private void selectPhotos() {
        // Asks for image-read and camera permissions together; onGranted opens the gallery only
        // when every requested permission was granted.
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // Opens the gallery for at most one image, and the callback returns
                    // Unit.INSTANCE to satisfy the Kotlin function type.
                    PictureSelectorExKt.openGalleryImage(RoomManageActivity.this, 1, false, list -> {
                        // The first selected item's path is adapted by getAdaptedPath, shown in
                        // place at once and uploaded right away, and filePat keeps it for the save
                        // button.
                        filePat = ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath());
                        PicUtils.showPic(mContext, binding.roomImg, filePat, 0);
                        mRoomManageModelView.uploadFile(filePat);
                        return Unit.INSTANCE;
                    });
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means the permission was denied permanently, so the user is sent to the
                // settings page instead of being asked again.
                if (never) {
                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                    XXPermissions.startPermissionActivity(RoomManageActivity.this, permissions);
                } else {
                    ToastUtils.showToastShort("请打开读取相册和相机权限");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results return early, and the cases below read extras from data only
        // after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case BACKGROUND_IMG_REQUEST_CODE:
                // A background pick updates the preview and saves at once with the new bgdid.
                bgdid = data.getStringExtra("bgdid");
                String imgUrl = data.getStringExtra("background");
                PicUtils.showStaticPic(binding.backgroundIv.getContext(), binding.backgroundIv, imgUrl);
                updateChatRoom(true);
                break;

            case UPDATE_ROOM_NAME:
                // Only the field changes here; the new name goes to the server on the next
                // updateChatRoom call.
                String name = data.getStringExtra("roomName");
                binding.roomNameEdt.setText(name);
                break;

            case UPDATE_ROOM_GREETING:
                // Only the field changes here; the new greeting goes to the server on the next
                // updateChatRoom call.
                String greeting = data.getStringExtra("greeting");
                binding.welcomeContentTv.setText(greeting);
                break;

        }

    }
}
