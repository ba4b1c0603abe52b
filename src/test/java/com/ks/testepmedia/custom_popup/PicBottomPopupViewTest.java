/*
 * Robolectric test that opens the picture popup from MainActivity and checks its grid of 18
 * pictures in 3 columns. It then taps one and expects that picture in the main screen's image
 * view.
 */
package com.ks.testepmedia.custom_popup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ks.testepmedia.MainActivity;
import com.ks.testepmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicBottomPopupViewTest {

    @Test
    public void tappedPictureShowsOnMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_pic).performClick();
        shadowOf(getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Position 4 in a 3-column grid is row 1, column 1 counted from zero. Its drawable reaches
        // iv_pic through onItemClick(), so expression4 is expected.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        ImageView picture = activity.findViewById(R.id.iv_pic);
        assertEquals(R.mipmap.expression4, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
