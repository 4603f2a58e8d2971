/*
 * Shows two bitmaps of the same size split by a vertical line whose position follows a draggable
 * tab child: bitmap2 fills the area left of the line and bitmap1 the area right of it. Dragging
 * the tab changes its left margin, and onDraw reads the tab's x to place the split, so each move
 * redraws both halves. setBitmaps and setImageResouses record the first image's size so that
 * onMeasure and a one-shot layout listener can size the view to that aspect ratio, then scale both
 * bitmaps to the view's final width and height. wrapMode, decided at the first layout, chooses
 * whether the height comes from the image or from the layout.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm234.photofix.R;

import java.util.Timer;
import java.util.TimerTask;

public class PhotoCompareView extends RelativeLayout {
    private ImageView ivTab;
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Paint paint;
    /**
     * Both Rects are reused by every onDraw call, each as the source and destination of one half,
     * so drawing allocates no Rect.
     */
    private Rect rect1;
    private Rect rect2;

    /**
     * These hold the first bitmap's size as set, and stay 0 until an image is given; onMeasure
     * reads 0 as no image yet.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    /**
     * This is 1.5 times the tab's laid-out width and is set at the first layout. Half of it
     * offsets the divider from the tab's x, and all of it limits how far right the tab may go.
     */
    private float tabWidth;
    /**
     * When true, the height comes from the image aspect ratio. It starts true and is settled at
     * the first layout from the layout height being WRAP_CONTENT or 0.
     */
    private boolean wrapMode = true;

    private boolean needAutoMove = true;
    //获取x坐标
    float x = 0;
    //获取y坐标
    float y = 0;

    public PhotoCompareView(Context context) {
        super(context);
        initView(context);
    }

    public PhotoCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setWillNotDraw(false);
        // A ViewGroup skips its own onDraw unless setWillNotDraw(false) is called, which the line
        // above does; the inflation here creates iv_tab, which the listener below needs.
        LayoutInflater.from(context).inflate(R.layout.photo_compare_layout, this, true);
        // 初始化Rect
         rect1 = new Rect();
         rect2 = new Rect();

        // 获取ivTab的引用
        ivTab = findViewById(R.id.iv_tab);
        ivTab.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //通知父控件不要干扰该控件的事件响应
                        getParent().requestDisallowInterceptTouchEvent(true);
                        //获取相对于按钮自身的坐标
                        x = motionEvent.getX();
                        y = motionEvent.getY();
                        // The divider turns red while pressed and goes back to white on ACTION_UP
                        // or ACTION_CANCEL.
                        paint.setColor(Color.RED);
                        invalidate();
                        // fillAfter keeps the tab at 1.3x until ACTION_UP or ACTION_CANCEL calls
                        // clearAnimation.
                        ivTab.startAnimation(scaleAnimation);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //通知父控件可以干扰该控件的事件响应
                        getParent().requestDisallowInterceptTouchEvent(false);
                        paint.setColor(Color.WHITE);
                        ivTab.clearAnimation();
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //控制按钮的位置
                        setViewLocation((int) (motionEvent.getX() - x),(int)(motionEvent.getY() - y));
                        break;
                }
                // Returning true for every action keeps this listener receiving the rest of the
                // gesture.
                return true;
            }
        });
        initPaint();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs only once and later layouts do not
                // move the tab back.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tabWidth = (float) (ivTab.getWidth() * 1.5);
                if(getLayoutParams().height == LayoutParams.WRAP_CONTENT || getLayoutParams().height ==0){
                    wrapMode = true;
                }else{
                    wrapMode = false;
                }

                ViewGroup.MarginLayoutParams mLayoutParams= (RelativeLayout.LayoutParams) ivTab.getLayoutParams();
                // The tab is placed near the horizontal middle, at half the view width minus half
                // of the tab's height.
                mLayoutParams.leftMargin=getWidth()/2 - ivTab.getHeight() / 2;
                ivTab.setLayoutParams(mLayoutParams);

                // This nested listener only removes itself at the tab's next layout.
                ivTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ivTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        });
        initAnimation();
    }

    private ScaleAnimation scaleAnimation;
    private float posix;
    private float viewWidth;
    private float temppox;
    private float moveSpeed = 1;
    private boolean isAdd = true;
    /**
     * Bounces the tab between 1/6 and 5/6 of the view width on a Timer thread, one moveSpeed step
     * every 30 ms after a 10 ms delay. Each position is posted to the main thread, since view
     * changes must happen there.
     */
    private void startMove() {
        Timer timer = new Timer();

        posix = ivTab.getX();
        // The width is read once here, so the bounds stay fixed for the whole run even if the view
        // is resized.
        viewWidth = getWidth();
        temppox = posix;

        Log.d("debug_trace","posix:"+posix+"--viewWidth:"+viewWidth+"--temppox:"+temppox );
        Handler handler = new Handler(Looper.getMainLooper());
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(isAdd){
                    posix += moveSpeed;
                }else{
                    posix -= moveSpeed;
                }

                // With a width of 1080 the direction turns back above 900 and forward below 180.
                if(posix > viewWidth * 5 / 6){
                    isAdd = false;
                }
                if(posix < viewWidth * 1 / 6){
                    isAdd = true;
                }
                // The timer stops on the first rightward tick whose position exactly equals the
                // starting x.
                if(isAdd &&posix == temppox){
                    timer.cancel();
                }

                Log.d("debug_trace","posix:"+posix+"--viewWidth:"+viewWidth+"--temppox:"+temppox );
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // posix goes in as the x argument, which setViewLocation adds to the tab's
                        // left margin.
                        setViewLocation((int) posix,0);
                    }
                });
            }
        },10,30);
    }



    private void initAnimation() {
        // The pivot is the tab's own centre, so the tab grows in place rather than toward a
        // corner.
        scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);
    }

    /**
     * bit1's size sets the aspect ratio, and bit2 is scaled to the same width and height so that
     * the two halves line up even if their sizes differ.
     */
    public void setBitmaps(Bitmap bit1, Bitmap bit2){
        // 设置位图数据
        imgWidth = bit1.getWidth();
        imgHeight = bit1.getHeight();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        RelativeLayout.LayoutParams nLayoutParams= (RelativeLayout.LayoutParams) layoutParams;

        if(wrapMode && getWidth() != 0) {
            // Before the first layout getWidth() is 0 and wrapMode is not yet decided, so the
            // height is then left as set and computed in the listener below. The integer math
            // truncates. For example, a width of 1080 and a 2000x1500 image give
            // 1080 * 1500 / 2000 = 810.
            nLayoutParams.height = (getWidth() * imgHeight / imgWidth);
        }

        // This runs at the next layout, which setLayoutParams below requests, when getWidth is
        // known.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams nLayoutParams= (RelativeLayout.LayoutParams) getLayoutParams();
                if(wrapMode) {
                    nLayoutParams.height = (getWidth() * imgHeight / imgWidth);
                    setLayoutParams(nLayoutParams);
                }

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Both bitmaps are scaled to exactly the view width and its height: the computed
                // one in wrap mode, else the laid-out one, as the layout height may be
                // MATCH_PARENT. That lets onDraw use the same Rect as source and destination.
                int height = wrapMode ? nLayoutParams.height : getHeight();
                bitmap1 = Bitmap.createScaledBitmap(bit1, getWidth(), height, true);
                bitmap2 = Bitmap.createScaledBitmap(bit2, getWidth(), height, true);

                // A tab that is not laid out yet has height 0, so its vertical centring is
                // skipped; otherwise it is centred on the view's current height.
                if(ivTab.getHeight()!=0) {
                    ViewGroup.MarginLayoutParams mLayoutParams= (RelativeLayout.LayoutParams) ivTab.getLayoutParams();
                    mLayoutParams.topMargin=getHeight()/2 - ivTab.getHeight() / 2;
                    ivTab.setLayoutParams(mLayoutParams);
                }

                invalidate();
            }
        });

        // Setting the same params object back requests a layout, which fires the listener above.
        setLayoutParams(layoutParams);
        invalidate();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Follows the same sizing flow as setBitmaps but decodes both resources itself in RGB_565, at
     * two bytes per pixel. inScaled lets the decoder scale by screen density, so imgWidth and
     * imgHeight are the decoded size.
     */
    public void setImageResouses(int res1,int res2) {
        // 设置位图数据
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap1 = BitmapFactory.decodeResource(getResources(), res1,opts);
        imgWidth = bitmap1.getWidth();
        imgHeight = bitmap1.getHeight();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        RelativeLayout.LayoutParams nLayoutParams= (RelativeLayout.LayoutParams) layoutParams;

        // This is the same pre-layout guard as in setBitmaps: while the width is still 0 the
        // height waits for the listener.
        if(wrapMode && getWidth() != 0) {
            nLayoutParams.height = (getWidth() * imgHeight / imgWidth);
        }

        bitmap2 = BitmapFactory.decodeResource(getResources(), res2,opts);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams nLayoutParams= (RelativeLayout.LayoutParams) getLayoutParams();

                if(wrapMode) {
                    nLayoutParams.height = (getWidth() * imgHeight / imgWidth);
                    setLayoutParams(nLayoutParams);
                }
                int height = wrapMode ? nLayoutParams.height : getHeight();
                // Until this runs, onDraw draws the decoded bitmaps unscaled, cropped to the view,
                // because it uses one Rect as both source and destination.
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, getWidth(), height, true);
                bitmap2 = Bitmap.createScaledBitmap(bitmap2, getWidth(), height, true);
                invalidate();

                if(ivTab.getHeight()!=0) {
                    ViewGroup.MarginLayoutParams mLayoutParams= (RelativeLayout.LayoutParams) ivTab.getLayoutParams();
                    mLayoutParams.topMargin=getHeight()/2 - ivTab.getHeight() / 2;
                    ivTab.setLayoutParams(mLayoutParams);
                }
            }
        });

        setLayoutParams(layoutParams);
        invalidate();
    }

    public void setTabIcon(int icon) {
        ivTab.setImageResource(icon);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
    }

    /**
     * Adds x to the tab's left margin and applies the result only while the margin lies between 0
     * and the view width minus tabWidth; otherwise the margin held in the params object is clamped
     * to the nearer limit. For example, a width of 1080 and a tabWidth of 60 allow margins 0 to
     * 1020. y is never read.
     */
    private void setViewLocation(int x ,int y){
        LayoutParams mLayoutParams= (LayoutParams) ivTab.getLayoutParams();
        mLayoutParams.leftMargin+=x;
        if(mLayoutParams.leftMargin >= 0 && mLayoutParams.leftMargin <= (getWidth() - tabWidth)) {
            ivTab.setLayoutParams(mLayoutParams);
        } else if (mLayoutParams.leftMargin < 0) {
            mLayoutParams.leftMargin = 0;
        } else if (mLayoutParams.leftMargin > (getWidth() - tabWidth)) {
            mLayoutParams.leftMargin = (int) (getWidth() - tabWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // This checks the layout height itself rather than wrapMode, and with a known image it
        // forces the height from the width; for example, a parent width of 1080 and a 4000x3000
        // image give exactly 810.
        if(getLayoutParams().height == LayoutParams.WRAP_CONTENT  && imgWidth !=0 && imgHeight !=0){
            int view_height =  (parentWidth * imgHeight / imgWidth);

            // 以此高度测量当前视图和子视图
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view_height, MeasureSpec.EXACTLY);
        }else  if(imgHeight == 0){
            setMeasuredDimension(parentWidth, 1);
            // 测量子视图
            measureChildren(parentWidth,1);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until both bitmaps exist, only the divider line is drawn.
        if(bitmap1!=null&&bitmap2!=null) {

            // bitmap1 右侧，bitmap2 左侧，以分隔线为界
            int tabstartX = (int) ((ivTab.getX()) + tabWidth / 2);
            rect1.left=tabstartX;
            rect1.top=0;
            rect1.right= getWidth();
            rect1.bottom= getHeight();
            canvas.drawBitmap(bitmap1, rect1, rect1, paint);

            rect2.left = 0;
            rect2.top = 0 ;
            rect2.right = tabstartX;
            rect2.bottom = getHeight();

            canvas.drawBitmap(bitmap2, rect2, rect2, paint);
        }

        // The line uses the paint that the touch listener switches between white and red, with a
        // width of 3.
        canvas.drawLine(ivTab.getX() + tabWidth/2,0, ivTab.getX() + tabWidth/2,getHeight(), paint);


        // 调用父类的onDraw方法
        super.onDraw(canvas);
    }

    public void setNeedAutoMove(boolean need) {
        needAutoMove = need;
    }
}
