/*
 * Fills the home center layout's binding from a single walk of its views. A static table assigns
 * slots 1 to 18 to the named views. Slot 0 holds the top SmartRefreshLayout, which is passed on as
 * the mSmartRefreshLayout field, so no separate root field is kept. The constructor clears the top
 * view's marker tag, registers the binding on the root and schedules a first rebind. After that,
 * the dirty flag is set by invalidateAll and cleared by executeBindings, and no view is written
 * along the way.
 */
package com.melvifen.by.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class FragmentHomeCenterBindingImpl extends FragmentHomeCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 18 ids take slots 1 to 18, and slot 0 is the top view, so mapBindings is asked for
        // 19 slots. For example, mViewPager is at 18 and tl_10 is at 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.user_details_appbar, 2);
        sViewsWithIds.put(R.id.mBanner, 3);
        sViewsWithIds.put(R.id.rv_type, 4);
        sViewsWithIds.put(R.id.gameTypeIndicatorView, 5);
        sViewsWithIds.put(R.id.layout_my_collect, 6);
        sViewsWithIds.put(R.id.tv_my_party, 7);
        sViewsWithIds.put(R.id.iv_my_party, 8);
        sViewsWithIds.put(R.id.my_room_content_ll, 9);
        sViewsWithIds.put(R.id.layout_circle, 10);
        sViewsWithIds.put(R.id.mRoundedImageView, 11);
        sViewsWithIds.put(R.id.add_img_bg_iv, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.rv_my_collect, 14);
        sViewsWithIds.put(R.id.ll_selected_party, 15);
        sViewsWithIds.put(R.id.tv_more_extended, 16);
        sViewsWithIds.put(R.id.tl_10, 17);
        sViewsWithIds.put(R.id.mViewPager, 18);
    }

    public FragmentHomeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, slot 12 holds the
        // ImageView that becomes addImgBgIv, and slot 0 becomes mSmartRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.melvifen.by.mvvm.widget.PageIndicatorView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (com.youth.banner.Banner) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.melvifen.by.mvvm.widget.AutofitHeightViewPager) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            );
        // The top view is reached through the parent's field here, because it has no separate root
        // field. Clearing its marker tag frees the tag for other uses.
        this.mSmartRefreshLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags, lowers it to 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the count passed to super is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so after the first pass the binding reports no pending work
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
