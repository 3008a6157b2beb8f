// Stand-in for the ASP.NET SignalR 2 Java client (microsoft.aspnet.signalr.client), which is not served here.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

/** The outcome of an asynchronous operation: done actions run once it has a result. */
public class SignalRFuture<V> {
    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean finished;
    private V result;
    private Throwable error;

    public SignalRFuture<V> done(Action<V> action) {
        boolean run;
        synchronized (this) {
            run = finished && error == null;
            if (!finished) doneActions.add(action);
        }
        if (run) runAction(action, result);
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        boolean run;
        synchronized (this) {
            run = finished && error != null;
            if (!finished) errorCallbacks.add(callback);
        }
        if (run) callback.onError(error);
        return this;
    }

    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            if (finished) return;
            finished = true;
            result = value;
            actions = new ArrayList<>(doneActions);
        }
        for (Action<V> action : actions) runAction(action, value);
    }

    public void triggerError(Throwable throwable) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            if (finished) return;
            finished = true;
            error = throwable;
            callbacks = new ArrayList<>(errorCallbacks);
        }
        for (ErrorCallback callback : callbacks) callback.onError(throwable);
    }

    public synchronized boolean isDone() {
        return finished;
    }

    private void runAction(Action<V> action, V value) {
        try {
            action.run(value);
        } catch (Exception e) {
            List<ErrorCallback> callbacks;
            synchronized (this) {
                callbacks = new ArrayList<>(errorCallbacks);
            }
            for (ErrorCallback callback : callbacks) callback.onError(e);
        }
    }
}
