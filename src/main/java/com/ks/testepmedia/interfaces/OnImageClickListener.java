package com.ks.testepmedia.interfaces;

/**
 * Told which expression picture was tapped in PicBottomPopupView.
 */
public interface OnImageClickListener {
    /**
     * @param id drawable resource id of the tapped picture
     */
    void onItemClick(int id);
}
