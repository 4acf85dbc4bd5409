/*
 * Shows a centered, keyboard-adaptive popup where the user writes a note to put into the blind
 * box. mTimes picks the header text, and a live counter tracks the input length. The add-photo
 * tile checks the media and camera permissions before it calls the activity's lunchSelect, and the
 * owner later passes the chosen file to showImage. The bottom button requires at least 10
 * characters, then hands only the text to mCallBack and dismisses, so the image never reaches the
 * callback.
 */
package com.melvifen.by.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding3.widget.textChanges
import com.p.component_base.nicedialog.ConfirmDialog
import com.p.component_base.utils.ToastUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.PopBlindBoxPutInBinding
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterDismissAnimation
import com.melvifen.by.mvvm.utils.extension.invisible
import com.melvifen.by.mvvm.utils.extension.showCornerCenterCrop
import com.melvifen.by.mvvm.view.activity.home.BlindBoxActivity
import java.io.File
import razerdp.basepopup.BasePopupWindow

class PopBindBoxPutIn(
    val activity: BlindBoxActivity,
    private val mTimes: Int,
    private val mCallBack: (String) -> Unit
) :
    BasePopupWindow(activity) {

    private lateinit var mBinding: PopBlindBoxPutInBinding

    init {
        setContentView(R.layout.pop_blind_box_put_in)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        // Keyboard-adaptive mode keeps the focused edit field in view when the keyboard opens.
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopBlindBoxPutInBinding.bind(contentView)

        // When mTimes is positive, the header shows the remaining count (3 gives "剩余3次"). Zero or
        // a negative value shows the fixed diamond-cost notice instead.
        mBinding.tvRemainingNumber.text = if (mTimes > 0) {
            "剩余${mTimes}次"
        } else {
            "放入后扣除100钻石"
        }


        initListener()

        // Focusing the field here lets the keyboard-adaptive popup bring up input right away.
        mBinding.editContent.requestFocus()
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener {
            this@PopBindBoxPutIn.dismiss()
        }

        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // counter starts at "0/30". The 30 is only displayed and is not enforced here.
        mBinding.editContent.textChanges().subscribe { it ->
            mBinding.tvEditLength.text = "${it.toString().length}/30"
        }

        mBinding.clAddPhoto.setOnClickListener {

            // Both permissions must be granted to skip the dialog. If either one is missing, the
            // user first sees an explanation dialog.
            if (!XXPermissions.isGranted(
                    activity,
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA"
                )
            ) {
                ConfirmDialog.with(context)
                    .setConfirmCallback(object : ConfirmDialog.ConfirmCallback {
                        override fun confirm() {
                            XXPermissions.with(activity)
                                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                                .request(object : OnPermissionCallback {
                                    // lunchSelect is called on any grant callback, whatever the
                                    // value of all.
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        activity.lunchSelect()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        // When never is true, the system will no longer prompt, so
                                        // the user is sent to the app's permission settings.
                                        if (never) {
                                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！")
                                            XXPermissions.startPermissionActivity(
                                                activity, permissions
                                            )
                                        } else {
                                            ToastUtils.showToastShort("请打开读取相册和相机权限")
                                        }
                                    }
                                })
                        }

                        // Cancelling the explanation dialog does nothing, and the popup stays
                        // open.
                        override fun cancel() {
                        }
                    }).setTitle("提示")
                    .setContent("请同意相机、存储权限用于上传图片等")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .setCancelTextColor(R.color.c_ffffff_70)
                    .initDialog()
                    .show(activity.supportFragmentManager)
            } else {
                activity.lunchSelect()
            }
        }

        mBinding.clBottom.setOnClickListener {
            // The length is counted in UTF-16 chars, so nine characters are rejected with a toast
            // and the popup stays open.
            if (mBinding.editContent.text.toString().length < 10) {
                ToastUtils.showToastShort("纸条内容至少10个字")
                return@setOnClickListener
            }

            // The callback runs before dismiss, and it receives the raw text without trimming.
            mCallBack.invoke(mBinding.editContent.text.toString())
            this@PopBindBoxPutIn.dismiss()
        }
    }

    /**
     * This uses mBinding, so it needs onViewCreated to have run first. It swaps the add-photo tile
     * for a corner-cropped preview of the file.
     */
    fun showImage(file: File){
        mBinding.clAddPhoto.invisible()
        mBinding.ivPhoto.showCornerCenterCrop(file)
    }

    override fun onCreateShowAnimation(): Animation {
        return getScaleFromCenterAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        return getScaleFromCenterDismissAnimation()
    }
}
