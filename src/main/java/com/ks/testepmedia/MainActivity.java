/*
 * Runs the main screen. Two buttons each open a bottom popup, a picture grid or a music list, and
 * make this activity that popup's listener, so taps inside the popup come back here as callbacks
 * that fill one image view and three text views. MusicManager keeps the context given in init()
 * and opens assets through it, so it must be set before any track is played.
 */
package com.ks.testepmedia;

import android.widget.ImageView;
import android.widget.TextView;

import com.ks.testepmedia.base.BaseActivity;
import com.ks.testepmedia.custom_popup.PicBottomPopupView;
import com.ks.testepmedia.custom_popup.musicBottomPopupView;
import com.ks.testepmedia.interfaces.OnImageClickListener;
import com.ks.testepmedia.interfaces.OnMusicClickListener;
import com.ks.testepmedia.manager.MusicManager;
import com.lxj.xpopup.XPopup;

/**
 * Main screen: opens the expression picker and the music list, and shows what they hand back.
 */
public class MainActivity extends BaseActivity implements OnImageClickListener, OnMusicClickListener {
    private ImageView ivPic;
    private TextView tvMusicName;
    private TextView tvNewMusic;
    private TextView tvOldMusic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The application context is stored rather than this activity, so the process-wide
        // singleton does not keep a destroyed activity alive.
        MusicManager.getInstance().init(getApplicationContext());
    }

    @Override
    protected void initView() {
        setStatusBar(false, false, R.color.colorPrimary);
        ivPic = findViewById(R.id.iv_pic);
        tvMusicName = findViewById(R.id.tv_music_name);
        tvNewMusic = findViewById(R.id.tv_new_music);
        tvOldMusic = findViewById(R.id.tv_old_music);
        findViewById(R.id.btn_pic).setOnClickListener(v -> {
            // A new popup is made on every tap, and it gets this activity as its listener before
            // it is shown.
            PicBottomPopupView popup = new PicBottomPopupView(this);
            popup.setOnImageClickListener(this);
            new XPopup.Builder(this).asCustom(popup).show();
        });
        findViewById(R.id.btn_music).setOnClickListener(v -> {
            musicBottomPopupView popup = new musicBottomPopupView(this);
            popup.setOnMusicClickListener(this);
            new XPopup.Builder(this).asCustom(popup).show();
        });
    }

    @Override
    public void onItemClick(int id) {
        // id is a drawable resource id, for example R.mipmap.expression4 when
        // PicBottomPopupViewTest taps grid position 4.
        ivPic.setImageResource(id);
    }

    @Override
    public void onMusicClick(String musicName) {
        tvMusicName.setText(musicName);
    }

    @Override
    public void playMusic(boolean play) {
        // Shows the new-music toggle after the new_music label, read by the tests as "new music:
        // true" or "new music: false".
        tvNewMusic.setText(getString(R.string.new_music) + ": " + play);
    }

    @Override
    public void playOldMusic(boolean play) {
        // Uses the same format for the old-music toggle, for example "old music: false" before its
        // row is tapped.
        tvOldMusic.setText(getString(R.string.old_music) + ": " + play);
    }
}
