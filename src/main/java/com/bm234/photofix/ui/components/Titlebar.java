/*
 * Title bar inflated from title_layout with a left icon, a centred title and a right icon. The
 * attribute constructor reads the title text and both icon resources from XML and hides each icon
 * whose resource is absent. The setters show an icon again when they set its image, and click
 * listeners go straight to the two ImageViews.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm234.photofix.R;

public class Titlebar extends LinearLayout {
    /**
     * Holds only the XML title; setTitle changes the text view but not this field.
     */
    private String title;
    private ImageView ivLeft;
    private ImageView ivRight;


    private TextView tvCenter;

    public Titlebar(Context context) {
        super(context);
        initView(context);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Only this constructor reads XML attributes; the one-argument constructor leaves the
        // icons as the layout defines them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Titlebar);
        // getString returns null when titleText is absent, which the TextView shows as no text.
        title = typedArray.getString(R.styleable.Titlebar_titleText);
        tvCenter.setText(title);
        // 获取leftIcon属性值
        int leftIcon = typedArray.getResourceId(R.styleable.Titlebar_LeftIconRes, 0);
        if (leftIcon == 0) {
            // INVISIBLE rather than GONE, so the empty icon slot still takes up its space in the
            // layout.
            ivLeft.setVisibility(INVISIBLE);
        } else {
            ivLeft.setImageResource(leftIcon);
        }
        // 获取rightIcon属性值
        int rightIcon = typedArray.getResourceId(R.styleable.Titlebar_RightIconRes, 0);
        if (rightIcon == 0) {
            ivRight.setVisibility(INVISIBLE);
        } else {
            ivRight.setImageResource(rightIcon);
        }
        // 回收TypedArray资源
        typedArray.recycle();
    }

    private void initView(Context context) {
        // 初始化布局
        LayoutInflater.from(context).inflate(R.layout.title_layout, this, true);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvCenter = findViewById(R.id.tv_center);
    }

    /**
     * This also undoes the INVISIBLE that the constructor sets when no icon was given.
     */
    public void setLeftIcon(int iconResource) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageResource(iconResource);
    }

    public void setRightIcon(int iconResource) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(iconResource);
    }

    public void setLeftInfo(int iconResource, OnClickListener listener) {
        setLeftIcon(iconResource);
        setLeftOnClickListener(listener);
    }

    public void setRightInfo(int iconResource, OnClickListener listener) {
        setRightIcon(iconResource);
        setRightOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setTitle(String titleStr) {
        tvCenter.setText(titleStr);

    }
    /**
     * Sets the background colour of the whole bar; the title text colour stays as it was.
     */
    public void setTitleColor(int color) {
        this.setBackgroundColor(color);
    }
}
