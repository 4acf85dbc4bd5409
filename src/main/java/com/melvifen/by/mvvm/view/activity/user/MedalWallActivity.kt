/*
 * Shows a user's medal wall: a header with avatar, nickname and medal count, up to four equipped
 * medal slots, and two grids of achievement and honored medals. The uid comes from the launching
 * intent, and onResume and refreshAllData ask MedalWallViewModel to load it. The mMedalWallBean
 * observer registered in setListener redraws the whole page from each result. initAdapter must set
 * up both grids before the first result arrives, because the observer pushes lists through their
 * bindingAdapter. showMyMedal fills the slots that hold a medal, then refreshMedalVisible sets
 * icons, backgrounds, visibility and tap handling for all four slots by the equipped count.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.p.component_base.utils.SPUserUtils
import com.p.component_base.utils.ToastUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.ActivityMedalWallBinding
import com.melvifen.by.mvvm.base.BaseVmDbActivity
import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.mvvm.modelview.MedalWallViewModel
import com.melvifen.by.mvvm.utils.extension.click
import com.melvifen.by.mvvm.utils.extension.clickTrigger
import com.melvifen.by.mvvm.utils.extension.dp2px
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.invisible
import com.melvifen.by.mvvm.utils.extension.show
import com.melvifen.by.mvvm.utils.extension.showCornerCenterCrop
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.pop.PopMedalDescription
import com.melvifen.by.pop.PopMedalDetail

/**
 * Description : 勋章墙界面
*/
class MedalWallActivity : BaseVmDbActivity<ActivityMedalWallBinding>() {
    /**
     * True when the uid in the intent equals the id stored under cmi_user_id. It decides whether
     * empty slots stay as they are and is passed on to PopMedalDetail.
     */
    var mIsMySelf = false
    /**
     * Slot backgrounds are built once on first use and shared by every slot; refreshMedalVisible
     * picks between them by how many medals are equipped.
     */
    private val mNotHaveBackground by lazy { notHaveBackgroundDrawable() }
    private val mHaveBackground by lazy { haveBackgroundDrawable() }

    /**
     * Whose wall is shown; read from the intent extra in initView and sent with every load
     * request.
     */
    private var mUid: String? = ""
    private var mFirstRequest = true

    /**
     * Holds mMedalWallBean. showMyMedal and refreshMedalVisible read its current value rather than
     * taking the observer's argument.
     */
    val mViewModel by viewModels<MedalWallViewModel>()
    override fun getActivity(): Activity = this

    override fun initView() {
        fullStatusBar(true)
        // The grids are set up before the uid is read, so they are ready for any data that arrives
        // later.
        initAdapter()
        mUid = intent.getStringExtra("uid")
        mIsMySelf = mUid == SPUserUtils.getString("cmi_user_id")
        if (mIsMySelf) { //自己才显示
            mDataBind.tvTip1.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the front, so the page shows fresh data on
        // return from other screens.
        mViewModel.getMedalWallBean(mUid.toString())
    }

    override fun setListener() {
        // Runs for each loaded bean and redraws everything from that one value: header, equipped
        // slots and both grids.
        mViewModel.mMedalWallBean.observe(this) {
            mFirstRequest = false
            mDataBind.ivAvatar.show(it.headPortrait)
            val medalNumber = "已获得 ${it.medalNum}枚 勋章"
            // Only the count part gets the span from medalNumberClick. With medalNum 3 the text is
            // "已获得 3枚 勋章" and the span covers "3枚 ". The span is found by matching text, so both
            // strings must format the count the same way.
            mDataBind.tvMedialTotal.text = medalNumber.replaceSpan(
                "${it.medalNum}枚 ", replacement = medalNumberClick(this)
            )
            mDataBind.tvNickName.text = it.nickname
            // Reads the bean back from the view model, which already holds this value when
            // LiveData notifies its observers.
            showMyMedal()
            mDataBind.recyclerAchievement.bindingAdapter.setModels(it.achievements)
            mDataBind.recyclerHoner.bindingAdapter.setModels(it.honoredMedals)
        }

        mDataBind.ivBack.click {
            finish()
        }
        mDataBind.tvTitleRight.clickTrigger {
            PopMedalDescription(this).showPopupWindow()
        }
    }

    /**
     *  Description 初始化滚动监听和勋章列表
     */
    private fun initAdapter() {
        // Tints the header shadow by how far the page has scrolled; the old position is only
        // logged.
        mDataBind.nestedScrollView.setOnScrollChangeListener { _, _, newScrollY, _, oldScrollY ->
            LogUtils.d("newScrollY：$newScrollY,oldScrollY$oldScrollY")
            // Fades the shadow in over the first 200 px of scroll. For example, newScrollY 100
            // gives alpha 0.5. Past 200, the alpha is held at full opacity.
            if (newScrollY <= 200) {
                mDataBind.bgSliceShadow.alpha = newScrollY / 200f //限定最大透明度
            } else {
                mDataBind.bgSliceShadow.alpha = 1f
            }
        }
        mDataBind.recyclerAchievement.apply {
            // With nested scrolling off, the grid does not take scroll gestures for itself, and
            // the page scroll is what nestedScrollView reports to the listener above.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            divider(R.drawable.divider_horizontal, DividerOrientation.GRID)
            // Both grids reuse item_recycler_medal and differ only in model type and bind handler.
            // Starting with an empty list gives the observer a ready adapter to call setModels on.
            setup {
                addType<MedalWallBean.Achievement>(R.layout.item_recycler_medal)
                // achievementOnBind gets the adapter and this activity and returns the bind block
                // used for each item.
                onBind(achievementOnBind(this,this@MedalWallActivity))
            }.setModels(arrayListOf())
        }

        mDataBind.recyclerHoner.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            divider(R.drawable.divider_horizontal, DividerOrientation.GRID)
            setup {
                addType<MedalWallBean.HonoredMedal>(R.layout.item_recycler_medal)
                onBind(honoredMedalOnBind(this,this@MedalWallActivity))
            }.setModels(arrayListOf())

        }
    }

    /**
     *  Description 展示我的勋章
     */
    private fun showMyMedal() {
        // If equips is null, nothing below runs, and that includes refreshMedalVisible.
        val equips = mViewModel.mMedalWallBean.value?.equips
        equips?.run {
            // The first four equipped medals go into the slots in order, index 0 to slot 1 through
            // index 3 to slot 4. Icons get 4 dp corners, and a tap opens PopMedalDetail for that
            // medalId. Entries past the fourth are not shown.
            if (equips.isNotEmpty()) {
                mDataBind.ivMyMedal1.showCornerCenterCrop(equips[0].icon, dp2px(4))
                mDataBind.clMyMedal1.clickTrigger {
                    PopMedalDetail(this@MedalWallActivity, equips[0].medalId, mIsMySelf).showPopupWindow()
                }
            } else {
                // With nothing equipped, ivCurrent and clMyMedal are shown only on the user's own
                // wall.
                mDataBind.ivCurrent.visibility = if (mIsMySelf)  View.VISIBLE else View.GONE
                mDataBind.clMyMedal.visibility = if (mIsMySelf) View.VISIBLE else View.GONE
            }
            if (equips.size > 1) {
                mDataBind.ivMyMedal2.showCornerCenterCrop(equips[1].icon, dp2px(4))
                mDataBind.clMyMedal2.clickTrigger {
                    PopMedalDetail(this@MedalWallActivity, equips[1].medalId, mIsMySelf).showPopupWindow()
                }
            }
            if (equips.size > 2) {
                mDataBind.ivMyMedal3.showCornerCenterCrop(equips[2].icon, dp2px(4))
                mDataBind.clMyMedal3.clickTrigger {
                    PopMedalDetail(this@MedalWallActivity, equips[2].medalId, mIsMySelf).showPopupWindow()
                }
            }
            if (equips.size > 3) {
                mDataBind.ivMyMedal4.showCornerCenterCrop(equips[3].icon, dp2px(4))
                mDataBind.clMyMedal4.clickTrigger {
                    PopMedalDetail(this@MedalWallActivity, equips[3].medalId, mIsMySelf).showPopupWindow()
                }
            }
            // Must come after the filled slots are wired. The when branches attach tap handlers
            // only to the slots that are still empty, so the two never touch the same slot.
            refreshMedalVisible()
        }
    }

    /**
     *  Description 刷新展示状态
     */
    private fun refreshMedalVisible() {
        // Chooses the layout by equipped count. For example, 2 shows icons with mHaveBackground in
        // slots 1 and 2, and plus icons with mNotHaveBackground in slots 3 and 4. A tap on slot 3
        // or 4 shows the wear hint.
        when (mViewModel.mMedalWallBean.value?.equips?.size) {
            0 -> { // 没有勋章
                mDataBind.ivMedalPlus1.visible()
                mDataBind.ivMyMedal1.gone()
                mDataBind.ivMedalPlus2.visible()
                mDataBind.ivMyMedal2.gone()
                mDataBind.ivMedalPlus3.visible()
                mDataBind.ivMyMedal3.gone()
                mDataBind.ivMedalPlus4.visible()
                mDataBind.ivMyMedal4.gone()
                mDataBind.clMyMedal1.background = mNotHaveBackground
                mDataBind.clMyMedal2.background = mNotHaveBackground
                mDataBind.clMyMedal3.background = mNotHaveBackground
                mDataBind.clMyMedal4.background = mNotHaveBackground
                // Empty slots are hidden only on another user's wall. On one's own wall their
                // visibility is left unchanged, so the plus icons stay in place.
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.invisible()
                    mDataBind.clMyMedal2.invisible()
                    mDataBind.clMyMedal3.invisible()
                    mDataBind.clMyMedal4.invisible()
                }
                // An empty slot answers a tap with the hint to wear a medal from the grids below.
                mDataBind.clMyMedal1.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal2.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal3.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal4.clickTrigger {
                    showToastTips()
                }
            }

            1 -> { //一个勋章
                mDataBind.ivMedalPlus1.gone()
                mDataBind.ivMyMedal1.visible()
                mDataBind.ivMedalPlus2.visible()
                mDataBind.ivMyMedal2.gone()
                mDataBind.ivMedalPlus3.visible()
                mDataBind.ivMyMedal3.gone()
                mDataBind.ivMedalPlus4.visible()
                mDataBind.ivMyMedal4.gone()
                mDataBind.clMyMedal1.background = mHaveBackground
                mDataBind.clMyMedal2.background = mNotHaveBackground
                mDataBind.clMyMedal3.background = mNotHaveBackground
                mDataBind.clMyMedal4.background = mNotHaveBackground
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.visible()
                    mDataBind.clMyMedal2.invisible()
                    mDataBind.clMyMedal3.invisible()
                    mDataBind.clMyMedal4.invisible()
                }
                // Slot 1 keeps the PopMedalDetail handler that showMyMedal just gave it; only the
                // empty slots get the hint.
                mDataBind.clMyMedal2.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal3.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal4.clickTrigger {
                    showToastTips()
                }
            }

            2 -> {
                mDataBind.ivMedalPlus1.gone()
                mDataBind.ivMyMedal1.visible()
                mDataBind.ivMedalPlus2.gone()
                mDataBind.ivMyMedal2.visible()
                mDataBind.ivMedalPlus3.visible()
                mDataBind.ivMyMedal3.gone()
                mDataBind.ivMedalPlus4.visible()
                mDataBind.ivMyMedal4.gone()
                mDataBind.clMyMedal1.background = mHaveBackground
                mDataBind.clMyMedal2.background = mHaveBackground
                mDataBind.clMyMedal3.background = mNotHaveBackground
                mDataBind.clMyMedal4.background = mNotHaveBackground
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.visible()
                    mDataBind.clMyMedal2.visible()
                    mDataBind.clMyMedal3.invisible()
                    mDataBind.clMyMedal4.invisible()
                }
                mDataBind.clMyMedal3.clickTrigger {
                    showToastTips()
                }
                mDataBind.clMyMedal4.clickTrigger {
                    showToastTips()
                }
            }

            3 -> {
                mDataBind.ivMedalPlus1.gone()
                mDataBind.ivMyMedal1.visible()
                mDataBind.ivMedalPlus2.gone()
                mDataBind.ivMyMedal2.visible()
                mDataBind.ivMedalPlus3.gone()
                mDataBind.ivMyMedal3.visible()
                mDataBind.ivMedalPlus4.visible()
                mDataBind.ivMyMedal4.gone()
                mDataBind.clMyMedal1.background = mHaveBackground
                mDataBind.clMyMedal2.background = mHaveBackground
                mDataBind.clMyMedal3.background = mHaveBackground
                mDataBind.clMyMedal4.background = mNotHaveBackground
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.visible()
                    mDataBind.clMyMedal2.visible()
                    mDataBind.clMyMedal3.visible()
                    mDataBind.clMyMedal4.invisible()
                }
                mDataBind.clMyMedal4.clickTrigger {
                    showToastTips()
                }
            }

            // Four equipped: every slot is filled, so no hint handlers are attached.
            4 -> {
                mDataBind.ivMedalPlus1.gone()
                mDataBind.ivMyMedal1.visible()
                mDataBind.ivMedalPlus2.gone()
                mDataBind.ivMyMedal2.visible()
                mDataBind.ivMedalPlus3.gone()
                mDataBind.ivMyMedal3.visible()
                mDataBind.ivMedalPlus4.gone()
                mDataBind.ivMyMedal4.visible()
                mDataBind.clMyMedal1.background = mHaveBackground
                mDataBind.clMyMedal2.background = mHaveBackground
                mDataBind.clMyMedal3.background = mHaveBackground
                mDataBind.clMyMedal4.background = mHaveBackground
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.visible()
                    mDataBind.clMyMedal2.visible()
                    mDataBind.clMyMedal3.visible()
                    mDataBind.clMyMedal4.visible()
                }
            }

            else -> {
                // More than four equipped: all four slots show the icons that showMyMedal loaded
                // from the first four entries, and every background is set to mNotHaveBackground.
                // No hint handlers are attached.
                mDataBind.ivMedalPlus1.gone()
                mDataBind.ivMyMedal1.visible()
                mDataBind.ivMedalPlus2.gone()
                mDataBind.ivMyMedal2.visible()
                mDataBind.ivMedalPlus3.gone()
                mDataBind.ivMyMedal3.visible()
                mDataBind.ivMedalPlus4.gone()
                mDataBind.ivMyMedal4.visible()
                mDataBind.clMyMedal1.background = mNotHaveBackground
                mDataBind.clMyMedal2.background = mNotHaveBackground
                mDataBind.clMyMedal3.background = mNotHaveBackground
                mDataBind.clMyMedal4.background = mNotHaveBackground
                if (!mIsMySelf) {
                    mDataBind.clMyMedal1.visible()
                    mDataBind.clMyMedal2.visible()
                    mDataBind.clMyMedal3.visible()
                    mDataBind.clMyMedal4.visible()
                }
            }
        }
    }

    private fun showToastTips() {
        // The message asks the user to tap an earned medal below to wear it.
        ToastUtils.showToastShort("点击下方已获得的勋章进行佩戴")
    }

    // 刷新数据
    fun refreshAllData(){
        // Reloads for the same uid. The result reaches the page through the same observer as the
        // load from onResume.
        mViewModel.getMedalWallBean(mUid.toString())
    }
}
