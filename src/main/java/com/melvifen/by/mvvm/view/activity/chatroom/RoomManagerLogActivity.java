/*
 * Shows a room's management log, filtered by a category chip and a chosen day, and reloads
 * whenever either filter changes. A header view holds three category chips and a date label.
 * Tapping a chip toggles the shared `type` field, and tapping the date opens a picker over the
 * last week that sets `timestamp`. Each change calls getList, which sends roomId, timestamp and
 * type to the view model; its LiveData then replaces the adapter data. getList uses the view model
 * built in initViews, so initViews has to run before initData's first load.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityRoomManageLogBinding;
import com.melvifen.by.mvvm.adapter.RoomManagerLogAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.RoomLogBean;
import com.melvifen.by.mvvm.modelview.RoomManagerLogModelView;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomManagerLogActivity extends MyBaseActivity implements OnRefreshListener {

    private String roomId;
    private ActivityRoomManageLogBinding mBinding;

    private TextView toolbarTvRight;
    private LinearLayout layoutBack;
    private TextView tvTitle;


    private View mHeadView;
    private TextView tvHeadTime;
    private LinearLayout layoutHead;
    private TextView tvUserManager,tvFunc,tvRoomInfo;

    /**
     * Category filter sent as "type". The chip handlers set "1" for the user-management chip, "2"
     * for room info and "3" for function, and set "0" when the active chip is tapped again.
     */
    private String type = "1";
    private RoomManagerLogModelView mRoomManagerLogModelView;

    private RoomManagerLogAdapter mLogAdapter;
    private View mLayoutEmpty;
    /**
     * Epoch milliseconds as a string. initViews sets it to the current moment, and selectDate sets
     * it to local midnight of the picked day.
     */
    private String timestamp = "";

    @Override
    protected void initViews() {
        mBinding = (ActivityRoomManageLogBinding) dataBinding;
        // Must run first, because mHeadView is added below as the adapter header and layoutHead
        // gets its click handler at the end of this method.
        initHeadView();
        roomId = getIntent().getStringExtra("roomId");
        tvTitle = findViewById(R.id.toolbar_tv_title);
        tvTitle.setText("房间日志管理");
        layoutBack = findViewById(R.id.layout_back);
        toolbarTvRight = findViewById(R.id.toolbar_tv_right);
        toolbarTvRight.setVisibility(View.INVISIBLE);
        mLogAdapter = new RoomManagerLogAdapter(R.layout.item_room_manager_log, new ArrayList<>());
        mLogAdapter.addHeaderView(mHeadView);
        mBinding.recycler.setAdapter(mLogAdapter);
        // Pull-to-refresh and load-more are both disabled, so reloads come from initData, the chip
        // handlers and the date picker through getList.
        mBinding.refresh.setEnableRefresh(false);
        mRoomManagerLogModelView = new RoomManagerLogModelView(getApplication());
        mRoomManagerLogModelView.getRoomLogBeanMutableLiveData().observe(this, new Observer<RoomLogBean>() {
            @Override
            public void onChanged(RoomLogBean roomLogBean) {
                // Replaces the whole list with the newest response. There is no paging, so each
                // filter change shows only the newly fetched data.
                mLogAdapter.setNewData(roomLogBean.getData());
                mBinding.refresh.finishRefresh();
            }
        });
        mLayoutEmpty = View.inflate(this, R.layout.layout_empty_view, null);
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setOnRefreshListener(this);
        // Until a date is picked, the filter time is the current instant rather than the start of
        // the day.
        timestamp = new Date().getTime()+"";
        addClick(layoutHead, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                selectDate();
            }
        });
    }

    private void initHeadView() {
        mHeadView = View.inflate(this, R.layout.head_room_manager_log, null);
        tvHeadTime = mHeadView.findViewById(R.id.tv_head_time);
        layoutHead = mHeadView.findViewById(R.id.layout_head);
        // Starts the label at today's date. The df field is already set here because field
        // initializers run at construction, before any method.
        tvHeadTime.setText(df.format(new Date()));
        tvUserManager = mHeadView.findViewById(R.id.tv_user_manager);
        tvFunc = mHeadView.findViewById(R.id.tv_func);
        tvRoomInfo = mHeadView.findViewById(R.id.tv_room_info);
        addClick(tvUserManager, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Resets all three chips to the unselected look, then restyles the tapped chip
                // only if it becomes active.
                initSelectTap();
                // Tapping the active chip clears the filter to "0" and leaves no chip highlighted;
                // tapping another chip selects it. For example, with type "3", tapping this chip
                // gives type "1" with only this chip highlighted.
                if("1".equals(type)){
                    type = "0";
                }else {
                    type = "1";
                    tvUserManager.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                    tvUserManager.setTextColor(getIntColor(R.color.c_111111));
                }
                getList();
            }
        });
        addClick(tvRoomInfo, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                initSelectTap();
                if("2".equals(type)){
                    type = "0";
                }else {
                    type = "2";
                    tvRoomInfo.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                    tvRoomInfo.setTextColor(getIntColor(R.color.c_111111));
                }
                getList();
            }
        });
        addClick(tvFunc, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                initSelectTap();
                if("3".equals(type)){
                    type = "0";
                }else {
                    type = "3";
                    tvFunc.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
                    tvFunc.setTextColor(getIntColor(R.color.c_111111));
                }
                getList();
            }
        });
    }

    /**
     * Gives all three chips the grey unselected background and text. Each chip handler calls this
     * first, so at most one chip looks selected.
     */
    private void initSelectTap() {
        tvRoomInfo.setBackgroundResource(R.drawable.shape_989a96_20_radius_aph10);
        tvFunc.setBackgroundResource(R.drawable.shape_989a96_20_radius_aph10);
        tvUserManager.setBackgroundResource(R.drawable.shape_989a96_20_radius_aph10);
        tvRoomInfo.setTextColor(getIntColor(R.color.c_6a6b66));
        tvFunc.setTextColor(getIntColor(R.color.c_6a6b66));
        tvUserManager.setTextColor(getIntColor(R.color.c_6a6b66));
    }

    /**
     * 获得某一天之前daynum天
     */
    private List<String> getDaysBetwwen(int daynum) {
        // Builds yyyy-MM-dd strings from daynum days ago up to today, oldest first, stepping 24
        // hours at a time from the current time of day. With daynum 6 the loop normally yields
        // seven entries ending with today, because the start is taken slightly before the end.
        List<String> list = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.setTime(getDateAdd(daynum));
        Long startTIme = start.getTimeInMillis();
        Calendar end = Calendar.getInstance();
        end.setTime(new Date());
        Long endTime = end.getTimeInMillis();
        // The trailing 24l makes the product a long, so the day step is added to time in long
        // arithmetic.
        Long oneDay = 1000 * 60 * 60 * 24l;

        Long time = startTIme;
        while (time <= endTime) {
            Date d = new Date(time);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println(df.format(d));
            list.add(df.format(d));
            time += oneDay;
        }

        return list;
    }

    /**
     * Returns the current moment moved back daynum calendar days, keeping the time of day.
     */
    private Date getDateAdd(int daynum) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daynum);
        return calendar.getTime();
    }

    /**
     * Shared yyyy-MM-dd formatter for the header label, using the default locale and time zone.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    public void selectDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        // Reversed so that today, the newest day, is the first option in the picker.
        List<String> options1Items = getDaysBetwwen(6);
        Collections.reverse(options1Items);
        OptionsPickerView pvOptions =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        try {
                            // options1 indexes the reversed list, so index 0 is today.
                            String s = options1Items.get(options1);
                            tvHeadTime.setText(s);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // Parsing a yyyy-MM-dd string gives local midnight of that day, so
                            // timestamp becomes the start of the chosen day. For example, picking
                            // today gives midnight today, while the initial value was the current
                            // time.
                            Date date = sdf.parse(s);
                            long time = date.getTime();
                            timestamp = String.valueOf(time);
                            getList();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .setTitleText("选择日期")
                        .setCancelColor(ContextCompat.getColor(this, R.color.c_6a6b66))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.c_111111))
                        .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    protected void initData() {
        roomId = getIntent().getStringExtra("roomId");
        getList();
    }

    /**
     * Sends one request with the three current filter values. The result arrives later through the
     * LiveData observed in initViews, not as a return value.
     */
    private void getList(){
        Map<String,String> map = new HashMap<>();
        map.put("roomId",roomId);
        map.put("timestamp",timestamp);
        map.put("type",type);
        mRoomManagerLogModelView.getList(map);
    }

    @Override
    protected void setListener() {
        addClick(layoutBack, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_room_manage_log;
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList();
    }

}
