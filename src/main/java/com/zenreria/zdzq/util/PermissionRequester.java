/*
 * Requests runtime permissions, showing a rationale dialog first and a go-to-settings dialog when
 * the request is not fully granted. requestPermissions runs the callback at once if every listed
 * permission is already held. Otherwise it shows the rationale, and only that dialog's confirm
 * button starts the XXPermissions request. The callback's onGranted runs only when all permissions
 * end up granted, and a null callback is allowed.
 */
package com.zenreria.zdzq.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionRequester {
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * permissions is varargs and is passed unchanged both to the grant check and to the request.
     */
    public static void requestPermissions(Activity activity, String rationale, PermissionCallback callback, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // Back and outside touches cannot dismiss the rationale. Cancel just closes it, and
            // the callback is never called.
            new QMUIDialog.MessageDialogBuilder(activity).setCancelable(false).setCanceledOnTouchOutside(false).setTitle("权限")
                    .setMessage(rationale)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        XXPermissions.with(activity)
                                .permission(permissions)
                                .request(new OnPermissionCallback() {
                                    // the settings prompt is shown at most once per request
                                    boolean settingsPrompted = false;

                                    // A partial grant, where allGranted is false, opens the
                                    // settings dialog and passes it the granted list rather than
                                    // the denied one.
                                    @Override
                                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                        if (allGranted) {
                                            if (callback != null) {
                                                callback.onGranted();
                                            }
                                        }
                                        else if (!settingsPrompted) {
                                            showGoToSettingsDialog(activity, grantedPermissions);
                                            settingsPrompted = true;
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
                                        // Shares the flag with onGranted, so when one request
                                        // reports through both methods the user sees only one
                                        // settings dialog.
                                        if (!settingsPrompted) {
                                            showGoToSettingsDialog(activity, deniedPermissions);
                                            settingsPrompted = true;
                                        }
                                    }
                                });
                    })
                    .show();
        }
    }

    private static void showGoToSettingsDialog(Activity activity, List<String> permissions) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("未授予相关权限，功能无法正常使用，是否去授权？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction("是", (dialog, index) -> {
                    dialog.dismiss();
                    // Opens the system settings page for the given permissions; nothing here
                    // reports the outcome back to the callback.
                    XXPermissions.startPermissionActivity(activity, permissions);
                })
                .show();
    }
}
