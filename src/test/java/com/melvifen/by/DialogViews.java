package com.melvifen.by;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Finds and taps views in the dialog fragments that a screen shows, only as a user sees them. */
public final class DialogViews {
    private DialogViews() {
    }

    /** Taps the view with the id in the newest showing dialog that holds it, once a user can see it there. */
    public static void click(FragmentActivity a, int id) {
        ServerTest.waitFor(() -> find(a, id) != null);
        ServerTest.tap(find(a, id));
    }

    /** The view with the id in the newest showing dialog that holds it, if a user can see it (ServerTest.assertSeen); else null. */
    public static View find(FragmentActivity a, int id) {
        View found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) found = v;
            }
        }
        return found != null && seen(found) ? found : null;
    }

    private static boolean seen(View v) {
        try {
            ServerTest.assertSeen(v);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }
}
