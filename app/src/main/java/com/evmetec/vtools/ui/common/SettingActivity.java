/*
 * Shows a settings screen that fills its title and the stored user mobile number and id, and
 * closes on back, or clears the user's data and closes on the exit tap.
 */
package com.evmetec.vtools.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmetec.vtools.base.BaseActivity;
import com.evmetec.vtools2.R;

import app.thread.SpUtils;
import app.thread.UserManager;

public class SettingActivity extends BaseActivity {

    /**
     * The ids come from two R classes, and the generated binding must look them up from the same
     * classes.
     */
    @BindView(R.id.im_back)
    public ImageView imBack;

    @BindView(com.evmetec.vtools.R.id.tv_exit)
    public TextView tvExit;

    @BindView(com.evmetec.vtools.R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(com.evmetec.vtools.R.id.tv_user_mobile)
    public TextView tvUserMobile;

    @BindView(com.evmetec.vtools.R.id.tv_user_name)
    public TextView tvUserName;

    @Override
    public int getLayoutId() {
        return com.evmetec.vtools.R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The title is set to the Chinese word for "Settings". The two text views show the strings
        // stored under the keys "user.mobile" and "user.uid", and the id is shown after an "ID："
        // prefix.
        this.tvTitle.setText("设置");
        this.tvUserMobile.setText(SpUtils.getString("user.mobile"));
        this.tvUserName.setText("ID：" + SpUtils.getString("user.uid"));
    }

    /**
     * Both ids must also be wired in SettingActivity_ViewBinding, because that class attaches the
     * listeners that call this method.
     */
    @OnClick({R.id.im_back, com.evmetec.vtools.R.id.tv_exit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        } else if (id == com.evmetec.vtools.R.id.tv_exit) {
            // The user data is cleared before the toast and finish, so logging out takes effect
            // even though the screen then closes the same way as the back button.
            UserManager.clearUserInfo();
            showToast("退出成功");
            finish();
        }
    }
}
