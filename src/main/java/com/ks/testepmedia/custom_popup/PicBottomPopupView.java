/*
 * Shows a bottom sheet with a three-column grid of eighteen expression images, and tapping one
 * passes its drawable resource id to the registered OnImageClickListener. The grid, the id list
 * and the adapter are built in onCreate, which runs after the layout from getImplLayoutId is
 * inflated, so findViewById works there. The listener may be set before or after showing, since it
 * is read only at click time.
 */
package com.ks.testepmedia.custom_popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ks.testepmedia.R;
import com.ks.testepmedia.interfaces.OnImageClickListener;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;

/**
 * Description: 表情图片选择
 */
public class PicBottomPopupView extends BottomPopupView {
    private ArrayList<Integer> data;
    private VerticalRecyclerView recyclerView;
    private EasyAdapter<Integer> commonAdapter;
    private Context mContext;
    private OnImageClickListener mOnImageClickListener;

    /**
     * Stores the receiver of tapped resource ids; passing null turns click reporting off.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * Keeps the context because Glide in the adapter loads images against it.
     */
    public PicBottomPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pic_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // Three columns, so the eighteen ids below fill six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3 ,GridLayoutManager.VERTICAL,false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        //数据
        data = new ArrayList<>();
        data.add(R.mipmap.expression0);
        data.add(R.mipmap.expression1);
        data.add(R.mipmap.expression2);
        data.add(R.mipmap.expression3);
        data.add(R.mipmap.expression4);
        data.add(R.mipmap.expression5);
        data.add(R.mipmap.expression6);
        data.add(R.mipmap.expression7);
        data.add(R.mipmap.expression8);
        data.add(R.mipmap.expression9);
        data.add(R.mipmap.expression10);
        data.add(R.mipmap.expression11);
        data.add(R.mipmap.expression12);
        data.add(R.mipmap.expression13);
        data.add(R.mipmap.expression14);
        data.add(R.mipmap.expression15);
        data.add(R.mipmap.expression16);
        data.add(R.mipmap.expression17);
        //录入数据
        commonAdapter = new EasyAdapter<Integer>(data, R.layout.adapter_pic){
            @Override
            protected void bind(ViewHolder holder, Integer resId, int position) {
                // Each item is a drawable resource id, which Glide loads straight into the cell
                // and which is also the value reported on click.
                ImageView image_v = holder.getView(R.id.image);
                Glide.with(mContext).load(resId).into(image_v);
                holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks made before a listener is set are ignored rather than failing.
                        if (mOnImageClickListener != null) {
                            mOnImageClickListener.onItemClick(resId);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }
}
