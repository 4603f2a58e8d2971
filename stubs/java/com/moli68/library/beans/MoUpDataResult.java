// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the update reply, the
// contact, documents, goods, controls and this device's member record (read from
// moli_backend.json and kept by DataModel).
package com.moli68.library.beans;

import java.util.List;

public class MoUpDataResult extends MoBaseResult {
    private String contact;
    private List<MoDocBean> docs;
    private List<MoGoodsBean> gds;
    private List<MoControlBean> ctrls;
    private MoMemberBean vip;

    public String getContact() {
        return contact;
    }

    public List<MoDocBean> getDocs() {
        return docs;
    }

    public List<MoGoodsBean> getGds() {
        return gds;
    }

    public List<MoControlBean> getCtrls() {
        return ctrls;
    }

    public MoMemberBean getVip() {
        return vip;
    }
}
