/*
 * Zooms and pans an image by editing a Matrix that is set as the image matrix during gestures.
 * onTouchEvent passes each event to a ScaleGestureDetector and a GestureDetector, then runs its
 * own state machine: one finger drags from a saved matrix, and a second finger switches to pinch
 * mode, which rescales the saved matrix about the fingers' midpoint. scale is the zoom these
 * gestures have applied and is held between 1 and 2, so a double tap can toggle between those
 * ends.
 */
package com.bm234.photofix.ui.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This image view supports drag, pinch zoom and double-tap zoom through the image matrix. scale
 * tracks the zoom from the scale detector, the pinch and double tap.
 */
public class ZoomableImageView extends AppCompatImageView {
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * matrix is the one shown, and savedMatrix is its copy at the start of the current drag or
     * pinch, so each move is computed from that base rather than added up.
     */
    private Matrix matrix;
    private Matrix savedMatrix;

    private static final float MIN_SCALE_FACTOR = 1.0f;
    private static final float MAX_SCALE_FACTOR = 2.0f;
    /**
     * Set to scale when the second finger goes down; each pinch factor is taken relative to it.
     */
    private float baseScale = 1.0f;

    private static final int MODE_TRANS = 0;
    private static final int MODE_SCALE = 1;
    private int curentMode = MODE_TRANS;

    private PointF startPoint;
    private PointF midPoint;
    /**
     * The finger spacing when the pinch began; the current spacing divided by it gives the pinch
     * factor.
     */
    private float oldDistance = 1f;

    private float[] matrixValues;
    private float scale= 1.0f;
    private float tempScale;

    public ZoomableImageView(Context context) {
        super(context);
        init();
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        matrix = new Matrix();
        savedMatrix = new Matrix();
        startPoint = new PointF();
        midPoint = new PointF();

        matrixValues = new float[9];

        // An ImageView applies the image matrix only in MATRIX scale type.
        setScaleType(ImageView.ScaleType.MATRIX);

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                float newScale =  scale *scaleFactor;
                Log.d("debug_trace","onTouchEvent: scaleFactor="+scaleFactor+ "   scale="+scale +"   newScale="+newScale);
                // A step that would reach or pass either bound is dropped whole, not clamped: at
                // scale 1.9 a factor of 1.1 gives 2.09, so nothing changes.
                if(newScale > MIN_SCALE_FACTOR && newScale < MAX_SCALE_FACTOR) {
                    scale *= scaleFactor;
                    // midPoint is the one stored at ACTION_POINTER_DOWN.
                    matrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image returns to 1 and an unzoomed one jumps to 2, about the tapped
                // point; at scale 1.5 the factor is 1/1.5, about 0.67.
                float newScale = scale > MIN_SCALE_FACTOR ? MIN_SCALE_FACTOR : MAX_SCALE_FACTOR;
                float scaleFactor = newScale / scale;
                matrix.postScale(scaleFactor, scaleFactor, e.getX(), e.getY());
                setImageMatrix(matrix);
                scale= newScale;
                return true;
            }
        });
    }

    /**
     * ACTION_DOWN and ACTION_POINTER_DOWN overwrite savedMatrix from matrix, so a value set here
     * lasts only until the next gesture starts.
     */
    public void setSavedMatrix(Matrix matrix) {
        this.savedMatrix.set(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is forced on every event, so a scale type set elsewhere is replaced before the
        // matrix is edited.
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }

        super.onTouchEvent(event);
        // Both detectors see the event before the switch below; in MODE_SCALE the move branch then
        // resets matrix from savedMatrix, so on two-finger moves the zoom shown is the one
        // computed there, not onScale's step.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                setCurentMode(MODE_TRANS);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                setCurentMode(MODE_SCALE);
                oldDistance = spacing(event);
                savedMatrix.set(matrix);
                baseScale = scale;
                startPoint.set(event.getX(), event.getY());
                midPoint = getMidPoint(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if(getCurentMode() == MODE_TRANS){
                    matrix.set(savedMatrix);
                    // The shift runs from the down point to where the finger is now and is applied
                    // to the saved matrix, so moves do not accumulate: a finger 30 px right of its
                    // down point always means a 30 px shift.
                    matrix.postTranslate(event.getX() - startPoint.x,event.getY() - startPoint.y);
                    setImageMatrix(matrix);
                }else if(getCurentMode() == MODE_SCALE){
                    // Moves with three or more fingers leave the image as it is.
                    if( event.getPointerCount() == 2) {
                        float newDistance = spacing(event);
                        matrix.set(savedMatrix);
                        // tempScale is clamped so that scale stays within the 1 to 2 bounds, and is
                        // folded into scale so that double tap starts from the zoom shown.
                        tempScale = Math.max(MIN_SCALE_FACTOR / baseScale, Math.min(MAX_SCALE_FACTOR / baseScale, newDistance / oldDistance));
                        // With a baseScale of 1.5 and the fingers twice as far apart, tempScale is
                        // min(2/1.5, 2), about 1.33, which gives a scale of 2.
                        scale = baseScale * tempScale;
                        matrix.postScale(tempScale, tempScale, midPoint.x, midPoint.y);
                        setImageMatrix(matrix);
                    }
                }
                break;
            // The finger left down drags again, from where it is now.
            case MotionEvent.ACTION_POINTER_UP:
                // With two fingers this picks the one still down: index 1 if pointer 0 was lifted,
                // otherwise index 0.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                savedMatrix.set(matrix);
                startPoint.set(event.getX(remainingIndex), event.getY(remainingIndex));
                setCurentMode(MODE_TRANS);
                break;
            case MotionEvent.ACTION_UP:
                Log.d("debug_trace","onTouchEvent: basescale="+baseScale + "   scale="+scale);
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Distance between pointers 0 and 1, reached only with at least two pointers down; pointers at
     * (0,0) and (3,4) give 5.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * Returns a new PointF, so the caller replaces midPoint rather than editing it.
     */
    private PointF getMidPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }
    public int getCurentMode() {
        return curentMode;
    }
    public void setCurentMode(int curentMode) {
        this.curentMode = curentMode;
    }
}
