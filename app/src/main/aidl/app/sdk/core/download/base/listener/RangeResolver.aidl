package app.sdk.core.download.base.listener;

interface RangeResolver {
    long resolveRange(int start, int end);
}
