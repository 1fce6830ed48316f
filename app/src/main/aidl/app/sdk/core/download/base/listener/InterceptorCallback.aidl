package app.sdk.core.download.base.listener;

import app.sdk.core.download.base.listener.StringListCallback;

interface InterceptorCallback {
    boolean intercept(StringListCallback listener);
}
