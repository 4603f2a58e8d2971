// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the callback of its
// backend calls, always run on the main thread.
package com.moli68.library.callback;

import com.moli68.library.beans.MoBaseResult;

public interface SimpleCallback<T extends MoBaseResult> {
    void onSucceed(T result);

    void onFailed(Exception e, String msg);
}
