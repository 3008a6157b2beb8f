package com.almevel.base.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus on LiveData: one channel per key. Observers follow their owner's lifecycle.
 * A channel from with(...) delivers only the values posted after the observer was added;
 * a channel from withSticky(...) also delivers the last value posted before.
 */
public class LiveDatabus {

    private static final LiveDatabus instance = new LiveDatabus();

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDatabus() {
    }

    public static LiveDatabus getInstance() {
        return instance;
    }

    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) channel(key).normal;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    public synchronized <T> MutableLiveData<T> withSticky(String key) {
        return (MutableLiveData<T>) channel(key);
    }

    private BusLiveData<Object> channel(String key) {
        BusLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            bus.put(key, liveData);
        }
        return liveData;
    }

    /**
     * The sticky face of a channel. Its {@link #normal} face shares the value but hands each new
     * observer only the values posted after it was added.
     */
    private static class BusLiveData<T> extends MutableLiveData<T> {

        private int version = 0;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        final MutableLiveData<T> normal = new MutableLiveData<T>() {
            @Override
            public void setValue(T value) {
                BusLiveData.this.setValue(value);
            }

            @Override
            public void postValue(T value) {
                BusLiveData.this.postValue(value);
            }

            @Override
            public T getValue() {
                return BusLiveData.this.getValue();
            }

            @Override
            public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
                BusLiveData.this.observe(owner, fresh(observer));
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        wrappers.remove(observer);
                    }
                });
            }

            @Override
            public void observeForever(@NonNull Observer<? super T> observer) {
                BusLiveData.this.observeForever(fresh(observer));
            }

            @Override
            public void removeObserver(@NonNull Observer<? super T> observer) {
                Observer<T> wrapper = wrappers.remove(observer);
                BusLiveData.this.removeObserver(wrapper != null ? wrapper : observer);
            }
        };

        /**
         * Wraps the observer so that it skips the value that was already there when it was added.
         */
        private Observer<T> fresh(Observer<? super T> observer) {
            final int startVersion = version;
            Observer<T> wrapper = value -> {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }
    }
}
