/*
 * Shows the images of one post as a swipeable pager with a "current/total" label, a collapsible
 * text block, a like toggle and a comment box. All of its state comes from the PictureDetailsInfo
 * parcelled under "pics" in initData, which fills views found in initView and so needs them first.
 * Like, unlike and comment clicks go through http(), which lazily builds one PicPresenter with
 * this activity as both callback views. The success callbacks update mInfo and the like button,
 * and the like callbacks post a HomeRecommendEvent.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.PictureDetailsInfo;
import com.p.component_data.event.HomeRecommendEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.contract.CommentDynamicContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.PicPresenter;
import com.melvifen.by.mvp.view.fragment.PictureDetailsFragment;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter view contracts so one PicPresenter can report like, unlike and comment
 * results back here.
 */
public class PictureDetailsActivity extends BaseActivity implements ZanDynamicContract.ZanDynamicView, CommentDynamicContract.CommentView {

	private ViewPager mPicVp;
	private TextView  mTvShowContent, mTvPage, mTvContent, mTvToComment, mTvZan, mTvSendComment;


	/**
	 * Holds the liked flag and count; only the success callbacks change it, so it reflects the
	 * last confirmed server state.
	 */
	private PictureDetailsInfo mInfo;

	private PicPresenter mPicPresenter;

	/**
	 * Selectors for the switch in http(); any other value builds an empty map and sends nothing.
	 */
	private final int COMMENT_DYNAMIC = 1;
	private final int ZAN_DYNAMIC    = 4;
	private final int CANCEL_ZAN_DYNAMIC    = 5;

	/**
	 * Total image count used as the denominator of the page label; set in initVp before the page
	 * listener can fire.
	 */
	private int mPicSum = 1;
	/**
	 * Last seen line count of the comment input, so a relayout is requested only when the count
	 * changes.
	 */
	private int mEdInputLines = 1;

	@Override
	protected void initView() {
		mPicVp = findViewById(R.id.pic_vp);
		mTvShowContent = findViewById(R.id.pic_tv_show_content);
		mTvPage = findViewById(R.id.pic_tv_page);
		mTvContent = findViewById(R.id.pic_tv_content);
		mTvToComment = findViewById(R.id.pic_tv_to_comment);
		mTvZan = findViewById(R.id.dynamic_tv_zan);
		mTvSendComment = findViewById(R.id.dynamic_tv_comment_send);
	}

	@Override
	protected void initData() {
		mInfo = getIntent().getParcelableExtra("pics");
		mTvContent.setText(mInfo.getContent());

		// An isZan of 0 means not liked and shows the white icon; any other value shows the liked
		// icon.
		mTvZan.setCompoundDrawablesWithIntrinsicBounds( mInfo.getIsZan() == 0 ?  ContextCompat.getDrawable(mContext, R.drawable.ic_zan_withe) : ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes )   , null, null, null);
		// A count of 0 shows the text label instead of "0".
		mTvZan.setText(  mInfo.getZanCount() == 0  ? "点赞" : String.valueOf(mInfo.getZanCount())   );

		// Passing 0 expands the text and stores tag 1, so the first click on the toggle collapses
		// it.
		showContent(0);
		initVp();
	}

	private void http(int requestType){
		// Built on first use and reused, so later requests share one presenter with both views
		// already attached.
		if (mPicPresenter == null){
			mPicPresenter = new PicPresenter();
			mPicPresenter.setCommentView(this);
			mPicPresenter.setZanDynamicView(this);
		}

		Map<String, Object> param = new HashMap<>();

		switch (requestType){
			case COMMENT_DYNAMIC:
				String content = mTvToComment.getText().toString();

				// Empty input stops here with a toast, before any request is built.
				if (TextUtils.isEmpty(content)) {
					ToastUtils.showToastShort("评论内容为空");
					return;
				}

				param.put("dynamicId", mInfo.getDynamicId());
				param.put("content",content);
				mPicPresenter.commentDynamic(param);
				break;
			case ZAN_DYNAMIC:
				param.put("dynamicId", mInfo.getDynamicId());
				mPicPresenter.zanDyanmic(param);
				break;
			case CANCEL_ZAN_DYNAMIC:
				param.put("dynamicId", mInfo.getDynamicId());
				mPicPresenter.cancelZanDynamic(param);
				break;
		}
	}

	/*
	 * 隐藏系统导航栏
	 * */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Hides the status and navigation bars; the sticky immersive flag lets a swipe reveal them
		// briefly before they hide again.
		int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

		// Applied each time focus returns, so the bars are hidden again after the window regains
		// focus, for example after a dialog closes.
		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(flag);
		}

	}

	private void initVp(){
		List<BaseFragment>  fragments = new ArrayList<>();

		List<String> imgs = mInfo.getImgs();

		// One fragment per image URL, in list order, so pager position i shows imgs.get(i).
		for (int i = 0; i < imgs.size(); i++) {
			PictureDetailsFragment fragment = PictureDetailsFragment.getInstance(imgs.get(i));
			fragments.add(fragment);
		}

		CommenFragmentPagerAdapter mPagerAdapter = new CommenFragmentPagerAdapter(getSupportFragmentManager(), null, fragments);

		mPicVp.setAdapter(mPagerAdapter);
		// The page listener is added only after this jump, so the label below is set by hand; with
		// currentPage 2 and 5 images it reads "3/5".
		mPicVp.setCurrentItem(mInfo.getCurrentPage());

		mPicSum = mInfo.getImgs().size();
		String page = (mInfo.getCurrentPage() + 1) +  "/" + mPicSum;
		mTvPage.setText(page);

		mPicVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Positions are 0-based; position 0 of 4 images shows "1/4".
				String pagess = (position + 1) +  "/" + mPicSum;
				mTvPage.setText(pagess);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * The argument is the state to leave: 0 expands the text, puts the show-more icon at the
	 * bottom and stores 1 in the tag; 1 collapses it, puts the show-less icon on top and stores 0.
	 * The stored value is what the next click passes back in. Any other value changes only the tag
	 * and label.
	 */
	private void showContent(int type){
		if (type == 0){
			mTvShowContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.ic_show_more));
			mTvContent.setVisibility(View.VISIBLE);
			type = 1;
		}else if(type ==1 ){
			mTvShowContent.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.ic_show_less),null, null);
			mTvContent.setVisibility(View.GONE);
			type = 0;
		}

		mTvShowContent.setTag(type);
		// The label names the action the next click performs: "展开" while collapsed, "收起" while
		// expanded.
		mTvShowContent.setText( type == 0 ? "展开" : "收起");
	}

	@Override
	protected void setListener() {
		// Reads the int tag stored by showContent, which initData has already called once.
		addDisPosable(RxView.clicks(mTvShowContent).subscribe(  (Unit unit)-> showContent( (int)mTvShowContent.getTag() )   ));

		addDisPosable(RxView.clicks(mTvToComment).subscribe(    (Unit unit)->  {



		}   ));

		// throttleFirst passes the first click and drops any others within 2 seconds, so a double
		// tap sends one comment.
		addDisPosable(RxView.clicks(mTvSendComment).throttleFirst(   2, TimeUnit.SECONDS  ).subscribe(    (Unit unit)->  {
			if (isLogin())
				http(COMMENT_DYNAMIC);
		}   ));


		addDisPosable(RxView.clicks(mTvZan).throttleFirst(   1, TimeUnit.SECONDS  ).subscribe(  (Unit unit)-> {
			if (isLogin()){
				// Picks like or unlike from the last confirmed state; with no success reply yet,
				// another click after the 1-second throttle repeats the same request.
				http( mInfo.getIsZan() == 0 ? ZAN_DYNAMIC : CANCEL_ZAN_DYNAMIC );
			}
		}));


		mTvToComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Going from 1 to 2 lines, for example, stores 2 and relayouts once; typing on the
				// same line does nothing.
				if (mEdInputLines != mTvToComment.getLineCount()) {
					mEdInputLines = mTvToComment.getLineCount();
					mTvToComment.requestLayout();
				}
			}
		});
	}

	@Override
	public void zanSuccess(BaseData data) {
		// Marks the post liked and adds one to the count, so 4 becomes 5 and the button shows "5".
		mInfo.setIsZan(1);
		mInfo.setZanCount(mInfo.getZanCount() + 1);
		mTvZan.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes)   , null, null, null);
		mTvZan.setText(   String.valueOf(  mInfo.getZanCount()  )   );

		EventBus.getDefault().post( new HomeRecommendEvent());
	}

	@Override
	public void cancelZanSuccess(BaseData data) {
		mInfo.setIsZan(0);
		mTvZan.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_zan_withe)   , null, null, null);
		// Subtracts one; a count going from 1 to 0 switches the button back to the text label.
		mInfo.setZanCount(mInfo.getZanCount() - 1);

		if (mInfo.getZanCount() == 0){
			mTvZan.setText("点赞");
		}else{
			mTvZan.setText(   String.valueOf(  mInfo.getZanCount()  )   );
		}

		EventBus.getDefault().post( new HomeRecommendEvent());
	}

	@Override
	public void commentSuccess(BaseData data) {
		// Clearing the input also runs afterTextChanged, which resets the stored line count.
		mTvToComment.setText("");
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_picture_details;
	}

}
