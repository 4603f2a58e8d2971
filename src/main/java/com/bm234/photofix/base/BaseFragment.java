/*
 * Generic base fragment that builds its ViewBinding with BindingUtil when its view is created. It
 * calls initView and then initData before returning the root view. It drops the binding when the
 * view is destroyed. Subclasses supply the binding type and the two hooks.
 */
package com.bm234.photofix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.bm234.photofix.common.BindingUtil;

/**
 * fragment的抽取，主要设置View绑定-生成
 */
public abstract class BaseFragment<Binding extends ViewBinding> extends Fragment {

    protected Binding binding;
    public static String  DATA = "data";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false so the binding does not attach itself to the container and the fragment
        // manager attaches the returned root.
        binding = BindingUtil.createBinding(this,container,false);
        View root = binding.getRoot();
        initView();
        initData();
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a destroyed view is no longer referenced. Subclasses must not use binding
        // after this point.
        binding = null;
    }
    public abstract void initView();
    public abstract void initData();
}
