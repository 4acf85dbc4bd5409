/*
 * Shows the user's owned decorations returned for type "6" in a horizontal list and previews the
 * selected one in ivImage, through an SVGA decode or PicUtils. The list LiveData makes the first
 * item the selection and calls setListData, as do item taps; setListData chooses the button text
 * and preview from the item's status, its seat frame URL and its sonic effect URL. The wear button
 * sends a useDressUp request and changes statuses locally at once, and a failed reply triggers a
 * fresh list request that rebuilds the list and selection.
 */
package com.melvifen.by.mvvm.view.fragment.person;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMySeatDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyVoiceAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyVoiceDecorateFragment extends MyBaseFragment{
    private FragmentMySeatDecorateBinding mBinding;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private MyDecorateModelView mModelView;
    private MySeatDecorateModeView mMySeatDecorateModeView;
    private MyDecorateBean.DataBean mSelectDataBean;
    private MyVoiceAdapter mMyDecorAdapter;
    private LocalUserUtils mLocalUserUtils;
    private SVGAParser mSvgaParser;
    private CountDownTimer mCountDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding =(FragmentMySeatDecorateBinding) getDataBinding(R.layout.fragment_my_seat_decorate);
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());
        mBinding.ivPhoto.setVisibility(View.GONE);
        mModelView = new MyDecorateModelView(getActivity().getApplication());
        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getActivity());
        }
        mLocalUserUtils = new LocalUserUtils();
        mModelView.getMyDecorateBeanMutableLiveData().observe(this, new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean myDecorateBean) {
                // A null or empty list hides the content area and keeps the previous selection.
                if (myDecorateBean.getData()==null||myDecorateBean.getData().size() == 0){
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                }else {
                    mBinding.layoutHaveData.setVisibility(View.VISIBLE);
                    // The first item becomes the selection and is flagged before the adapter gets
                    // the list; setListData then loads its preview.
                    mSelectDataBean = myDecorateBean.getData().get(0);
                    myDecorateBean.getData().get(0).setSelect(true);
                    mMyDecorAdapter.setNewData(myDecorateBean.getData());

                    setListData();
                }
            }
        });
        mModelView.getUseDressUp().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData s) {
                if (s.getCode() == 0){
                    ToastUtil.toastShortMessage("操作成功");
                }else {
                    ToastUtil.toastShortMessage(""+s.getMsg());
                    // On failure the list is fetched again, so the server's statuses replace the
                    // ones the button set locally and the observer reselects the first item.
                    mModelView.getData("6");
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
        // Starts empty; the list observer fills it with setNewData.
        mMyDecorAdapter = new MyVoiceAdapter(R.layout.item_my_decor,new ArrayList<>());
        PicUtils.showPic(mBinding.ivPhoto,mLocalUserUtils.getHeadPortrait());
        mMyDecorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectDataBean = mMyDecorAdapter.getData().get(position);
                setListData();
            }
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        mBinding.recyclerview.setAdapter(mMyDecorAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // The reply arrives through the list LiveData observed in onCreateView.
        mModelView.getData("6");
        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Status 4 is toggled off with action "2" and becomes 1; any other status is
                // toggled on with action "1" and becomes 4, before the server answers.
                if (mSelectDataBean != null){
                    if (mSelectDataBean.getStatus()==4 ){ // 取消穿戴
                        mModelView.useDressUp("6", mSelectDataBean.getId(),"2");
                        mSelectDataBean.setStatus(1);
                        mBinding.tvMySeat.setText("穿戴");

                    }else{  // 穿戴 状态 设置穿戴
                        mModelView.useDressUp("6", mSelectDataBean.getId(),"1");
                        mSelectDataBean.setStatus(4);
                        mBinding.tvMySeat.setText("取消穿戴");
                        // Keeps at most one item at status 4 locally by resetting any other worn
                        // item to 1.
                        for (MyDecorateBean.DataBean dataBean:mMyDecorAdapter.getData()){
                            if (dataBean.getStatus()==4 && mSelectDataBean.getId() != dataBean.getId()){
                                dataBean.setStatus(1);
                            }
                        }
                    }
                }else {
                    ToastUtil.toastShortMessage("未选择座位框");
                }
                mMyDecorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the preview for mSelectDataBean, which the caller must set first; all select flags
     * are cleared and only the selection is flagged again.
     */
    private void setListData() {
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        for (MyDecorateBean.DataBean dataBean :mMyDecorAdapter.getData()){
            dataBean.setSelect(false);
        }

        // Status 2 items show only their seat frame and no wear button, and the method returns
        // before the button text is set.
        if (mSelectDataBean.getStatus() == 2){  //  购买 不显示按钮
            mSelectDataBean.setSelect(true);
            // Any seat frame URL containing .svga is decoded and looped 10000 times; other URLs go
            // to PicUtils.
            if (mSelectDataBean.getSeatFrameUrl().contains(".svga")){
                try {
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

                        }
                    }, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                PicUtils.showPic(mBinding.ivImage, mSelectDataBean.getSeatFrameUrl());
            }
            mBinding.tvMySeat.setVisibility(View.GONE);
            mMyDecorAdapter.notifyDataSetChanged();
            return;
        }else if (mSelectDataBean.getStatus()==4){ //  状态 取消穿戴
            mBinding.tvMySeat.setText("取消穿戴");
        }else {//  穿戴
            mBinding.tvMySeat.setText("穿戴");
        }
        // 组合数据 是否开启视屏
        mSelectDataBean.setSelect(true);
        mMyDecorAdapter.notifyDataSetChanged();

        // Without an SVGA sonic effect URL the seat frame URL is shown through PicUtils; otherwise
        // the sonic effect is decoded.
        if (!mSelectDataBean.getSonicEffectUrl().contains(".svga")){
            PicUtils.showPic(mBinding.ivImage,mSelectDataBean.getSeatFrameUrl());
        }else {
            try {
                URL url = new URL(mSelectDataBean.getSonicEffectUrl());
                // versionType 2 gets a dp_200 square frame and any other value dp_160. The size
                // stays for later items, and the status 2 branch does not set one, so it shows at
                // whichever size was set last.
                if (mSelectDataBean.getVersionType()==2){
                    RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams)  mBinding.ivImage.getLayoutParams();
                    layoutParams.width = (int) getResources().getDimension(R.dimen.dp_200);
                    layoutParams.height = (int) getResources().getDimension(R.dimen.dp_200);
                    mBinding.ivImage.setLayoutParams(layoutParams);
                }else {
                    RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams)  mBinding.ivImage.getLayoutParams();
                    layoutParams.width = (int) getResources().getDimension(R.dimen.dp_160);
                    layoutParams.height = (int) getResources().getDimension(R.dimen.dp_160);
                    mBinding.ivImage.setLayoutParams(layoutParams);
                }

                // Captures the item this decode is for; onComplete drops the result if the
                // selection changed meanwhile, so a slow decode from an earlier tap cannot replace
                // the current preview.
                final MyDecorateBean.DataBean decodeBean = mSelectDataBean;
                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.e("onComplete","onComplete");
                        if (decodeBean != mSelectDataBean) {
                            return;
                        }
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
                // A malformed URL lands here and leaves the previous image in place, though the
                // frame may already have been resized above.
                e.printStackTrace();
            }

        }
    }


}
