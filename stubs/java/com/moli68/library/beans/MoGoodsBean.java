// Stand-in for the vendor SDK com.moli68.library (no registry serves it): one membership good;
// pay holds "[1]" for WeChat and "[2]" for Alipay.
package com.moli68.library.beans;

public class MoGoodsBean {
    private int good_id;
    private String key;
    private String msg;
    private String ali;
    private String wechat;
    private String price;
    private String pay;

    public int getGood_id() {
        return good_id;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getAli() {
        return ali;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPrice() {
        return price;
    }

    public String getPay() {
        return pay;
    }
}
