package app.sdk.core.download.base.listener;

interface StringListCallback {
    void onStrings(in List<String> strings);
    boolean isCancelled();
}
