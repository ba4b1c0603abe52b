/*
 * Robolectric tests that take MainActivity through setup() and check the layout's two labelled
 * buttons. They also check the flags and colour set by setStatusBar(), and that a Disposable
 * passed to subscribe() is disposed when the activity is destroyed.
 */
package com.ks.testepmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button pic = activity.findViewById(R.id.btn_pic);
        Button music = activity.findViewById(R.id.btn_music);
        assertTrue(pic.isShown() && music.isShown());
        assertEquals("Expression", pic.getText().toString());
        assertEquals("Music", music.getText().toString());
    }

    @Test
    public void setStatusBarSetsFlagsAndColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decorView = activity.getWindow().getDecorView();
        activity.setStatusBar(true, true, R.color.colorPrimary);
        // With both flags true, the decor view holds exactly the light-status-bar and
        // layout-fullscreen flags, and the bar takes the colour of the given resource.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                decorView.getSystemUiVisibility());
        assertEquals(activity.getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());

        // With the second flag false the light flag is cleared, not kept from the call above, and
        // a colour id of 0 gives a white bar.
        activity.setStatusBar(true, false, 0);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decorView.getSystemUiVisibility());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void subscribedDisposableIsDisposedOnDestroy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh Disposable starts undisposed, so only the activity's destruction can change its
        // state here.
        Disposable disposable = Disposables.empty();
        controller.get().subscribe(disposable);
        assertFalse(disposable.isDisposed());
        // destroy() runs the activity through onDestroy, which must dispose of what subscribe()
        // was given.
        controller.destroy();
        assertTrue(disposable.isDisposed());
    }
}
