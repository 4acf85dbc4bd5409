/*
 * Lists like, attention, comment and reply entries read from one C2C conversation, and opens the
 * matching detail screen when one is tapped. initView takes the conversation id from the intent,
 * builds the adapter over a list it shares with this class, and wires item and child click
 * routing. It then asks a C2CChatPresenter to load messages. The callback turns each
 * custom-element message into an InteractiveBean.DataBean stamped with the message time, orders
 * the list newest first and refreshes the adapter. No paging follows this single load.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.FastJsonInstrumentation;
import com.p.component_base.widget.CustomTitleBar;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.InteractiveAdapter;
import com.melvifen.by.mvp.bean.InteractiveBean;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InteractiveMsgActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    private CustomTitleBar mCustomTitleBar ;
    private RecyclerView recyclerview ;
    private InteractiveAdapter adapter ;

    private String id ;
    private C2CChatPresenter mC2CChatPresenter; // 聊天控制器,负责消息的初始化加载和发送
    /**
     * The adapter is built over this same list instance, so entries appended here appear after
     * notifyDataSetChanged. Both click listeners also index this list by adapter position.
     */
    private List<InteractiveBean.DataBean> lists ;


    @Override
    protected void initView() {
        // The id extra names the one-to-one conversation whose messages are read below; it is
        // passed to C2CChatInfo together with the C2C type.
        id = getIntent().getStringExtra("id") ;

        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);

        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                InteractiveMsgActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });


        recyclerview = findViewById(R.id.recyclerview) ;

        lists = new ArrayList<>() ;

        adapter = new InteractiveAdapter(R.layout.item_interactive, lists) ;

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the entry's type. Like, comment and reply open the post details using
                // the id of the interaction data, and attention opens the user's profile by uid;
                // any other type does nothing.
                InteractiveBean.DataBean dataBean = lists.get(position) ;
                if ("like".equals(dataBean.getmType())){
                    int Did = dataBean.getInteraData().getId() ;
                    DynamicDetailsActivity.newStart(InteractiveMsgActivity.this ,Did);
                }else if ("attention".equals(dataBean.getmType())){
                    String uid = dataBean.getInteraData().getUid() ;
                    UserDetailsActivity.neStart(InteractiveMsgActivity.this , uid);
                }else if ("comment".equals(dataBean.getmType())){
                    int id = dataBean.getInteraData().getId();
                    DynamicDetailsActivity.newStart(InteractiveMsgActivity.this ,id);
                }else if ("reply".equals(dataBean.getmType())){
                    int id = dataBean.getInteraData().getId();
                    DynamicDetailsActivity.newStart(InteractiveMsgActivity.this ,id);
                }



            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                InteractiveBean.DataBean dataBean = lists.get(position) ;

                // A tap on either the avatar or the name opens the same user profile, by the
                // interaction data's uid.
                switch (view.getId()){
                    case R.id.iv_head_photo:
                        UserDetailsActivity.neStart(InteractiveMsgActivity.this , dataBean.getInteraData().getUid());
                        break;
                    case R.id.tv_name:
                        UserDetailsActivity.neStart(InteractiveMsgActivity.this , dataBean.getInteraData().getUid());
                        break;
                }

            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        mC2CChatPresenter = new C2CChatPresenter();
        C2CChatInfo c2CChatInfo = new C2CChatInfo();
        c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        c2CChatInfo.setId(id);
        // The chat info must be set on the presenter before loadMessage, so that it knows which
        // conversation to read.
        mC2CChatPresenter.setChatInfo(c2CChatInfo);

        recyclerview.setAdapter(adapter);

        mC2CChatPresenter.loadMessage(0, null, new IUIKitCallback<List<TUIMessageBean>>(){


            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                for (TUIMessageBean model : data) {
                    // Only messages carrying a custom element are used. Their bytes are decoded
                    // with the platform default charset and parsed as InteractiveBean JSON, and a
                    // result whose data is null is skipped.
                    if (model.getV2TIMMessage().getCustomElem() != null) {
                        V2TIMCustomElem elem = model.getV2TIMMessage().getCustomElem();
                        String data1 =  new String(elem.getData());
                        InteractiveBean bean = FastJsonInstrumentation.parseObject(data1 , InteractiveBean.class);
                        if (bean.getData() != null){
                            InteractiveBean.DataBean dataBean = bean.getData() ;
                            // The display time comes from the message itself, not from the JSON
                            // payload.
                            dataBean.setTime(model.getMessageTime());
                            lists.add(dataBean);
                        }
                    }
                    // The reverse and the sort run once per message inside the loop. Because
                    // Collections.sort is stable, entries with equal times keep the order the
                    // reverse left them in. Otherwise the newest come first: times 100, 300, 200
                    // become 300, 200, 100.
                    Collections.reverse(lists);
                    //按照时间从大到小排序
                    Collections.sort(lists, new Comparator<InteractiveBean.DataBean>() {
                        @Override
                        public int compare(InteractiveBean.DataBean o1, InteractiveBean.DataBean o2) {
                            return Long.compare(o2.getTime(), o1.getTime());
                        }
                    });
                    adapter.notifyDataSetChanged();
                    // Marks loading as finished so the adapter shows its end state.
                    // onLoadMoreRequested is empty, so all entries come from this one load.
                    adapter.loadMoreEnd();
                }
            }

        });

        adapter.setOnLoadMoreListener(this);

    }

    @Override
    protected void setListener() {


    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_interactive_msg;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
