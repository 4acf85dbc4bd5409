/*
 * Pages through privilege (VIP) cards and hands the one the user picks to a callback. Callers pass
 * arguments through `newInstance` and attach pages and the callback with the chaining setters. The
 * pages are a list of lists, one inner list per page. `initView` binds the views and builds the
 * model objects. `initData` then builds one `SendPrivilegeFragment` per page and tracks which card
 * is selected and highlighted. The send button passes that card and `showGiftType` to the
 * callback.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

//特权礼物
public class PrivilegeCardFragment extends BaseFragment {
    /**
     * These keys link what `newInstance` stores in the arguments to what `onCreate` reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "showGiftType";

    private String mParam1;
    private int showGiftType;//显示礼物的控件

    private ChatRoomModel mChatRoomModel;
    //发送礼物
    private ChatRoomModelView chatRoomModelView;
    private RelativeLayout giftPagerRl,contentRl;
    private ViewPager giftPager;
    private CircleIndicator circleIndicator;
    private GiftListInfo.DataBean mSelectBean;
    private ChatRoomVipCardList.DataBean mSelectVipCardBean;
    private int mRoomid;
    private List<List<GiftListInfo.DataBean>> mGifts;
    //数据  特权卡
    private List<List<ChatRoomVipCardList.DataBean>> mPrivileges;

    private List<GiftListInfo.DataBean> giftList;
    private RecyclerView mRvHost;
    private GiftSelectCallback mGiftSelectCallback;

    public PrivilegeCardFragment() {
        // Required empty public constructor
    }

    public static PrivilegeCardFragment newInstance(String param1, int showGiftType) {
        PrivilegeCardFragment fragment = new PrivilegeCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, showGiftType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, `mParam1` stays null and `showGiftType` stays 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            showGiftType = getArguments().getInt(ARG_PARAM2);
        }
    }

    public void setmRoomid(int roomid) {
        this.mRoomid = roomid;
    }

    /**
     * Only the reference is stored; the pages are read when `initData` builds the pager, so this
     * must be set before then for the cards to appear.
     */
    public PrivilegeCardFragment setPrivilege(List<List<ChatRoomVipCardList.DataBean>> PrivilegeGiftList) {
        mPrivileges = PrivilegeGiftList;
        return this;
    }

    public PrivilegeCardFragment setGiftSelectCallback(GiftSelectCallback callback) {
        mGiftSelectCallback = callback;
        return this;
    }

    @Override
    protected void initView() {
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mChatRoomModel = new ChatRoomModel();
        // `giftPagerRl` and `contentRl` are bound to the same container id.
        giftPagerRl = bindViewById(R.id.send_privilege_content_rl);
        circleIndicator = bindViewById(R.id.privilege_circleIndicator);
        giftPager = bindViewById(R.id.send_privilege_viewpage);
        contentRl = bindViewById(R.id.send_privilege_content_rl);
    }

    private void setSendPrivilegeLayoutData() {
        // This returns when `initView` has not bound the views yet.
        if (contentRl == null) return;
        if (bindViewById(R.id.send_privilege_content_rl) == null) return;
        // With no pages, the whole card area is hidden, and no pager or send handler is set up.
        if (mPrivileges == null || mPrivileges.isEmpty()) {
            bindViewById(R.id.send_privilege_content_rl).setVisibility(View.GONE);
            return;
        }
        bindViewById(R.id.send_privilege_content_rl).setVisibility(View.VISIBLE);
        List<BaseFragment> sendPrivilegeFragmentList = new ArrayList<>();

        for (int i = 0; i < mPrivileges.size(); i++) {
            // Each tap removes the previous highlight and makes the tapped view current. A card
            // with uses left today becomes the selection and is highlighted. Otherwise the
            // selection is cleared and a toast is shown. Example: tap card A with 2 uses left,
            // then card B with 0; A loses its highlight, nothing is selected, and send will ask
            // the user to choose a card.
            sendPrivilegeFragmentList.add(SendPrivilegeFragment.newInstance(mPrivileges.get(i), (view, bean) -> {
                if (mView != null) {
                    mView.setBackground(null);
                }
                mView = view;
                if (bean.getDailyRemainCount() > 0) {
                    mSelectVipCardBean = bean;
                    mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                } else {
                    mSelectVipCardBean = null;
                    ToastUtils.showToastLong("该特权卡今日次数已用尽,请改日再试");
                }
            }));
        }

        // Child pages go through the child fragment manager, so they belong to this fragment.
        CommenFragmentPagerAdapter adapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), null, sendPrivilegeFragmentList);
        giftPager.setAdapter(adapter);
        // The indicator is attached only after the adapter is set, so it counts the pages that
        // were just built.
        circleIndicator.setViewPager(giftPager);

        // The click body is wrapped in `MethodInfo` enter/end calls. Without a selection a toast
        // is shown; with a selection but no callback, the click does nothing.
        bindViewById(R.id.send_privilege).setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, PrivilegeCardFragment.class);
            if (mSelectVipCardBean != null) {
                if (mGiftSelectCallback != null) {
                    mGiftSelectCallback.selectedGift(mSelectVipCardBean, showGiftType);
                }
            } else {
                ToastUtils.showToastLong("请选择要使用的特权卡");
            }
            MethodInfo.onClickEventEnd();
        });
    }

    private void initSendGiftLayout() {

    }

    /**
     * Returns false at the first unselected item and true otherwise, which includes an empty list.
     */
    private boolean IsAllSelect(List<MicroInfo> giftInfos) {
        for (MicroInfo giftInfo : giftInfos) {
            if (!giftInfo.isSelect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_privilege_card;
    }

    @Override
    protected void initData() {
        //数据填充
        setSendPrivilegeLayoutData();
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    /**
     * `getActivity()` is dereferenced directly, so this must be called only while the fragment is
     * attached.
     */
    protected void hideInputKeyboard(View anchor) {
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(anchor.getWindowToken(), 0);
    }

    /**
     * Receives the chosen card together with the `showGiftType` given to `newInstance`.
     */
    public interface GiftSelectCallback {
        void selectedGift(ChatRoomVipCardList.DataBean selectBean, int showGiftType);
    }

}
