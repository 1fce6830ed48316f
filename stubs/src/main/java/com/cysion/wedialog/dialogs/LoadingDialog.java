package com.cysion.wedialog.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/** Stand-in (WeDialog, not served): a progress wheel with an optional text, not cancelable. */
public class LoadingDialog extends DialogFragment {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(requireContext()));
        if (text != null && !text.isEmpty()) {
            TextView label = new TextView(requireContext());
            label.setText(text);
            box.addView(label);
        }
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(box);
        setCancelable(false);
        return dialog;
    }
}
