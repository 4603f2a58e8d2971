// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the signed-in user's
// avatar and name (the sign-in stand-in has neither, so both stay empty).
package com.moli68.library.beans;

public class MoLoginDataBean {
    private String img;
    private String na;

    public String getImg() {
        return img;
    }

    public String getNa() {
        return na;
    }
}
