/*
 * Looks up drawable ids in the generated R.mipmap class by field-name prefix, returning them
 * either as a flat list or as A/B pairs for comparisons.
 */
package com.bm234.photofix.common;

import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImgCompareBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MipmapUtil {

    /**
     * 根据名称前缀，得到mipmap资源
     * @param startFix
     * @return
     */
    public static List<Integer> getImageValuesByName(String startFix) {
        try {
            Class<R.mipmap> mipMapClass = R.mipmap.class;
            Field[] fields = mipMapClass.getFields();
            List<Integer> rs = new ArrayList<>();
            for (Field f : fields) {
                if (f.getName().startsWith(startFix)) {
                    // Resource fields are static, so the object passed to getInt is ignored;
                    // results follow getFields order, which Java does not specify.
                    rs.add(f.getInt(mipMapClass));
                }
            }
            return rs;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 从mipmap中，找到2组名称为***a, ***b的集合
     * @param startFix
     * @return
     */
    public static List<ImgCompareBean> getImgCompareByName(String startFix) {
        try {
            Class<R.mipmap> mipMapClass = R.mipmap.class;
            Field[] fields = mipMapClass.getFields();
            List<ImgCompareBean> rs = new ArrayList<>();
            for (Field f : fields) {
                // For prefix demo, a field demo1a yields the name demo1b, and a bean is added only
                // if that field exists; an a field with no b partner is skipped.
                if (f.getName().startsWith(startFix) && f.getName().endsWith("a")) {
                    String name = f.getName();
                    String compareName = name.substring(0, name.length()-1) + "b";
                    for (Field compareField : fields) {
                        if (compareField.getName().equals(compareName)) {
                            rs.add(new ImgCompareBean(f.getInt(mipMapClass), compareField.getInt(mipMapClass)));
                        }
                    }
                }
            }
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
            // Failure yields null rather than an empty list, so callers must check for both.
            return null;
        }
    }
}
