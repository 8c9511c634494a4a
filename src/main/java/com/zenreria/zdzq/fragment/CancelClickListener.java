package com.zenreria.zdzq.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

final class CancelClickListener implements b.b_2{
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
