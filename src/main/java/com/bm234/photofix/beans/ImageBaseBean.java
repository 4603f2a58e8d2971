/*
 * Carries one image-processing request through the app. It holds the source image as a path or
 * Uri, an optional second path, and the chosen ImgFixType. It also holds per-type parameters such
 * as regions, style and quality settings, and finally the path where the result is saved. It is a
 * plain mutable bean with no validation, so every field stays null or 0 until a caller sets it. It
 * implements Serializable so it can be passed along as one object.
 */
package com.bm234.photofix.beans;

import android.graphics.RectF;
import android.net.Uri;

import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.common.baidus.enums.TransStyle;

import java.io.Serializable;
import java.util.List;

/**
 * 图片处理Bean
 */
public class ImageBaseBean implements Serializable {
    private ImgFixType imgFixType; // 图片处理类型
    private String imgPath; // 图片地址
    private String otherImgPath; // 另一张图片的路径
    private Uri imgUri; // Uri路径
    private BaiduImageHttpUtils.QualityControl qualityControl; // 质量控制参数
    private FaceActionType faceActionType;
    private RectF rectF; // 矩形区域
    private List<RectF> rectFS; // 矩形区域列表
    /**
     * Unset int fields read as 0, so a styleId or target of 0 cannot be told apart from a value
     * that was never set.
     */
    private int styleId; // 风格ID
    private TransStyle transStyle; //图片风格转换类型
    private int target;
    private String resultPath; // 结果保存地址

    public ImageBaseBean() {
    }

    /**
     * Sets only the source path, through its setter; every other field stays null or 0.
     */
    public ImageBaseBean(String imgPath) {
        setImgPath(imgPath);
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getOtherImgPath() {
        return otherImgPath;
    }

    public void setOtherImgPath(String otherImgPath) {
        this.otherImgPath = otherImgPath;
    }

    public ImgFixType getImgFixType() {
        return imgFixType;
    }

    public void setImgFixType(ImgFixType imgFixType) {
        this.imgFixType = imgFixType;
    }

    public TransStyle getTransStyle() {
        return transStyle;
    }

    public void setTransStyle(TransStyle transStyle) {
        this.transStyle = transStyle;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public FaceActionType getFaceActionType() {
        return faceActionType;
    }

    public void setFaceActionType(FaceActionType faceActionType) {
        this.faceActionType = faceActionType;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public BaiduImageHttpUtils.QualityControl getQualityControl() {
        return qualityControl;
    }

    public void setQualityControl(BaiduImageHttpUtils.QualityControl qualityControl) {
        this.qualityControl = qualityControl;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it are seen by
     * every later reader of this bean.
     */
    public List<RectF> getRectFS() {
        return rectFS;
    }

    public void setRectFS(List<RectF> rectFS) {
        this.rectFS = rectFS;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }
}
