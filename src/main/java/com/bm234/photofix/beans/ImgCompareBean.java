/*
 * Holds a pair of resource ids for a before/after comparison; MipmapUtil.getImgCompareByName fills
 * imgA from a name ending in a and imgB from the matching name ending in b.
 */
package com.bm234.photofix.beans;

/**
 * A/B对比资源的bean
 */
public class ImgCompareBean {
    private Integer imgA;
    private Integer imgB;

    public ImgCompareBean(Integer imgA, Integer imgB) {
        setImgA(imgA);
        setImgB(imgB);
    }

    public Integer getImgA() {
        return imgA;
    }

    public void setImgA(Integer imgA) {
        this.imgA = imgA;
    }

    public Integer getImgB() {
        return imgB;
    }

    public void setImgB(Integer imgB) {
        this.imgB = imgB;
    }
}
