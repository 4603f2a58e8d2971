/*
 * Pairs each of nine constants with a Chinese display name and a mipmap drawable id. getList
 * copies values() into a new ArrayList, and getStyleByName scans the constants for an exact
 * display-name match.
 */
package com.bm234.photofix.common.baidus.enums;

import com.bm234.photofix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum TransStyle implements Serializable {
    cartoon("卡通画风格", R.mipmap.style_katong),
    pencil("铅笔风格", R.mipmap.style_qianbi),
    color_pencil("彩色铅笔画风格", R.mipmap.style_caiseqianbi),
    warm("彩色糖块油画风格", R.mipmap.style_caisetangkuaiyouhua),
    wave("神奈川冲浪里油画风格", R.mipmap.style_shennaichuanchognlangliyouhua),
    lavender("薰衣草油画风格", R.mipmap.style_xunyicaoyouhua),
    mononoke("奇异油画风格", R.mipmap.style_qiyiyouhua),
    scream("呐喊油画风格", R.mipmap.style_nahanyouhua),
    gothic("哥特油画风格", R.mipmap.style_geteyouhua);

    /**
     * name is the display label that getStyleByName compares, not the constant's own name(); for
     * example color_pencil matches 彩色铅笔画风格, not "color_pencil".
     */
    private String name;
    private int imgRes;

    TransStyle(String name, int imgRes) {
        this.name = name;
        this.imgRes = imgRes;
    }

    TransStyle() {
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the shared constant itself, so the new value is seen everywhere that constant is
     * used and alters what getStyleByName matches.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public static List<TransStyle> getList(){
        List<TransStyle> list = new ArrayList<>();
        for (TransStyle v : TransStyle.values()) list.add(v);
        return list;
    }

    /**
     * Returns null when nothing matches, including for a null argument, because equals is called
     * on the stored name rather than on the argument.
     */
    public static TransStyle getStyleByName(String styleName){
        for (TransStyle v : TransStyle.values()){
            if (v.name.equals(styleName))return v;
        }
        return null;
    }
 }
