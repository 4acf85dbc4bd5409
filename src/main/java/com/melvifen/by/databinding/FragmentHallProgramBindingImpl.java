/*
 * Turns the hall program layout into a binding object that holds its views. A static table gives
 * each of five ids a slot in the array that mapBindings fills; the private constructor passes
 * those slots to the parent's view fields. The object keeps a single dirty-flag word under its own
 * lock: invalidateAll sets it and asks for a rebind, and executeBindings later clears it.
 * executeBindings does nothing else, because no view takes a value from the view model, and
 * setVariable and setViewModel only store that reference.
 */
package com.melvifen.by.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvifen.by.R;

public class FragmentHallProgramBindingImpl extends FragmentHallProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slots 1 to 5 come
        // from this table and slot 0 holds the tagged top LinearLayout, so 6 slots are asked for
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llHosts, 2);
        sViewsWithIds.put(R.id.llCategory, 3);
        sViewsWithIds.put(R.id.svPrograms, 4);
        sViewsWithIds.put(R.id.llPrograms, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHallProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Finds all views in one walk of the hierarchy and then hands the filled array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHallProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change. The casts must match the table: for example, slot 4 holds the ScrollView and
        // becomes svPrograms.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the layout put on the top view for binding, so the view's tag
        // is free for other uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the dirty field's initializer, so the all-ones start value is replaced by 0x2
        // and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a rebind pass and a call
        // from another thread see a whole value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 4 is accepted. Its value is cast to HallProgramViewModel, so an object of
        // another type throws ClassCastException. Any other id returns false and nothing is
        // stored.
        if (4 == variableId) {
            setViewModel((com.melvifen.by.mvvm.viewmodel.HallProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melvifen.by.mvvm.viewmodel.HallProgramViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is the whole rebind, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
