// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the feedback list reply,
// newest entry first.
package com.moli68.library.beans;

import java.util.ArrayList;
import java.util.List;

public class MoBugsResultBean extends MoBaseResult {
    private List<MoBugBean> items = new ArrayList<>();

    public MoBugsResultBean() {
        super(true, "");
    }

    public List<MoBugBean> getItems() {
        return items;
    }
}
