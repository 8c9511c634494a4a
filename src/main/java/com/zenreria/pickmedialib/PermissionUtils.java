/*
 * Wraps XXPermissions requests in QMUI dialogs. If every listed permission is already granted, the
 * callback runs at once. Otherwise an explanation dialog opens first: cancel just closes it, and
 * confirm starts the system request. A full grant runs the callback; a partial grant or a denial
 * opens a dialog that can send the user to the settings page. The callback is never called on
 * denial.
 */
package com.zenreria.pickmedialib;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils {

    /**
     * 权限请求回调接口
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * 统一请求权限
     */
    public static void requestPermissions(Activity activity, String message, PermissionCallback callback, String... permissions) {
        // Counts as granted only when all the listed permissions are held.
        if (XXPermissions.isGranted(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // Neither back nor an outside touch closes this dialog, so the user must choose one of
            // the two actions.
            new QMUIDialog.MessageDialogBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("权限")
                    .setMessage(message)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        XXPermissions.with(activity)
                                .permission(permissions)
                                .request(new OnPermissionCallback() {
                                    // Kept per request and shared by onGranted and onDenied, so
                                    // even if both report a shortfall for one request, only one
                                    // denied dialog opens.
                                    boolean showedDialog = false;

                                    @Override
                                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                        if (allGranted) {
                                            if (callback != null) {
                                                callback.onGranted();
                                            }
                                        } else {
                                            if (!showedDialog) {
                                                showDeniedDialog(activity, grantedPermissions);
                                                showedDialog = true;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
                                        if (!showedDialog) {
                                            showDeniedDialog(activity, deniedPermissions);
                                            showedDialog = true;
                                        }
                                    }
                                });
                    })
                    .show();
        }

    }

    /**
     * 显示权限被拒绝的对话框
     *
     * @param activity 活动实例
     */
    private static void showDeniedDialog(Activity activity, List<String> deniedPermissions) {
        // "否" only dismisses the dialog. "是" passes the same denied list on to XXPermissions.startPermissionActivity.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    XXPermissions.startPermissionActivity(activity, deniedPermissions);
                })
                .show();
    }

}
