/*
 * Handles a click on one of two dialog buttons, chosen by kind. Kind 1 dismisses the NormalDialog
 * with state loss allowed, then passes the dialog to the holder's no handler. Kind 0 passes the
 * dialog to the yes handler without dismissing it. Each path returns quietly when the listener
 * holder or the handler is null.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.cysion.wedialog.dialogs.NormalDialog;
import com.cysion.wedialog.listener.ListenerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object dialog;

    public DialogButtonListener(int kind, Object dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 leaves the switch and runs the yes-handler code after it. Any kind other than 0
        // or 1 throws a NullPointerException.
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                ((NormalDialog) this.dialog).dismissAllowingStateLoss();
                ListenerHolder holder = ((NormalDialog) this.dialog).e;
                if (holder == null) return;
                Function1<DialogFragment, Unit> noHandler = holder.getANoHandler();
                if (noHandler == null) return;
                noHandler.invoke((NormalDialog) this.dialog);
                return;
            }
            case 0: 
        }
        ListenerHolder holder = ((NormalDialog) this.dialog).e;
        if (holder == null) return;
        Function1<DialogFragment, Unit> yesHandler = holder.getAYesHandler();
        if (yesHandler == null) return;
        yesHandler.invoke((NormalDialog) this.dialog);
    }
}
