// Stand-in for BackgroundLibrary (com.noober.background). The real inject() installs a layout
// inflater factory that turns bl_* layout attributes into background drawables; this build's
// layouts carry no bl_* attributes, so there is nothing for it to apply.
package com.noober.background;

import android.content.Context;

public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static void inject(Context context) {
    }
}
