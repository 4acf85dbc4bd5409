package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.concurrent.TimeUnit;

/**
 * One page of the onboarding guide: a full-screen picture and a button that asks the host
 * (NextListener) for the next page.
 */
public class GuideFragment extends BaseFragment {

    private static final String ARG_BTN_TEXT = "btnText";
    private static final String ARG_BG = "bg";
    private static final String ARG_BTN_BG = "btnBg";
    private static final String ARG_COLOR = "color";
    private static final String ARG_POSITION = "position";

    private ImageView mIvBg;
    private TextView mTvNext;

    /**
     * @param tag      the page's number, "1" to "4"
     * @param position the page's index in the host's pager, handed back by next()
     */
    public static GuideFragment getInstance(String tag, String btnText, int bgRes, int btnBgRes, int colorRes, int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BTN_TEXT, btnText);
        args.putInt(ARG_BG, bgRes);
        args.putInt(ARG_BTN_BG, btnBgRes);
        args.putInt(ARG_COLOR, colorRes);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mIvBg = bindViewById(R.id.guide_iv_bg);
        mTvNext = bindViewById(R.id.guide_tv_next);
    }

    @Override
    protected void initData() {
        Bundle args = requireArguments();
        mIvBg.setImageResource(args.getInt(ARG_BG));
        mTvNext.setText(args.getString(ARG_BTN_TEXT));
        mTvNext.setBackgroundResource(args.getInt(ARG_BTN_BG));
        // The page's colour fills the area behind the picture.
        mIvBg.setBackgroundColor(ContextCompat.getColor(mContext, args.getInt(ARG_COLOR)));
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mTvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (getActivity() instanceof NextListener) {
                        ((NextListener) getActivity()).next(requireArguments().getInt(ARG_POSITION));
                    }
                }));
    }

    /**
     * The guide's host: moves to the page after position, or leaves the guide after the last.
     */
    public interface NextListener {
        void next(int position);
    }
}
