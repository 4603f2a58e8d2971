/*
 * Declares sixteen constants named by Chinese style labels; the enum has no fields or methods.
 */
package com.bm234.photofix.common.baidus.enums;

public enum ErnievilgStyle {
    探索无限,
    古风,
    二次元,
    写实风格,
    浮世绘,
    未来主义,
    像素风格,
    概念艺术,
    赛博朋克,
    洛丽塔风格,
    巴洛克风格,
    超现实主义,
    水彩画,
    蒸汽波艺术,
    油画,
    卡通画,
}
