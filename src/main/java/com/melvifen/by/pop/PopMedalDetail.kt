/*
 * Shows a centered, dimmed popup with one medal's details on the medal wall screen. Opening it
 * asks the activity's view model for the medal by id, and the observer set up in initListener
 * fills the name, icon, description and status once the data arrives. The content depends on
 * whether the viewer owns the wall, the medal type, ownership and equip state. For a medal the
 * wall owner holds, the status icon posts an equip request, refreshes the activity and closes the
 * popup.
 */
package com.melvifen.by.pop

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.melvifen.by.R
import com.melvifen.by.databinding.PopMedialPreviewBinding
import com.melvifen.by.mvp.view.activity.WebViewActivity
import com.melvifen.by.mvvm.utils.extension.showWithCorner
import com.melvifen.by.mvvm.utils.extension.throttleClicks
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.view.activity.user.MedalWallActivity
import io.reactivex.functions.Consumer
import razerdp.basepopup.BasePopupWindow

/**
 * The activity is kept because the popup uses its view model and lifecycle, opens pages from it
 * and calls refreshAllData on it.
 */
class PopMedalDetail(val mActivity: MedalWallActivity, private val mMedalId: String, private val mIsMySelf: Boolean) : BasePopupWindow(mActivity) {

    /**
     * Bound in onViewCreated, so it must not be read before the content view exists.
     */
    private lateinit var mBinding: PopMedialPreviewBinding

    init {
        setContentView(R.layout.pop_medial_preview)
        setPopupGravity(Gravity.CENTER)
        // Taps outside do not dismiss, so the popup closes only through the close button, the root
        // click or an equip action.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackgroundColor(Color.parseColor("#CC000000"))
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopMedialPreviewBinding.bind(contentView)
        initListener()
        // The observer is registered before the fetch is triggered, so the result arrives in the
        // handler set up above.
        mActivity.mViewModel.getMedalDetail(mMedalId, mIsMySelf)
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mActivity.mViewModel.mMedalWallDetailBean.observe(mActivity, {
            mBinding.tvName.text = it.medalName
            mBinding.ivContent.showWithCorner(it.icon, 4)
            // Type 1 medals get a fixed suffix on the description before wrapping.
            val des = if (it.type == 1) {
                "${it.description}+可解锁"
            } else {
                it.description
            }
            val desText = getMultiLineText(des)
            val arg = if (desText.contains("+")) {
                it.reachCondition
            } else {
                it.reachCondition.toString()
            }
            // The owner sees the background, the unlock text and an action icon. Other viewers see
            // only the description, placed by ownership.
            if (mIsMySelf) {
                mBinding.ivBg.setImageResource(R.drawable.bg_achievement_medal)
                mBinding.tvUnlock.text = desText
                mBinding.tvUnlock.visible()
                if (it.type == 1) {
                    //type为1
                    if (it.possess == 1) {
                        //拥有了medal
                        mBinding.tvStatus.text = "已拥有"
                        if (it.equip == 1) {
                            //装备了，显示卸下
                            mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_remove)
                        } else {
                            //没装备，显示佩戴
                            mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_wear)
                        }
                        // Equipping and removing go through the same request; the view model call
                        // is given the medal id and a callback that reloads the wall and closes
                        // the popup.
                        mBinding.ivStatus.let { iv ->
                            iv.throttleClicks().subscribe(object : Consumer<Any> {
                                override fun accept(t: Any?) {
                                    mActivity.mViewModel.postEquipMedal(mMedalId) {
                                        mActivity.refreshAllData()
                                        dismiss()
                                    }
                                }
                            })
                        }
                    } else {
                        //未拥有medal
                        mBinding.tvStatus.let { tv ->
                            findFirstIndex2SetColorSpan(
                                tv,
                                "当前进度：${it.current}/${it.reachCondition}",
                                "${it.current}",
                                R.color.c_B5F528
                            )
                        }
                        // Unowned type 1 medals show a lock icon with no click handler, next to a
                        // progress line whose current count is colored.
                        mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_lock)
                    }
                } else {
                    mBinding.ivBg.setImageResource(R.drawable.bg_honer_medal)
                    //type不为1
                    if (it.possess == 1) {
                        //拥有了medal
                        mBinding.tvStatus.text = "已拥有"
                        if (it.equip == 1) {
                            //装备了，显示卸下
                            mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_remove)
                        } else {
                            //没装备，显示佩戴
                            mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_wear)
                        }
                        mBinding.ivStatus.let { iv ->
                            iv.throttleClicks().subscribe(object : Consumer<Any> {
                                override fun accept(t: Any?) {
                                    mActivity.mViewModel.postEquipMedal(mMedalId) {
                                        mActivity.refreshAllData()
                                        dismiss()
                                    }
                                }
                            })
                        }
                    } else {
                        //未拥有，有两种状态
                        //honoredType=1 打开活动页面，honoredType=2 显示礼物进度
                        mBinding.tvStatus.text = desText
                        // For unowned honor medals, type 1 fetches a page URL by medal id and
                        // opens it in a web view when the icon is tapped.
                        if (it.honoredType == 1) {
                            //打开活动页面
                            mBinding.ivStatus.setImageResource(R.drawable.ic_pop_medal_get)
                            mBinding.ivStatus.let { iv ->
                                iv.throttleClicks().subscribe(object : Consumer<Any> {
                                    override fun accept(t: Any?) {
                                        mActivity.mViewModel.getActivityUrl(mMedalId) {
                                            WebViewActivity.newStart(mActivity, it)
                                        }
                                    }
                                })
                            }
                        } else if (it.honoredType == 2) {
                            // With no gifts the status keeps the description set above.
                            if (it.giftCurrent.size > 0) {
                                // Builds one entry per gift as name, current, slash, target and a
                                // space, after the progress prefix.
                                var tempSb = StringBuilder("当前进度：")
                                it.giftCurrent.forEachIndexed { index, giftCurrentBean ->
                                    tempSb.append(
                                        "${giftCurrentBean.giftName}${giftCurrentBean.current}/${giftCurrentBean.reachCondition} "
                                    )
                                }
                                var stringBuilder = SpannableString(tempSb)
                                var pre = "当前进度："
                                var startIndex: Int = 0
                                // Each search starts after the last match, skipping the text
                                // before this gift's count. The first pass skips the prefix, later
                                // ones the previous gift's slash and target. Example with gifts
                                // Rose 3/10 and Lily 7/5: the first search starts at 0+5+4=9 and
                                // finds 3 at 9. The second starts at 9+4+4=17 and finds 7 at 18.
                                it.giftCurrent.forEachIndexed { index, giftCurrentBean ->
                                    startIndex = tempSb.indexOf(
                                        giftCurrentBean.current.toString(),
                                        startIndex + pre.length + giftCurrentBean.giftName.length
                                    )
                                    pre = "/${giftCurrentBean.reachCondition} "
                                    // Only the count digits are colored, not the target.
                                    stringBuilder.setSpan(
                                        ColorSpan(context, R.color.c_B5F528),
                                        startIndex,
                                        startIndex + giftCurrentBean.current.toString().length,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                mBinding.tvStatus.text = stringBuilder
                            }
                        }
                    }
                }
                // In every owner branch the status text and icon end up visible.
                mBinding.tvStatus.visible()
                mBinding.ivStatus.visible()
            } else {
                // Another user's owned medal shows the description as status, and an unowned one
                // shows it as unlock text.
                if (it.possess == 1) {
                    mBinding.tvStatus.text = desText
                    mBinding.tvStatus.visible()
                } else {
                    mBinding.tvUnlock.text = desText
                    mBinding.tvUnlock.visible()
                }
            }
        })
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // A tap on the content root also closes the popup.
        mBinding.root.setOnClickListener {
            dismiss()
        }
    }

    // 超过15个字符时按固定长度插入换行
    private fun getMultiLineText(origin: String): String {
        // Strings of 15 or fewer characters are returned unchanged.
        if (origin.length <= 15) {
            return origin
        }
        val sb = StringBuilder()
        origin.forEachIndexed { index, char ->
            sb.append(char)
            if (index % 14 == 0 && index != 0) {
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    private fun findFirstIndex2SetColorSpan(
        text: TextView,
        origin: String,
        arg: String,
        colorId: Int
    ) {
        // Only the first, case-sensitive match is colored. In a progress line with current 3 and
        // target 10, the 3 just after the five-character prefix sits at index 5 and is the span's
        // only character.
        var startIndex = origin.indexOf(arg, 0, false)
        origin.setSpan(
            ColorSpan(text.context, colorId),
            startIndex,
            startIndex + arg.length
        ).let {
            // The span helper's result is set as the TextView's text.
            text.text = it
        }
    }

}
