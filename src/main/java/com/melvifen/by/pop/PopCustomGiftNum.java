/*
 * A bottom-up popup that lists preset gift quantities plus a custom option and reports the choice
 * as a string through OnGetGiftCountCallBack. The Fragment and Dialog constructors place it above
 * its anchor with a transparent background and inflate the layout. onViewCreated fills a fixed
 * list, binds it to a vertical RecyclerView and wires the clicks. Choosing a preset sends its
 * count, choosing the custom entry sends "-1", and either choice closes the popup.
 */
package com.melvifen.by.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CustomGiftAdapter;
import com.melvifen.by.mvvm.bean.CustomGiftBean;
import com.melvifen.by.mvvm.view.pop.chatroom.BasePopDownToUp;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopCustomGiftNum extends BasePopDownToUp {
    private List<CustomGiftBean> mCustomGiftBeans;
    private OnGetGiftCountCallBack onGetGiftCountCallBack;

    /**
     * Unlike the other two constructors, this one sets no gravity, background or layout and leaves
     * the callback null.
     */
    public PopCustomGiftNum(Context context) {
        super(context);
    }

    public PopCustomGiftNum(Fragment fragment, OnGetGiftCountCallBack onGetGiftCountCallBack) {
        super(fragment);
        // These inherited fields are set before setContentView so they are in place when the base
        // class builds the popup.
        gravity = Gravity.TOP;
        gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
        backColor = getContext().getResources().getColor(R.color.transform_00);
        withAnchor = true;
        this.onGetGiftCountCallBack=onGetGiftCountCallBack;
        setContentView(R.layout.pop_custom_gift_num);
    }

    public PopCustomGiftNum(Dialog dialog, OnGetGiftCountCallBack onGetGiftCountCallBack) {
        super(dialog);
        gravity = Gravity.TOP;
        gravityMode = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
        backColor = getContext().getResources().getColor(R.color.transform_00);
        withAnchor = true;
        this.onGetGiftCountCallBack=onGetGiftCountCallBack;
        setContentView(R.layout.pop_custom_gift_num);
    }


    @Override
    public void onViewCreated(@NonNull View contentView) {
        // The list must exist before the adapter is created, since the adapter is given this list.
        initData();
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        CustomGiftAdapter customGiftAdapter = new CustomGiftAdapter(getContext(), R.layout.item_custom_gift, mCustomGiftBeans);
        recyclerView.setAdapter(customGiftAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        customGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so the two stay aligned as
                // long as the list is not changed.
                CustomGiftBean giftBean = mCustomGiftBeans.get(position);
                if (null != onGetGiftCountCallBack) {
                    // The count is sent as a decimal string, for example "520" for the third
                    // entry.
                    onGetGiftCountCallBack.count(String.valueOf(giftBean.getCount()));
                }
                dismiss();
            }
        });
        TextView tv_custom_num= contentView.findViewById(R.id.tv_custom_num);
        tv_custom_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCustomGiftNum.class);
                if (null != onGetGiftCountCallBack) {
                    // -1 signals that the user wants to enter a custom number instead of picking a
                    // preset.
                    onGetGiftCountCallBack.count(String.valueOf(-1));
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        super.onViewCreated(contentView);
    }

    /**
     * Rebuilt each time the view is created, so the presets are always these six entries in this
     * order: 1314, 999, 520, 101, 66, 1.
     */
    private void initData() {
        mCustomGiftBeans = new ArrayList<>();
        CustomGiftBean customGiftBean = new CustomGiftBean("一生一世", 1314);
        mCustomGiftBeans.add(customGiftBean);
        CustomGiftBean customGiftBean1 = new CustomGiftBean("长长久久", 999);
        mCustomGiftBeans.add(customGiftBean1);
        CustomGiftBean customGiftBean2 = new CustomGiftBean("我爱你", 520);
        mCustomGiftBeans.add(customGiftBean2);
        CustomGiftBean customGiftBean3 = new CustomGiftBean("唯有与你", 101);
        mCustomGiftBeans.add(customGiftBean3);
        CustomGiftBean customGiftBean4 = new CustomGiftBean("顺顺利利", 66);
        mCustomGiftBeans.add(customGiftBean4);
        CustomGiftBean customGiftBean5 = new CustomGiftBean("一心一意", 1);
        mCustomGiftBeans.add(customGiftBean5);
    }

    public interface OnGetGiftCountCallBack {
        void count(String count);
    }
}
