package com.cysion.wedialog.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.cysion.wedialog.listener.ListenerHolder;

/**
 * Stand-in (WeDialog, not served, under the names the app's files use): a title, a message and
 * yes/no buttons; field e holds the handlers. The buttons' click handler is the library's own
 * unnamed.DialogButtonListener (kind 0 yes, 1 no), which sits with the app's sources.
 */
public class NormalDialog extends DialogFragment {
    public ListenerHolder e;
    private String title = "";
    private String message = "";

    public static NormalDialog create(String title, String message, ListenerHolder holder) {
        NormalDialog dialog = new NormalDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.e = holder;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(AlertDialog.BUTTON_POSITIVE), 0);
            bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), 1);
        });
        return dialog;
    }

    private void bind(Button button, int kind) {
        try {
            button.setOnClickListener((View.OnClickListener) Class.forName("unnamed.DialogButtonListener")
                    .getConstructor(int.class, Object.class).newInstance(kind, this));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
