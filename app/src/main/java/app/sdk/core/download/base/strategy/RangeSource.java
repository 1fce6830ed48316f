package app.sdk.core.download.base.strategy;

/** Resolves a byte range of a download. */
public interface RangeSource {
    /**
     * With int start and end, the range bounds cannot pass 2^31 - 1.
     */
    long resolveRange(int start, int end);
}
