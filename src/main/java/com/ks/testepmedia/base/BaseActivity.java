/*
 * Provides a base Activity whose onCreate runs the init hook, then the framework setup, then
 * inflates the layout from getLayoutId, and finally calls initView and initData. Subclasses supply
 * only a layout and override the hooks they need. It also collects RxJava disposables added
 * through subscribe and disposes them all in onDestroy. It can style the status bar on API 23 and
 * later.
 */
package com.ks.testepmedia.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends Activity {

    private CompositeDisposable mDisposables =  new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content view exists, so overrides here cannot
        // look up views.
        init();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        initView();
        initData();

    }

    protected abstract int getLayoutId();

    protected void init() {

    }

    protected  void initView(){

    }

    protected void initData(){

    }

    /**
     * bgColor is a color resource id, and 0 falls back to white; with statusBar and fontTextDark
     * both false no visibility flags are set. For example, setStatusBar(true, true, 0) gives a
     * full-screen layout with dark status icons on a white bar.
     */
    public void setStatusBar(boolean statusBar, boolean fontTextDark, int bgColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (statusBar) {
                //全屏+浅色状态栏
                if (fontTextDark) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    //全屏+深色状态栏
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            } else {
                if (fontTextDark)
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            if (bgColor != 0) {
                getWindow().setStatusBarColor(getResources().getColor(bgColor, null));
            } else {
                getWindow().setStatusBarColor(Color.WHITE);
            }
        }
    }

    /**
     * 添加订阅，销毁时统一取消
     * @param disposable
     */
    public void subscribe(Disposable disposable){
        mDisposables.add(disposable);
    }

    /**
     * 取消之前的接口访问
     */
    public void unsubscribe(){
        if (mDisposables!=null&& !mDisposables.isDisposed()){
            mDisposables.dispose();
            mDisposables.clear();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
