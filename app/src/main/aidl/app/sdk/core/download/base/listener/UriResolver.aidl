package app.sdk.core.download.base.listener;

import android.net.Uri;

interface UriResolver {
    Uri resolveUri(String name, String mime);
}
