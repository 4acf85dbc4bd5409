package com.melvifen.by;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Finds and taps views in the dialog fragments that a screen shows. */
public final class DialogViews {
    private DialogViews() {
    }

    /** Clicks the view with the id in the newest showing dialog that holds it, once one does. */
    public static void click(FragmentActivity a, int id) {
        ServerTest.waitFor(() -> find(a, id) != null);
        find(a, id).performClick();
    }

    public static View find(FragmentActivity a, int id) {
        View found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) found = v;
            }
        }
        return found;
    }
}
