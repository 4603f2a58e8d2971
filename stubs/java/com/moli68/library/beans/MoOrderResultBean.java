// Stand-in for the vendor SDK com.moli68.library (no registry serves it): an order reply with the
// WeChat and Alipay payment fields. The billing stand-in never issues one.
package com.moli68.library.beans;

public class MoOrderResultBean extends MoBaseResult {
    private String app_key;
    private String partner_id;
    private String prepay_id;
    private String nonce;
    private String timestramp;
    private String sign;
    private String packageX;

    public String getApp_key() {
        return app_key;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestramp() {
        return timestramp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
