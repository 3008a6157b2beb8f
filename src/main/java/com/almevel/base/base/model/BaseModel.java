package com.almevel.base.base.model;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the models that load a screen's data. A model reports what happens to its requests to
 * the listener its BaseViewModel registers, and keeps the requests' disposables so that they are
 * cancelled when the screen goes away.
 */
public abstract class BaseModel {

    /**
     * Receives a model's results. BaseViewModel implements it.
     */
    public interface IBaseModelListener {
        void onLoading(String msg);

        void onLoadSuccess(Object data);

        void onLoadFail(String msg);

        void onLoadComplete();
    }

    private CompositeDisposable compositeDisposable;
    private IBaseModelListener listener;

    public void register(IBaseModelListener listener) {
        this.listener = listener;
    }

    public void unRegister() {
        this.listener = null;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels every request still running.
     */
    public void cancel() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void onLoading(String msg) {
        if (listener != null) {
            listener.onLoading(msg);
        }
    }

    public void loadSuccess(Object data) {
        if (listener != null) {
            listener.onLoadSuccess(data);
        }
    }

    public void loadFail(String msg) {
        if (listener != null) {
            listener.onLoadFail(msg);
        }
    }

    public void loadComplete() {
        if (listener != null) {
            listener.onLoadComplete();
        }
    }
}
