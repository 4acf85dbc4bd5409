/*
 * Runs the blind-box screen: it loads cover data through BlindBoxViewModel, shows a success count
 * and a barrage strip that scrolls by itself, and lets the user draw a paper or put one in. A draw
 * goes from the ivGetOut click through checkAndShowRechargePop and getNewPager to the
 * mBlindNewPagerData observer, then to showGetOutAnim, and ends in the SVGA onFinished callback
 * with showGetNewPaper. A put-in goes from PopBindBoxPutIn and an image picked by lunchSelect to
 * putIn, then to the mBlindPutInData observer and showPutInAnim. Both animations share ivSvga and
 * a single callback, so the mIsGetOut flag decides which branch onFinished takes.
 */
package com.melvifen.by.mvvm.view.activity.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.p.component_base.utils.ToastUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityBlindBoxBinding
import com.melvifen.by.mvvm.base.BaseVmDbActivity
import com.melvifen.by.mvvm.bean.BlindBoxBean
import com.melvifen.by.mvvm.modelview.BlindBoxViewModel
import com.melvifen.by.mvvm.utils.extension.click
import com.melvifen.by.mvvm.utils.extension.clickTrigger
import com.melvifen.by.mvvm.utils.extension.dp2px
import com.melvifen.by.mvvm.utils.extension.expandTouchArea
import com.melvifen.by.mvvm.utils.extension.invisible
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.utils.image.getAdaptedPath
import com.melvifen.by.mvvm.utils.image.openGallerySingleImage
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRechargeNew
import com.melvifen.by.pop.PopBindBoxGetOut
import com.melvifen.by.pop.PopBindBoxPutIn
import com.melvifen.by.pop.PopBlindDescription
import com.melvifen.by.pop.PopBlindMyPaper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class BlindBoxActivity : BaseVmDbActivity<ActivityBlindBoxBinding>() {

    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Image chosen in lunchSelect; the put-in popup uploads it and then clears it, and while it is
     * null the popup shows a toast and uploads nothing.
     */
    var mImageFile: File? = null
    private var mPutInPop: PopBindBoxPutIn? = null
    val mViewModel: BlindBoxViewModel by viewModels()

    /**
     * Set by whichever animation last started playing. onFinished reads it because the draw and
     * put-in animations share ivSvga and the same SVGACallback.
     */
    private var mIsGetOut : Boolean = true

    private val mTypeFace: Typeface by lazy {
        Typeface.createFromAsset(mContext.assets, "fonts/HYRuiYunFeiSongW.ttf")
    }

    private val mPutInSVGAParser: SVGAParser by lazy {
        SVGAParser(this)
    }

    private val mGetOutSVGAParser: SVGAParser by lazy {
        SVGAParser(this)
    }

    private val mDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private var mAnimationFinished : Boolean = true // 抽取动画是否播放完

    /**
     * Goes false when the put-in animation starts and back to true in onFinished; while it is
     * false, tapping ivPutIn only shows a toast.
     */
    var mPutInAnimationFinished = true

    var mImageUrl = ""
    var mContent = ""

    override fun initView() {
        super.initView()

        // 全面屏
        fullStatusBar(false)

        initAdapter()

        mDataBind.ivBack.expandTouchArea()

        mDataBind.tvNumber.typeface = mTypeFace
        mDataBind.tvNumber.setShadowLayer(12f, 0f, 0f, Color.parseColor("#FFFED4"))

        /**
         * mDataBind.ivSvga是当前SVGA的实例，用来播放SVGA并在播放完成时回调
         * mGetOutSVGAParser作为获取SVGA的工具
         */
        mDataBind.ivSvga.callback = object : SVGACallback {

            // Runs when either animation ends; both branches charge one use and then reload the
            // wallet.
            override fun onFinished() {

                if (mIsGetOut) {

                    mAnimationFinished = true

                    showGetNewPaper()  // 显示抽到的新纸条

                    // 免费次数使用一次，并刷新次数文字显示
                    mViewModel.mBlindBoxCoverData.value!!.apply {
                        // Changes the held cover object in place without setting the LiveData
                        // again, so the cover observer does not run; refreshTimesText is called
                        // right after to update the label.
                        freeRemainNum--
                    }
                    refreshTimesText()
                    // Reloads the balance so the next checkAndShowRechargePop sees the diamonds
                    // spent.
                    mViewModel.getWallet()

                } else {

                    ToastUtils.showToastShort("放入纸条成功")

                    mViewModel.mBlindBoxCoverData.value!!.apply {
                        freeRemainNum--
                    }
                    refreshTimesText()
                    mViewModel.getWallet()

                    mPutInAnimationFinished = true
                }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }

        // The cover observer in setListener fills the count text, the barrage list and the times
        // label from this result.
        mViewModel.getBlindBoxCoverData()


    }

    // 刷新钻石余额
    override fun onResume() {
        super.onResume()
        mViewModel.getWallet()
    }

    private fun showGetNewPaper() {

        // onFinished sets the flag just before calling here, so on that path this check passes;
        // the !! below expects the drawn paper to still be held.
        if (mAnimationFinished) {

            mViewModel.mBlindNewPagerData.value!!.let {
                PopBindBoxGetOut(
                    this,
                    // 随机的新纸条
                    it
                ).showPopupWindow()
            }
        }
    }

    fun lunchSelect() {

        // Only the first image of the result is used; its path is adapted, shown in the open
        // put-in popup and kept for upload.
        openGallerySingleImage { result ->

            if (result != null) {
                val imagePath = result[0].availablePath
                val path = getAdaptedPath(imagePath)

                mPutInPop?.showImage(File(path))
                mImageFile = File(path)
            }
        }
    }

    private fun initAdapter() {

        // 设置recycleView禁止滑动
        mDataBind.rvBottom.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            // Returning true intercepts every touch, so the user cannot scroll the strip; only
            // startInterval moves it.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        // Two horizontal staggered rows of strings, each bound to the barrage item layout; the
        // list starts empty until cover data supplies barrageList.
        mDataBind.rvBottom.staggered(2, RecyclerView.HORIZONTAL, false, true).divider {
            setDivider(10, true)
        }.setup {
            addType<String>(R.layout.item_blind_box_barrage)
        }.setModels(ArrayList())

        startInterval()

    }

    // 弹幕自动滚动
    private fun startInterval() {

        // One tick every 50 ms that scrolls 1 dp moves the strip about 20 dp per second; onDestroy
        // stops it by clearing mDisposable.
        mDisposable.add(
            Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        mDataBind.rvBottom.smoothScrollBy(1.dp2px(), 0)
                    },
                    {
                        it.printStackTrace()
                    })
        )
    }

    override fun setListener() {

        // 放进去纸条
        mViewModel.mBlindPutInData.observe(this) {

            showPutInAnim()
        }

        /**
         * 抽取新纸条:播放动画,动画完成后显示新纸条
         */
        mViewModel.mBlindNewPagerData.observe(this) {

            // Decoding is asynchronous, so the flag is cleared here, before playback starts, and a
            // tap made during decoding is blocked too.
            showGetOutAnim()
            mAnimationFinished = false
        }

        // 封面数据
        mViewModel.mBlindBoxCoverData.observe(this) { it ->

            mDataBind.tvNumber.text = "已有${it.successMatchCount}人脱单成功"

            // 更新弹幕
            mDataBind.rvBottom.models = it.barrageList


            /**
             * 更新次数数据
             */
            refreshTimesText()

        }

        // 返回
        mDataBind.ivBack.click {
            finish()
        }

        // 抽取新纸条
        mDataBind.ivGetOut.clickTrigger(lifecycleScope) {

            // 动画进行时,不能连续抽取
            if (mAnimationFinished) {

                // 检查币数或免费次数
                if (checkAndShowRechargePop()) {

                    // 抽取新的纸条
                    mViewModel.getNewPager()
                }
            }
        }

        // 放入纸条
        mDataBind.ivPutIn.click(lifecycleScope) {

            // A second popup cannot open while the previous put-in animation is still playing.
            if (mPutInAnimationFinished) {

                // The free count is passed to the popup; the !! needs cover data to have loaded
                // before the tap.
                val freeTime = mViewModel.mBlindBoxCoverData.value!!.run {
                    freeRemainNum
                }
                mPutInPop = PopBindBoxPutIn(this, freeTime) { content ->

                    val file = mImageFile

                    // The image is required and the popup stays open; the text alone is not
                    // enough.
                    if (file == null) {
                        ToastUtils.showToastShort("请上传一张图片再进行放入纸条操作")
                    } else {
                        mPutInPop?.dismiss()

                        // 发送请求上传
                        mViewModel.putIn(file, content)
                        // Cleared once the request is sent, so the next put-in needs a new image.
                        mImageFile = null
                    }
                }
                mPutInPop?.showPopupWindow()
            } else {
                ToastUtils.showToastShort("正在放入纸条中")
            }
        }

        // 我的纸条
        mDataBind.ivMyPaper.clickTrigger {
            PopBlindMyPaper(this).showPopupWindow()

        }

        // 说明
        mDataBind.tvDescription.clickTrigger {
            PopBlindDescription(this).showPopupWindow()

        }

    }

    // 检查币数或免费次数,不够则弹出充值，完成返回true，否则false
    fun checkAndShowRechargePop(): Boolean {

        // 先使用免费次数
        if (mViewModel.mBlindBoxCoverData.value != null && mViewModel.mBlindBoxCoverData.value!!.freeRemainNum > 0) {
            return true
        }
        // 再判断钻石
        if (mViewModel.mBlindWalletData.value != null && mViewModel.mBlindWalletData.value!!.data.diamond >= 100.0) {
            return true
        }
        // 弹窗
        DialogFastRechargeNew.with(this, this).showDialog(
            supportFragmentManager,
            100.0
        )

        return false
    }

    private fun showGetOutAnim() {

        // 播放新的抽盲盒动画
        mGetOutSVGAParser.decodeFromAssets("blind_get_out.svga", object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // Shows the decoded animation in place of the static box picture, which stays
                // hidden afterwards.
                mDataBind.ivSvga.setImageDrawable(drawable)

                mDataBind.ivBlindCenter.invisible()
                mDataBind.ivSvga.visible()
                mDataBind.ivSvga.startAnimation()

                // Set only once decoding is done, so if decoding fails the flag and the finish
                // callback stay as they were.
                mIsGetOut = true

            }

            override fun onError() {
            }
        })

    }

    private fun showPutInAnim() {

        // 播放放入纸条动画
        mPutInSVGAParser.decodeFromAssets("blind_put_in.svga", object : SVGAParser.ParseCompletion {

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                mDataBind.ivSvga.setImageDrawable(drawable)

                mDataBind.ivBlindCenter.invisible()
                mDataBind.ivSvga.visible()
                mDataBind.ivSvga.startAnimation()

                mIsGetOut = false
                // Blocks new put-in taps until onFinished sets this back to true.
                mPutInAnimationFinished = false
            }

            override fun onError() {
            }
        })

    }

    private fun refreshTimesText() {

        // Requires cover data. For example, 3 free uses gives "今日免费3次", and 0 free uses gives the
        // fixed price text "100钻/次".
        mDataBind.tvFreeNumber.text =
            if (mViewModel.mBlindBoxCoverData.value!!.freeRemainNum > 0) {

                "今日免费" + mViewModel.mBlindBoxCoverData.value!!.freeRemainNum + "次"

            } else {
                "100钻/次"
            }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onDestroy() {
        // Stops the barrage ticker so it no longer scrolls the view after the screen is destroyed.
        mDisposable.clear()
        super.onDestroy()
    }
}
