/*
 * Shows the user's decorations of type "5" in a horizontal list and previews the selected one as a
 * looping SVGA animation. onCreateView builds the model views, the adapter and the list, then
 * observes two results. Each list result selects its first item and runs setListData, and a tap on
 * an item changes mSelectDataBean and runs setListData again. The button below toggles wearing
 * through useDressUp; wearing an item resets every other item with status 4 to 1. setNinePathImage
 * is a separate static helper for nine-patch backgrounds.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMyInfoDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyInfoAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.NinePatchChunk;

import io.reactivex.functions.Consumer;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyInfoDecorateFragment extends MyBaseFragment {
    private FragmentMyInfoDecorateBinding mBinding;
    private MySeatDecorateModeView mMySeatDecorateModeView;
    private MyDecorateModelView mModelView;
    private MyInfoAdapter mMyDecorAdapter;
    private CountDownTimer mCountDownTimer;
    private SVGAParser mSvgaParser;
    private LocalUserUtils mLocalUserUtils;
    /**
     * The item that the preview and the button act on; it stays null until a list result arrives
     * or an item is tapped, and the button click checks for that.
     */
    private MyDecorateBean.DataBean mSelectDataBean;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MyInfoDecorateFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = (FragmentMyInfoDecorateBinding) getDataBinding(R.layout.fragment_my_info_decorate);
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());
        mModelView = new MyDecorateModelView(getActivity().getApplication());
        mLocalUserUtils = new LocalUserUtils();
        // initViews uses mModelView and the binding, so it must run after both are set up above.
        initViews();
        initData();
        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getActivity());
        }
        // Each non-empty list result replaces the adapter data and makes its first item the
        // selection; an empty or missing list only hides the data layout.
        mModelView.getMyDecorateBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean s) {
                if (s.getData() == null || s.getData().size() == 0) {
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                } else {
                    //表示有装扮
                    mSelectDataBean = s.getData().get(0);
                    s.getData().get(0).setSelect(true);
                    mMyDecorAdapter.setNewData(s.getData());
                    setListData();
                }
            }
        });

        // Handles the reply to useDressUp: code 0 shows a success toast and any other code shows
        // the reply's message, while the status the click already set locally is kept either way.
        mModelView.getUseDressUp().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("操作成功");
                } else {
                    ToastUtil.toastShortMessage("" + baseData.getMsg());
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        //初始化列表
        mMyDecorAdapter = new MyInfoAdapter(R.layout.item_my_decor, new ArrayList<>());

        mMyDecorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position i indexes the adapter's current data, so the tapped item becomes
                // the selection and setListData redraws the marks and the preview.
                mSelectDataBean = (MyDecorateBean.DataBean) mMyDecorAdapter.getData().get(i);
                setListData();
            }
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerview.setAdapter(mMyDecorAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        //获取列表数据
        mModelView.getData("5");

        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Status 4 marks the worn item. Example: statuses [4, 1, 1] with the third item
                // selected: the tap sends "1", sets that item to 4, and the loop resets the first
                // to 1, giving [1, 1, 4]. Tapping again sends "2" and gives [1, 1, 1]. Local state
                // changes before any reply arrives.
                if (mSelectDataBean != null) {
                    if (mSelectDataBean.getStatus() == 4) {
                        mModelView.useDressUp("5", mSelectDataBean.getId(), "2");
                        mSelectDataBean.setStatus(1);
                        mBinding.tvMySeat.setText("穿戴");
                    } else {
                        mModelView.useDressUp("5", mSelectDataBean.getId(), "1");
                        mSelectDataBean.setStatus(4);
                        mBinding.tvMySeat.setText("取消穿戴");
                        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
                            if (dataBean.getStatus() == 4) {
                                if (mSelectDataBean.getId() != dataBean.getId()) {
                                    dataBean.setStatus(1);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.toastShortMessage("未选择座位框");
                }
                // Runs even when nothing is selected, so the list redraws after every tap.
                mMyDecorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears every item's select flag, starts decoding the selected item's card frame as SVGA,
     * then sets the button from the status. mSelectDataBean must be non-null when this is called.
     */
    private void setListData() {
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        //设置列表选中状态
        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
            dataBean.setSelect(false);
        }

        try {
            // A malformed URL throws here and is caught below, so the button still updates. Decode
            // failures go to onError, which does nothing and leaves the previous image in place.
            URL url = new URL(mSelectDataBean.getDataCardFrameUrl());
            mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {

                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.ivImage.setImageDrawable(drawable);
                    mBinding.ivImage.setLoops(10000);
                    mBinding.ivImage.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 2 hides the wear button and returns early; the decode started above still
        // completes and plays.
        if (mSelectDataBean.getStatus() == 2) {
            mSelectDataBean.setSelect(true);
            mBinding.tvMySeat.setVisibility(View.GONE);
            mMyDecorAdapter.notifyDataSetChanged();
            return;
        }
        if (mSelectDataBean.getStatus() == 4) {
            mBinding.tvMySeat.setText("取消穿戴");
        } else {
            mBinding.tvMySeat.setText("穿戴");
        }
        mSelectDataBean.setSelect(true);
        mMyDecorAdapter.notifyDataSetChanged();
    }

    /**
     * Sets a nine-patch background on any View from a bitmap that carries a nine-patch chunk,
     * taking the paddings from NinePatchChunk.deserialize. A null bitmap, or a chunk that fails
     * NinePatch.isNinePatchChunk, leaves the background unchanged.
     */
    public static void setNinePathImage(Context context, View iv, Bitmap myBitmap) {
        if (null == myBitmap) {
            return;
        }
        byte[] chunk = myBitmap.getNinePatchChunk();
        // 仅在是有效的 .9 数据块时才设置背景
        if (NinePatch.isNinePatchChunk(chunk)) {
            android.graphics.drawable.NinePatchDrawable drawable = new android.graphics.drawable.NinePatchDrawable(context.getResources(), myBitmap, chunk, NinePatchChunk.deserialize(chunk).mPaddings, null);

            iv.setBackground(drawable);
        }
    }
}
