/*
 * Fragment base whose subclasses supply a layout id and optional init and initView hooks. The view
 * is inflated without being attached to the container, then both hooks run from onViewCreated,
 * init first, so they can find views. activity is captured on attach and backs the showTip toasts.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Inflates getLayoutId(), then runs init() and initView() on the new view. */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void showTip(View view, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
    }
}
