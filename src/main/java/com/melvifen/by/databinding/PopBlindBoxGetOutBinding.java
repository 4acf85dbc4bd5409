/*
 * Holds typed references to the ten views of the pop_blind_box_get_out layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.pop_blind_box_get_out, which picks the concrete subclass that fills the fields. The
 * layout binds no variables, so callers use the binding only to reach its views.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.melvifen.by.R;

public abstract class PopBlindBoxGetOutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageFilterView ivContent;

    @NonNull
    public final ImageFilterView ivHead;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final BLTextView tvAge;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvNickName;

    /**
     * Only subclasses call this, once the view tree has been mapped; each argument is stored as
     * given, so the view fields stay fixed for the life of the binding.
     */
    protected PopBlindBoxGetOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBottom, ImageView ivClose, ImageFilterView ivContent,
        ImageFilterView ivHead, ImageView ivTitle, BLTextView tvAge, TextView tvBottom,
        TextView tvContent, TextView tvGender, TextView tvNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.ivClose = ivClose;
        this.ivContent = ivContent;
        this.ivHead = ivHead;
        this.ivTitle = ivTitle;
        this.tvAge = tvAge;
        this.tvBottom = tvBottom;
        this.tvContent = tvContent;
        this.tvGender = tvGender;
        this.tvNickName = tvNickName;
    }

    @NonNull
    public static PopBlindBoxGetOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; when attachToRoot is false,
        // the parent is used only to build layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindBoxGetOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopBlindBoxGetOutBinding>inflateInternal(inflater, R.layout.pop_blind_box_get_out, root, attachToRoot, component);
    }

    @NonNull
    public static PopBlindBoxGetOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout parameters until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindBoxGetOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopBlindBoxGetOutBinding>inflateInternal(inflater, R.layout.pop_blind_box_get_out, null, false, component);
    }

    public static PopBlindBoxGetOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBlindBoxGetOutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing root; the cast holds because the lookup is keyed on this layout id.
        return (PopBlindBoxGetOutBinding)bind(component, view, R.layout.pop_blind_box_get_out);
    }
}
