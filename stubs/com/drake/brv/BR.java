// Stand-in for BRV's binding variable ids (com.drake.brv.BR): m, the variable its rows' layouts bind their model
// to, with the id the app's BR gives it. Written from the app's row layouts.
package com.drake.brv;

public class BR {
    public static final int _all = 0;

    public static final int m = 5;
}
