/*
 * Robolectric test of the music popup opened from MainActivity. Opening starts the first track,
 * and a tapped row becomes the only checked one and replaces the player. The two toggle rows pause
 * and resume playback and report their state to the activity's text views. ShadowMediaPlayer is
 * set up first so that players can prepare and are collected in creation order. The main looper is
 * idled after actions whose effects are posted, before they are read.
 */
package com.ks.testepmedia.custom_popup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ks.testepmedia.MainActivity;
import com.ks.testepmedia.R;
import com.ks.testepmedia.model.MusicBean;
import com.lxj.easyadapter.EasyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicBottomPopupViewTest {
    /**
     * Every MediaPlayer created during the test, oldest first; the last one is taken to be the
     * player now in use.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Test
    public void playsTappedTrackAndToggles() throws IOException {
        // Turns an asset's file descriptor into a data source keyed by its start offset, so
        // source() below can build the same key for a named asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        // Gives every data source a 1000 ms length and no preparation delay, so prepare() succeeds
        // at once and the player can report isPlaying().
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btn_music).performClick();
        shadowOf(getMainLooper()).idle();
        // Opening the popup alone has started a track, and the newest player plays "听妈妈的话.mp3".
        MediaPlayer first = players.get(players.size() - 1);
        assertTrue(first.isPlaying());
        assertEquals(source(activity, "听妈妈的话.mp3"), shadowOf(first).getDataSource());
        assertEquals("听妈妈的话.mp3", text(activity, R.id.tv_music_name));
        // Toggle states right after opening: new music on, old music off.
        assertEquals("new music: true", text(activity, R.id.tv_new_music));
        assertEquals("old music: false", text(activity, R.id.tv_old_music));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 2 is the third row; tapping it must check only that row and play "The love of
        // one's life.mp3".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        List<MusicBean> data = ((EasyAdapter<MusicBean>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            assertEquals(i == 2, data.get(i).isChecked());
        }
        MediaPlayer second = players.get(players.size() - 1);
        // State END shows the first player was released when the second track started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        assertEquals(source(activity, "The love of one's life.mp3"), shadowOf(second).getDataSource());
        assertEquals("The love of one's life.mp3", text(activity, R.id.tv_music_name));

        // One tap on the new-music row pauses playback and shows the unchecked icon; the next tap
        // resumes the same player.
        activity.findViewById(R.id.ll_new_music).performClick();
        assertFalse(second.isPlaying());
        assertEquals(R.mipmap.icon_uncheck, icon(activity, R.id.iv_new_check));
        assertEquals("new music: false", text(activity, R.id.tv_new_music));
        activity.findViewById(R.id.ll_new_music).performClick();
        assertTrue(second.isPlaying());
        assertEquals(R.mipmap.icon_checked, icon(activity, R.id.iv_new_check));
        // The third tap turns it off; then tapping row 3 turns the new-music state back on, so
        // choosing a track reports playing again.
        activity.findViewById(R.id.ll_new_music).performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("new music: true", text(activity, R.id.tv_new_music));
        // Turning it off once more pauses the newest player, the one created for row 3.
        activity.findViewById(R.id.ll_new_music).performClick();
        assertFalse(players.get(players.size() - 1).isPlaying());

        // The old-music row starts unchecked, and one tap checks it and reports true.
        activity.findViewById(R.id.ll_old_music).performClick();
        assertEquals(R.mipmap.icon_checked, icon(activity, R.id.iv_old_check));
        assertEquals("old music: true", text(activity, R.id.tv_old_music));
    }

    /**
     * Builds the expected DataSource from the asset's start offset, the same key the transform
     * above produces.
     */
    private static DataSource source(Activity activity, String musicName) throws IOException {
        return DataSource.toDataSource(String.valueOf(activity.getAssets().openFd(musicName).getStartOffset()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Activity activity, int id) {
        // Reads the resource id the drawable was created from, which tells the checked and
        // unchecked icons apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
