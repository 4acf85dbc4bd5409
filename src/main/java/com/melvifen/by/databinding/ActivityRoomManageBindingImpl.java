/*
 * Binds the room management screen's layout to typed view fields. A static table gives twenty-five
 * view ids slots 1 to 25 in a bindings array, and slot 0 holds the root LinearLayout. The
 * constructor fills that array in one pass over the inflated tree and hands the views to the
 * parent constructor. There are no variables or observed fields, so the dirty flag only records
 * whether a binding pass is pending, and executeBindings has no view updates to make. Construction
 * ends by marking the binding dirty and requesting a rebind.
 */
package com.melvifen.by.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public class ActivityRoomManageBindingImpl extends ActivityRoomManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id its index in the bindings array; indices must stay unique and
        // below the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar takes slot 1 but is passed tenth to the parent constructor, so casts are
        // matched to slots by index, not by argument position.
        sViewsWithIds.put(R.id.mCustomTitleBar, 1);
        sViewsWithIds.put(R.id.background_iv, 2);
        sViewsWithIds.put(R.id.ban_one_grade_user_send_message_rl, 3);
        sViewsWithIds.put(R.id.ban_send_image_message_rl, 4);
        sViewsWithIds.put(R.id.four_mic_type_ll, 5);
        sViewsWithIds.put(R.id.history_money_ll, 6);
        sViewsWithIds.put(R.id.invite_up_mic_type_rl, 7);
        sViewsWithIds.put(R.id.layout_ban, 8);
        sViewsWithIds.put(R.id.layout_black_list, 9);
        sViewsWithIds.put(R.id.layout_room_log, 10);
        sViewsWithIds.put(R.id.open_ban_one_grade_user_send_message_status_iv, 11);
        sViewsWithIds.put(R.id.open_ban_send_image_message_status_iv, 12);
        sViewsWithIds.put(R.id.open_invite_status_iv, 13);
        sViewsWithIds.put(R.id.open_net_mic_mod_iv, 14);
        sViewsWithIds.put(R.id.open_net_mic_mod_ll, 15);
        sViewsWithIds.put(R.id.open_status_iv, 16);
        sViewsWithIds.put(R.id.pass_admin_content_ll, 17);
        sViewsWithIds.put(R.id.room_img, 18);
        sViewsWithIds.put(R.id.room_name_edt, 19);
        sViewsWithIds.put(R.id.room_name_ll, 20);
        sViewsWithIds.put(R.id.to_admin_list_ll, 21);
        sViewsWithIds.put(R.id.to_select_background_ll, 22);
        sViewsWithIds.put(R.id.tv_count, 23);
        sViewsWithIds.put(R.id.welcome_content_ll, 24);
        sViewsWithIds.put(R.id.welcome_content_tv, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRoomManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus the 25 ids registered above. Registering
        // another id without raising this number would give it a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityRoomManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since none exist. Each cast must match the
        // view's type in the layout or a ClassCastException is thrown here; for example
        // bindings[2] is the view with id background_iv and is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.p.component_base.widget.CustomTitleBar) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is always the root of the inflated tree, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view held once the views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every field is set: it replaces the all-ones value from the field
        // initializer with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only written or read under this instance's lock, the same lock
        // hasPendingBindings and executeBindings take.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
