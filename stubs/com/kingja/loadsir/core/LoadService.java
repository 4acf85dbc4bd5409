// Stand-in for LoadSir's LoadService (com.kingja.loadsir): a layout that takes the target's place
// and shows either the target (SuccessCallback) or one registered state page instead of it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoadService {
    private final FrameLayout mLoadLayout;
    private final View mTarget;
    private final Map<Class<? extends Callback>, Callback> mCallbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> mPages = new HashMap<>();
    private final Callback.OnReloadListener mOnReloadListener;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        mTarget = target;
        mOnReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            mCallbacks.put(callback.getClass(), callback);
        }
        mLoadLayout = new FrameLayout(target.getContext());
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(mLoadLayout, index, params);
        }
        mLoadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The layout that holds the target and the state pages. */
    public FrameLayout getLoadLayout() {
        return mLoadLayout;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the page of a registered callback over the hidden target, or the target for SuccessCallback. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        for (View page : mPages.values()) {
            page.setVisibility(View.GONE);
        }
        if (callbackClass == SuccessCallback.class) {
            mTarget.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = mCallbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getName() + " was not added to this LoadSir");
        }
        View page = mPages.get(callbackClass);
        if (page == null) {
            page = callback.createView(mLoadLayout, mOnReloadListener);
            mPages.put(callbackClass, page);
            mLoadLayout.addView(page);
        }
        mTarget.setVisibility(View.INVISIBLE);
        page.setVisibility(View.VISIBLE);
    }
}
