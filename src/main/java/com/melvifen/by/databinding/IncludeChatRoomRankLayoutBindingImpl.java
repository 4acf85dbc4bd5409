/*
 * Concrete binding for include_chat_room_rank_layout. A static table assigns thirty-six view ids
 * to slots 1 to 36, and mapBindings fills a thirty-seven-slot array by walking the root. The
 * private constructor casts each slot to its view type and forwards it to
 * IncludeChatRoomRankLayoutBinding in alphabetical field order, while the root RelativeLayout in
 * slot 0 is held privately as mboundView0. No variable or observable field is bound, so
 * mDirtyFlags only marks whether the first bind after construction is still pending, which
 * executeBindings clears.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class IncludeChatRoomRankLayoutBindingImpl extends IncludeChatRoomRankLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the mapBindings array; for example R.id.host_name_rank maps to slot
        // 8, and bindings[8] is cast to TextView and passed as hostNameRank, the thirteenth view
        // argument.
        sViewsWithIds.put(R.id.layout_host_head_ll, 1);
        sViewsWithIds.put(R.id.layout_host_head_rank, 2);
        sViewsWithIds.put(R.id.whewView_rank, 3);
        sViewsWithIds.put(R.id.whewView_rank_svga, 4);
        sViewsWithIds.put(R.id.view_head, 5);
        sViewsWithIds.put(R.id.bottom_ll, 6);
        sViewsWithIds.put(R.id.tv_user_type_rank, 7);
        sViewsWithIds.put(R.id.host_name_rank, 8);
        sViewsWithIds.put(R.id.layout_gift_rank, 9);
        sViewsWithIds.put(R.id.giftScore_tv_rank, 10);
        sViewsWithIds.put(R.id.glamour_rank_number_one_ll, 11);
        sViewsWithIds.put(R.id.glamour_rank_number_one_head_img_civ, 12);
        sViewsWithIds.put(R.id.mlBgIvSVGA, 13);
        sViewsWithIds.put(R.id.glamour_rank_number_one_nikeName_tv, 14);
        sViewsWithIds.put(R.id.show_glamour_rank_number_one_money_ll, 15);
        sViewsWithIds.put(R.id.glamour_rank_number_one_money_tv, 16);
        sViewsWithIds.put(R.id.wealth_rank_number_one_ll, 17);
        sViewsWithIds.put(R.id.wealth_rank_number_one_head_img_civ, 18);
        sViewsWithIds.put(R.id.cfBgSVGA, 19);
        sViewsWithIds.put(R.id.wealth_rank_number_one_nikeName_tv, 20);
        sViewsWithIds.put(R.id.show_wealth_rank_number_one_money_ll, 21);
        sViewsWithIds.put(R.id.wealth_rank_number_one_money_tv, 22);
        sViewsWithIds.put(R.id.view_cover, 23);
        sViewsWithIds.put(R.id.rank_host_content_rl, 24);
        sViewsWithIds.put(R.id.head_img_rl, 25);
        sViewsWithIds.put(R.id.host_head_rank, 26);
        sViewsWithIds.put(R.id.host_head_backbround_rank, 27);
        sViewsWithIds.put(R.id.host_head_backbround_svga_rank, 28);
        sViewsWithIds.put(R.id.mute_iv_rank, 29);
        sViewsWithIds.put(R.id.host_svga_rank, 30);
        sViewsWithIds.put(R.id.host_gif_rank, 31);
        sViewsWithIds.put(R.id.host_rank_checked_iv, 32);
        sViewsWithIds.put(R.id.view_cover1, 33);
        sViewsWithIds.put(R.id.iv_head, 34);
        sViewsWithIds.put(R.id.svga_host_select, 35);
        sViewsWithIds.put(R.id.svga_host_select_one, 36);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1 and
     * executeBindings to 0, and any non-zero value reports pending bindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeChatRoomRankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 37 is the root in slot 0 plus the 36 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private IncludeChatRoomRankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (pl.droidsonroids.gif.GifImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
            , (com.hjq.shape.view.ShapeImageView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[35]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[36]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.melvifen.by.mvvm.widget.WhewView2) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            );
        // Slot 0 is the root itself and is kept here because no superclass field receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets; it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: every id and value is ignored and true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass gets 0 local fields, so there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view property is written, so all view state comes from
        // the layout or from code holding the view references.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
