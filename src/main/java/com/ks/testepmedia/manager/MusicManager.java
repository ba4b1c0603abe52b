/*
 * Holds one process-wide MediaPlayer for tracks stored in the app's assets. Each playMusic() call
 * releases the current player and starts a new one from the beginning. stop() and resume() pause
 * and restart that same player at its position. If opening or preparing a file fails, no player is
 * kept, so stop() and resume() then do nothing.
 */
package com.ks.testepmedia.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one asset track at a time.
 */
public class MusicManager {
    private static final String TAG = MusicManager.class.getSimpleName();
    private static MusicManager sInstance;
    private Context mContext;
    private MediaPlayer mMediaPlayer;

    /**
     * Synchronized so that two threads cannot both see null and each create an instance.
     */
    public static synchronized MusicManager getInstance() {
        if (sInstance == null) {
            sInstance = new MusicManager();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Plays assets/musicName from its start, in place of what was playing.
     */
    public void playMusic(String musicName) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor afd = mContext.getAssets().openFd(musicName)) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            player.start();
            // Stored only after start() succeeds, so a failed track leaves the field null rather
            // than holding a broken player.
            mMediaPlayer = player;
        } catch (IOException e) {
            player.release();
            Log.e(TAG, "cannot play " + musicName, e);
        }
    }

    /**
     * Halts the track where it is, so that resume() goes on with it.
     */
    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }
}
