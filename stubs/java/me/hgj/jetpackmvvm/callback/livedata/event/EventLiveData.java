// Small replacement, written for this app from its callers, for a library that no registry here
// serves (JetpackMvvm); own code, not recalled from the library.
package me.hgj.jetpackmvvm.callback.livedata.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData for events: each value reaches the observers registered when it is set (one that is
 * inactive then gets the latest such value when it becomes active); an observer added later does
 * not get a value set before it.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    /** Counts the values set so far; setValue runs on the main thread only. */
    private int mSetCount = 0;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int countAtObserve = mSetCount;
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // LiveData replays its current value to a new observer: skip it when it was set
                // before this observer came.
                if (mSetCount > countAtObserve) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        mSetCount++;
        super.setValue(value);
    }

    /**
     * Unlike MutableLiveData.postValue, values posted before the main thread runs are not merged:
     * each one is set in turn (the saber answers with several frames in a row).
     */
    @Override
    public void postValue(T value) {
        mMainHandler.post(() -> setValue(value));
    }
}
