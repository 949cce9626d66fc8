/*
 * One shared event stream. send pushes an event to every current subscriber of toObserverable, and
 * the serialized wrapper keeps onNext calls made from several threads in order.
 */
package com.velterix.common.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: subscribers get the events sent after they subscribed.
 */
public class RxBus {
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
