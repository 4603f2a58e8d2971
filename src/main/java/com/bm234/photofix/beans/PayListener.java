/*
 * Callback pair reporting a payment outcome, with a message on failure.
 */
package com.bm234.photofix.beans;

/**
 *  支付回调
 */
public interface PayListener {
    void onPaySuccess();
    void onPayFailed(String msg);
}
