/*
 * Gift picker panel for the chat input area. onCreateView hands the action list, still empty at
 * that point, to InputGiftLayout. The first onResume asks GiftPresenter for the gift list. The
 * reGiftList callback turns each gift into an InputAction and re-initialises the layout. Tapping a
 * gift passes its id to the registered SelectGiftCallback.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.InputAction;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetGiftListContract;
import com.melvifen.by.mvp.presenter.GiftPresenter;
import com.melvifen.by.mvp.view.design.InputGiftLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomGiftFragment extends BaseInputFragment implements GetGiftListContract.GetGiftListView {

    private View mView;

    private InputGiftLayout mLayout;
    /**
     * The only status that http() handles.
     */
    private final int GET_GIFT_LIST = 0;
    /**
     * The flag is set before the request and never reset, so a failed request is not retried on a
     * later resume.
     */
    private boolean isLoadComplete;    // 已开始首次加载，避免重复请求
    /**
     * Shared with the layout. setActions only appends to it, so each response adds to the actions
     * from earlier ones.
     */
    private List<InputAction> mInputMoreList = new ArrayList<>();
    private GiftPresenter mGiftPresenter;
    private SelectGiftCallback mSelectGiftCallback;

    public void setSelectGiftCallback(SelectGiftCallback selectGiftCallback) {
        mSelectGiftCallback = selectGiftCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater instanceof LayoutInflater) {
            mView = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_gift_list, container, false);
        } else {
            mView = inflater.inflate(R.layout.fragment_gift_list, container, false);
        }
        mLayout = mView.findViewById(R.id.input_extra_area);
        mLayout.init(mInputMoreList);
        return mView;
    }

    private void http(int status) {
        // The presenter is created once, and this fragment is registered to receive its results.
        if(mGiftPresenter == null){
            mGiftPresenter = new GiftPresenter();
            mGiftPresenter.setGetGiftListView(this);
        }
        // The gift list request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();

        switch (status) {
            case GET_GIFT_LIST:
                mGiftPresenter.getGiftList(map);
                break;
        }
    }

    private void setActions(List<GiftListInfo.DataBean> list) {
        for (GiftListInfo.DataBean bean : list) {
            InputAction action = new InputAction();
            action.setIconResId(0);
            action.setAction(bean.getGiftImg() + "");
            action.setTitle(bean.getGiftName());
            // The price is truncated to test for a fraction. Example: 9.9 becomes 9, which is less
            // than 9.9, so "9.9" is shown. 10.0 becomes 10, which is not less, so "10" is shown
            // instead of "10.0".
            Integer money = new Double(bean.getGiftPrice()).intValue();
            if(money < bean.getGiftPrice()){
                action.setContent(String.valueOf(bean.getGiftPrice()));
            } else {
                action.setContent(String.valueOf(money));
            }
            mInputMoreList.add(action);

            // Each listener captures its own bean, so every action reports its own gift id. If no
            // callback is set, taps are ignored.
            action.setOnClickListener(v -> {
                if(mSelectGiftCallback != null){
                    mSelectGiftCallback.selectGift(bean.getId());
                }
            });
        }

        // Re-initialises the layout with the whole accumulated list.
        mLayout.init(mInputMoreList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoadComplete) {
            isLoadComplete = true;
            // 请求
            initData();
        }
    }


    private void initData() {
        http(GET_GIFT_LIST);
    }

    @Override
    public void reGiftList(GiftListInfo response) {
        setActions(response.getData());
    }

    /**
     * Implemented by the host, which receives the id of the tapped gift.
     */
    public interface SelectGiftCallback{
        void selectGift(int gid);
    }
}
