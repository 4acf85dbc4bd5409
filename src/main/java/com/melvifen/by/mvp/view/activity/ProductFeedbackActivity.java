/*
 * Collects a feedback text and one cropped image, then submits them in two chained requests.
 * Clicking the image asks for camera and media permission if needed and opens a single-image crop
 * picker, storing the picked path. Submitting validates both inputs, sends the image as a
 * multipart upload, and uploadSuccess joins the returned URLs and sends the feedback request. Only
 * feedback() finishes the activity; both error callbacks just close the progress dialog.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LogUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.FeedBackContract;
import com.melvifen.by.mvp.contract.UploadFileContract;
import com.melvifen.by.mvp.presenter.FeedBackPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.utils.image.ScopeStorageUtilsKt;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements both presenter view contracts so one FeedBackPresenter reports the upload and then
 * the feedback result back here.
 */
public class ProductFeedbackActivity extends BaseActivity implements UploadFileContract.UploadFileView, FeedBackContract.FeedbackView {

	private EditText         mEditText;
	private TextView         mTvUpload;
	private ImageView        mImageView;

	/**
	 * Set only by the gallery callback; while it is empty, submitting is refused.
	 */
	private String mPicPath;
	/**
	 * Captured at submit time and reused by the later feedback request.
	 */
	private String mContent;

	/**
	 * Created only in uploadSuccess, so the feedback request must run after a successful upload.
	 */
	private StringBuilder mImgStrings;

	private EnterChatRoomProgressDialog mProgressDialog;

	private FeedBackPresenter mFeedBackPresenter;

	/**
	 * Reused between submits and cleared each time, so each upload carries one part.
	 */
	private List<MultipartBody.Part> mMutilpartList;

	private final int REQUEST_PIC_CODE = 1;
	/**
	 * Selectors for http()'s switch.
	 */
	private final int UPLOAD_FILE  = 1;
	private final int FEED_BACK    = 2;

	@Override
	protected void initView() {
		mEditText = findViewById(R.id.feedback_ed_content);
		mTvUpload = findViewById(R.id.feedback_tv_upload);
		mImageView = findViewById(R.id.feedback_img);
		mProgressDialog = new EnterChatRoomProgressDialog(this);
	}

	@Override
	protected void initData() {
		initFinishByImgLeft();
	}


	@Override
	protected void setListener() {

		addDisPosable(RxView.clicks(mImageView).throttleFirst(2,TimeUnit.SECONDS).subscribe( (Unit unit) -> {

			// If either permission is missing, a confirmation dialog comes first, and only
			// confirming triggers the system request.
			if (!XXPermissions.isGranted(getActivity(), "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
				showConfirmDialog(0, "提示", "请同意相机、存储权限用与上传您的照片给官方提意见等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
					@Override
					public void confirm() {
						XXPermissions.with(getActivity()).permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA").request(new OnPermissionCallback() {
							@Override
							public void onGranted(List<String> permissions, boolean all) {
								// The single-image crop picker is read at index 0; the adapted
								// path is kept for upload and shown as the preview.
								PictureSelectorExKt.openGallerySingleImageCrop(ProductFeedbackActivity.this, list -> {
									mPicPath = ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath());
									PicUtils.showPic(mContext, mImageView, mPicPath, 0);
									return Unit.INSTANCE;
								});
							}

							@Override
							public void onDenied(List<String> permissions, boolean never) {
								// never is true when the user has denied the permission
								// permanently, so only the settings page can grant it.
								if (never) {
									//不再询问执行
									ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
									XXPermissions.startPermissionActivity(ProductFeedbackActivity.this, permissions);
								} else {
									ToastUtils.showToastShort("请打开读取相册和相机权限");
								}
							}
						});
					}

					@Override
					public void cancel() {

					}
				});
			} else {
				// Permissions already granted, so the picker opens directly with the same handling
				// as after a grant.
				PictureSelectorExKt.openGallerySingleImageCrop(this, list -> {
					mPicPath = ScopeStorageUtilsKt.getAdaptedPath(list.get(0).getAvailablePath());
					PicUtils.showPic(mContext, mImageView, mPicPath, 0);
					return Unit.INSTANCE;
				});
			}



		}) );

		addDisPosable(RxView.clicks(mTvUpload).throttleFirst(2,TimeUnit.SECONDS).subscribe( (Unit unit) -> {
				startUploadFeedback();
		}) );
	}

	private void startUploadFeedback(){
		mContent = mEditText.getText().toString();

		// Both parts are required: text without an image, or an image without text, only shows a
		// toast.
		if (TextUtils.isEmpty(mContent) || TextUtils.isEmpty(mPicPath)){
			ToastUtils.showToastShort("请完善提交内容并且上传图片");
			return;
		}

		if (mMutilpartList == null)
			mMutilpartList = new ArrayList<>();

		// The dialog is dismissed when the feedback is sent, or when the upload or the feedback fails.
		EnterChatRoomProgressDialog.show(mProgressDialog, this);
		mMutilpartList.clear();

		File filePic = new File(mPicPath);
		// The file goes in the form field "fileNames" as "image/jpg" whatever its real format; the
		// file name is passed through hanzi2base64 first.
		MultipartBody.Part part = MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64( filePic.getName() ) , RequestBody.create(MediaType.parse("image/jpg"), filePic));
		mMutilpartList.add(part);

		http(UPLOAD_FILE);
	}



	private void http(int requestType){
		if (mFeedBackPresenter == null){
			mFeedBackPresenter = new FeedBackPresenter();
			mFeedBackPresenter.setUploadFileView(this);
			mFeedBackPresenter.setFeedbackView(this);
		}

		Map<String, Object> param = new HashMap<>();
		switch (requestType){
			//上传图片文件
			case UPLOAD_FILE:
				// Runs alongside the progress dialog opened in startUploadFeedback.
				showLoading();
				mFeedBackPresenter.uploadFile(mMutilpartList);
				break;
			case FEED_BACK:
				// startUploadFeedback has already rejected empty text, so the description is
				// normally present.
				if (!TextUtils.isEmpty(mContent))
					param.put("description", mContent);
				// When the server returned no URLs the builder is empty and imgUrl is left out.
				if (!mImgStrings.toString().isEmpty()){
					param.put("imgUrl", mImgStrings.toString());
				}
				mFeedBackPresenter.feedback(param);
				break;
		}
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_prodect_feedback;
	}

	private Handler handler1 = new Handler();

	@Override
	public void uploadSuccess(UploadFilesResult response) {
		LogUtils.e("跳转成功");

		// A fresh builder joins the returned URLs with commas and no trailing separator: ["a","b"]
		// gives "a,b" and a single URL gives just "a".
		mImgStrings = new StringBuilder();
		List<String> data = response.getData();

		for (int i = 0; i < data.size(); i++) {
			mImgStrings.append(data.get(i));

			if (i == data.size() - 1)
				break;
			else
				mImgStrings.append(",");
		}
		// The feedback request starts only here, after the image URLs are known.
		http(FEED_BACK);
	}

	@Override
	public void feedback(BaseData response) {
		ToastUtils.showToastShort("提交成功");
		EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
		// Closing the screen is the only exit after a successful submit.
		finish();
	}

	@Override
	public void uploaderror(BaseData data) {
		// The picked path and the text stay set, so the user can submit again.
		EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
	}

	@Override
	public void feedbackError(BaseData data) {
		EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
	}
}
