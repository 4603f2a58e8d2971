/*
 * Builds a ViewBinding for an activity or fragment by reflection. It reads the first type argument
 * of the caller's direct generic superclass as the binding class, then calls that class's static
 * inflate method. Both createBinding methods go through findViewBinding and then one of the two
 * private inflate wrappers. Those wrappers catch every exception and return null, so callers get
 * null rather than an exception when inflation fails.
 */
package com.bm234.photofix.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 利用反射，根据父类的泛型参数创建ViewBinding
 */
public class BindingUtil {

    /**
     * 通过父类的泛型参数得到ViewBinding的类
     * @param object
     * @return
     */
    private static Class<? extends ViewBinding> findViewBinding(Object object){

        Type superclass = object.getClass().getGenericSuperclass();
        if (superclass == null) {
            return null;
        }
        // The cast requires the direct superclass to be declared with type arguments, as in a base
        // class like Base<FooBinding>, and the first argument must be the binding class.
        Type[] actualTypeArguments = ((ParameterizedType) superclass).getActualTypeArguments();
        if (actualTypeArguments.length == 0) {
            return null;
        }
        return (Class<? extends ViewBinding>) actualTypeArguments[0];
    }

    /**
     * 创建ViewBinding对象
     * @param clazz
     * @param inflater
     * @param <Binding>
     * @return
     */
    private static <Binding> Binding createViewBinding(Class<? extends ViewBinding> clazz, LayoutInflater inflater) {
        try {
            // Generated bindings expose a static inflate(LayoutInflater), so the receiver passed
            // to invoke is ignored; a null clazz throws inside the try and also ends as null.
            return (Binding) clazz.getMethod("inflate", LayoutInflater.class)
                    .invoke(clazz, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建Fragment的ViewBinding对象
     * @param clazz
     * @param inflater
     * @param container
     * @param attachToRoot
     * @param <Binding>
     * @return
     */
    private static <Binding> Binding creatFragmentViewBinding(Class<? extends ViewBinding> clazz, LayoutInflater inflater,
                                                              ViewGroup container, Boolean attachToRoot) {
        try {
            // The boolean.class signature matches inflate(LayoutInflater, ViewGroup, boolean);
            // invoke unboxes the Boolean argument, and a null one fails and returns null.
            return (Binding) clazz.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class)
                    .invoke(clazz, inflater, container, attachToRoot);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 传入一个AppCompatActivity子类的对象，转换为一个ViewBinding对象
     * @param activity
     * @param <Binding>
     * @return
     */
    public static <Binding extends ViewBinding> Binding createBinding(AppCompatActivity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        return createViewBinding(findViewBinding(activity), inflater);
    }

    /**
     * 传入一个Fragment子类的对象，转换为一个ViewBinding对象
     * @param fragment
     * @param container
     * @param attachToRoot
     * @param <Binding>
     * @return
     */
    public static <Binding extends ViewBinding> Binding createBinding(Fragment fragment, ViewGroup container, Boolean attachToRoot) {
        return creatFragmentViewBinding(findViewBinding(fragment), fragment.getLayoutInflater(), container,attachToRoot);
    }

}
