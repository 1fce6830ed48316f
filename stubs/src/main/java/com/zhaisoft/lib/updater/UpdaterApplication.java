package com.zhaisoft.lib.updater;

import android.app.Application;

/** Stand-in (updater library, not served): the Application base class the updater expects. */
public class UpdaterApplication extends Application {
}
