/*
 * Shows a list of notices built from the messages of one one-to-one chat, whose peer id arrives in
 * the launching intent. On creation, initView sets up a C2CChatPresenter for that chat and loads
 * messages once. Each custom or text message body is parsed as JSON into a SystemInfoBean and
 * stored in a list that the adapter displays. Tapping a notice of type 21 starts
 * BuyRelationNetWorkActivity.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.widget.CustomTitleBar;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.SystemInfoAdapter;
import com.melvifen.by.mvp.bean.SystemInfoBean;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.activity.user.BuyRelationNetWorkActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private String id;

    private RecyclerView recyclerview;

    private C2CChatPresenter c2CChatPresenter;
    /**
     * The adapter displays this same list object, so the load callback changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<SystemInfoBean> lists = new ArrayList<>();
    private SystemInfoAdapter adapter;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        c2CChatPresenter = new C2CChatPresenter();
        C2CChatInfo c2CChatInfo = new C2CChatInfo();
        c2CChatInfo.setType(1);
        c2CChatInfo.setId(id);

        CustomTitleBar customTitleBar = findViewById(R.id.mCustomTitleBar);
        customTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The chat info must be set on the presenter before loadMessage below, which reads it.
        c2CChatPresenter.setChatInfo(c2CChatInfo);
        adapter = new SystemInfoAdapter(R.layout.item_system_info, lists);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data is the SystemInfoBean list passed in
                // its constructor.
                SystemInfoBean testBean = (SystemInfoBean) adapter.getData().get(position);
                if (testBean.getType() == 21) {
                    BuyRelationNetWorkActivity.startActivity(SystemInfoActivity.this, null);
                }
            }
        });
        recyclerview.setAdapter(adapter);

        // Only onSuccess is overridden, so a failed load leaves the list empty.
        c2CChatPresenter.loadMessage(0, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                for (TUIMessageBean msg : data) {
                    String json = "";
                    // Element type 2 is read as custom data and type 1 as text. Any other type
                    // leaves json empty, so new JSONObject throws JSONException and that message
                    // is skipped.
                    if (msg.getV2TIMMessage().getElemType() == 2) {
                        V2TIMCustomElem customElem = msg.getV2TIMMessage().getCustomElem();
                        byte[] data_obj = customElem.getData();
                        json = new String(data_obj);
                    } else if (msg.getV2TIMMessage().getElemType() == 1) {
                        V2TIMTextElem elem = msg.getV2TIMMessage().getTextElem();
                        json = elem.getText();
                    }
                    try {
                        Log.e("JSONObject", json);
                        JSONObject obj = new JSONObject(json);
                        // getString throws when "msg" is missing, which skips the message.
                        // optString returns an empty string when "title" is absent.
                        String desc = obj.getString("msg");
                        String title = obj.optString("title");
                        Log.i("885555555555555555", "initCustom: " + title);
                        SystemInfoBean infoInfo = new SystemInfoBean();
                        // "msg" may carry "message&&&&title"
                        if (desc != null && desc.contains("&&&&")) {
                            // The limit of -1 keeps trailing empty parts. For example,
                            // "Paid&&&&Order" gives msg "Paid" and title "Order", and "Paid&&&&"
                            // gives title "". Parts after the second are ignored.
                            infoInfo.setTitle(desc.split("&&&&", -1)[1]);
                            infoInfo.setMsg(desc.split("&&&&", -1)[0]);
                        } else {
                            infoInfo.setMsg(desc);
                            infoInfo.setTitle(title);
                        }
                        // When "type" is absent, the bean keeps its default type, so tapping it
                        // does nothing.
                        if (obj.has("type")) {
                            infoInfo.setType(obj.getInt("type"));
                        }
                        infoInfo.setTime(msg.getMessageTime());
                        // Inserting at index 0 builds the list backwards. The reverse below
                        // restores the loaded order: data [A,B,C] becomes [C,B,A] here and [A,B,C]
                        // after the reverse.
                        lists.add(0, infoInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(lists);
                adapter.notifyDataSetChanged();
                // Marks the list as complete, so the adapter shows no further load-more state.
                adapter.loadMoreEnd();
            }
        });
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        // This layout must contain the recyclerview and mCustomTitleBar views that initView looks
        // up.
        return R.layout.activity_system_info;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
