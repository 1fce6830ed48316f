package com.cysion.wedialog.listener;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in (WeDialog, not served): the yes and no handlers of a NormalDialog. */
public class ListenerHolder {
    private final Function1<DialogFragment, Unit> yes;
    private final Function1<DialogFragment, Unit> no;

    public ListenerHolder(Function1<DialogFragment, Unit> yes, Function1<DialogFragment, Unit> no) {
        this.yes = yes;
        this.no = no;
    }

    public Function1<DialogFragment, Unit> getAYesHandler() {
        return yes;
    }

    public Function1<DialogFragment, Unit> getANoHandler() {
        return no;
    }
}
