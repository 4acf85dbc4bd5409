/*
 * Lets the user edit a room's welcome greeting and sends the new text to the server. startActivity
 * passes the room id and current greeting. initViews fills the editor, wires the title bar, and
 * registers the observer before any save can happen. Tapping Save hides the keyboard and sends
 * roomid and greeting as a JSON body through RoomManageModelView. When its LiveData emits, the
 * screen shows a toast, returns the edited text as the result and closes.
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
import com.melvifen.by.databinding.ActivityChatRoomUpdateGreetingNameBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.RoomManageModelView;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomUpdateRoomGreetingActivity extends MyBaseActivity {
    private ActivityChatRoomUpdateGreetingNameBinding binding;
    private static final String INTENT_ROOM_ID = "roomId";
    private int roomId;
    public static final String INTENT_ROOM_GREETING = "greeting";
    private RoomManageModelView mRoomManageModelView;


    /**
     * A null requestCode starts the screen without expecting a result. Any other value makes the
     * caller receive RESULT_OK with the "greeting" extra.
     */
    public static void startActivity(Activity activity, int roomId, String name,
                                     Integer requestCode) {
        Intent intent = new Intent(activity, ChatRoomUpdateRoomGreetingActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        intent.putExtra(INTENT_ROOM_GREETING, name);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_room_update_greeting_name;
    }

    @Override
    protected void initViews() {
        binding = (ActivityChatRoomUpdateGreetingNameBinding) dataBinding;

        // Defaults to -1 when the extra is absent, and that value is then sent as roomid.
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID, -1);
        binding.welcomeContentEdt.setText(getIntent().getStringExtra(INTENT_ROOM_GREETING));
        binding.mCustomTitleBar.setRightText("保存");
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                hideInputKeyboard(getImgLeft());
                updateChatRoom();
            }
        });
        binding.mCustomTitleBar.setCenterText("房间欢迎语");
        mRoomManageModelView = new RoomManageModelView(getApplication());
        // Finishes with RESULT_OK on each emission. The result text is read from the editor at
        // that moment, not from the value that was sent.
        mRoomManageModelView.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtils.showToastLong("修改成功");
                Intent result0 = new Intent();
                result0.putExtra(INTENT_ROOM_GREETING, binding.welcomeContentEdt.getText().toString());
                setResult(Activity.RESULT_OK, result0);
                finish();
            }
        });
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    /**
     * Sends the text exactly as typed, including an empty string.
     */
    private void updateChatRoom() {
        String greeting = binding.welcomeContentEdt.getText().toString();
        Map<String, Object> mapHom = new HashMap<>();
        mapHom.put("roomid", roomId);
        mapHom.put("greeting", greeting);
        mRoomManageModelView.updateChatRoom(BuildParams.getInstance().getBodyByJson(mapHom));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


}
