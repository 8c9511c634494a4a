package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.cxfporlr.utnuxrn.usra.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder{
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = c.c(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }
    @Override // butterknife.Unbinder
    public void a() {
    }
}
