/*
 * Base class for screens. onCreate sets a white status bar with light-mode icons, inflates the
 * layout from getLayoutId, binds ButterKnife fields, and then calls initView before initData, so
 * initData can rely on views that initView prepared. Pause and resume are forwarded to
 * MobclickAgent for analytics. One static uiHandler is shared by every subclass:
 * dismissLoadingDialog queues the dialog close on it, and the dialog's dismiss listener clears
 * everything waiting on it.
 */
package com.evmetec.vtools.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.evmetec.vtools.R;
import com.umeng.analytics.MobclickAgent;

import f.n.a.c.a;
import com.jaeger.library.StatusBarUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all activities: removeCallbacksAndMessages(null) in the dialog
     * listener drops every queued runnable here, not just this screen's.
     */
    public static Handler uiHandler = new Handler();

    public abstract int getLayoutId();
    public abstract void initView();
    public void initData(){}

    public void showLoadingDialog(String message) {
        // Each setting goes into the builder's field a, and that same object is what gets passed
        // to f.n.a.a.a below.
        a.a_2 builder = new a.a_2();
        builder.a.b = false;
        builder.a.c = false;
        builder.a.k = 30;
        builder.a.v = 50;
        builder.a.w = 50;
        builder.a.r = 16;
        builder.a.s = 16;
        builder.a.t = 16;
        builder.a.u = 16;
        builder.a.q = R.style.animate_dialog_custom;
        // On dismiss the listener clears the shared handler, which cancels a pending close queued
        // by dismissLoadingDialog.
        builder.a.p = new f.n.a.d.a() {
            @Override
            public void onDismiss() {
                uiHandler.removeCallbacksAndMessages(null);
            }
        };
        // A null or empty message is passed as null, never as the empty string itself.
        if (TextUtils.isEmpty(message)) {
            f.n.a.a.a(BaseActivity.this, null, builder.a);
        } else {
            f.n.a.a.a(BaseActivity.this, message, builder.a);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY.
     */
    public <X> AutoDisposeConverter<X> bindDestroyEvent() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void dismissLoadingDialog() {
        // The close runs 500 ms later; if the dialog is dismissed first, its listener clears this
        // pending post.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                f.n.a.a.a();
            }
        }, 500);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // status bar setup
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 1);
        StatusBarUtil.setLightMode(this);

        // ButterKnife.bind needs the content view set first, and initView runs after binding so
        // the annotated fields are already filled.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Each onPause is paired with the onResume below, so the analytics session matches the
        // time this screen is visible.
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
