package com.zenreria.zdzq.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

final class DismissListener implements b.b_2 {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override // com.qmuiteam.qmui.widget.dialog.b.b_2
    public final void a(QMUIDialog qMUIDialog, int i) {
        qMUIDialog.dismiss();
    }
}
