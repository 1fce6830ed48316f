/*
 * Shows the account page: on every resume it posts the stored token as JSON to the user-info
 * endpoint and, once a reply reaches the main thread, redraws the login and membership texts from
 * values held in SpUtils, not from the reply object. The static saveUserInfo writes reply fields
 * into those same SpUtils keys, so the page shows whatever was stored before the subscriber runs.
 * A LoginReceiver built with this fragment is registered against the host activity for each new
 * view and unregistered when the view is destroyed. Clicks open other activities, and three of
 * them first require UserManager.ensureLogin to return true.
 */
package com.evmetec.vtools.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evmetec.vtools.R;
import com.evmetec.vtools.base.BaseFragment;
import com.evmetec.vtools.entity.UserResp;
import com.evmetec.vtools.entity.VTBase;
import com.evmetec.vtools.ui.common.AboutActivity;
import com.evmetec.vtools.ui.common.FeedbackActivity;
import com.evmetec.vtools.ui.common.HelpActivity;
import com.evmetec.vtools.ui.common.PayActivity;
import com.evmetec.vtools.ui.common.ServiceActivity;
import com.evmetec.vtools.ui.common.SettingActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import net.ellazo.ApiClient;
import net.ellazo.ErrorIgnoreConsumer;
import app.shared.core.ui.mine.LoginReceiver;
import app.shared.core.ui.mine.ResponseMapper;
import app.thread.SpUtils;
import app.thread.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFragment extends BaseFragment {
  @BindView(R.id.temp1) public TextView temp1;
  @BindView(R.id.tv_login_name) public TextView tvLoginName;
  @BindView(R.id.tv_login_status) public TextView tvLoginStatus;
  @BindView(R.id.tv_desc1) public TextView tv_desc1;
  @BindView(R.id.tv_desc2) public TextView tv_desc2;
  @BindView(R.id.tv_pay) public TextView tv_pay;
  /**
   * Kept in a field so onDestroyView unregisters the same instance that initView registered.
   */
  public BroadcastReceiver loginReceiver;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  public void initView(View view) {
    // 动态注册广播
    loginReceiver = new LoginReceiver(this);
    // The receiver is registered against the host activity for this exact action string, so a
    // sender must use the same action. Not exported: only this app's broadcasts reach it.
    ContextCompat.registerReceiver(getActivity(), loginReceiver, new IntentFilter("com.evmetec.vtools2login"), ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the registration in initView, which runs again for a new view.
    getActivity().unregisterReceiver(loginReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the membership texts are fetched again each time the page returns
    // to the foreground.
    loadUserInfo();
    // Paired with onPageEnd in onPause under the same page name, so analytics times each visible
    // stretch of this page.
    MobclickAgent.onPageStart("Mine_Fragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("Mine_Fragment");
  }

  /**
   * Static entry point that reloads the given fragment's user info; the argument must not be null.
   */
  public static void refreshUserInfo(MineFragment mineFragment) {
    mineFragment.loadUserInfo();
  }

  public final void loadUserInfo() {
    // The request carries only the stored token; Gson leaves null fields out of the JSON by
    // default.
    VTBase user = new UserResp.User();
    user.token = SpUtils.getString("user.token");
    String json = new Gson().toJson(user);

    String mediaType = "application/json";
    RequestBody body = RequestBody.create(MediaType.parse(mediaType), json);
    // The network call and ResponseMapper both run on io threads, and only the subscriber touches
    // views on the main thread; AutoDispose drops the subscription at the fragment's ON_DESTROY,
    // and errors go to ErrorIgnoreConsumer, so a failed call leaves the texts as they were.
    ApiClient.getApi()
        .getUserInfo(body)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(ResponseMapper.INSTANCE)
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(
            response -> {
              // 用户信息
              if (TextUtils.isEmpty(SpUtils.getString("user.mobile"))) {
                // An empty stored mobile means logged out: the name row asks the user to log in
                // and the status line is hidden.
                tvLoginName.setText("点击登录");
                tvLoginStatus.setVisibility(View.GONE);
              } else {
                // When logged in, the name row shows the stored uid instead of the mobile number.
                tvLoginName.setText("ID：" + SpUtils.getString("user.uid"));
                tvLoginStatus.setVisibility(View.VISIBLE);
              }
              String level = SpUtils.getString("user.level");
              Log.i("=MineFragment==", "initView: ====level====" + level);
              // Level is compared as a string, so a null, empty or unknown value falls through to
              // the last branch, the not-yet-opened state.
              if("3".equals(level)){
                tv_desc1.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("立即续费");
                tv_desc2.setText("会员即将到期，可以立即续费~");
                tvLoginStatus.setText("会员状态："+SpUtils.getString("user.maturity_time")+"到期");
              } else if ("1".equals(level)) {
                // Levels "3" and "1" both show the expiry date and a pay button and differ only in
                // wording.
                tv_desc1.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("立即升级");
                tv_desc2.setText("开通终身VIP，享受更多特权~");
                tvLoginStatus.setText("会员状态："+SpUtils.getString("user.maturity_time")+"到期");
              } else if ("2".equals(level)) {
                // Level "2" is the only state that hides the pay button; its status reads as
                // lifetime membership.
                tv_desc1.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_desc2.setText("您已是我们最最最尊贵的VIP，随意享受您的特权~");
                tvLoginStatus.setText("会员状态：终身");
              } else {//未开通
                // Fallback state: shows the first description and a pay button, with status not
                // opened.
                tv_desc1.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("立即开通");
                tv_desc2.setText("0.12元/天");
                tvLoginStatus.setText("会员状态：未开通");
              }
            },
            ErrorIgnoreConsumer.INSTANCE);
  }

  /**
   * Acts only when data is present and has a non-empty token. Example: error "401" with a token
   * clears the stored user, and null data writes nothing. It returns the same reply in every case,
   * so it can sit inside a map step.
   */
  public static UserResp saveUserInfo(UserResp resp) throws Exception {
    VTBase user = resp.data;
    if (user != null && !TextUtils.isEmpty(user.token)) {
      if (!"200".equals(resp.error)) {
        UserManager.clearUserInfo();
        return resp;
      }
      // Non-string fields are prefixed with "" to store them as text.
      SpUtils.putString("user.mobile", resp.data.mobile);
      SpUtils.putString("user.level", resp.data.level);
      SpUtils.putString("user.maturity_time", resp.data.maturity_time);
      SpUtils.putString("user.is_vip", ""+resp.data.is_vip);
      SpUtils.putString("user.qq", ""+resp.data.qq);
      SpUtils.putString("user.phone", ""+resp.data.phone);
      SpUtils.putString("user.uid",""+resp.data.uid);
      SpUtils.putString("user.show_im", ""+resp.data.show_im);
      SpUtils.putString("user.show_wechat", ""+resp.data.show_wechat);
      SpUtils.putString("user.worker_order", "" + resp.data.show_worker_order);
      // Needs data.wechat to be present; a null here throws out of this method.
      SpUtils.putString("user.wechat_num", "" + resp.data.wechat.wechat_num);
      SpUtils.putString("user.wechat_qrcode", "" + resp.data.wechat.wechat_qrcode);
      SpUtils.putString("user.show_ticket", ""+resp.data.show_ticket);
      // The token is written last, after every other field.
      SpUtils.putString("user.token",resp.data.token);
    }
    return resp;
  }

  @OnClick({
    R.id.tv_pay,
    R.id.ll_login,
    R.id.ll_server,
    R.id.ll_help,
    R.id.feedback,
    R.id.ll_about
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_pay:
        // Pay, help and about open without a login check, and no extras are passed.
        navigateTo(PayActivity.class, null);
        break;
      case R.id.ll_login:
        // If ensureLogin returns false the click ends here and no page opens; settings, service
        // and feedback share this gate.
        if (!UserManager.ensureLogin(getActivity())) {
          return;
        }
        navigateTo(SettingActivity.class, null);
        break;
      case R.id.ll_server:
        if (!UserManager.ensureLogin(getActivity())) {
          return;
        }
        navigateTo(ServiceActivity.class, null);
        break;
      case R.id.ll_help:
        navigateTo(HelpActivity.class, null);
        break;
      case R.id.feedback:
        if (!UserManager.ensureLogin(getActivity())) {
          return;
        }
        navigateTo(FeedbackActivity.class, null);
        break;
      case R.id.ll_about:
        navigateTo(AboutActivity.class, null);
        break;
      default:
        break;
    }
  }
}
