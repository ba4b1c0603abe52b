package com.ks.testepmedia.interfaces;

/**
 * Told what musicBottomPopupView plays and how its two toggles stand.
 */
public interface OnMusicClickListener {
    void onMusicClick(String musicName);

    /**
     * Gets the new-music toggle's state; false means playback is halted.
     */
    void playMusic(boolean play);

    void playOldMusic(boolean play);
}
