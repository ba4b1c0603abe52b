/*
 * Shows a bottom sheet that lists four tracks in a three-column grid, starts the first track on
 * opening, and lets the user switch tracks and turn two audio options on and off. Playback goes
 * through the MusicManager singleton, and every choice is also reported to the
 * OnMusicClickListener. The methods share the checked flag on each MusicBean, lastPosition, the
 * two option flags, and nameCache, which is the title view currently scrolling as a marquee. The
 * listener must be set before onCreate to receive the start-up callbacks.
 */
package com.ks.testepmedia.custom_popup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ks.testepmedia.R;
import com.ks.testepmedia.interfaces.OnMusicClickListener;
import com.ks.testepmedia.manager.MusicManager;
import com.ks.testepmedia.model.MusicBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;

/**
 * Description: 音乐播放列表
 */
public class musicBottomPopupView extends BottomPopupView {
    private String TAG = musicBottomPopupView.class.getSimpleName();
    private ArrayList<MusicBean> data;
    private VerticalRecyclerView recyclerView;
    private EasyAdapter<MusicBean> commonAdapter;
    private Context mContext;
    private OnMusicClickListener mOnMusicClickListener;
    private LinearLayout llNewMusic;
    private LinearLayout llOldMusic;
    private ImageView ivNewMusic;
    private ImageView ivOldMusic;

    public void setOnMusicClickListener(OnMusicClickListener onMusicClickListener) {
        mOnMusicClickListener = onMusicClickListener;
    }

    public musicBottomPopupView(Context context) {
        super(context);
        data = new ArrayList<>();
        this.mContext = context;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.music_bottom_popup;
    }

    /**
     * Stays false until the first tap, so position 0 keeps its forced marquee only until the user
     * picks a track.
     */
    private boolean clicked = false;
    /**
     * Starts at 0 to match the track played in onCreate, so tapping the first item right away does
     * not restart it.
     */
    private int lastPosition = 0;
    private TextView nameCache;
    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        llNewMusic = findViewById(R.id.ll_new_music);
        llOldMusic = findViewById(R.id.ll_old_music);
        ivNewMusic = findViewById(R.id.iv_new_check);
        ivOldMusic = findViewById(R.id.iv_old_check);

        setListener();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3 ,GridLayoutManager.VERTICAL,false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        //数据
        data.add(new MusicBean("听妈妈的话.mp3", true));
        data.add(new MusicBean("DearJohn.mp3", false));
        data.add(new MusicBean("The love of one's life.mp3", false));
        data.add(new MusicBean("动漫主题曲.mp3", false));
        //默认播放音乐
        MusicManager.getInstance().playMusic(data.get(0).getMusicName());
        // The first track has already started; the listener hears its name, the new-music option
        // on and the old-music option off, matching the initial newMusic and oldMusic values.
        if (mOnMusicClickListener != null) {
            mOnMusicClickListener.onMusicClick(data.get(0).getMusicName());
            mOnMusicClickListener.playMusic(true);
            mOnMusicClickListener.playOldMusic(false);
        }
        //录入数据
        commonAdapter = new EasyAdapter<MusicBean>(data, R.layout.adapter_music){
            @Override
            protected void bind(ViewHolder holder, MusicBean bean, int position) {
                ImageView image_v = holder.getView(R.id.image);
                if (bean.isChecked()) {
                    Glide.with(mContext).load(R.mipmap.bg_music_checked).into(image_v);
                } else {
                    Glide.with(mContext).load(R.mipmap.bg_music_uncheck).into(image_v);
                }
                TextView name = holder.getView(R.id.name);
                // The first item and any checked item get the marquee, and nameCache records that
                // title so the toggles can later stop or restart its scrolling.
                if (position == 0 && !clicked) {
                    nameCache = name;
                    marquee(name, true);
                }
                name.setText(bean.getMusicName());
                if (bean.isChecked()) {
                    marquee(name, true);
                    nameCache = name;
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping item 2 while item 0 plays checks only item 2, rebinds
                        // the list, plays The love of one's life.mp3 and reports that name;
                        // tapping the playing item again only refreshes the checks.
                        clicked = true;
                        toggleCheckedMusic(position);
                        playMusic(position);
                        if (mOnMusicClickListener != null) {
                            mOnMusicClickListener.onMusicClick(bean.getMusicName());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    /**
     * Posts after 500 ms to the Looper of the calling thread; focused true starts the scroll by
     * giving the view focus, and false makes the view unfocusable.
     */
    private void marquee(TextView name, boolean focused) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d(TAG, "跑马灯 " + name + "，focus = " + focused);
                // 跑马灯
                name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                name.setFocusable(focused);
                name.setFocusableInTouchMode(focused);
                name.requestFocus();
            }
        }, 500);
    }

    /**
     * Skips a repeat of the current position; choosing a new track while the new-music option is
     * off also switches the option back on through toggleNewMusic.
     */
    private void playMusic(int position) {
        if (lastPosition == position) {
            return;
        }
        lastPosition = position;
        MusicManager.getInstance().playMusic(commonAdapter.getData().get(position).getMusicName());
        if (!newMusic) {
            toggleNewMusic();
        }
    }

    private void setListener() {
        llNewMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNewMusic();
            }
        });
        llOldMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOldMusic();
            }
        });
    }

    private boolean newMusic = true;
    private boolean oldMusic = false;
    /**
     * Reports the state the option is about to take, then stops or resumes MusicManager, stops or
     * restarts the title marquee and swaps the check icon before flipping the flag.
     */
    private void toggleNewMusic() {
        if (mOnMusicClickListener != null) {
            mOnMusicClickListener.playMusic(!newMusic);
        }
        if (newMusic) {
            MusicManager.getInstance().stop();
            marquee(nameCache, false);
            ivNewMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_uncheck));
        } else {
            MusicManager.getInstance().resume();
            marquee(nameCache, true);
            ivNewMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_checked));
        }
        newMusic =!newMusic;
    }

    /**
     * Unlike toggleNewMusic, this does not touch MusicManager; only the listener acts on the
     * old-music option, and this method just swaps the icon and flips the flag.
     */
    private void toggleOldMusic() {
        if (mOnMusicClickListener != null) {
            mOnMusicClickListener.playOldMusic(!oldMusic);
        }
        if (oldMusic) {
            ivOldMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_uncheck));
        } else {
            ivOldMusic.setImageDrawable(getResources().getDrawable(R.mipmap.icon_checked));
        }
        oldMusic =!oldMusic;
    }

    /**
     * Clears every check before marking position, so only the tapped item stays checked, then
     * rebinds all items so the icons and marquee follow the new choice.
     */
    private void toggleCheckedMusic(int position) {
        for (MusicBean bean : data) {
            bean.setChecked(false);
        }
        commonAdapter.getData().get(position).setChecked(true);
        commonAdapter.notifyDataSetChanged();


    }
}
