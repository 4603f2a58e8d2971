// Stand-in for the vendor SDK com.moli68.library (no registry serves it): one document (用户协议,
// 隐私政策) by name and url.
package com.moli68.library.beans;

public class MoDocBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
