/*
 * Stand-in for XPopup's XPopup, which no registry here serves: its builder.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class XPopup {

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * XPopup also passes its settings to the popup.
         */
        public BottomPopupView asCustom(BottomPopupView popupView) {
            return popupView;
        }
    }
}
