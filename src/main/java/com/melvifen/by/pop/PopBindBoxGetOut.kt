/*
 * Shows a centered popup for one drawn note from a BlindBoxActivity, filled from a
 * BlindNewPaperBean with nickname, age, gender, text, avatar and an optional picture. The bottom
 * bar asks the activity's view model to sendChat for the note, and the callback it passes opens
 * ChatActivity with the note's author and then closes the popup. Tapping the picture opens
 * PictureActivity, and the close icon dismisses. Both show and dismiss use the scale-from-center
 * animations.
 */
package com.melvifen.by.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.p.component_base.utils.ViewUtils
import com.melvifen.by.R
import com.melvifen.by.databinding.PopBlindBoxGetOutBinding
import com.melvifen.by.mvp.view.activity.ChatActivity
import com.melvifen.by.mvp.view.activity.PictureActivity
import com.melvifen.by.mvvm.bean.BlindNewPaperBean
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterAnimation
import com.melvifen.by.mvvm.utils.extension.getScaleFromCenterDismissAnimation
import com.melvifen.by.mvvm.utils.extension.gone
import com.melvifen.by.mvvm.utils.extension.show
import com.melvifen.by.mvvm.utils.extension.throttleClicks
import com.melvifen.by.mvvm.utils.extension.visible
import com.melvifen.by.mvvm.view.activity.home.BlindBoxActivity
import razerdp.basepopup.BasePopupWindow

class PopBindBoxGetOut(val activity: BlindBoxActivity, val mData: BlindNewPaperBean) :
    BasePopupWindow(activity) {
    private lateinit var mBinding: PopBlindBoxGetOutBinding

    init {
        setPopupGravity(Gravity.CENTER)
        // Outside taps never close this popup, so it only closes through the close icon or the
        // chat callback.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setContentView(R.layout.pop_blind_box_get_out)
    }

    override fun onViewCreated(contentView: View) {
        // Binding happens here because the content view exists only once the base class calls
        // onViewCreated; every later member relies on mBinding being set.
        mBinding = PopBlindBoxGetOutBinding.bind(contentView)


        mBinding.tvNickName.text = mData.nickName
        mBinding.tvAge.text = "${mData.age}岁"
        mBinding.tvContent.text = mData.theText
        ViewUtils.showGender(activity, mBinding.tvGender, mData.gender)

        // A missing, blank or literal "null" image hides the picture
        val image = mData.image
        // The trim makes padded values match too, so "  NULL " hides the picture just as null
        // does.
        if (image == null || image.trim().equals("null", true) || image.trim().isEmpty()){
            mBinding.ivContent.gone()
        }else{
            mBinding.ivContent.show(mData.image)
            mBinding.ivContent.visible()
        }
        mBinding.ivHead.show(mData.headPortrait)

        mBinding.clBottom.throttleClicks().subscribe {
            // The popup stays open until sendChat runs this lambda, which opens the chat and then
            // dismisses.
            activity.mViewModel.sendChat(mData.noteId){
                ChatActivity.newStart(activity, 1, mData.noteUserId, mData.nickName)
                this@PopBindBoxGetOut.dismiss()
            }

        }

        initListener()
        // The base implementation runs only after all bindings and listeners are set.
        super.onViewCreated(contentView)
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener {
            this@PopBindBoxGetOut.dismiss()
        }

        mBinding.ivContent.throttleClicks().subscribe {
            // This tap can only happen when ivContent is visible, which means the image passed the
            // check above.
            PictureActivity.start(activity, mData.image)
        }
    }


    override fun onCreateShowAnimation(): Animation {
        return getScaleFromCenterAnimation()
    }

    override fun onCreateDismissAnimation(): Animation {
        return getScaleFromCenterDismissAnimation()
    }


}
