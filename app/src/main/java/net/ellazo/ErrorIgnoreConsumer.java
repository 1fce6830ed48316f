package net.ellazo;

import g.a.b0.g_2;

public final class ErrorIgnoreConsumer implements g_2<Throwable> {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    private ErrorIgnoreConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        // errors are deliberately ignored
    }

}
