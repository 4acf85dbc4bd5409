// Stand-in for ARouter (com.alibaba.android.arouter). The app calls only inject(), which fills
// @Autowired fields; no class of this build has such a field, so there is nothing to fill.
package com.alibaba.android.arouter.launcher;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object thiz) {
    }
}
