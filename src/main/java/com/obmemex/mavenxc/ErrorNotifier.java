package com.obmemex.mavenxc;

import java.io.IOException;

/**
 * Delivers a failed request's message to the handler's listener, tagged with the request's handle.
 */
public class ErrorNotifier implements Runnable {
    public final ResponseHandler callback;
    public final IOException exception;

    public ErrorNotifier(ResponseHandler callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.listener.onFailure(callback.handle, exception.getMessage());
    }
}
