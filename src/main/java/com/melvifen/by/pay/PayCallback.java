/*
 * Receives whether a payment finished with success or with an error.
 */
package com.melvifen.by.pay;

public interface PayCallback {

    void Succeess();

    void Error();
}
