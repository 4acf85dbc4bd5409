/*
 * Shows a vertical list of years or months in a popup anchored to a view, for filtering history.
 * setShowType fills one shared list with years (SHOW_YEAR) or the months of a given year
 * (SHOW_MONTH), and setValueList replaces it with caller values; each path passes that list to the
 * adapter. Tapping a row sends its string and the current showType to the listener, then
 * dismisses. Generated lists always begin with "0".
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.PopScreenChatRoomMoneyAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 聊天室音浪量 筛选历史
 */
public class PopScreenHistoryChatRoomMoney extends BasePopupWindow {

    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;
    private RecyclerView mRecyclerView;
    private PopScreenChatRoomMoneyAdapter adapter;
    private ScreenChatRoomHistoryMoneyClickListener clickListener;
    /**
     * One instance is reused by every fill method: each clears it, refills it and hands the same
     * object to the adapter.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Sent with each tap so the listener can tell a year from a month; stays SHOW_YEAR until
     * setShowType changes it.
     */
    private int showType = SHOW_YEAR;
    public static final int SHOW_YEAR = 1;
    public static final int SHOW_MONTH = 2;

    public PopScreenHistoryChatRoomMoney(Context context) {
        super(context);
        setContentView(R.layout.pop_screen_history_chat_room_money);
    }

    @Override
    public void onViewCreated(View contentView) {
        mRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PopScreenChatRoomMoneyAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither reports nor dismisses.
                if (clickListener != null){
                    clickListener.getScreenValue((String)adapter.getData().get(position), showType);
                    dismiss();
                }
            }
        });
        super.onViewCreated(contentView);
    }

    public void setClickListener(ScreenChatRoomHistoryMoneyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Needs the adapter built in onViewCreated. year is parsed only for SHOW_MONTH, where a
     * non-numeric string throws NumberFormatException; other type values are stored but leave the
     * list as it was.
     */
    public void setShowType(int showType, String year) {
        this.showType = showType;
        switch (showType){
            case SHOW_YEAR:
                getYearData();
                break;
            case SHOW_MONTH:
                getMonthData(Integer.parseInt(year));
                break;
        }
    }

    /**
     * Example: in 2023 the list is 0, 2023, 2022, 2021, 2020; in 2020 or earlier it is just 0,
     * 2020.
     */
    private void getYearData(){
        list.clear();
        int posYear = Calendar.getInstance().get(Calendar.YEAR);
        int year = 2020;
        list.add("0");
        if (posYear - year > 0){
            for (int i = posYear; i > year; i--) {
                list.add(i+"");
            }
            list.add("2020");
        }else {
            list.add("2020");
        }
        adapter.setNewData(list);
    }

    /**
     * Calendar.MONTH counts from zero, so monthTime + 2 stops the loop at the current month's
     * number: in April (MONTH 3) the list is 0, 1, 2, 3, 4. Any other year gets 0 and then 1
     * through 12.
     */
    private void getMonthData(int year){
        list.clear();
        Calendar instance = Calendar.getInstance();
        int yearTime = instance.get(Calendar.YEAR);
        int monthTime = instance.get(Calendar.MONTH);
        list.add("0");
        if (year == yearTime){
            for (int i = 1; i < monthTime+2; i++) {
                list.add(i+"");
            }
        }else {
            for (int i = 1; i < 13; i++) {
                list.add(i+"");
            }
        }
        adapter.setNewData(list);
    }

    /**
     * The caller's values are copied into the shared list. Passing that shared list itself would
     * empty it, because clear runs before addAll.
     */
    public void setValueList(List<String> list){
        this.list.clear();
        this.list.addAll(list);
        adapter.setNewData(this.list);
    }

    public void show(View view) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(view);
    }

    public interface ScreenChatRoomHistoryMoneyClickListener{
        /**
         * value is the row text, such as "0" or "2023"; showType is whatever setShowType last
         * stored.
         */
        void getScreenValue(String value, int showType);
    }
}
