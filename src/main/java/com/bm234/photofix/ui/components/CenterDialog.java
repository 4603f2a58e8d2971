/*
 * Shows a dialog centred on screen and sized to five sixths of the screen width, optionally with a
 * custom layout whose chosen views all report clicks to one OnCenterItemClickListener. The layout
 * id and the listened ids are only stored by the constructor and applied in onCreate, so setText,
 * setVisbility, setAdapter and initListView find views only after the dialog has been created,
 * usually through show(). initListView turns adapter item clicks into plain position callbacks.
 */
package com.bm234.photofix.ui.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.R;
import com.chad.library.adapter4.BaseQuickAdapter;

public class CenterDialog extends AlertDialog implements View.OnClickListener {


    /**
     * Kept so onCreate can cast it to Activity to read the screen size.
     */
    private Context context;
    /**
     * Zero means no custom layout; only the (Context, int, int[]) constructor sets it.
     */
    private int layoutResID;
    /**
     * Ids whose views get this dialog as click listener in onCreate; each must exist in the
     * layout, because the found view is used without a null check.
     */
    private int[] listenedItems;
    /**
     * Null until setOnCenterClickListener is called; clicks are dropped while it is null.
     */
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int index);
    }

    public CenterDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CenterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    public CenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    /**
     * Does nothing when no view has this id.
     */
    public void setVisbility(int viewid, int visibility) {
        View v = findViewById(viewid);
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Returns null when the id is not in the content, as findViewById does.
     */
    public <T extends View> T getViewById(int id) {
        if (findViewById(id) != null) {
            return findViewById(id);
        } else {
            return null;
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // Without a layout id (the constructors other than (Context, int, int[])) the dialog keeps
        // AlertDialog's own content. The context must be an Activity.
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        // Multiplying before dividing keeps integer precision: a 1080 px wide display gives 1080 *
        // 5 / 6 = 900 px.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth() * 5 / 6;//设置dialog宽度为屏幕的5/6
        getWindow().setAttributes(attributes);
        // Touching outside the window dismisses the dialog.
        setCanceledOnTouchOutside(true);
        if (listenedItems != null) {
            for (int i : listenedItems) {
                findViewById(i).setOnClickListener(this);
            }
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Every listened view shares this handler, so the listener has to tell them apart, for example
     * by view.getId().
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    /**
     * Read at click time, so it can be set before or after show().
     */
    public void setOnCenterClickListener(OnCenterItemClickListener centerItemClickListener) {
        this.listener = centerItemClickListener;
    }

    /**
     * Silently skipped when the id is not found in the content.
     */
    public void setText(int id, String value) {
        TextView txt = findViewById(id);
        if (txt != null) {
            txt.setText(value);
        }
    }

    //动态设置适配器
    public <T extends BaseQuickAdapter> void setAdapter(int viewId, RecyclerView.LayoutManager layoutManager, T adapter) {

        // No null check here, so viewId must name a RecyclerView in the content.
        RecyclerView rv = findViewById(viewId);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Sets no layout manager, so the RecyclerView needs one already, from its layout or an earlier
     * setAdapter call; listener must be non-null.
     */
    public <T extends BaseQuickAdapter> void initListView(int viewId, T adapter, final OnDialogItemClickListener listener) {
        RecyclerView rv = findViewById(viewId);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter position is passed on; the clicked view is dropped.
                listener.onItemClick(position);
            }
        });
    }

}
