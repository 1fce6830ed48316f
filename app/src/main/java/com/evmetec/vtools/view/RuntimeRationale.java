/*
 * Shows a dialog listing the requested permission names, one per line. Continue resumes the
 * request through the executor, and cancel stops it.
 */
package com.evmetec.vtools.view;

import android.app.AlertDialog;
import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/** Tells why a permission is asked again after a denial; continue asks, cancel gives up. */
public class RuntimeRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // The dialog cannot be cancelled, so back or an outside tap does not close it without one
        // of the two answers.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("此功能需要以下权限：\n" + String.join("\n", permissions))
                .setPositiveButton("继续", (d, w) -> executor.execute())
                .setNegativeButton("取消", (d, w) -> executor.cancel())
                .show();
    }
}
