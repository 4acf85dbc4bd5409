/*
 * Receives the outcome of an authorization request: success, cancellation, or another error.
 */
package com.melvifen.by.pay;

public interface AuthCallback {
    void success();
    void cancel();
    void error();
}
