/*
 * Shows a bottom dialog that lists the users currently online in a live room, with the room's
 * anchor added to the list. `with()` builds a new dialog and stores it in the static `instance`
 * field. `showOnline` records the room id and anchor details and sets up the layout, and once the
 * view exists it sends the request through the presenter. The reply arrives in
 * `receivedLiveOnline`, which fills the RecyclerView, and tapping a row opens that user's detail
 * page.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.LiveOnlineUserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.LiveOnlineUserAdapter;
import com.melvifen.by.mvp.contract.LiveOnlineUserContract;
import com.melvifen.by.mvp.presenter.GetLiveOnlineUserPresenter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 直播间在线用户
 */
public class LiveOnlineUserDialog extends NiceDialog implements LiveOnlineUserContract.getLiveOnlineUserView{

    /**
     * `with()` replaces this on every call and `showOnline` configures `instance` rather than
     * `this`, so `showOnline` must be called on the object `with()` just returned.
     */
    private static LiveOnlineUserDialog instance = null;
    private Context mContext;

    private LiveOnlineUserContract.getLiveOnlineUserPresenter mGetLiveOnlineUserPresenter;

    private RecyclerView mRecyclerView;
    private LiveOnlineUserAdapter mLiveOnlineUserAdapter;
    private int roomId;
    private LiveOnlineUserInfo mAnchorInfo;

    public static LiveOnlineUserDialog with(Context context){
        instance = new LiveOnlineUserDialog(context);
        return instance;
    }

    private LiveOnlineUserDialog(Context context){
        mContext = context;
    }


    /**
     * The presenter is created on the first request and reused for later ones; the request carries
     * only the room id under the key "roomid".
     */
    private void http() {
        if(mGetLiveOnlineUserPresenter == null){
            mGetLiveOnlineUserPresenter = new GetLiveOnlineUserPresenter(this);
        }
        Map<String,Object> map=new HashMap<>();
        map.put("roomid",roomId);
        mGetLiveOnlineUserPresenter.getLiveOnlineUser(map);
    }

    /**
     * @param manager
     * @param roomId 房间id
     */
    public void showOnline(FragmentManager manager,int roomId,String id,String head,String nickName) {
        this.roomId = roomId;
        // The anchor entry is built from the caller's id, avatar and nickname and is appended to
        // every list received later.
        mAnchorInfo = new LiveOnlineUserInfo(nickName,id,head);
        instance.setLayoutId(R.layout.dialog_online_user)
        .setConvertListener(new ViewConvertListener() {

            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                mRecyclerView = holder.getView(R.id.online_user_rv);
                // The request starts only after the layout is inflated, so `mRecyclerView` is
                // already set when the reply is handled.
                http();
            }
        }).setGravity(Gravity.BOTTOM)
        .setDimAmount(0f).setHeight(400).show(manager);
    }

    /**
     * 直播间在线用户
     */
    @Override
    public void receivedLiveOnline(List<LiveOnlineUserInfo> data) {
        LogUtils.e("拿到数据","size_"+(data == null ? 0 : data.size()));
        // A null list, or a reply that arrives before the view exists, leaves the dialog empty.
        if(data != null && mRecyclerView != null ){


            // The anchor is added to the received list itself, so it is always last; for example,
            // 3 online users give 4 rows with the anchor at position 3.
            data.add(mAnchorInfo);
            mLiveOnlineUserAdapter = new LiveOnlineUserAdapter(mContext,data);
            mRecyclerView.setAdapter(mLiveOnlineUserAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mLiveOnlineUserAdapter.setOnItemClickListener(
                    (BaseQuickAdapter adapter, View view, int position)->{
                        // The tapped row's item supplies the id for the detail page, and this
                        // includes the anchor row.
                        LiveOnlineUserInfo liveOnlineUserInfo = (LiveOnlineUserInfo) adapter.getItem(position);
                        UserDetailsActivity.neStart(mContext,liveOnlineUserInfo.getId());
                    }
            );
        }
    }



}
