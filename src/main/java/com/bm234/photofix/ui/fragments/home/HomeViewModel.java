package com.bm234.photofix.ui.fragments.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the home screen. HomeFragment only obtains it, so it holds no data.
 */
public class HomeViewModel extends ViewModel {

    public HomeViewModel() {
    }
}
