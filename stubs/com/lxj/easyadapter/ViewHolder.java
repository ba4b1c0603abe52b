/*
 * Stand-in for EasyAdapter's ViewHolder, which no registry here serves: finds a row's views.
 */
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
