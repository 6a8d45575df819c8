/*
 * Base view model that owns a model, the Rx subscriptions it disposes when cleared, and one-shot
 * UI events. The finish event is observed by BaseMvvmActivity and BaseMvvmFragment.
 */
package com.common.base.base_mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.common.bus.event.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel with a model, the subscriptions it disposes when cleared, and the UI events
 * (dismiss dialog, finish) that BaseMvvmActivity/BaseMvvmFragment observe.
 */
public abstract class BaseViewModel<M extends BaseModel> extends AndroidViewModel {

    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    /**
     * Filled through addSubscribe. onCleared calls clear, which disposes every subscription while
     * leaving the container usable.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Called from the constructor, before a subclass's own field initializers run, so
        // createModel must not rely on the subclass's fields.
        mModel = createModel();
    }

    protected abstract M createModel();

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    /**
     * Uses SingleLiveEvent, so an event reaches a current observer once and is not replayed to one
     * that subscribes after a recreation.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }
}
