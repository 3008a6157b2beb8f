package com.almevel.base.http;

import io.reactivex.disposables.Disposable;

/** A request started by HttpClient; dispose() cancels it, and its callback hears nothing more. */
public class UploadDisposable implements Disposable {

    private final Disposable disposable;

    public UploadDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
