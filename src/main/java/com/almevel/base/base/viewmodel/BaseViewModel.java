package com.almevel.base.base.viewmodel;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.almevel.base.base.model.BaseModel;
import com.almevel.base.base.view.ViewStatus;

/**
 * Base of the screens' view models. It creates the screen's model of class M and turns what the
 * model reports into LiveData: the data (returnData), the error text (errorMsg), the loading text
 * (loadingMsg) and the load state (viewSate), which BaseMvvmActivity and BaseMvvmFragment observe.
 *
 * @param <M> the model that sends the requests
 * @param <D> the data the model delivers
 */
public abstract class BaseViewModel<M extends BaseModel, D> extends ViewModel implements BaseModel.IBaseModelListener {

    protected M model;

    public final MutableLiveData<D> returnData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMsg = new MutableLiveData<>();
    public final MutableLiveData<String> loadingMsg = new MutableLiveData<>();
    public final MutableLiveData<ViewStatus> viewSate = new MutableLiveData<>();

    protected BaseViewModel(Class<M> modelClass) {
        try {
            java.lang.reflect.Constructor<M> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
        model.register(this);
    }

    @Override
    public void onLoading(String msg) {
        post(loadingMsg, msg);
        post(viewSate, ViewStatus.LOADING);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadSuccess(Object data) {
        post(returnData, (D) data);
    }

    @Override
    public void onLoadFail(String msg) {
        post(errorMsg, msg);
        post(viewSate, ViewStatus.LOAD_ERROR);
    }

    @Override
    public void onLoadComplete() {
        post(viewSate, ViewStatus.LOAD_COMPLETE);
    }

    /**
     * Sets the value at once on the main thread, so a result delivered there is seen before the
     * next state; other threads post it.
     */
    private static <T> void post(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.unRegister();
            model.cancel();
        }
    }
}
