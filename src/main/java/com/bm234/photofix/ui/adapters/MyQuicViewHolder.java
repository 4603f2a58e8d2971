/*
 * A minimal ViewHolder shared by the BaseQuickAdapter subclasses here. It can inflate a layout
 * itself and offers id-based helpers that find a child view and set its image, text, background or
 * visibility.
 */
package com.bm234.photofix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyQuicViewHolder extends RecyclerView.ViewHolder {

    public MyQuicViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public MyQuicViewHolder(int layout, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // still passed so the layout's params are resolved against it.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * The return type is inferred from the caller, so a wrong target type fails only at the
     * assignment. An id absent from the item view yields null.
     */
    public <T extends View> T getViewOrNull(int id) {
        if (itemView.findViewById(id) != null) {
            return itemView.findViewById(id);
        }
        return null;
    }

    public void setImageResource(int id, int res) {
        ((ImageView) getViewOrNull(id)).setImageResource(res);
    }

    public void setText(int id, String str) {
        ((TextView) getViewOrNull(id)).setText(str);
    }

    public void setBackgroundResource(int id, int res) {
        getViewOrNull(id).setBackgroundResource(res);
    }

    public void setVisibility(int id, int visibility) {
        getViewOrNull(id).setVisibility(visibility);
    }
}
