/*
 * Lets the user edit a chat room's name and save it to the server. A caller opens this screen
 * through startActivity with the room id and the current name. initViews fills the text field,
 * wires the title bar and subscribes to the model view's result. Pressing the right title button
 * sends the id and text as a JSON body. When the result LiveData emits, the screen returns the new
 * text with RESULT_OK and closes.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityChatRoomUpdateRoomNameBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.RoomManageModelView;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomUpdateRoomNameActivity extends MyBaseActivity {

    /**
     * Public so that a caller receiving the result can read the new name from the returned Intent
     * under the same key.
     */
    public static final String INTENT_ROOM_NAME = "roomName";
    private static final String INTENT_ROOM_ID = "roomId";
    private ActivityChatRoomUpdateRoomNameBinding binding;
    private RoomManageModelView mRoomManageModelView;
    private int roomId;

    /**
     * * @param activity 当前actvity
     * * @param roomId 房间id
     * * @param roomName 房间名称
     * * @param requestCode 请求码，为null时不需要回调
     */
    public static void startActivity(Activity activity, int roomId, String roomName, Integer requestCode) {
        Intent intent = new Intent(activity, ChatRoomUpdateRoomNameActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        intent.putExtra(INTENT_ROOM_NAME, roomName);
        // A null requestCode means the caller wants no result, so the plain start is used and the
        // later setResult reaches no caller.
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void initViews() {
        binding = (ActivityChatRoomUpdateRoomNameBinding) dataBinding;
        // Falls back to -1 when the extra is absent, and that -1 would then be sent as the room id
        // on save.
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID, -1);
        binding.roomNameEdt.setText(getIntent().getStringExtra(INTENT_ROOM_NAME));
        binding.mCustomTitleBar.setRightText("保存");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // 保存房间名称
                hideInputKeyboard(getImgLeft());
                updateChatRoom();
            }
        });
        binding.mCustomTitleBar.setCenterText("房间名称");

        mRoomManageModelView = new RoomManageModelView(getApplication());
        // Any emission is treated as success. The name handed back is read from the text field at
        // that moment, not from the server reply.
        mRoomManageModelView.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtils.showToastLong("修改成功");
                Intent intent = new Intent();
                intent.putExtra(INTENT_ROOM_NAME, binding.roomNameEdt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Sends the text exactly as typed, including an empty string, under the keys "roomid" and
     * "theme".
     */
    private void updateChatRoom() {
        String theme = binding.roomNameEdt.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("roomid", roomId);
        map.put("theme", theme);
        mRoomManageModelView.updateChatRoom(BuildParams.getInstance().getBodyByJson(map));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_room_update_room_name;
    }

    @Override
    protected void setListener() {

    }
}
