/*
 * Bottom dialog that lists room play activities and opens the one tapped. with(Activity) builds
 * the dialog and stores it in a static instance, and showDialog configures and shows that
 * instance. When its layout is converted, it requests activities with playRelevance 1. The
 * relevance observer appends the result to dataList and then asks for switch data, and the switch
 * observer binds a horizontal list over dataList. A tap joins the item's IM group and opens a
 * dialog, web page or activity chosen by pageType, showType and type. Dismissing quits every group
 * in dataList, and destroy clears the static instance.
 */
package com.melvifen.by.pop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ActivityInfoByPlayRelevanceBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.R;
import com.melvifen.by.dialog.FullScreenDialog;
import com.melvifen.by.dialog.StaryskyDialog;
import com.melvifen.by.mvp.adapter.RoomPlayTypeListAdapter;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.home.MilkyWayPromiseWebViewActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.onclick.ButtonDelayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopChatRoomPlay extends NiceDialog {
    private PopChatRoomPlaySelectCallBack callBack;
    /**
     * Most recent dialog built by with(). setCallBack and showDialog act on this field rather than
     * on the receiver, so they must follow the with() call that created it.
     */
    private static PopChatRoomPlay instance;
    /**
     * Items shown in the list. The relevance observer only appends to it and nothing here clears
     * it, so each further emission adds its items after the earlier ones.
     */
    private List<ActivityInfoByPlayRelevanceBean.DataBean> dataList = new ArrayList<>();
    private List<ActivityInfoByPlayRelevanceBean.DataBean> dataList1 = new ArrayList<>();
    private StaryskyDialog staryskyDialog;
    private FullScreenDialog fullScreenDialog;
    private Activity mContext;
    private DialogMainInterstellar mDialogMainInterstellar;
    private ChatRoomModelView chatRoomModelView;
    /**
     * Static ids written on taps stay readable after this dialog is gone. activityId is set by the
     * web dialog cases, activityIDs and xhType by the full-screen case, and activityIdXJ by the
     * pageType 1 interstellar case.
     */
    public static String activityId;
    private String paramsmesID;
    public static int xhType;
    public static String activityIdXH;
    public static String activityIdXJ;
    public static String activityIDs;
    private ChatRoomInfo.DataBean chatRoomInfoData = new ChatRoomInfo.DataBean();
    private static final String ROOM_DETAIL_INFO = "RoomDetailInfo";



    /**
     * The no-argument constructor leaves mContext and chatRoomModelView null. showDialog therefore
     * needs a dialog built through the Activity constructor.
     */
    public PopChatRoomPlay() {
    }


    public void params(String mesID) {
        paramsmesID = mesID;

    }

    public PopChatRoomPlay(Activity mContext) {
        super();

        this.mContext = mContext;
        // Each dialog gets its own view model, so its LiveData observers start on a fresh model.
        chatRoomModelView = new ChatRoomModelView(mContext);

    }

    public static PopChatRoomPlay with(Activity mContext) {
        // Replaces any earlier static instance, which this class then no longer references.
        instance = new PopChatRoomPlay(mContext);
        return instance;
    }

    public interface PopChatRoomPlaySelectCallBack {
        void onSelectCallBack(int index);
    }

    public PopChatRoomPlaySelectCallBack getCallBack() {
        return callBack;
    }

    public PopChatRoomPlay setCallBack(PopChatRoomPlaySelectCallBack callBack) {
        this.callBack = callBack;
        // Returns the static instance, which is this object only when this dialog came from the
        // latest with().
        return instance;
    }

    public void showDialog(FragmentManager fragmentManager, LifecycleOwner owner) {
        // Configures the static instance. The request inside convertView is sent only once the
        // dialog is shown and its layout converted.
        instance.setLayoutId(R.layout.dialog_chat_room_play)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // Each run of convertView sends a new request and adds two more observers
                        // tied to owner's lifecycle.
                        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
                        Map<String, Object> mapPlay = new ArrayMap<>();
                        // Request parameters for the activity list, with playRelevance fixed to 1.
                        mapPlay.put("playRelevance", 1);
                        chatRoomModelView.activityInfoByPlayRelevance(mapPlay);
                        // The switch data itself is not read; its arrival only triggers binding
                        // the list over dataList. The relevance observer fills dataList just
                        // before requesting that switch data.
                        chatRoomModelView.getChatRoomSwitchBeanMutableLiveData().observe(owner, new Observer<List<ChatRoomSwitchBean>>() {
                            @Override
                            public void onChanged(List<ChatRoomSwitchBean> chatRoomSwitchBeans) {


                                // A new layout manager and adapter are created on every switch
                                // emission, replacing the ones bound before.
                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                mRecyclerView.setLayoutManager(manager);
                                RoomPlayTypeListAdapter mLayoutAdapt = new RoomPlayTypeListAdapter(mContext, dataList);
                                mRecyclerView.setAdapter(mLayoutAdapt);
                                mLayoutAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Goes ahead only when isPlayFastClick returns true;
                                        // otherwise the tap is ignored.
                                        if (ButtonDelayUtil.isPlayFastClick()) {
                                            // Joins the item's IM group with an empty message
                                            // before any branch runs. The result is only logged,
                                            // and the code below does not wait for it.
                                            V2TIMManager.getInstance().joinGroup(dataList.get(position).getGroupId(), "", new V2TIMCallback() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    Log.i("joinXCRoom", msg);
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    Log.i("joinXCRoom", "onSuccess: 加入群组成功2");
                                                }
                                            });
                                            // For pageType 1, only showType 1 with type 1 opens
                                            // the interstellar dialog. showType 1 with another
                                            // type does nothing, and any other showType shows a
                                            // type-mismatch toast.
                                            if (dataList.get(position).getPageType() == 1) {
                                                if (dataList.get(position).getShowType() == 1) {
                                                    if (dataList.get(position).getType() == 1) {
                                                        activityIdXJ = dataList.get(position).getActivityId();
                                                        // Takes the room id from VoiceChatRoomFragment's
                                                        // static chatRoomInfoData, not from this dialog.
                                                        mDialogMainInterstellar = new DialogMainInterstellar(VoiceChatRoomFragment.chatRoomInfoData.getRoomid());
                                                        mDialogMainInterstellar.setCLoseStartAni(true);
                                                        // Child dialogs are shown through
                                                        // getChildFragmentManager, so they are held under
                                                        // this dialog's fragment.
                                                        mDialogMainInterstellar.show(getChildFragmentManager());
                                                    }
                                                } else {
                                                    ToastUtils.showToastShort("活动类型不匹配");
                                                }
                                            } else if (dataList.get(position).getPageType() == 2) {
                                                if (dataList.get(position).getShowType() == 1) {
                                                    staryskyDialog = new StaryskyDialog(mContext);
                                                    staryskyDialog.setKeyActivity(dataList.get(position).getName());
                                                    staryskyDialog.setUrl(dataList.get(position).getUrl());
                                                    activityId = dataList.get(position).getActivityId();
                                                    staryskyDialog.show(getChildFragmentManager());
                                                } else if (dataList.get(position).getShowType() == 2) {


                                                    // Besides activityId, the full-screen case stores
                                                    // the id in activityIDs and
                                                    // VoiceChatRoomFragment.activityId and the item type
                                                    // in xhType.
                                                    activityId = dataList.get(position).getActivityId();
                                                    activityIDs = dataList.get(position).getActivityId();
                                                    xhType = dataList.get(position).getType();
                                                    Log.i("888888888888888888", "onItemClick: " + dataList.get(position).getActivityId());
                                                    VoiceChatRoomFragment.activityId = dataList.get(position).getActivityId();
                                                    fullScreenDialog = new FullScreenDialog(mContext);
                                                    fullScreenDialog.setKeyActivity(dataList.get(position).getName());
                                                    fullScreenDialog.setUrl(dataList.get(position).getUrl());
                                                    activityId = dataList.get(position).getActivityId();
                                                    fullScreenDialog.show(getChildFragmentManager());
                                                } else {
                                                    ToastUtils.showToastShort("活动类型不匹配");
                                                }
                                            } else {
                                                // Any other pageType branches on type: 2 starts
                                                // MilkyWayPromiseWebViewActivity and dismisses, 1
                                                // opens the interstellar dialog, 4 and 5 open the
                                                // url in WebViewActivity and dismiss, and any other
                                                // type opens Starysky without a name. For example,
                                                // pageType 3 with type 4 opens the page and closes
                                                // this dialog, while type 1 leaves it open beneath
                                                // the interstellar dialog.
                                                if (dataList.get(position).getType() == 2) {

                                                    startActivity(new Intent(getActivity(), MilkyWayPromiseWebViewActivity.class));
                                                    dismiss();
                                                } else {
                                                    if (dataList.get(position).getType() == 1) {
                                                        mDialogMainInterstellar = new DialogMainInterstellar(VoiceChatRoomFragment.chatRoomInfoData.getRoomid());
                                                        Log.i("getRoomid", "onItemClick: " + VoiceChatRoomFragment.chatRoomInfoData.getRoomid());
                                                        mDialogMainInterstellar.setCLoseStartAni(true);
                                                        mDialogMainInterstellar.show(getChildFragmentManager());
                                                    } else if (dataList.get(position).getType() == 4) {
                                                        WebViewActivity.newStart(getContext(), dataList.get(position).getUrl());
                                                        dismiss();
                                                    } else if (dataList.get(position).getType() == 5) {
                                                        WebViewActivity.newStart(getContext(), dataList.get(position).getUrl());
                                                        dismiss();
                                                    } else {

                                                        staryskyDialog = new StaryskyDialog(mContext);
                                                        staryskyDialog.setUrl(dataList.get(position).getUrl());
                                                        activityId = dataList.get(position).getActivityId();
                                                        staryskyDialog.show(getChildFragmentManager());


                                                    }
                                                }
                                            }
                                        }

                                    }
                                });
                            }
                        });
                        chatRoomModelView.getActivityInfoByPlayRelevanceMutableLiveData().observe(owner, new Observer<ActivityInfoByPlayRelevanceBean>() {
                            @Override
                            public void onChanged(ActivityInfoByPlayRelevanceBean activityInfoByPlayRelevanceBeans) {

                                // A null bean or empty data adds nothing, but activitySwitch is
                                // still requested, so the list is bound in every case, possibly
                                // empty.
                                if (activityInfoByPlayRelevanceBeans != null) {
                                    if (!activityInfoByPlayRelevanceBeans.getData().isEmpty()) {
                                        dataList.addAll(activityInfoByPlayRelevanceBeans.getData());

                                    }
                                }
                                // Switch data is requested only after the append, so dataList is
                                // filled before the switch observer binds it.
                                chatRoomModelView.activitySwitch();
                            }
                        });

                    }
                }).setGravity(Gravity.BOTTOM)
                .setHeight(130)
                .setDimAmount(0.4f)
                .show(fragmentManager);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Quits the group of every item in dataList, whether or not a tap joined it. Errors and
        // successes are both ignored.
        for (ActivityInfoByPlayRelevanceBean.DataBean dataBean : dataList) {
            V2TIMManager.getInstance().quitGroup(dataBean.getGroupId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still points here, so a newer dialog made by with()
        // stays referenced.
        if (instance == this) {
            instance = null;
        }
    }
}
