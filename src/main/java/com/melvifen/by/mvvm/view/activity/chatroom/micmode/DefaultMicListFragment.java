/*
 * Shows the default seat list through a MicAdapter on a RecyclerView. newInstance puts a string
 * and an int chat type into the arguments, onCreate reads them back, and onCreateView inflates the
 * layout and builds the adapter. Seat clicks either go to the listener or, while the gift dialog
 * cover is shown, toggle a seat's selection and post a ChatRoomMicChangeEvent of type "2". The
 * EventBus handler copies selection from events of any other type onto seats with the same uid.
 * The other overrides update gift score text, voice levels and a seat's emoji in place.
 */
package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDefaultBinding;
import com.melvifen.by.mvvm.adapter.MicAdapter;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.onclick.ButtonDelayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 默认麦位
 */
public class DefaultMicListFragment extends BaseChatMicListFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private MicAdapter mMicListAdapter;
    private FragmentDefaultBinding binding;
    private boolean isShowGiftDialog;
    private int chatType;


    public DefaultMicListFragment() {
    }

    public static DefaultMicListFragment newInstance(String param1, int param2) {
        DefaultMicListFragment fragment = new DefaultMicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and chatType stays 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            chatType = getArguments().getInt(ARG_PARAM2);
        }
        // Keeps the host activity in the base class field.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default, null, false);
        // mMicListAdapter exists only after this runs, so the setters that use it without a null
        // check need the view created first.
        initMicListViewData();
        return binding.getRoot();
    }

    @Override
    public void setMicroInfos(List<MicroInfo> data) {
        mMicroInfos = data;
        // Replaces the adapter's data with the given list and redraws it.
        mMicListAdapter.setNewData(mMicroInfos);
    }

    @Override
    public void setMicroInfosGiftScore(List<MicroInfo> data) {
        mMicroInfos = data;
        // Only the score text is changed, without rebinding rows. getViewByPosition gives null for
        // rows that have no bound view, and those are skipped.
        for (int i = 0; i < mMicroInfos.size(); i++) {
            TextView textView = (TextView) mMicListAdapter.getViewByPosition(i, R.id.giftScore_tv);
            if (textView != null)
                textView.setText(StringUtils.intToKToIntW(mMicroInfos.get(i).getGiftScore()));
        }
    }

    @Override
    public void setMicListVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        // Volume updates can arrive before onCreateView has built the adapter; until then they are
        // dropped.
        if (mMicListAdapter != null)
            mMicListAdapter.setUserTake(userVolumes);
    }

    @Override
    public void setPositionMicroInfos(SendSmallEmojiBean bean, MicroInfo.RandomNumberBean randomNumberBean) {
        // Serial numbers start at 1 while adapter positions start at 0, so serial 3 updates
        // position 2, and only that row is redrawn.
        MicroInfo item = mMicListAdapter.getItem(bean.getSerialNumber() - 1);
        item.setSvgUrl(bean.getUrl());
        item.setRandomNumber(randomNumberBean);
        mMicListAdapter.notifyItemChanged(bean.getSerialNumber() - 1);
    }

    @Override
    protected View getAdapter(String uid) {
        // Every follow flag is cleared and the first seat whose uid matches is marked. The whole
        // list is redrawn, and the matching head view is returned, or null with no match.
        int matched = -1;
        for (int i = 0; i < mMicListAdapter.getData().size(); i++) {
            mMicListAdapter.getData().get(i).setFallow(false);
            if (matched < 0 && !TextUtils.isEmpty(uid) && uid.equals(mMicListAdapter.getData().get(i).getUid())) {
                mMicListAdapter.getData().get(i).setFallow(true);
                matched = i;
            }
        }
        // The head view is looked up before the full redraw is requested.
        View head = matched < 0 ? null : mMicListAdapter.getViewByPosition(matched, R.id.user_head);
        mMicListAdapter.notifyDataSetChanged();
        return head;
    }

    private void initMicListViewData() {
        mMicListAdapter = new MicAdapter(R.layout.item_mic, new ArrayList<>(), getActivity());
        mMicListAdapter.setChatType(chatType);
        binding.chatRoomVisitorRv.setAdapter(mMicListAdapter);
        mMicListAdapter.bindToRecyclerView(binding.chatRoomVisitorRv);
        // With no change animation, the frequent per-row updates from selection and volume don't
        // fade between the old and new row.
        binding.chatRoomVisitorRv.getItemAnimator().setChangeDuration(0);
        mMicListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // While the cover is shown, a click on an empty seat or on the seat whose uid equals
            // the stored "cmi_user_id" still goes to the listener; any other seat has its
            // selection toggled instead.
            if (isShowGiftDialog && itemClickListener != null) {
                if (TextUtils.isEmpty(mMicListAdapter.getData().get(position).getUid()) ||
                        mMicListAdapter.getData().get(position).getUid().equals(SPUserUtils.getString("cmi_user_id"))) {
                    itemClickListener.onItemClick(adapter, view, position);
                } else {
                    mMicListAdapter.getData().get(position).setSelect(!mMicListAdapter.getData().get(position).isSelect());
                    mMicListAdapter.notifyItemChanged(position);
                    // Type "2" marks the change as coming from a click here; the handler below
                    // skips that type, so the toggle isn't applied twice.
                    ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
                    chatRoomMicChangeEvent.setType("2");
                    List<MicroInfo> list = new ArrayList<>();
                    list.add(mMicListAdapter.getData().get(position));
                    chatRoomMicChangeEvent.setMicroInfoList(list);
                    EventBus.getDefault().post(chatRoomMicChangeEvent);
                }
            } else {
                // The listener is called only when ButtonDelayUtil.isFastClick() returns true.
                if (ButtonDelayUtil.isFastClick()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, view, position);
                    }
                }
            }

        });
    }

    public MicAdapter getMicListAdapter() {
        return mMicListAdapter;
    }

    /**
     * Also clears every seat's selection, so each opening or closing of the cover starts with no
     * seat picked.
     */
    public void setShowCover(boolean isShowGiftDialog) {
        this.isShowGiftDialog = isShowGiftDialog;
        mMicListAdapter.setShowCover(isShowGiftDialog);
        mMicListAdapter.notifyDataSetChanged();
        for (MicroInfo getData : mMicListAdapter.getData()) {
            getData.setSelect(false);
        }
    }

    /**
     * For each seat in the event, the first row with an equal uid gets that seat's selection and
     * is redrawn; the event's uids are expected to be non-null. Nothing happens before the adapter
     * exists.
     */
    @Subscribe
    public void ChatRoomMicChangeEvent(ChatRoomMicChangeEvent event) {
        if (mMicListAdapter != null)
            if (!event.getType().equals("2")) {
                for (MicroInfo info : event.getMicroInfoList()) {
                    for (int i = 0; i < mMicListAdapter.getData().size(); i++) {
                        if (info.getUid().equals(mMicListAdapter.getData().get(i).getUid())) {
                            mMicListAdapter.getData().get(i).setSelect(info.isSelect());
                            mMicListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
    }
}
