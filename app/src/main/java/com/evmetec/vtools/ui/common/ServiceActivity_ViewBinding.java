/*
 * Binds the views of a ServiceActivity layout to that activity's fields and sends clicks on seven
 * of them to its single onViewClicked method, using ButterKnife's helpers. The constructor looks
 * up each view by id under the given root, casts it to the widget type the field expects and
 * stores it on the activity. For each clickable view it also keeps its own reference and attaches
 * a debouncing listener. unbind reverses this once: it drops the target, nulls a set of the
 * activity's fields and detaches the listeners through the kept references, so the object cannot
 * be used again afterwards.
 */
package com.evmetec.vtools.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetec.vtools.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; a null value here marks the binding as already released, which is
     * what unbind checks.
     */
    public ServiceActivity target;
    /**
     * Each kept view is stored as a plain View only so that unbind can later clear its click
     * listener.
     */
    public View llIm;
    public View llPhone;
    public View llQq;
    public View llWorker;
    public View llWx;
    public View tv_recharge;
    public View imBackView;

    /**
     * Must run on the UI thread, and the root view must contain every id looked up below. A
     * missing view makes the findRequired calls fail with an exception that quotes the description
     * string, and a view of the wrong class fails in the cast.
     */
    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity serviceActivity, View view) {
        this.target = serviceActivity;
        // The description string is used only for the error message, so it names both the field
        // and the handler that rely on this id.
        View llImView = Utils.findRequiredView(view, R.id.ll_im, "field 'llIm' and method 'onViewClicked'");
        serviceActivity.llIm = Utils.castView(llImView, R.id.ll_im, "field 'llIm'", LinearLayout.class);
        this.llIm = llImView;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        llImView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler, so the activity must tell the sources
                // apart by v.getId().
                serviceActivity.onViewClicked(v);
            }
        });
        serviceActivity.tvQq1 = Utils.findRequiredViewAsType(view, R.id.tv_qq1, "field 'tvQq1'", TextView.class);
        serviceActivity.imQq = Utils.findRequiredViewAsType(view, R.id.im_qq, "field 'imQq'", ImageView.class);
        serviceActivity.tvIm2 = Utils.findRequiredViewAsType(view, R.id.tv_im2, "field 'tvIm2'", TextView.class);
        serviceActivity.tvQq2 = Utils.findRequiredViewAsType(view, R.id.tv_qq2, "field 'tvQq2'", TextView.class);
        View llQqView = Utils.findRequiredView(view, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        serviceActivity.llQq = Utils.castView(llQqView, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        this.llQq = llQqView;
        llQqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
        serviceActivity.tvWx2 = Utils.findRequiredViewAsType(view, R.id.tv_wx2, "field 'tvWx2'", TextView.class);
        View llWxView = Utils.findRequiredView(view, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        serviceActivity.llWx = Utils.castView(llWxView, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        this.llWx = llWxView;
        llWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
        serviceActivity.tvPhone1 = Utils.findRequiredViewAsType(view, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
        serviceActivity.imPhone = Utils.findRequiredViewAsType(view, R.id.im_phone, "field 'imPhone'", ImageView.class);
        serviceActivity.tvPhone2 = Utils.findRequiredViewAsType(view, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        View llPhoneView = Utils.findRequiredView(view, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        serviceActivity.llPhone = Utils.castView(llPhoneView, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        this.llPhone = llPhoneView;
        llPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
        serviceActivity.tvWorker1 = Utils.findRequiredViewAsType(view, R.id.tv_worker1, "field 'tvWorker1'", TextView.class);
        serviceActivity.imWorker = Utils.findRequiredViewAsType(view, R.id.im_worker, "field 'imWorker'", ImageView.class);
        serviceActivity.tvWorker2 = Utils.findRequiredViewAsType(view, R.id.tv_worker2, "field 'tvWorker2'", TextView.class);
        // The recharge entry is a TextView, not a LinearLayout, so the cast on the next line uses
        // TextView.class.
        View rechargeView = Utils.findRequiredView(view, R.id.tv_recharge, "field 'tv_recharge' and method 'onViewClicked'");
        serviceActivity.tv_recharge = Utils.castView(rechargeView, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
        this.tv_recharge = rechargeView;
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
        View llWorkerView = Utils.findRequiredView(view, R.id.ll_worker, "field 'llWorker' and method 'onViewClicked'");
        serviceActivity.llWorker = Utils.castView(llWorkerView, R.id.ll_worker, "field 'llWorker'", LinearLayout.class);
        this.llWorker = llWorkerView;
        llWorkerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
        // This id comes from the com.evmetec.vtools2 R class, unlike the others; it only binds a
        // click handler, so the activity gets no imBack field.
        View backView = Utils.findRequiredView(view, com.evmetec.vtools2.R.id.im_back, "method 'onViewClicked'");
        this.imBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                serviceActivity.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once; a second call finds target null and throws instead of touching
     * views that were already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceActivity serviceActivity = this.target;
        if (serviceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind call fail at the
        // check above.
        this.target = null;
        serviceActivity.llIm = null;
        serviceActivity.tvQq1 = null;
        serviceActivity.tvIm2 = null;
        serviceActivity.tvQq2 = null;
        serviceActivity.llQq = null;
        serviceActivity.tvWx2 = null;
        serviceActivity.llWx = null;
        serviceActivity.tvPhone1 = null;
        serviceActivity.tvPhone2 = null;
        serviceActivity.llPhone = null;
        serviceActivity.tv_recharge = null;
        serviceActivity.llWorker = null;
        // Removing the listeners matters because each anonymous listener holds the activity, and
        // the views would otherwise keep it reachable.
        this.llIm.setOnClickListener(null);
        this.llIm = null;
        this.llQq.setOnClickListener(null);
        this.llQq = null;
        this.llWx.setOnClickListener(null);
        this.llWx = null;
        this.llPhone.setOnClickListener(null);
        this.llPhone = null;
        this.tv_recharge.setOnClickListener(null);
        this.tv_recharge = null;
        this.llWorker.setOnClickListener(null);
        this.llWorker = null;
        this.imBackView.setOnClickListener(null);
        this.imBackView = null;
    }
}
