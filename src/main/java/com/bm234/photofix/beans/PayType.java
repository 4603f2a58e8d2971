/*
 * Four choices of which payment methods to offer, including none.
 */
package com.bm234.photofix.beans;

/*
支付方式
 */
public enum PayType {
    ONLY_WECHAT, ONLY_ZFB, BOTH_WECHAT_ZFB, NO_PAYWAY
}
