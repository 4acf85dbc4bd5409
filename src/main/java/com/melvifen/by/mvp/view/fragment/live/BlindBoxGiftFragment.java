/*
 * Loads the blind box list from ChatRoomModel, splits it into pages of eight and shows each page
 * as a ChatBindBoxListFragment in a ViewPager with a CircleIndicator. initView must create the
 * model before blindBoxList runs, since that method does nothing while the model is null. A
 * successful response flows through setBlindBoxListInfo into setContentViewData, which builds the
 * pages. A tap on any page moves the highlight to the tapped cell, stores its bean and reports it
 * with showGiftType through GiftSelectCallback.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class BlindBoxGiftFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "showGiftType";

    private String mParam1;
    private String mParam2;

    private List<List<GiftListInfo.DataBean>> mGifts;
    private RelativeLayout giftPagerRl;
    private CircleIndicator circleIndicator;
    private ViewPager giftPager;
    private ChatRoomModelView chatRoomModelView;
    private ChatRoomModel mChatRoomModel;
    private List<GiftListInfo.DataBean> giftList;
    private int mRoomid;
    private GiftSelectCallback mGiftSelectCallback;
    /**
     * Pages of at most eight beans each, built by setBlindBoxListInfo; null until a non-empty
     * response arrives.
     */
    private List<List<BlindBoxList.DataBean>> mBlindBoxList;
    private BlindBoxList.DataBean mSelectBlindBoxBean;
    /**
     * Read from the arguments in onCreate and passed back unchanged with every selection.
     */
    private int showGiftType;

    /**
     * Only the two arguments go in the Bundle; the room id and callback are set through the
     * setters and kept in fields only.
     */
    public static BlindBoxGiftFragment newInstance(String param1, int giftType) {
        BlindBoxGiftFragment fragment = new BlindBoxGiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, giftType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            showGiftType = getArguments().getInt(ARG_PARAM2);
        }
    }

    public void setmRoomid(int mRoomid) {
        this.mRoomid = mRoomid;
    }

    public BlindBoxGiftFragment setGiftSelectCallback(GiftSelectCallback mGiftSelectCallback) {
        this.mGiftSelectCallback = mGiftSelectCallback;
        return this;
    }

    @Override
    protected void initView() {
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mChatRoomModel = new ChatRoomModel();
        giftPagerRl = (RelativeLayout) bindViewById(R.id.gift_page_rl);
        circleIndicator = (CircleIndicator) bindViewById(R.id.circleIndicator);
        giftPager = (ViewPager) bindViewById(R.id.gift_page);
    }

    private void setContentViewData() {
        // The response can arrive after the fragment is detached, and getChildFragmentManager
        // below needs an attached fragment, so pages are built only while added.
        if (!isAdded()) {
            return;
        }
        // nothing was loaded (empty or missing list)
        if (mBlindBoxList == null) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mBlindBoxList.size(); i++) {
            // Every page gets a handler that writes this fragment's fields, so the highlight and
            // selection are tracked here across all pages.
            fragments.add(ChatBindBoxListFragment.newInstance(mBlindBoxList.get(i), (view, blindBoxBean) -> {
                // mView holds the previously highlighted cell; clearing it first leaves one
                // highlighted cell even when the new one is on another page.
                if(mView!=null){
                    mView.setBackground(null);
                }
                mView=view;
                mView.setBackgroundResource(R.drawable.shape_gift_backgroud);
                mSelectBlindBoxBean = blindBoxBean;

                if (mGiftSelectCallback!=null){

                    mGiftSelectCallback.selectedGift(blindBoxBean,showGiftType);
                }
            }));
        }
        CommenFragmentPagerAdapter gameLiveOriginFragmentPagerAdapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragments);
        giftPager.setAdapter(gameLiveOriginFragmentPagerAdapter);
        circleIndicator.setViewPager(giftPager);
    }

    @Override
    protected void initData() {
        blindBoxList();
    }


    /**
     * Sends an empty parameter map; only code 0 responses are cast and handed on, while other
     * codes and errors leave the panel as it was.
     */
    public void blindBoxList() {
        if (mChatRoomModel == null) return;
        HashMap<String, Object> maps = new HashMap<>();
        mChatRoomModel.blindBoxList(maps, new MySubscriber() {
            @Override
            public void error(BaseData data) {

            }

            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    if (data.getCode() == 0) {
                        BlindBoxList blindBoxList = (BlindBoxList) data;
                        setBlindBoxListInfo(blindBoxList);
                    }
                }

            }
        });
    }

    /**
     * Chunks the beans in server order, e.g. 19 beans give pages of 8, 8 and 3, and eight fills
     * two rows of each page's four-column grid. An empty response builds nothing, so mBlindBoxList
     * keeps its old value.
     */
    public void setBlindBoxListInfo(BlindBoxList blindBoxList) {

        if (blindBoxList!=null&&blindBoxList.getData() .size()>0){
            Iterator<BlindBoxList.DataBean> it = blindBoxList.getData().iterator();
            mBlindBoxList = new ArrayList<>();
            List<BlindBoxList.DataBean> dataBeans = new ArrayList<>();
            while (it.hasNext()) {
                BlindBoxList.DataBean next = it.next();
                dataBeans.add(next);
                if (dataBeans.size() == 8) {
                    mBlindBoxList.add(dataBeans);
                    dataBeans = new ArrayList<>();
                }
            }
            // Keeps the last, partly filled page; without it the 3 leftover beans in that example
            // would be dropped.
            if (dataBeans.size() > 0) {
                mBlindBoxList.add(dataBeans);
            }
        }
        setContentViewData();
    }

    /**
     * Hides the soft keyboard for the window holding the given view; needs the fragment attached
     * to an activity.
     */
    protected void hideInputKeyboard(View view){
        InputMethodManager imm= (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_base_gift;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    public interface GiftSelectCallback {
        void selectedGift(BlindBoxList.DataBean blindBoxBean,int showGiftType);
    }
}
