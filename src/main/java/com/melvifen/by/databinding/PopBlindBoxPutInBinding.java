/*
 * Exposes the eleven views of the pop_blind_box_put_in layout, among them an EditText for typed
 * content and two BLConstraintLayout containers, and provides static factories to create or attach
 * the binding. Each inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with R.layout.pop_blind_box_put_in, which selects the subclass that supplies the views. No
 * variables are bound, so reading and writing the views, such as the text in editContent, is left
 * to the caller.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.melvifen.by.R;

public abstract class PopBlindBoxPutInBinding extends ViewDataBinding {

    @NonNull
    public final BLConstraintLayout clAddPhoto;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final BLConstraintLayout clContent;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvEditLength;

    @NonNull
    public final TextView tvRemainingNumber;

    @NonNull
    public final TextView tvTips;

    /**
     * Only subclasses call this, after mapping the tree; the views arrive in a fixed order and are
     * stored unchanged in final fields.
     */
    protected PopBlindBoxPutInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BLConstraintLayout clAddPhoto, ConstraintLayout clBottom, BLConstraintLayout clContent,
        EditText editContent, ImageView ivClose, ImageView ivPhoto, ImageView ivTitle,
        TextView tvBottom, TextView tvEditLength, TextView tvRemainingNumber, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddPhoto = clAddPhoto;
        this.clBottom = clBottom;
        this.clContent = clContent;
        this.editContent = editContent;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.ivTitle = ivTitle;
        this.tvBottom = tvBottom;
        this.tvEditLength = tvEditLength;
        this.tvRemainingNumber = tvRemainingNumber;
        this.tvTips = tvTips;
    }

    @NonNull
    public static PopBlindBoxPutInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a parent passed with attachToRoot false is used only to
        // build layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindBoxPutInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopBlindBoxPutInBinding>inflateInternal(inflater, R.layout.pop_blind_box_put_in, root, attachToRoot, component);
    }

    @NonNull
    public static PopBlindBoxPutInBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached, with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopBlindBoxPutInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The deprecated overloads are the only callers of inflateInternal, so the public
        // overloads reach it through them.
        return ViewDataBinding.<PopBlindBoxPutInBinding>inflateInternal(inflater, R.layout.pop_blind_box_put_in, null, false, component);
    }

    public static PopBlindBoxPutInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBlindBoxPutInBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a root already inflated from this layout; the cast relies on the lookup
        // using this layout id.
        return (PopBlindBoxPutInBinding)bind(component, view, R.layout.pop_blind_box_put_in);
    }
}
