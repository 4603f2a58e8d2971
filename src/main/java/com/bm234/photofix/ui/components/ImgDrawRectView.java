/*
 * Image view on which the user drags out rectangles with one finger, drawn as translucent green
 * boxes over the image. In single mode one rect is drawn and on release it becomes the list's only
 * entry; in multiple mode each release appends the rect, labels it from 1 on screen and starts a
 * fresh one. getRect and getRects return copies scaled by the view width, and the mode setters
 * move rects between the field and the list.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class ImgDrawRectView extends AppCompatImageView {

    /**
     * Rect being dragged, and in single mode the rect on show; removals replace it with a zero
     * RectF rather than null.
     */
    private RectF rect;

    /**
     * Finished rects in view pixels.
     */
    private List<RectF> list;

    private boolean isMultipelRectMode = false;

    /**
     * Labels are placed textMargin to the right of and above each box's top-left corner.
     */
    private int textMargin = 10;
    private int textSize = 40;

    Paint paint;
    Paint textPant;

    public ImgDrawRectView(Context context) {
        super(context);
        init();
    }

    public ImgDrawRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImgDrawRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isMultipelRectMode){
            // Labels are 1-based list positions.
            for(int i = 0;i<list.size();i++){
                canvas.drawRect(list.get(i), paint);
                canvas.drawText(String.valueOf(i+1), list.get(i).left + textMargin,list.get(i).top - textMargin, textPant);
            }

        }
        if(rect !=null){
            // A rect reset to zeros is not drawn.
            if(rect.width() != 0 || rect.height()!=0){
                canvas.drawRect(rect, paint);
            }
        }

    }

    public void removeLastRect(){
        if(list!=null && list.size()>0){
            // Drops the most recently added rect.
            list.remove(list.size()-1);
            // In single mode the list holds the drawn rect itself, so it goes too.
            if(!isMultipelRectMode){
                rect = new RectF(0,0,0,0);
            }
            invalidate();
        }else if(!isMultipelRectMode){
            rect = new RectF(0,0,0,0);
            invalidate();
        }
    }

    /**
     * Clears both the list and the current rect.
     */
    public void removeAllRect(){
        if(list!=null){
            list.clear();
            rect = new RectF(0,0,0,0);
            invalidate();
        }
    }


    /**
     * Each coordinate, top and bottom included, is divided by the width: in a 1000 px wide view,
     * (left 100, top 200, right 300, bottom 400) becomes (0.1, 0.2, 0.3, 0.4). Before layout the
     * width is 0, and float division then gives infinite or NaN values.
     */
    public List<RectF> getRects(){
        List<RectF> tmplist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RectF r = new RectF();
            r.top = list.get(i).top / getWidth();
            r.left = list.get(i).left / getWidth();
            r.right = list.get(i).right / getWidth();
            r.bottom = list.get(i).bottom / getWidth();
            tmplist.add(r);
        }
        return tmplist;
    }

    /**
     * Same scaling as getRects, applied to the current rect only.
     */
    public RectF getRect(){
        RectF r = new RectF();
        r.top = rect.top / getWidth();
        r.left = rect.left / getWidth();
        r.right = rect.right / getWidth();
        r.bottom = rect.bottom / getWidth();
        return r;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event){


        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Starts a new corner at the touch point; the parent is told not to intercept, so
                // a scrolling parent cannot take the drag.
                rect.left = event.getX();
                rect.top = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case  MotionEvent.ACTION_MOVE:
                // A second finger hands the gesture back to the parent and the default handling;
                // the rect keeps its last one-finger corner.
                if(event.getPointerCount()>=2){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(event);
                }
                rect.right = event.getX();
                rect.bottom = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The corner may lie above or left of the start, giving a rect with negative width
                // or height.
                rect.right = event.getX();
                rect.bottom = event.getY();
                if(isMultipelRectMode){
                    // The list keeps this same object, so a new RectF is needed for the next drag.
                    list.add(rect);
                    rect = new RectF(0,0,0,0);
                    invalidate();
                }else{
                    // The stored entry is the rect object itself, so the next drag edits it in
                    // place.
                    list.clear();
                    list.add(rect);
                }
                break;
        }
        // Every event is consumed so the whole gesture stays with this view.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void init(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(0x5500FF00);
        paint.setStrokeWidth(4);
        textPant = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPant.setStyle(Paint.Style.FILL);
        textPant.setColor(Color.GREEN);
        textPant.setStrokeWidth(3);
        textPant.setTextSize(textSize);
        rect = new RectF(0,0,0,0);
        list = new ArrayList<>();

    }

    /**
     * A current rect with non-zero width and height becomes the first list entry; everything else
     * is discarded.
     */
    public void setMultipelRectMode(){
        isMultipelRectMode = true;
        if(list!=null){
            list.clear();
            if(rect!=null && rect.width() != 0 && rect.height() != 0){
                list.add(rect);
                rect = new RectF(0,0,0,0);
            }
            invalidate();
        }

    }

    /**
     * The first listed rect becomes the current one and the rest are dropped; with an empty list
     * the current rect is kept.
     */
    public void setSingleRectMode(){
        isMultipelRectMode = false;
        if(list!=null){
            if(list.size()>0){
                rect = list.get(0);
            }

            list.clear();
            invalidate();
        }
    }

}
