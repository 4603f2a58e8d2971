/*
 * Lists the kinds of processing an ImageBaseBean can request; renaming a constant changes its
 * name() value.
 */
package com.bm234.photofix.beans;

/**
 * 图片修复类型的enum
 */
public enum ImgFixType {
    dehaze, colourize, styleTrans, custonmizeStylizationByStyleId, custonmizeStylizationByImg, selfieAnime, contrastEnhance, qualityEnhance, stretchRestore,
    inpainting, editattrsex, editattrage, inpaintings, definitionEnhance, colorEnhance, denoise
}
