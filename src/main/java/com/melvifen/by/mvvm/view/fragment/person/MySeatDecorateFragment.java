/*
 * Lists the user's seat frames of type "1" in a horizontal list and shows the user's avatar. The
 * selected frame is previewed as a static image, or as a looping SVGA animation when its URL
 * contains ".svga". onCreateView registers the list and wear observers before initViews starts the
 * request. Each list result selects its first item and calls setListData, which also runs on every
 * item tap. The wear button calls useDressUp, and the second observer handles its reply.
 */
package com.melvifen.by.mvvm.view.fragment.person;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.melvifen.by.databinding.FragmentMySeatDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyDecorAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MySeatDecorateFragment extends MyBaseFragment {
    private FragmentMySeatDecorateBinding mBinding;
    private MySeatDecorateModeView mMySeatDecorateModeView;
    private MyDecorateModelView mModelView;
    private MyDecorAdapter mMyDecorAdapter;
    private CountDownTimer mCountDownTimer;
    private SVGAParser mSvgaParser;
    private LocalUserUtils mLocalUserUtils;
    /**
     * The selected item, null until the first list result or tap. setListData dereferences it
     * without a check, and it is only called right after this field is assigned.
     */
    private MyDecorateBean.DataBean mSelectDataBean;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MySeatDecorateFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = (FragmentMySeatDecorateBinding) getDataBinding(R.layout.fragment_my_seat_decorate);
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());
        mModelView = new MyDecorateModelView(getActivity().getApplication());
        // The parser must exist before setListData runs, which happens as soon as the observer
        // below receives a list result.
        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getActivity());
        }
        // Created before initViews, which reads the head portrait from it.
        mLocalUserUtils = new LocalUserUtils();
        // Empty or missing data hides the data layout. Otherwise the layout is shown, the first
        // item is selected, and the list replaces the adapter data.
        mModelView.getMyDecorateBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean s) {
                if (s.getData() == null || s.getData().size() == 0) {
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                } else {
                    //表示有装扮
                    mBinding.layoutHaveData.setVisibility(View.VISIBLE);
                    mSelectDataBean = s.getData().get(0);
                    s.getData().get(0).setSelect(true);
                    mMyDecorAdapter.setNewData(s.getData());
                    setListData();
                }
            }
        });

        mModelView.getUseDressUp().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only code 0 counts as success; any other code shows the message from the reply
                // and reloads the list so the local state matches the server again.
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("操作成功");
                } else {
                    ToastUtil.toastShortMessage("" + baseData.getMsg());
                    mModelView.getData("1");
                }
            }
        });
        // initViews runs after both observers are registered, so the result of the getData call it
        // makes already has an observer.
        initViews();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        //初始化列表
        mMyDecorAdapter = new MyDecorAdapter(R.layout.item_my_decor, new ArrayList<>());
        // Shows the user's avatar taken from LocalUserUtils.
        PicUtils.showPic(mBinding.ivPhoto, mLocalUserUtils.getHeadPortrait());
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
        mModelView.getData("1");

        // Status 4 marks the worn frame. Taking it off sends "2" and sets it to 1; wearing sends
        // "1", sets it to 4, and sets any other item with status 4 back to 1. Local state changes
        // before the reply, and the list is reloaded from the server if the reply fails.
        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Example: statuses [1, 4] with the first item selected: the tap sends "1" with
                // its id, that item becomes 4, and the loop resets the second to 1, giving [4, 1].
                if (mSelectDataBean != null) {
                    if (mSelectDataBean.getStatus() == 4) {
                        mModelView.useDressUp("1", mSelectDataBean.getId(), "2");
                        mSelectDataBean.setStatus(1);
                        mBinding.tvMySeat.setText("穿戴");
                    } else {
                        mModelView.useDressUp("1", mSelectDataBean.getId(), "1");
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
                    // Reached when no list result or tap has set a selection yet.
                    ToastUtil.toastShortMessage("未选择座位框");
                }
                // Redraws the list after every tap, including the case with no selection.
                mMyDecorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets every select flag, then takes one of two paths by status. Status 2 marks the item,
     * hides the wear button and previews the frame at the current size. Any other status labels
     * the button by whether it is 4, marks the item, and sizes the preview by version type before
     * decoding.
     */
    private void setListData() {
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        //设置列表选中状态
        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
            dataBean.setSelect(false);
        }
        if (mSelectDataBean.getStatus() == 2) {
            mSelectDataBean.setSelect(true);

            // A URL without ".svga" goes to PicUtils as a plain image; only SVGA URLs go through
            // the parser.
            if (!mSelectDataBean.getSeatFrameUrl().contains(".svga")) {
                PicUtils.showPic(mBinding.ivImage, mSelectDataBean.getSeatFrameUrl());
            } else {
                try {
                    // A malformed URL is caught below and only printed, so the button is still
                    // hidden.
                    URL url = new URL(mSelectDataBean.getSeatFrameUrl());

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
                            // Only this status-2 path tells the user when decoding fails; the
                            // other path ignores decode errors.
                            ToastUtil.toastShortMessage("播放错误");
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NonNull List<? extends File> file) {
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The early return skips the button label and the preview resizing below.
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

        // The button and the list marks are already updated here, so a slow or failed decode does
        // not hold them back.
        if (!mSelectDataBean.getSeatFrameUrl().contains(".svga")) {
            PicUtils.showPic(mBinding.ivImage, mSelectDataBean.getSeatFrameUrl());
        } else {
            try {
                URL url = new URL(mSelectDataBean.getSeatFrameUrl());
                // Version type 2 gets a 200dp square preview and every other type gets 160dp;
                // getDimension returns pixels, which are truncated to int. The cast needs
                // ivImage's layout params to be RelativeLayout.LayoutParams.
                if (mSelectDataBean.getVersionType() == 2) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
                    layoutParams.width = (int) getResources().getDimension(R.dimen.dp_200);
                    layoutParams.height = (int) getResources().getDimension(R.dimen.dp_200);
                    mBinding.ivImage.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
                    layoutParams.width = (int) getResources().getDimension(R.dimen.dp_160);
                    layoutParams.height = (int) getResources().getDimension(R.dimen.dp_160);
                    mBinding.ivImage.setLayoutParams(layoutParams);
                }
                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.e("onComplete", "onComplete");
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.ivImage.setImageDrawable(drawable);
                        mBinding.ivImage.setLoops(10000);
                        mBinding.ivImage.startAnimation();
                    }

                    // Decode errors are ignored here, which leaves the previous image showing.
                    @Override
                    public void onError() {
                    }
                }, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
