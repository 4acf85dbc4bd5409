/*
 * Shows a chat room's history flow entries and their total, filtered by a year and month picked
 * from a popup. initViews sets up the list and observes the model view's LiveData. initData
 * requests data for roomId, year, month and mShowType. The popup callback updates those fields and
 * calls initData again, and the observer then replaces the list contents with the new response.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityChatHistoryMonyDetailBinding;
import com.melvifen.by.mvvm.adapter.ChatRoomHistoryListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ChatRoomHistoryMoneyList;
import com.melvifen.by.mvvm.modelview.ChatHistoryMoneyModelView;
import com.melvifen.by.pop.PopScreenHistoryChatRoomMoney;

import java.util.ArrayList;
import java.util.List;

//聊天室历史流水
public class ChatHistoryMoneyDetailActivity extends MyBaseActivity {

    private static final String INTENT_ROOM_ID = "roomId";

    private ActivityChatHistoryMonyDetailBinding binding;
    private ChatHistoryMoneyModelView modelView;
    private int roomId;
    private ChatRoomHistoryListAdapter adapter;
    private List<ChatRoomHistoryMoneyList.DataBean.ListBean> list = new ArrayList<>();
    private PopScreenHistoryChatRoomMoney screenHistoryChatRoomMoney;
    /**
     * "0" is the value sent when 全部 is chosen, for the year and for the month.
     */
    private String year = "0";
    private String month = "0";
    /**
     * 1 means no filter, 2 a whole year and 3 a single month; the adapter also receives it to
     * choose how rows render.
     */
    private int mShowType = 1;


    public static void startActivity(Activity context, int roomId, Integer requestCode) {
        Intent intent = new Intent(context, ChatHistoryMoneyDetailActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        // Defaults to -1 when the caller passed no room id.
        roomId = getIntent().getIntExtra(INTENT_ROOM_ID, -1);
        binding = (ActivityChatHistoryMonyDetailBinding) dataBinding;
        modelView = new ChatHistoryMoneyModelView(getApplication());
        screenHistoryChatRoomMoney = new PopScreenHistoryChatRoomMoney(this);

        initFinishByImgLeft();
        bindTitleMiddle("历史流水");
        getTvRight().setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ChatRoomHistoryListAdapter(list);
        binding.mRecyclerView.setAdapter(adapter);

        // Registered with this activity as lifecycle owner, so responses are delivered only while
        // the screen is active and the observer is removed when it is destroyed.
        modelView.getGetHistoryFlowListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseBean) {
                ChatRoomHistoryMoneyList onlineRank = (ChatRoomHistoryMoneyList) baseBean;
                binding.totleTv.setText("合计：" + onlineRank.getData().getTotalFlow());
                list.clear();
                // The list is cleared first so each response replaces the rows instead of
                // appending to them.
                list.addAll(onlineRank.getData().getList());
                // The type is set before setNewData so the refreshed rows render in the mode used
                // for the request.
                adapter.setType(mShowType);
                adapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initData() {
        modelView.getHistoryFlowList(roomId, year, month, mShowType);
    }

    @Override
    protected void setListener() {
        screenHistoryChatRoomMoney.setClickListener(new PopScreenHistoryChatRoomMoney.ScreenChatRoomHistoryMoneyClickListener() {
            @Override
            public void getScreenValue(String value, int showType) {
                mShowType = showType;
                // Values above 1000 are treated as a year, values from 1 to 1000 as a month, and 0
                // as 全部, with showType deciding whether that is the year or the month picker.
                if (Integer.parseInt(value) > 1000) {
                    mShowType = 2;
                    year = value;
                    month = "0";
                    binding.selectYearTv.setText(year + "年");
                    binding.selectMonthTv.setText("全部");
                    // The month picker becomes visible only once a concrete year is chosen.
                    binding.selectMonthTv.setVisibility(View.VISIBLE);
                } else if (Integer.parseInt(value) > 0) {
                    mShowType = 3;
                    month = value;
                    binding.selectMonthTv.setText(month + "月");
                    // The label keeps the bare value, but the request gets a two-digit month. For
                    // example, "3" shows "3月" and sends "03", while "12" is sent unchanged.
                    if (Integer.parseInt(value) < 10) {
                        month = "0" + value;
                    }
                } else if (showType == 1) {
                    mShowType = 1;
                    year = "0";
                    month = "0";
                    binding.selectYearTv.setText("全部");
                    binding.selectMonthTv.setVisibility(View.GONE);
                } else {
                    // Choosing 全部 in the month picker keeps the year and widens the filter back to
                    // the whole year.
                    mShowType = 2;
                    binding.selectMonthTv.setText("全部");
                    month = "0";
                }
                // Requests again with the updated filter; the observer handles the result.
                initData();
            }
        });

        binding.selectYearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChatHistoryMoneyDetailActivity.class);
                screenHistoryChatRoomMoney.show(binding.selectYearTv);
                // The year picker is opened with "0", while the month picker below gets the
                // current year so it can offer that year's months.
                screenHistoryChatRoomMoney.setShowType(1, "0");
                MethodInfo.onClickEventEnd();
            }
        });
        binding.selectMonthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChatHistoryMoneyDetailActivity.class);
                screenHistoryChatRoomMoney.show(binding.selectMonthTv);
                screenHistoryChatRoomMoney.setShowType(2, year);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_history_mony_detail;
    }
}
