package f.n.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in (progress dialog library, not served, under the names the app's files use): one
 * progress dialog at a time, with a spinning wheel and an optional message.
 */
public class a {
    private static Dialog dialog;

    /** Shows the progress dialog (closing one that is open) with the given message and settings. */
    public static void a(Context context, String message, f.n.a.c.a config) {
        a();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding((int) (config.r * dp), (int) (config.s * dp), (int) (config.t * dp), (int) (config.u * dp));
        box.setMinimumWidth((int) (config.v * dp));
        box.setMinimumHeight((int) (config.w * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(config.k * dp);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            box.addView(text);
        }
        Dialog d = new Dialog(context);
        d.setContentView(box);
        d.setCancelable(config.b);
        d.setCanceledOnTouchOutside(config.c);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (config.q != 0) d.getWindow().setWindowAnimations(config.q);
        }
        final f.n.a.d.a listener = config.p;
        d.setOnDismissListener(x -> {
            if (listener != null) listener.onDismiss();
        });
        dialog = d;
        d.show();
    }

    /** Closes the progress dialog, if one is open. */
    public static void a() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone with its activity
            }
        }
    }
}
