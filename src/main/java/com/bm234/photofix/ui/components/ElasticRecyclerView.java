package com.bm234.photofix.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ElasticRecyclerView extends RecyclerView {


    public ElasticRecyclerView(Context context) {
        super(context);
    }

    public ElasticRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ElasticRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        return super.onTouchEvent(e);
    }

    /**
     * Never intercepts, so child views always get the gesture first. The list scrolls through its
     * own onTouchEvent only when no child consumes the events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
