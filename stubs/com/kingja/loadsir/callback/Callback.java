// Stand-in for LoadSir's Callback (com.kingja.loadsir): one state page (loading, empty, no network...)
// that a LoadService can show in place of its target's content. A subclass gives the page's layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Return true when the page handles a tap itself; otherwise the tap asks the owner to reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates this page and routes taps on it to the reload listener. */
    public View createView(ViewGroup parent, OnReloadListener onReloadListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
