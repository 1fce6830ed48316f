package app.sdk.core.download.base.listener;

/** A task's on/off switch (BooleanCallbackAdapter). */
public interface BooleanSupplier {
}
