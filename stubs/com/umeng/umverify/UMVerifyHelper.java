// Stand-in for Umeng's one-key login helper (com.umeng.umverify). The app only holds a field of
// this type and calls none of its members; one-key login (an operator sign-in service) is not
// part of this build, so the app's password and SMS logins are the ways in.
package com.umeng.umverify;

public final class UMVerifyHelper {
    private UMVerifyHelper() {
    }
}
