/*
 * Runs the launch screen. After styling the status bar, it closes itself when a launcher intent
 * arrives for a task that already exists, and it stops with a toast when there is no network.
 * Otherwise it sends two JSON requests built from a newly created user object. The reply to the
 * home-page switch request is saved to preferences on an io thread, then decides on the main
 * thread whether to load a splash ad or go straight to MainActivity. AutoDispose ties both
 * subscriptions to ON_DESTROY, and once the activity has stopped, the next resume jumps to
 * MainActivity.
 */
package com.evmetec.vtools.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseApplication;
import com.evmetec.vtools.entity.ADResp;
import com.evmetec.vtools.entity.UserResp;
import com.evmetec.vtools.ui.MainActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.ApiClient;
import app.shared.core.net.NetworkUtils;

import app.shared.core.ui.splash.WelcomeSplashListener;

import app.thread.SpUtils;
import app.thread.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WelcomeActivity extends AppCompatActivity {
    public static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Set in onStop and read in onResume, so coming back to this screen after leaving it always
     * moves on to MainActivity.
     */
    public boolean resumeToMain = false;
    public String adCodeId = "YOUR_AD_CODE_ID";
    public FrameLayout splashContainer;

    /**
     * Finishing after starting MainActivity takes this screen off the back stack, so pressing back
     * does not return to it.
     */
    public final void jumpToMain() {
        Intent aty = new Intent(this, MainActivity.class);
        startActivity(aty);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
        splashContainer = findViewById(R.id.splash_container);

        //导航栏状态栏背景色
        StatusBarUtil.setColor(WelcomeActivity.this, getResources().getColor(R.color.white), 1);
        //导航栏状态栏文字颜色
        StatusBarUtil.setLightMode(WelcomeActivity.this);


        Intent intent = getIntent();
        // When the activity is not the task root, a launcher tap has started it on top of an
        // existing task, and finishing here keeps the launch flow from running again over that
        // task.
        if (!isTaskRoot()) {
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                String action = intent.getAction();
                if (intent.getAction() != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }
        // Returning here sends no request, and nothing in onCreate retries, so the user is left on
        // this screen with only the toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        UserResp.User user = new UserResp.User();
        Gson gson = new Gson();
        String s = gson.toJson(user);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), s);

        // The reply is not read, and an error is only printed, so this request never changes where
        // the screen goes.
        ApiClient.getApi().getToken(requestBody).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(userResp -> {

                }, e -> {
                    e.printStackTrace();
                });

        UserResp.User user1 = new UserResp.User();
        Gson gson1 = new Gson();
        String s1 = gson1.toJson(user1);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json"), s1);

        // The map runs saveAdSwitch on the io thread, so the switch value is stored before the
        // main-thread subscriber sees the reply.
        ApiClient.getApi().getHomePageSwitch(requestBody1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(WelcomeActivity::saveAdSwitch).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(resp -> {

                    // The code is compared as the string "200"; any other value goes straight to
                    // MainActivity.
                    if (resp.error.equals("200")) {
                        // For example, data "2" shows the ad for every user, data "1" shows it
                        // only when a user is logged in, and any other value, such as "0", skips
                        // the ad.
                        if ((resp.data.equals("1") && UserManager.isLoggedIn()) || resp.data.equals("2")) {
                            // The ad is requested at the full screen size with a 3000 ms timeout,
                            // and the listener is given this activity.
                            TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(new AdSlot.Builder().setCodeId(adCodeId).setImageAcceptedSize(BaseApplication.screenWidth, BaseApplication.screenHeight).build(), new WelcomeSplashListener(this), 3000);
                        } else {
                            jumpToMain();
                        }
                    } else {
                        jumpToMain();
                    }
                }, e -> {
                    // On failure the user sees a network toast and no navigation happens.
                    e.printStackTrace();
                    Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate has looked up the
        // container.
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    /**
     * A static wrapper that runs jumpToMain on the activity it is passed.
     */
    public static void goToMain(WelcomeActivity activity) {
        activity.jumpToMain();
    }

    @Override
    public void onResume() {
        // The flag is checked before super.onResume, so the jump starts as soon as the screen
        // resumes.
        if (resumeToMain) {
            jumpToMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumeToMain = true;
    }

    /**
     * Stores the reply's data string under "ad.switch" and returns the same response, so the chain
     * continues unchanged.
     */
    public static ADResp saveAdSwitch(ADResp resp) throws Exception {
        SpUtils.putString("ad.switch", resp.data);
        return resp;
    }
}
