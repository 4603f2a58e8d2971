/*
 * Adds a rubber-band pull to NestedScrollView: while the content sits at its top or at or past its
 * bottom scroll limit, finger moves shift the single child by a quarter of the drag, and releasing
 * animates it back to the bounds saved on the first shift. The child is taken in onFinishInflate
 * or onMeasure, onMeasure computes the bottom limit, and onTouchEvent feeds each event to
 * commOnTouchEvent before the normal scroll handling. A downward pull past triggerOffset draws a
 * hint string during the drag and calls the OnElasticListener on release.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public class ElasticScrollView extends NestedScrollView {

    /**
     * Only the first child is handled, so the view expects one content child.
     */
    private View mInnerView;//内嵌子view
    /**
     * Last Y seen in a move; it is not set on ACTION_DOWN, which is why isCount gates the first
     * move.
     */
    private float mDownY;

    /**
     * Child bounds before the first shift; empty means the child is not displaced, which
     * isNeedAnimation tests.
     */
    private Rect mRect = new Rect();//原始位置

    /**
     * False until the first move after a release has recorded a starting Y.
     */
    private boolean isCount = false;
    private int mWidth;
    private int mHeight;
    /**
     * Scroll position at which the bottom of the content meets the bottom of the view.
     */
    private int offset;
    private Paint textPant;
    private int textSize = 30;
    private String topString = "松开刷新";

    private TextView textView;

    /**
     * Sum of damped shifts in the current drag; it goes negative when pulling down.
     */
    private float offsetY = 0f;

    /**
     * The hint and callback need offsetY below -80, that is, a damped pull down of more than 80
     * px, about 320 px of finger travel.
     */
    private float triggerOffset = 80;

    /**
     * Hint text is drawn only while this is true.
     */
    private boolean isNeedAddText = false;







    public ElasticScrollView(Context context) {
        super(context);
        initPaint();
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() > 0) {
            mInnerView = getChildAt(0);
        }
    }

    public void initPaint(){
        textPant = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPant.setStyle(Paint.Style.FILL);
        textPant.setTextAlign(Paint.Align.CENTER);
        textPant.setColor(Color.parseColor("#80f1805d"));
        textPant.setStrokeWidth(3);
        textPant.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取布局宽高
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        //计算内嵌子view的高度超出部分
        //代码中用 addView 加入的子view 不经过 onFinishInflate，在此取得
        if (mInnerView == null) {
            mInnerView = getChildAt(0);
        }
        // The child must exist and carry margin layout params, or this line throws.
        ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams) mInnerView.getLayoutParams();
        // Example: child measured at 2000 px with no margins in a 1200 px view gives offset 800,
        // so scrollY 800 means the bottom is reached.
        offset = mInnerView.getMeasuredHeight() - mlp.topMargin - mlp.bottomMargin - mHeight;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev){
        // The shift runs alongside, not instead of, NestedScrollView's own handling of the same
        // event.
        if (mInnerView != null) {
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 监听的触摸事件
     * @param ev
     */
    public void commOnTouchEvent(MotionEvent ev){
        float currentY;
        int unConsumedY;//滑动距离 正上完 负下拉
        int dampedY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = ev.getY();
                // Positive when the finger moves up, negative when it pulls down.
                unConsumedY = (int)(mDownY - currentY);
                //松开后的第一次移动只记录起点
                if(!isCount){
                    unConsumedY = 0;
                }
                mDownY = currentY;
                if(isNeedMove()){
                    // Integer division truncates toward zero: a 10 px move shifts 2 px, while
                    // moves under 4 px shift nothing.
                    dampedY = unConsumedY/4;
                    offsetY+=dampedY;//增加阻尼 看起来有点弹簧的拉伸感
                    if(listener!=null){//add刷新提示
                        // Example: a pull that brings offsetY to -100 gives -100 + 80 < 0, so the
                        // hint turns on.
                        if(offsetY + triggerOffset < 0){
                            isNeedAddText = true;
                        }
                    }
                    //保存原始位置
                    if (mRect.isEmpty()) {
                        // Saved only on the first shift of a drag, so later shifts cannot
                        // overwrite the resting bounds.
                        mRect.set(mInnerView.getLeft(), mInnerView.getTop(),
                                mInnerView.getRight(), mInnerView.getBottom());
                    }
                    //移动布局 旧的view  item
                    mInnerView.layout(mInnerView.getLeft(), mInnerView.getTop() - dampedY,
                            mInnerView.getRight(), mInnerView.getBottom() - dampedY);
                }
                isCount = true;
                break;
            case MotionEvent.ACTION_UP:
                isNeedAddText = false;
                //每次松开都重新记录下一次拖动的起点
                isCount = false;
                // Only when the child was actually shifted, so plain scrolls do not animate.
                if (isNeedAnimation()) {
                    //开启动画
                    translateAnimator();
                }
                if(listener!=null){//add回调
                    // Uses the same threshold as the move step and runs before offsetY is reset.
                    if(offsetY + triggerOffset < 0){
                        listener.OnElastic();
                    }
                }
                // Reset so the next drag accumulates from zero.
                offsetY = 0;
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isNeedAddText){

            // The hint sits below the top by half the pulled distance plus 10 px: offsetY -200
            // draws it at y 110, centred horizontally.
            canvas.drawText(topString, getWidth()/2, Math.abs((offsetY)/2)+10, textPant);
            // Requests another frame while the hint shows, so it is redrawn with the current
            // offsetY until release clears the flag.
            invalidate();
        }
    }

    public void translateAnimator() {
        // The child is laid back at its saved bounds at once, while this animation draws it with a
        // vertical offset running from its current top to the saved top over 300 ms, using an
        // anticipate curve of tension 3.
        TranslateAnimation ta = new TranslateAnimation(0, 0, mInnerView.getTop(), mRect.top);
        ta.setDuration(300);
        ta.setInterpolator(new AnticipateInterpolator(3));
        mInnerView.startAnimation(ta);
        mInnerView.layout(mRect.left, mRect.top, mRect.right, mRect.bottom);
        // Clearing makes isNeedAnimation false and lets the next drag save fresh bounds.
        mRect.setEmpty();
    }

    /**
     * 是否需要开启动画
     */
    public boolean isNeedAnimation() {
        return !mRect.isEmpty();
    }

    public boolean isNeedMove() {
        // True at the top or at and past the bottom limit; when the content is shorter than the
        // view, offset is negative, so this is always true.
        return getScrollY()==0||getScrollY()>=offset;
    }


    //为pullToRefresh添加监听器

    private OnElasticListener listener;
    /**
     * Also enables the hint text, which is only turned on while a listener is set.
     */
    public interface OnElasticListener{
        void OnElastic();
    }
    public void setListener(OnElasticListener listener){
        this.listener = listener;
    }


    /**
     * Takes effect the next time the hint is drawn.
     */
    public void setTopString(String string){
        topString = string;
    }






}
