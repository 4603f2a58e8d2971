// Stand-in for the vendor SDK com.moli68.library (no registry serves it): this device's member
// record, uses left and end time.
package com.moli68.library.beans;

public class MoMemberBean {
    private int count;
    private String end_time;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEnd_time() {
        return end_time;
    }
}
