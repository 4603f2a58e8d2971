/*
 * Keeps LiveData snapshots of login, membership and VIP-mode state read from the DataModel
 * singleton. refreshLoginData re-reads all of them and pushes new values, which makes every
 * observer run again. The constructor calls it once, so observers receive values as soon as they
 * subscribe.
 */
package com.bm234.photofix.ui.fragments.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.moli68.library.DataModel;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoLoginDataBean;
import com.moli68.library.beans.MoMemberBean;

public class NotificationsViewModel extends ViewModel {

    private final MutableLiveData<String> mText;
    private final MutableLiveData<Boolean> isHsaLogin;
    private final MutableLiveData<MoMemberBean> moMemberBeanMutableLiveData;
    private final MutableLiveData<MoLoginDataBean> moLoginDataBeanMutableLiveData;
    private final MutableLiveData<Boolean> showVipMode;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        isHsaLogin = new MutableLiveData<>();
        moMemberBeanMutableLiveData = new MutableLiveData<>();
        moLoginDataBeanMutableLiveData = new MutableLiveData<>();
        showVipMode = new MutableLiveData<>();
        // setValue must run on the main thread, so the view model has to be constructed there.
        refreshLoginData();
    }

    public LiveData<String> getText() {
        return mText;
    }
    public LiveData<Boolean> getIshaslogin() {
        return isHsaLogin;
    }
    public LiveData<MoLoginDataBean> getLoginData() {
        return moLoginDataBeanMutableLiveData;
    }
    public LiveData<MoMemberBean> getMoMember(){return moMemberBeanMutableLiveData;};
    public LiveData<Boolean> getIsShowVipMode() {return showVipMode;};
    /**
     * Re-emits every value on each call, even if nothing changed, so the fragment's observers
     * redraw each time. Must be called on the main thread.
     */
    public void refreshLoginData() {
        moMemberBeanMutableLiveData.setValue(DataModel.getDefault().getVip());
        moLoginDataBeanMutableLiveData.setValue(DataModel.getDefault().getLoginData());
        // VIP mode is on only when this control exists and its value2 is exactly 1. A missing
        // control or any other value, such as 0 or 2, turns it off.
        MoControlBean moControlBean=DataModel.getDefault().getControlByKey("S0300229");
        if (moControlBean!=null){
            int ret=moControlBean.getValue2();
            if (ret==1){
                showVipMode.setValue(true);
            }else{
                showVipMode.setValue(false);
            }
        }else{
            showVipMode.setValue(false);

        }

        // The button label and the login flag both come from isHasLogin, so they always agree
        // after a refresh.
        mText.setValue(DataModel.getDefault().isHasLogin()?"已登录":"登录");
        isHsaLogin.setValue(DataModel.getDefault().isHasLogin());
    }

}
