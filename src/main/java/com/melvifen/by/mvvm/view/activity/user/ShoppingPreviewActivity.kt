/*
 * Previews one shop or backpack item, such as a gift, seat frame, mount, chat bubble or
 * background, and lets the user buy it, obtain it another way, or put it on and take it off.
 * initViews reads the item and the from-backpack flag from the Intent, builds a preview layout
 * chosen by propType, and fills in the price, unit and description. initData reads detailBean and
 * isFromBag, so it depends on initViews having run first. For shop items, initData asks the view
 * model whether the user owns the item, and the observed answer decides which buttons show.
 * Previews play SVGA animations from URLs, or looping alpha MP4s from a local download folder
 * (downloaded first if the file is missing), or show static images. onDestroy releases the video
 * player and the mount effect helper.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.p.component_base.base.MineSubscriber
import com.p.component_base.utils.ConstantsUtil
import com.p.component_base.utils.LocalUserUtils
import com.p.component_base.utils.ToastUtils
import com.p.component_base.widget.CustomTitleBar
import com.p.component_data.bean.BaseObject
import com.p.component_data.bean.MyWalletInfo
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import com.melvifen.by.BanyouApplication
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityShoppingPreviewBinding
import com.melvifen.by.databinding.ContentPreviewChatMassageBgLayoutBinding
import com.melvifen.by.databinding.ContentPreviewChatMassageBubbleLayoutBinding
import com.melvifen.by.databinding.ContentPreviewOtherLayoutBinding
import com.melvifen.by.databinding.ContentPreviewRoomChatBubbleLayoutBinding
import com.melvifen.by.databinding.ContentPreviewRoomGiftLayoutBinding
import com.melvifen.by.databinding.ContentPreviewRoomSeatFrameAndWaveLayoutBinding
import com.melvifen.by.databinding.ContentPreviewRoomUserInfoTitleBgLayoutBinding
import com.melvifen.by.databinding.ContentPreviewUserInfoSpecialEffectsLayoutBinding
import com.melvifen.by.mvp.contract.GetWalletContract
import com.melvifen.by.mvp.presenter.RechargePresenter
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity
import com.melvifen.by.mvp.view.activity.WebViewActivity
import com.melvifen.by.mvvm.base.MyBaseActivity
import com.melvifen.by.mvvm.bean.ShoppingCheckBean
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView
import com.melvifen.by.mvvm.utils.GiftsUtils
import com.melvifen.by.mvvm.utils.PicUtils
import com.melvifen.by.mvvm.utils.PlayRoomIntoSpecialEffectUtils
import com.melvifen.by.mvvm.utils.StringUtils
import com.melvifen.by.mvvm.utils.TimeUtils
import com.melvifen.by.mvvm.view.activity.home.vip.VipCenterActivity
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ShoppingPreviewActivity : MyBaseActivity<ActivityShoppingPreviewBinding, ShoppingMallModeView>(),
    GetWalletContract.GetWalletView {
    /**
     * The item being previewed, read from the Intent in initViews. When it is null, every layout
     * and click path below is skipped or left empty.
     */
    var detailBean: ShoppingDressUpOrGiftBean? = null
    /**
     * The latest ownership answer from the view model. It stays null until checkPropIsHave
     * replies, and it is never filled when the page is opened from the backpack, so the backpack
     * paths read detailBean.status instead.
     */
    var mShoppingCheckBean: ShoppingCheckBean? = null
    /**
     * Filled only by the reWalletInfo callback.
     */
    private var myWalletInfo: MyWalletInfo? = null
    /**
     * True when opened from the backpack. The item is then already owned, so no buying or
     * ownership check happens.
     */
    private var isFromBag = false
    /**
     * Kept in fields because the downGift completion callback needs the effect layout later, after
     * its setup method has returned.
     */
    lateinit var roomGiftLayoutBinding: ContentPreviewRoomGiftLayoutBinding
    lateinit var userInfoSpecialEffectsLayoutBinding: ContentPreviewUserInfoSpecialEffectsLayoutBinding
    /**
     * Folder under FileDownloader's default root where MP4 effects are saved and played from. The
     * trailing separator lets completed() strip it from a full path to get the bare file name.
     */
    private val baseDir get() = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator

    private var mRechargePresenter: RechargePresenter? = null
    /**
     * Created the first time playSvga runs and reused for every later SVGA decode.
     */
    private var mSvgaParser: SVGAParser? = null
    private var needPrice = 0.0
    private var mPlayerController: PlayerController? = null
    private var mPlayRoomIntoSpecialEffectUtils: PlayRoomIntoSpecialEffectUtils? = null
    /**
     * Shared by all download retries in this activity and never reset, so at most 3 retries happen
     * in total.
     */
    private var retryCount = 0

    companion object {
        /**
         * A requestCode of 0 starts the page normally. Any other value starts it for a result, so
         * the caller can respond when the preview closes.
         */
        fun start(context: Activity, bean: ShoppingDressUpOrGiftBean, isFromBag: Boolean, requestCode: Int) {
            val intent = Intent(context, ShoppingPreviewActivity::class.java)
            intent.putExtra("ShoppingDressUpOrGiftBean", bean)
            intent.putExtra("isFromBag", isFromBag)
            if (requestCode == 0) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * The effect URL chosen by the most recent layout setup method.
     */
    var url: String = ""

    override fun getContentView(): Int {
        return R.layout.activity_shopping_preview
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Sets up the wallet presenter and the view model once, then either shows the backpack button
     * state directly or starts the ownership check whose observer drives the buttons.
     */
    override fun initData() {
        if (mRechargePresenter == null) {
            mRechargePresenter = RechargePresenter()
            mRechargePresenter!!.setGetWalletView(this)
        }
        if (mViewModel == null) {
            mViewModel = ShoppingMallModeView()
            // Runs on each ownership answer. An owned item hides the buy button and shows the
            // dress-up button. Status 4 means the item is worn, so the button offers to remove it
            // (取消装扮); otherwise it offers to put it on (立即装扮).
            mViewModel.mShoppingCheckBean.observe(this) {
                mShoppingCheckBean = it
                // obtainMethod 1 is a purchase, so the label reads "buy"; the other methods read
                // "get".
                dataBinding.commitTv.text = if (detailBean?.obtainMethod == 1) "立即购买" else "立即获取"
                dataBinding.commitTv.visibility = if (it.isHave) View.GONE else View.VISIBLE
                dataBinding.dressUpTv.visibility = if (it.isHave) View.VISIBLE else View.GONE
                PicUtils.showPic(dataBinding.buyTypeIv, mShoppingCheckBean?.icon)
                if (mShoppingCheckBean?.isHave == true && mShoppingCheckBean?.status == 4) {
                    dataBinding.dressUpTv.text = "取消装扮"
                } else {
                    dataBinding.dressUpTv.text = "立即装扮"
                }
            }
        }
        // Backpack items are already owned, so the buy button and its icon are hidden. Gifts (type
        // 1) and type 8 items cannot be worn, so they get no dress-up button either.
        if (isFromBag) {
            dataBinding.buyTypeIv.visibility = View.GONE
            dataBinding.commitTv.visibility = View.GONE
            if (detailBean?.propType == 1) {
                dataBinding.dressUpTv.visibility = View.GONE
            } else if (detailBean?.propType == 8) {
                dataBinding.dressUpTv.visibility = View.GONE

            } else {
                dataBinding.dressUpTv.visibility = View.VISIBLE
            }
            if (detailBean?.status == 4) {
                dataBinding.dressUpTv.text = "取消装扮"
            } else {
                dataBinding.dressUpTv.text = "立即装扮"
            }
        } else {
            detailBean?.let {
                // The answer arrives through the observer above, which then sets the buttons.
                mViewModel.checkPropIsHave(it.id.toLong())
            }
        }

    }

    override fun initViews() {
        // Must run before initData, which reads both values set here.
        detailBean = intent.getSerializableExtra("ShoppingDressUpOrGiftBean") as ShoppingDressUpOrGiftBean?
        isFromBag = intent.getBooleanExtra("isFromBag", false)
        // Each type inflates its own preview into contentFl. A type not listed here leaves the
        // preview area empty.
        when (detailBean?.propType) {
            1 -> {
                //礼物
                setUserInfoAndGiftSpecialEffectsLayout()
            }
            7, 2 -> {
                setRoomSeatFrameAndWaveLayout()
            }
            3 -> {
                //入场座驾
                setRoomIntoSpecialEffLayout()
            }
            4 -> {
                //房间聊天气泡
                setRoomChatBubbleLayout()
            }
            5 -> {
                //房间资料卡
                setRoomUserInfoTitleBgLayout()
            }
            6 -> {
                setUserInfoAndGiftSpecialEffectsLayout()
            }
            8 -> {
                setOtherLayout()
            }
            9 -> {
                //聊天背景框
                setChatMassageBgLayout()
            }
            10 -> {
                //消息气泡
                setChatMassageBubbleLayout()
            }
        }
        dataBinding.nameTv.text = detailBean?.propName
        // Without an item, the price text is null rather than a formatted zero.
        dataBinding.priceTv.text = if (detailBean != null) StringUtils.doubleToPrice(detailBean!!.price) else null
        // Gifts are priced per piece. Everything else is priced for a number of days; for example,
        // a duration of 30 gives "(30天)".
        dataBinding.unitTv.text = if (detailBean?.propType != 1) {
            "(" + detailBean?.duration + "天)"
        } else {
            "/个"
        }
        if (isFromBag) {
            dataBinding.priceContentLl.visibility = View.GONE
            dataBinding.descTv.visibility = View.VISIBLE
            // Wearable items show their remaining time. Gifts and type 8 show a count instead; for
            // example, a propCount of 3 shows "x3".
            dataBinding.descTv.text = if (detailBean?.propType != 1 && detailBean?.propType != 8) {
                getEndTimeStr(detailBean?.endTime)
            } else {
                "x" + detailBean?.propCount
            }
        } else {
            // Only purchasable items (obtainMethod 1) show the price row. Items obtained in other
            // ways show their description in its place.
            dataBinding.priceContentLl.visibility = if (detailBean?.obtainMethod == 1) View.VISIBLE else View.GONE
            dataBinding.descTv.visibility = if (detailBean?.obtainMethod == 1) View.GONE else View.VISIBLE
            dataBinding.descTv.text = detailBean?.description
        }
        if (!TextUtils.isEmpty(detailBean?.obtainMethodIcon) && detailBean?.obtainMethodIcon?.length!! > 0) {
            dataBinding.showVipIv.visibility = View.VISIBLE
            PicUtils.showPic(dataBinding.showVipIv, detailBean?.obtainMethodIcon)
        } else {
            dataBinding.showVipIv.visibility = View.GONE
        }
    }

    /**
     * An empty endTime means the item is permanent. Otherwise endTime is parsed as "yyyy-MM-dd
     * HH:mm:ss", and TimeUtils.differentDays counts the days from now until then. A result of 0
     * shows "less than 1 day"; a result of 5 shows "剩余5天".
     */
    private fun getEndTimeStr(endTime: String?): CharSequence {
        if (TextUtils.isEmpty(endTime)) {
            return "永久"
        }
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()
        val data = Date(System.currentTimeMillis())
        calStart.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime!!)
        calEnd.time = data
        val diff = TimeUtils.differentDays(calEnd, calStart)
        return if (diff == 0) {
            "不足1天"
        } else {
            "剩余" + diff + "天"
        }
    }

    private fun setChatMassageBubbleLayout() {
        dataBinding.mCustomTitleBar.setCenterText("消息气泡")
        val binding: ContentPreviewChatMassageBubbleLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_chat_massage_bubble_layout,
                null,
                false
            )
        PicUtils.showHeadPic(mContext, binding.headImgCiv1, LocalUserUtils().getHeadPortrait(), R.drawable.ic_default_play_with)
        PicUtils.showHeadPic(mContext, binding.headImgCiv2, LocalUserUtils().getHeadPortrait(), R.drawable.ic_default_play_with)
        // Looks up a drawable named "r_cb" followed by the item mark; for example, mark "3" finds
        // r_cb3. getIdentifier returns 0 when no such drawable exists, and then the default bubble
        // background is used instead.
        val resID: Int = mContext.resources.getIdentifier(
            "r_cb" + detailBean?.mark,
            "drawable",
            mContext.applicationInfo.packageName
        )
        if (resID != 0) {
            binding.textView1!!.setBackgroundResource(resID)
            binding.textView2!!.setBackgroundResource(resID)
            binding.textView1!!.setTextColor(Color.WHITE)
            binding.textView2!!.setTextColor(Color.WHITE)
        } else {
            binding.textView1!!.setBackgroundResource(R.drawable.icon_right_txt_bg)
            binding.textView2!!.setBackgroundResource(R.drawable.icon_right_txt_bg)
            binding.textView1!!.setTextColor(Color.WHITE)
            binding.textView2!!.setTextColor(Color.WHITE)
        }
        dataBinding.contentFl.addView(binding.root)
    }

    private fun setChatMassageBgLayout() {
        dataBinding.mCustomTitleBar.setCenterText("聊天背景")
        val binding: ContentPreviewChatMassageBgLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_chat_massage_bg_layout,
                null,
                false
            )
        // Backpack items carry their picture in propImage, while shop items carry it in propUrl.
        PicUtils.showPic(binding.backgroundIv, if (isFromBag) {
            detailBean?.propImage
        } else {
            detailBean?.propUrl
        })
        dataBinding.contentFl.addView(binding.root)
    }

    /**
     * Used for both seat frames (type 2) and mic sound waves (type 7). The same effect URL plays
     * in a different SVGA view depending on the type.
     */
    private fun setRoomSeatFrameAndWaveLayout() {
        val binding: ContentPreviewRoomSeatFrameAndWaveLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_room_seat_frame_and_wave_layout,
                null,
                false
            )
        dataBinding.contentFl.addView(binding.root)
        PicUtils.showHeadPic(
            mContext,
            binding.userHead,
            LocalUserUtils().getHeadPortrait(),
            R.drawable.ic_default_play_with
        )
        // propEffect is used first, with specialEffectsUrl as the fallback. An empty result makes
        // playSvga do nothing.
        url = if (detailBean?.propEffect.isNullOrEmpty()) detailBean?.specialEffectsUrl ?: "" else detailBean?.propEffect.toString()
        if (detailBean?.propType == 2) {
            dataBinding.mCustomTitleBar.setCenterText("座位框")
            playSvga(url, binding.backgroundSvga)
        } else {
            dataBinding.mCustomTitleBar.setCenterText("麦上声波")
            playSvga(url, binding.wvSvga)
        }
    }

    private fun setRoomIntoSpecialEffLayout() {
        dataBinding.mCustomTitleBar.setCenterText("入场座驾")
        // Kept in a field so onDestroy can release the helper.
        mPlayRoomIntoSpecialEffectUtils = PlayRoomIntoSpecialEffectUtils()
        dataBinding.contentFl.addView(
            mPlayRoomIntoSpecialEffectUtils!!.getView(
                detailBean?.leftSpecialEffectsUrl.toString(),
                if (isFromBag) {
                    // Backpack items carry the effect in specialEffectsUrl, while shop items carry
                    // it in propEffect.
                    detailBean?.specialEffectsUrl.toString()
                } else {
                    detailBean?.propEffect.toString()
                },
                detailBean?.mark.toString(), this,
                this, detailBean?.versionType ?: 0
            )
        )
    }

    /**
     * Used for gifts (type 1) and space effects (type 6). Only space effects get the profile card
     * background behind the effect.
     */
    private fun setUserInfoAndGiftSpecialEffectsLayout() {
        userInfoSpecialEffectsLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_user_info_special_effects_layout,
                null,
                false
            )
        dataBinding.contentFl.addView(userInfoSpecialEffectsLayoutBinding.root)
        url = if (detailBean?.propEffect.isNullOrEmpty()) {
            detailBean?.specialEffectsUrl.toString()
        } else {
            detailBean?.propEffect.toString()
        }
        if (detailBean?.propType == 1) {
            userInfoSpecialEffectsLayoutBinding.contentCl.background = null
            dataBinding.mCustomTitleBar.setCenterText("房间礼物")
        } else {
            userInfoSpecialEffectsLayoutBinding.contentCl.setBackgroundResource(R.drawable.icon_shop_preview_user_info_bg)
            dataBinding.mCustomTitleBar.setCenterText("空间特效")
        }
        // The file extension picks the player: .svga streams directly, and .mp4 plays from local
        // storage. When neither matches, a static image is shown, using propImage first and then
        // propUrl.
        if (!TextUtils.isEmpty(url) && url.contains(".svga")) {
            playSvga(url, userInfoSpecialEffectsLayoutBinding.mSVGAImageView)
        } else if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
            // The local file name is the last URL path segment; for example, ".../gift/abc.mp4" is
            // looked for at baseDir + "abc.mp4", the same place downGift saves it.
            if (GiftsUtils.fileIsExists(FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/").last())) {
                showMp4(url.split("/").last(), userInfoSpecialEffectsLayoutBinding.videoContentRl)
                Log.i("mp4play", "setUserInfoAndGiftSpecialEffectsLayout: 1111")
            } else {
                // Playback starts later, from the download completion callback.
                downGift(url)
                Log.i("mp4play111", "setUser: 2222$url")
            }
        } else if (!TextUtils.isEmpty(detailBean?.propImage)) {
            PicUtils.showPic(userInfoSpecialEffectsLayoutBinding.mSVGAImageView, detailBean?.propImage)
        } else if (!TextUtils.isEmpty(detailBean?.propUrl)) {
            PicUtils.showPic(userInfoSpecialEffectsLayoutBinding.mSVGAImageView, detailBean?.propUrl)
        }
    }

    private fun setOtherLayout() {
        val binding: ContentPreviewOtherLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_other_layout,
                null,
                false
            )
        dataBinding.contentFl.addView(binding.root)
        // Type 8 items only have a static picture.
        PicUtils.showPic(binding.mImageView, detailBean?.propImage)
    }

    private fun setRoomChatBubbleLayout() {
        dataBinding.mCustomTitleBar.setCenterText("房间气泡")
        val binding: ContentPreviewRoomChatBubbleLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_room_chat_bubble_layout,
                null,
                false
            )
        binding.nikeNameTv1.text = LocalUserUtils().getNickname()
        binding.nikeNameTv2.text = LocalUserUtils().getNickname()
        PicUtils.showHeadPic(mContext, binding.headImgCiv1, LocalUserUtils().getHeadPortrait(), R.drawable.ic_default_play_with)
        PicUtils.showHeadPic(mContext, binding.headImgCiv2, LocalUserUtils().getHeadPortrait(), R.drawable.ic_default_play_with)
        // Here the drawable name is the mark itself, with no prefix, unlike the message bubble
        // lookup. When it is not found, or when setting it throws, both bubbles fall back to qpk0.
        val resID: Int = mContext.resources.getIdentifier(
            "" + detailBean?.mark, "drawable",
            mContext.applicationInfo.packageName
        )
        if (resID != 0) {
            try {
                binding.contentTextview1!!.setBackgroundResource(resID)
                binding.contentTextview2!!.setBackgroundResource(resID)
            } catch (e: java.lang.Exception) {
                //异常则设置为qpk0
                binding.contentTextview1!!.setBackgroundResource(R.drawable.qpk0)
                binding.contentTextview2!!.setBackgroundResource(R.drawable.qpk0)
            }
        } else {
            binding.contentTextview1!!.setBackgroundResource(R.drawable.qpk0)
            binding.contentTextview2!!.setBackgroundResource(R.drawable.qpk0)
        }
        dataBinding.contentFl.addView(binding.root)
    }

    private fun setRoomUserInfoTitleBgLayout() {
        dataBinding.mCustomTitleBar.setCenterText("资料卡框")
        val binding: ContentPreviewRoomUserInfoTitleBgLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.content_preview_room_user_info_title_bg_layout,
                null,
                false
            )
        url = if (detailBean?.propEffect.isNullOrEmpty()) {
            detailBean?.specialEffectsUrl ?: ""
        } else {
            detailBean?.propEffect.toString()
        }
        playSvga(url, binding.mSVGAImageView)
        dataBinding.contentFl.addView(binding.root)
    }

    override fun setListener() {
        dataBinding.mCustomTitleBar.setmClick(object : CustomTitleBar.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
            }
        })
        // Purchasable items are bought, and other obtainMethods open the page where the item can
        // be earned.
        dataBinding.commitTv.setOnClickListener {
            if (detailBean?.obtainMethod == 1) {
                // The balance check is skipped until the ownership answer, which carries the
                // currency, has arrived. A balance below the price shows a toast, opens the
                // recharge page, and stops the purchase.
                if (mShoppingCheckBean != null && detailBean != null) {
                    if (mShoppingCheckBean!!.currency!! < detailBean?.price!!) {
                        ToastUtils.showToastLong("您的余额不足，请充值哦~")
                        startActivity(Intent(this, RechargeDiamondActivity::class.java))
                        return@setOnClickListener
                    }
                }
                detailBean?.let { it1 ->
                    mViewModel.buyProp(it1.id, object : MineSubscriber<String>() {
                        override fun next(baseObject: BaseObject<String>) {
                            if (baseObject.code == 0) {
                                if (detailBean != null && detailBean?.propType == 1) {
                                    ToastUtils.showToastShort("礼物已存放至背包！")
                                } else {
                                    ToastUtils.showToastShort("购买成功！")
                                }
                                // Asking for ownership again lets the observer switch the buy
                                // button to the dress-up button. Failures are ignored, and nothing
                                // changes on screen.
                                detailBean?.let { it1 -> mViewModel.checkPropIsHave(it1.id.toLong()) }
                            }
                        }

                        override fun error(baseObject: BaseObject<String>) {}
                    })
                }
            } else {
                when (detailBean?.obtainMethod) {
                    2 -> {
                        //活动获取
                        WebViewActivity.newStart(this.getActivity(), detailBean?.activeUrl)
                    }
                    3 -> {
                        //贵族获取
                        val url: String = ConstantsUtil.NOBLE_URL
                        WebViewActivity.newStart(this.getActivity(), url, "贵族等级")
                    }
                    4 -> { //开通会员获取
                        VipCenterActivity.startActivity(this.getActivity(), null)
                    }
                }
            }
        }

        // Sends action 2 when the item is currently worn (status 4), and action 1 otherwise. So
        // each tap toggles the worn state on the server.
        dataBinding.dressUpTv.setOnClickListener {
            if (detailBean != null) {
                if (isFromBag) {
                    mViewModel.newUseDressUp(
                        detailBean!!.propId.toLong(),
                        if (detailBean != null && detailBean?.status == 4) 2 else 1,
                        detailBean?.propType!!, object : MineSubscriber<String>() {
                            override fun next(baseObject: BaseObject<String>) {
                                if (baseObject.code == 0) {
                                    ToastUtils.showToastShort("设置成功！")
                                    // With no ownership check in the backpack, the local status is
                                    // flipped here between 4 and 1, and the label is updated
                                    // directly.
                                    detailBean?.status = if (detailBean != null && detailBean?.status == 4) 1 else 4
                                    if (detailBean != null && detailBean?.status == 4) {
                                        dataBinding.dressUpTv.text = "取消装扮"
                                    } else {
                                        dataBinding.dressUpTv.text = "立即装扮"
                                    }
                                    //是聊天气泡需保存mark
                                    if (detailBean?.propType == 4) {
                                        if (detailBean != null && detailBean!!.status == 4) {
                                            LocalUserUtils().setChatBubbleMark(detailBean?.mark)
                                        } else {
                                            LocalUserUtils().setChatBubbleMark("")
                                        }
                                    }
                                }
                            }

                            override fun error(baseObject: BaseObject<String>) {}
                        })
                } else {
                    mViewModel.newUseDressUp(
                        detailBean!!.propId.toLong(),
                        if (mShoppingCheckBean != null && mShoppingCheckBean?.status == 4) 2 else 1,
                        detailBean?.propType!!, object : MineSubscriber<String>() {
                            override fun next(baseObject: BaseObject<String>) {
                                if (baseObject.code == 0) {
                                    ToastUtils.showToastShort("设置成功！")
                                    if (detailBean?.propType == 4) {
                                        // This reads the status before it is flipped below. An old
                                        // status of 4 means the item was just removed, so the mark
                                        // is cleared.
                                        if (mShoppingCheckBean != null && mShoppingCheckBean?.status == 4) {
                                            LocalUserUtils().setChatBubbleMark("")
                                        } else {
                                            LocalUserUtils().setChatBubbleMark(detailBean?.mark)
                                        }
                                    }
                                    mShoppingCheckBean?.status = if (mShoppingCheckBean != null && mShoppingCheckBean?.status == 4) 1 else 4
                                    // Refreshing ownership makes the observer redraw the dress-up
                                    // label from the server's answer.
                                    detailBean?.let { it1 -> mViewModel.checkPropIsHave(it1.id.toLong()) }
                                }
                            }

                            override fun error(baseObject: BaseObject<String>) {}
                        })
                }
            }
        }
    }

    /**
     * Downloads an MP4 effect into baseDir under its last URL path segment. A failed download is
     * retried through retryDownload, and a finished one starts playing in the gift and space
     * effect layout.
     */
    private fun downGift(url:String) {
        FileDownloader.setup(BanyouApplication.getInstance())
        val path =
            FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/").last()
        val task: FileDownloadListener = object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
            override fun error(task: BaseDownloadTask, e: Throwable) {
                Log.i("mp4play", "setUserInfoAndGiftSpecialEffectsLayout: $e")
                retryDownload(task)
            }
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
            override fun completed(task: BaseDownloadTask) {
                // Stripping baseDir leaves only the file name, which startVideoGift joins back
                // onto baseDir.
                val path = task.path.replace(baseDir, "")
                // Only types 1 and 6 build userInfoSpecialEffectsLayoutBinding, so playback is
                // limited to them.
                if (detailBean!!.propType == 1 || detailBean!!.propType == 6) {
                    Log.i("mp4play", "setUserInfoAndGiftSpecialEffectsLayout: 下载完成")
                    showMp4(path, userInfoSpecialEffectsLayoutBinding.videoContentRl)
                }
            }
            override fun warn(task: BaseDownloadTask) {
                Log.e("task" , task.toString())
            }
        }
        FileDownloader.getImpl().create(url).setPath(path).setListener(task).start()
    }

    /**
     * Waits 1 second, then calls reuse() so the finished task can be started again. Because the
     * counter is shared, errors 1 to 3 each trigger a retry, and the fourth error only logs that
     * the download failed.
     */
    private fun retryDownload(task: BaseDownloadTask?) {
        val maxRetryCount = 3
        val retryRunnable: Runnable = object : Runnable {
            override fun run() {
                if (retryCount < maxRetryCount) {
                    retryCount++
                    Log.i(
                        "mp4play",
                        "setUserInfoAndGiftSpecialEffectsLayout: 重试下载，次数：$retryCount"
                    )
                    task?.reuse()
                    task?.start()
                } else {
                    Log.i("mp4play", "setUserInfoAndGiftSpecialEffectsLayout: 重试下载失败")
                }
            }
        }
        Handler().postDelayed(retryRunnable, 1000)
    }

    /**
     * Does nothing for an empty URL. Otherwise it decodes the SVGA from the network and, on
     * success, sets it on the given view and starts it looping. Decode errors are ignored, and the
     * view stays empty.
     */
    fun playSvga(urlString: String, ivSvga: SVGAImageView) {
        if (TextUtils.isEmpty(urlString)) {
            return
        }
        if (mSvgaParser == null) {
            mSvgaParser = SVGAParser(activity)
        }
        val url = URL(urlString)
        mSvgaParser!!.decodeFromURL(url, object : SVGAParser.ParseCompletion {
            override fun onError() {}
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                ivSvga.setImageDrawable(drawable)
                ivSvga.loops = -1
                ivSvga.startAnimation()
            }
        })
    }

    /**
     * Remembered so onDestroy can detach the player's view from it.
     */
    private var videoContentRl: RelativeLayout? =null
    /**
     * Builds a new alpha video player each time it is called, attaches it to the given container,
     * and plays the named file from baseDir.
     */
    private fun showMp4(fileName:String,videoContentRl: RelativeLayout) {
        this.videoContentRl = videoContentRl
        mPlayerController = PlayerController(
            getActivity(),
            this,
            AlphaVideoViewType.GL_SURFACE_VIEW,
            DefaultSystemPlayer()
        )
        mPlayerController!!.attachAlphaView(videoContentRl)
        if (GiftsUtils.fileIsExists(fileName)) {
            startVideoGift(fileName, mPlayerController!!)
        }
        startVideoGift(fileName, mPlayerController!!)
    }

    /**
     * The same file and aspect-fill scaling are used for both portrait and landscape, and the
     * video loops until the player is released.
     */
    private fun startVideoGift(mp4Name: String, playerController: PlayerController) {
        val dataSource = DataSource()
        dataSource.setBaseDir(baseDir)
        dataSource.setPortPath(mp4Name)
        dataSource.setLandPath(mp4Name)
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill)
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill)
        dataSource.loopingJava = true
        playerController.start(dataSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view before releasing the player, and only if a video was ever shown,
        // because the container is recorded only by showMp4.
        if (videoContentRl != null){
            mPlayerController?.detachAlphaView(videoContentRl!!)
        }
        mPlayerController?.release()
        mPlayerController = null
        if (mPlayRoomIntoSpecialEffectUtils != null) {
            mPlayRoomIntoSpecialEffectUtils!!.onDestroy()
        }
        // Removes every preview inflated into the content area.
        dataBinding.contentFl.removeAllViews()
    }

    /**
     * Callback from RechargePresenter, which was given this activity as its view in initData.
     */
    override fun reWalletInfo(data: MyWalletInfo?) {
        myWalletInfo = data!!
    }
}
