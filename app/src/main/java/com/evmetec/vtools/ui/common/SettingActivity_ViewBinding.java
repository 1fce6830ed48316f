/*
 * Binds the SettingActivity views to its fields through ButterKnife and attaches debouncing click
 * listeners on the back and exit views, both of which call onViewClicked. The constructor reads
 * ids from two different R classes, and these must match the ones the activity declares. unbind
 * may run only once: it clears the target, nulls some of the activity's fields and detaches both
 * listeners.
 */
package com.evmetec.vtools.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetec.vtools2.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null once unbind has run; unbind checks this to reject a second call.
     */
    public SettingActivity target;
    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    public View imBackView;
    public View tvExitView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        settingActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        settingActivity.imBack = Utils.castView(backView, R.id.im_back, "field 'imBack'", ImageView.class);
        this.imBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingActivity.onViewClicked(v);
            }
        });
        // Ids from the com.evmetec.vtools R class are fully qualified, since the imported R is the
        // vtools2 one.
        settingActivity.tvRight = Utils.findRequiredViewAsType(view, com.evmetec.vtools.R.id.tv_right, "field 'tvRight'", TextView.class);
        settingActivity.tvUserName = Utils.findRequiredViewAsType(view, com.evmetec.vtools.R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        settingActivity.tvUserMobile = Utils.findRequiredViewAsType(view, com.evmetec.vtools.R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        View exitView = Utils.findRequiredView(view, com.evmetec.vtools.R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        settingActivity.tvExit = Utils.castView(exitView, com.evmetec.vtools.R.id.tv_exit, "field 'tvExit'", TextView.class);
        this.tvExitView = exitView;
        // Back and exit share one handler, which branches on the clicked view's id.
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingActivity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity settingActivity = this.target;
        if (settingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;
        settingActivity.tvTitle = null;
        settingActivity.tvUserName = null;
        settingActivity.tvUserMobile = null;
        // Detaching the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        this.imBackView.setOnClickListener(null);
        this.imBackView = null;
        this.tvExitView.setOnClickListener(null);
        this.tvExitView = null;
    }
}
