package app.shared.core.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmetec.vtools.ui.fragment.MineFragment;

/** Reloads the Mine tab when the "login" broadcast arrives (login, payment). */
public class LoginReceiver extends BroadcastReceiver {
    /**
     * Holds the fragment for as long as the receiver stays registered.
     */
    private final MineFragment fragment;

    public LoginReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored; every broadcast received triggers a reload.
        MineFragment.refreshUserInfo(fragment);
    }
}
