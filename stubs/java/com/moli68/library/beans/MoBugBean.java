// Stand-in for the vendor SDK com.moli68.library (no registry serves it): one feedback entry, its
// text, its time, and the reply with its time (empty until answered).
package com.moli68.library.beans;

import java.io.Serializable;

public class MoBugBean implements Serializable {
    private String msg;
    private String ctime;
    private String dispose;
    private String dtime;

    public MoBugBean(String msg, String ctime) {
        this.msg = msg;
        this.ctime = ctime;
        this.dispose = "";
        this.dtime = "";
    }

    public String getMsg() {
        return msg;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDispose() {
        return dispose;
    }

    public String getDtime() {
        return dtime;
    }
}
