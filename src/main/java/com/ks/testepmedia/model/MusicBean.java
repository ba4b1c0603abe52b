package com.ks.testepmedia.model;

/**
 * A track of the music list: its asset file name and whether its row is checked.
 */
public class MusicBean {
    private String musicName;
    private boolean checked;

    public MusicBean(String musicName, boolean checked) {
        this.musicName = musicName;
        this.checked = checked;
    }

    public String getMusicName() {
        return musicName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The popup keeps exactly one bean checked; the test finds only index 2 checked after tapping
     * that row.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
