// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the common reply of its
// backend, whether it succeeded, its message and its code.
package com.moli68.library.beans;

public class MoBaseResult {
    private boolean issucc;
    private String msg;
    private int code;

    public MoBaseResult() {
    }

    public MoBaseResult(boolean issucc, String msg) {
        this.issucc = issucc;
        this.msg = msg;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
