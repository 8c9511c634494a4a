/*
 * Fills MoreActivity's three bound view fields from a root view; each lookup by id fails at once
 * if the view is missing or has the wrong type.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cxfporlr.utnuxrn.usra.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder{
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
