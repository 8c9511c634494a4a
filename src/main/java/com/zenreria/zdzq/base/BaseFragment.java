package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Inflates h0(), then runs i0() and j0() on the new view. */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity z;

    protected abstract int h0();

    protected void i0() {
    }

    protected void j0() {
    }

    protected void l0(View view, String text) {
        Toast.makeText(z, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        z = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(h0(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        i0();
        j0();
    }
}
