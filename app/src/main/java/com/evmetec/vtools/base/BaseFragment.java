/*
 * Base class for fragments. onCreateView inflates the layout from getLayoutId, binds ButterKnife
 * fields to that view and hands the view to initView. onDestroyView releases the binding.
 * navigateTo starts an activity from the host, with optional extras.
 */
package com.evmetec.vtools.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public abstract int getLayoutId();
    public abstract void initView(View view);
    /**
     * Set in onCreateView and released in onDestroyView, because the view can be destroyed while
     * the fragment itself stays alive.
     */
    public Unbinder unbinder;

    public void navigateTo(Class c, Bundle data) {
        try {
            Intent i = new  Intent(getActivity(), c);
            if(data != null) {
                i.putExtras(data);
            }
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container,false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
