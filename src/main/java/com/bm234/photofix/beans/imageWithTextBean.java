/*
 * Holds one selectable list item: an image resource id with optional text, plus a style-transfer
 * type and a numeric style id that are set after construction. Only name, style and styleId can
 * change, imgRes is fixed by either constructor, and styleId is 0 until set.
 */
package com.bm234.photofix.beans;

import com.bm234.photofix.common.baidus.enums.TransStyle;

/**
 * 带文字的图片选择项
 */
public class imageWithTextBean {
    private int imgRes; // 图片资源id
    private String name; // 显示的文字
    private TransStyle style; // 风格转换类型
    private int styleId; // 风格ID

    public imageWithTextBean(int imgRes) {
        this.imgRes = imgRes;
    }

    public imageWithTextBean(int imgRes, String name) {
        this.imgRes = imgRes;
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TransStyle getStyle() {
        return style;
    }

    public void setStyle(TransStyle style) {
        this.style = style;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
