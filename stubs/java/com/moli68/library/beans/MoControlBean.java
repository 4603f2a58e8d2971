// Stand-in for the vendor SDK com.moli68.library (no registry serves it): one backend control, a
// key and its value2.
package com.moli68.library.beans;

public class MoControlBean {
    private String key;
    private int value2;

    public String getKey() {
        return key;
    }

    public int getValue2() {
        return value2;
    }
}
