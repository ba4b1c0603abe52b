/*
 * Stand-in for XPopup's VerticalRecyclerView, which no registry here serves: the RecyclerView
 * that the popups' layouts hold.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalRecyclerView extends RecyclerView {
    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        // Sets no layout manager, unlike XPopup's.
        super(context, attrs);
    }
}
