/*
 * Shows the user's chat bubble decorations in a horizontal list, previews the selected bubble and
 * lets the user wear it or take it off. onCreateView creates the view models and registers two
 * observers, then initViews builds the adapter and requests the list. The list observer picks the
 * first item and calls setListData, and tapping an item only changes the selection. The button
 * sends useDressUp and updates item statuses locally, and the result observer then saves or clears
 * the local bubble mark using the shared fields isCancle and mWearMark.
 */
package com.melvifen.by.mvvm.view.fragment.person;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMyBubbleDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyBubbleAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.NinePatchChunk;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyBubbleDecorateFragment extends MyBaseFragment {

    private FragmentMyBubbleDecorateBinding mBinding;


    private MyDecorateModelView mModelView;
    private MyBubbleAdapter mMyDecorAdapter;

    private SVGAParser mSvgaParser;
    private LocalUserUtils mLocalUserUtils;
    private CountDownTimer mCountDownTimer;

    /**
     * Null until the list arrives or an item is tapped; the button checks it, but setListData
     * expects it to be non-null.
     */
    private MyDecorateBean.DataBean mSelectDataBean;//选中的装饰物
    private MySeatDecorateModeView mMySeatDecorateModeView;//房间内座位框
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private boolean isCancle;
    /**
     * Captured when the request is sent, so choosing another item before the reply does not change
     * which mark is saved on success.
     */
    private String mWearMark;//穿戴请求对应的气泡标识

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = (FragmentMyBubbleDecorateBinding) getDataBinding(R.layout.fragment_my_bubble_decorate);
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());
        mModelView = new MyDecorateModelView(getActivity().getApplication());

        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getActivity());
        }

        mLocalUserUtils = new LocalUserUtils();

        mModelView.getMyDecorateBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean myDecorateBean) {
                // An empty or missing list hides the data layout and leaves the selection as it
                // was.
                if (myDecorateBean.getData() == null || myDecorateBean.getData().size() == 0) {
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                    return;
                }
                // The first item becomes the default selection; setListData clears every select
                // flag and then marks this item again.
                mSelectDataBean = myDecorateBean.getData().get(0);
                myDecorateBean.getData().get(0).setSelect(true);
                mMyDecorAdapter.setNewData(myDecorateBean.getData());
                setListData();
            }
        });

        mModelView.getUseDressUp().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("操作成功");
                    // isCancle is set on the tap that sent the request and decides here whether
                    // the local mark is cleared or replaced by the worn bubble's mark.
                    if (isCancle) {
                        mLocalUserUtils.setChatBubbleMark("");
                    } else {
                        mLocalUserUtils.setChatBubbleMark(mWearMark);
                    }
                } else {
                    ToastUtil.toastShortMessage("" + baseData.getMsg());
                }
            }
        });

        initViews();
        initData();

        return mBinding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();

        // Starts empty and is filled by the list observer through setNewData.
        mMyDecorAdapter = new MyBubbleAdapter(R.layout.item_my_decor, new ArrayList());

        mMyDecorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the selection and preview change here; no request is sent until the button
                // is tapped.
                mSelectDataBean = (MyDecorateBean.DataBean) mMyDecorAdapter.getData().get(position);
                setListData();
            }
        });


        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerview.setAdapter(mMyDecorAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // The same "4" is passed to useDressUp, and the result reaches the list observer
        // registered in onCreateView.
        mModelView.getData("4");


        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                if (mSelectDataBean != null) {

                    // Status 4 means in use, so this tap takes the bubble off by sending "2" and
                    // marks the item available (1) before the server replies.
                    if (mSelectDataBean.getStatus() == 4) {
                        mModelView.useDressUp("4", mSelectDataBean.getId(), "2");
                        mSelectDataBean.setStatus(1);
                        mBinding.tvMySeat.setText("穿戴");
                        isCancle = true;
                    } else {
                        // Wearing sends "1", sets this item to 4 and demotes any other item at 4
                        // back to 1, so at most one item shows as in use; for example, with A at 4
                        // and B at 1, wearing B leaves B at 4 and A at 1.
                        mModelView.useDressUp("4", mSelectDataBean.getId(), "1");
                        isCancle = false;
                        mWearMark = mSelectDataBean.getChatBubbleMark();
                        mSelectDataBean.setStatus(4);
                        mBinding.tvMySeat.setText("取消穿戴");

                        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
                            if (dataBean.getStatus() == 4) {
                                if (mSelectDataBean.getId() != dataBean.getId())
                                    dataBean.setStatus(1);
                            }
                        }
                    }

                } else {
                    ToastUtil.toastShortMessage("未选择座位框");
                }

                // Redraws the list so the status changes show; a failed reply only shows its
                // message, so the statuses set above stay as they are.
                mMyDecorAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Updates the preview image and button for mSelectDataBean, then moves the list's select flag
     * to that item alone.
     */
    private void setListData() {
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        for (MyDecorateBean.DataBean dataBean1 : mMyDecorAdapter.getData()) {
            dataBean1.setSelect(false);
        }

        // Looks up a drawable by name at runtime, so mark "abc" needs a drawable named "abc_png";
        // getIdentifier returns 0 when there is none.
        int ivId = getResources().getIdentifier(mSelectDataBean.getChatBubbleMark() + "_png", "drawable", getActivity().getApplicationInfo().packageName);

        // With no matching drawable, the preview keeps whatever image it showed before.
        if (ivId != 0) {
            mBinding.ivImage.setImageResource(ivId);
        }


        //1--可用 4-- 使用中 2-- 不可用

        if (mSelectDataBean.getStatus() == 4) {
            mBinding.tvMySeat.setText("取消穿戴");
        } else if (mSelectDataBean.getStatus() == 2) {
            mSelectDataBean.setSelect(true);
            mBinding.tvMySeat.setVisibility(View.GONE);
            mMyDecorAdapter.notifyDataSetChanged();
            return;
        } else {
            mBinding.tvMySeat.setText("穿戴");
        }
        mSelectDataBean.setSelect(true);
        mMyDecorAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the bitmap as the view's background only when it carries a nine-patch chunk, taking the
     * padding from the parsed chunk; a null bitmap or a plain bitmap leaves the view unchanged.
     */
    public static void setNinePathImage(Context context, View view, Bitmap bitmap) {

        if (null == bitmap) return;

        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk,
                    NinePatchChunk.deserialize(chunk).mPaddings, null);
            view.setBackground(ninePatchDrawable);
        }

    }

}
