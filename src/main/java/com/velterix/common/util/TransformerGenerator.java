/*
 * Supplies Transformers for Observable.compose that subscribe on a background scheduler and
 * deliver results on the Android main thread.
 */
package com.velterix.common.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Work runs off the main thread; results arrive on the main thread.
 */
public final class TransformerGenerator {
    private TransformerGenerator() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulersIO() {
        // The io scheduler reuses threads from a cached pool. The new-thread variant below starts
        // a fresh thread for every subscription.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> applySchedulersNewThread() {
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
