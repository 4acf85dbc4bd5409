/*
 * Lists the chat rooms of one room type in a single column and lets a logged-in user enter one.
 * getData asks ChatRoomItemLiveModelView for the rooms, and the list observer adjusts each cover
 * string before filling the adapter. A row tap stores the room id in roomid, which checkRoomLock,
 * the access observer, the password listener and startActivity all read. A room without access
 * opens DialogSetLockRoom, whose password is checked against the RoomLockInfo the access observer
 * saved. startActivity then shows a progress dialog, which the ChatRoomLoadingFinshingEvent
 * subscriber dismisses.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentFindChatRoomItemBinding;
import com.melvifen.by.mvvm.adapter.FindChatItemAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindChatRoomItemFragment extends MyBaseFragment {

    private FragmentFindChatRoomItemBinding mBinding;
    /**
     * Stays -1 until onCreateView reads roomType from the arguments set by newInstance. The value
     * goes to the adapter and is sent as roomtype in getData.
     */
    private int mRoomType = -1;
    /**
     * Room chosen by the last row tap; checkRoomLock, the password listener and startActivity all
     * read it.
     */
    private int roomid;
    private FindChatItemAdapter mAdapter;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private EnterChatRoomProgressDialog mProgressDialog;

    private DialogSetLockRoom dialogSetLockRoom;
    /**
     * The access observer saves this before it shows the password dialog, so the dialog's listener
     * compares against the answer for the tapped room.
     */
    private RoomLockInfo mRoomLockInfo;


    public static FindChatRoomItemFragment newInstance(int roomType, int pisition) {
        Bundle arguments = new Bundle();
        arguments.putInt("roomType", roomType);
        arguments.putInt("position", pisition);
        FindChatRoomItemFragment recomFragment = new FindChatRoomItemFragment();
        recomFragment.setArguments(arguments);
        return recomFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentFindChatRoomItemBinding)
                getDataBinding(R.layout.fragment_find_chat_room_item);
        mRoomType = getArguments().getInt("roomType");
        getArguments().getInt("position");
        mAdapter = new FindChatItemAdapter(R.layout.item_chat_room, new ArrayList<>());
        mAdapter.setRoomtype(mRoomType);
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        mBinding.rvList.setAdapter(mAdapter);
        // A GridLayoutManager with span count 1 lays the rooms out as a single column.
        mBinding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        mChatRoomItemLiveModelView.getChatRoomListInfoMutableLiveData().observe(this, new Observer<ChatRoomListInfo>() {
            @Override
            public void onChanged(ChatRoomListInfo chatRoomListInfo) {
                for (
                        ChatRoomListInfo.DataBean.ChatHostsBean chatHostsBean : chatRoomListInfo.getData()
                        .getChatHosts()) {
                    // Each host's cover string gets an ImageCompressParams suffix appended before
                    // the list reaches the adapter. The suffix is one constant when
                    // Utils.isSimulator() is true and another otherwise.
                    if (Utils.isSimulator()) {
                        chatHostsBean.setCover(chatHostsBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                    } else {
                        chatHostsBean.setCover(chatHostsBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                    }

                }
                mAdapter.setNewData(chatRoomListInfo.getData().getChatHosts());
            }
        });

        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                // Entry needs an exact match with the password in the saved RoomLockInfo; any
                // other input only shows a long toast.
                if (mRoomLockInfo.getPassword().equals(password)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reported value is 1-based: tapping the third row sends 3.
                MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_HOT_RECOMMEND_LIST_BUTTON, (position + 1));

                roomid = mAdapter.getData().get(position).getRoomId();
                if (isLogin()) {
                    // If the room id saved under "roomId" (-1 when none is saved) equals the
                    // tapped room, startActivity runs directly without asking the model view about
                    // access.
                    if (SPUserUtils.getInt("roomId", -1) == roomid) {
                        startActivity();
                    } else {
                        checkRoomLock();
                    }
                }

            }
        });

        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                // A null result is ignored, so neither the room nor the dialog opens.
                if (roomLockInfo != null) {
                    mRoomLockInfo = roomLockInfo;
                    // With access the room opens at once; without it, the password dialog's
                    // listener decides.
                    if (mRoomLockInfo.isAccess()) {
                        startActivity();
                    } else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });

        getData();
        return mBinding.getRoot();
    }

    private void checkRoomLock() {
        mChatRoomItemLiveModelView.checkRoomAccess(roomid);
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        // Closes the progress dialog that startActivity showed.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    private void startActivity() {
        // When the tapped room differs from the stored "roomId", the floating view is removed,
        // isShowLive is cleared, an ExitChatRoomEvent is posted and background music stops before
        // entering. For example, stored -1 with roomid 42 runs this block, while stored 42 with
        // roomid 42 skips it.
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        // The dialog is shown before the launch, so it covers the wait until
        // ChatRoomLoadingFinshingEvent is delivered.
        EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());

        NewChatRoomGalleryActivity.newStart(getActivity(), roomid);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with a page size of 100 is requested; this fragment never asks for further
        // pages.
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        map.put("type", "1");
        map.put("roomtype", mRoomType);
        mChatRoomItemLiveModelView.getChatRoomList(map);
    }

}
