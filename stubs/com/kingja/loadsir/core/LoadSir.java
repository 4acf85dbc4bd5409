// Stand-in for LoadSir (com.kingja.loadsir): holds the state pages (callbacks) and the default one,
// and registers a target (an Activity or a View) to get a LoadService.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadSir {
    private static volatile LoadSir sDefault;

    private final List<Callback> mCallbacks;
    private final Class<? extends Callback> mDefaultCallback;

    private LoadSir(Builder builder) {
        mCallbacks = Collections.unmodifiableList(new ArrayList<>(builder.mCallbacks));
        mDefaultCallback = builder.mDefaultCallback;
    }

    /** The shared LoadSir: the one a beginBuilder() builder committed, else one with no state pages. */
    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new Builder().build();
                }
            }
        }
        return sDefault;
    }

    /** A builder whose commit() makes its LoadSir the shared one. */
    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps the Activity's content view. */
    public LoadService register(Activity activity, Callback.OnReloadListener onReloadListener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return register(content.getChildAt(0), onReloadListener);
    }

    /** Wraps the view: in its parent's place if it has one, else in the LoadService's layout only. */
    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        LoadService service = new LoadService(target, mCallbacks, onReloadListener);
        service.showCallback(mDefaultCallback);
        return service;
    }

    public static final class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();
        private Class<? extends Callback> mDefaultCallback = SuccessCallback.class;

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            mDefaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        /** Makes this builder's LoadSir the one getDefault() returns. */
        public void commit() {
            sDefault = new LoadSir(this);
        }
    }
}
