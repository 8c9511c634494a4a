/*
 * Shared stateless dialog action whose only effect is dismissing the dialog it is attached to, so
 * one INSTANCE serves every dialog.
 */
package com.zenreria.zdzq.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelClickListener implements QMUIDialogAction.ActionListener{
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
