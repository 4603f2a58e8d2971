// Stand-in for the vendor SDK com.moli68.library (no registry serves it): what the backend gave
// this device (registration, update data, member record, login), kept with SpUtils so that it
// survives restarts.
package com.moli68.library;

import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoGoodsBean;
import com.moli68.library.beans.MoLoginDataBean;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DataModel {
    private static final String REG_SP = "mo_has_reg";
    private static final String UPDATA_SP = "mo_updata";
    private static final String LOGIN_SP = "mo_has_login";
    private static final String LOGIN_PHONE_SP = "mo_login_phone";
    private static final String LOGIN_DATA_SP = "mo_login_data";

    private static final DataModel instance = new DataModel();

    // 存储中的更新数据及其解析结果；会员次数的本地修改留在解析结果里，直到下次更新
    private String updataJson = "";
    private MoUpDataResult updata;

    public static DataModel getDefault() {
        return instance;
    }

    public boolean isHasReg() {
        return SpUtils.getInstance().getBoolean(REG_SP);
    }

    public void setHasReg() {
        SpUtils.getInstance().putBoolean(REG_SP, true);
    }

    public void setUpdata(MoUpDataResult result) {
        updataJson = GsonUtils.getStringFromBean(result);
        updata = result;
        SpUtils.getInstance().putString(UPDATA_SP, updataJson);
    }

    private MoUpDataResult updata() {
        String json = SpUtils.getInstance().getString(UPDATA_SP);
        if (!json.equals(updataJson)) {
            updataJson = json;
            updata = GsonUtils.getFromClass(json, MoUpDataResult.class);
        }
        return updata;
    }

    public boolean isHasUpdata() {
        return updata() != null;
    }

    public String getContrct() {
        return isHasUpdata() ? updata().getContact() : "";
    }

    public MoControlBean getControlByKey(String key) {
        if (isHasUpdata()) {
            for (MoControlBean bean : updata().getCtrls()) {
                if (bean.getKey().equals(key)) return bean;
            }
        }
        return null;
    }

    public MoDocBean getDocByName(String name) {
        if (isHasUpdata()) {
            for (MoDocBean bean : updata().getDocs()) {
                if (bean.getName().equals(name)) return bean;
            }
        }
        return null;
    }

    public List<MoGoodsBean> getGds() {
        return isHasUpdata() ? updata().getGds() : new ArrayList<>();
    }

    public MoMemberBean getVip() {
        return isHasUpdata() ? updata().getVip() : new MoMemberBean();
    }

    // 没有结束时间或已过结束时间即为非会员
    public boolean IsVipOutOffTime() {
        String end = getVip().getEnd_time();
        if (Utils.isEmpty(end)) return true;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(end).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    public boolean isHasLogin() {
        return SpUtils.getInstance().getBoolean(LOGIN_SP);
    }

    // false 即退出登录，清除登录信息
    public void setHasLogin(boolean hasLogin) {
        SpUtils.getInstance().putBoolean(LOGIN_SP, hasLogin);
        if (!hasLogin) {
            SpUtils.getInstance().putString(LOGIN_PHONE_SP, "");
            SpUtils.getInstance().putString(LOGIN_DATA_SP, "");
        }
    }

    public void setLogin(String phone, MoLoginDataBean data) {
        SpUtils.getInstance().putString(LOGIN_PHONE_SP, phone);
        SpUtils.getInstance().putString(LOGIN_DATA_SP, GsonUtils.getStringFromBean(data));
        setHasLogin(true);
    }

    public String getLoginPhone() {
        return SpUtils.getInstance().getString(LOGIN_PHONE_SP);
    }

    public MoLoginDataBean getLoginData() {
        return isHasLogin() ? GsonUtils.getFromClass(SpUtils.getInstance().getString(LOGIN_DATA_SP), MoLoginDataBean.class) : null;
    }
}
