/*
 * Stand-in for XPopup's BottomPopupView, which no registry here serves: shown, it inflates its
 * layout, calls onCreate() once and sits at the bottom of the activity's window.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /**
     * Attaches at once, without XPopup's animation.
     */
    public BottomPopupView show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (getParent() == null) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return this;
    }
}
