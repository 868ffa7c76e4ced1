/*
 * Routes app-wide events through one shared serialized PublishSubject. post pushes any object in,
 * and observeEvent or the subscribe overloads return a stream filtered to one class. The subscribe
 * forms do their work on the io scheduler and deliver on the Android main thread. Because the
 * subject is a PublishSubject, a subscriber only sees objects posted after it subscribed. Callers
 * can store each returned Disposable with addSubscription under the class name of an owner object,
 * then dispose all of that owner's subscriptions at once with removeSubscription.
 */
package com.torvalor.szhy.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import android.util.Log;

import java.util.HashMap;

public class RxBus {

    /**
     * toSerialized makes concurrent onNext calls from different threads reach subscribers one at a
     * time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * Singleton Manager
     *
     * @return instance of RxBus
     */
    public static RxBus getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private RxBus() {
    }

    /**
     * Push data
     *
     * @param o Data
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * Get data
     * @param eventType Event Type like View.class
     * @param <T> Generic Data Type
     * @return Flowable
     */
    public <T> Flowable<T> observeEvent(Class<T> eventType) {
        // BUFFER keeps undelivered events queued for slow consumers instead of dropping them;
        // ofType passes instances of eventType and of its subclasses.
        return subject.toFlowable(BackpressureStrategy.BUFFER).ofType(eventType);
    }

    /**
     * Get data
     */
    public <T> Disposable subscribe(Class<T> code, Consumer<T> consumer, Consumer<Throwable> throwableConsumer) {
        // Unlike the two-argument form, this one filters the subject directly as an Observable,
        // with no backpressure buffering, and leaves error handling to the caller.
        return subject.ofType(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
    }

    /**
     * Get data
     */
    public <T> Disposable subscribe(Class<T> code, Consumer<T> consumer) {
        // An error ends the subscription once this consumer has logged it.
        return observeEvent(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable)o);
            }

            public void logError(Throwable throwable) throws Exception {
                Log.i("M-TAG",""+throwable.toString());
            }
        });
    }

    /**
     * Keyed by class name, so every instance of one class shares one CompositeDisposable; the map
     * is created lazily and is not synchronized.
     */
    private HashMap<String, CompositeDisposable> disposables;

    /**
     * add subscription
     */
    public void addSubscription(Object o, Disposable disposable) {
        if (disposables == null) {
            disposables = new HashMap<String, CompositeDisposable>();
        }

        String key = o.getClass().getName();
        if (disposables.get(key) != null)
            disposables.get(key).add(disposable);
        else {
            // Use Composite Disposables
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            // The local variable shadows the field, so this. is needed to reach the map.
            this.disposables.put(key, disposables);
        }
    }

    //remove subscription
    public void removeSubscription(Object o) {
        if (disposables == null) {
            return;
        }

        String key = o.getClass().getName();
        if (!disposables.containsKey(key)) {
            return;
        }

        if (disposables.get(key) != null) {
            // Disposing cancels every subscription stored for that class, including those added
            // through other instances of it.
            disposables.get(key).dispose();
        }

        // Removing the key matters: a disposed CompositeDisposable disposes anything added to it
        // later, so the next addSubscription must start a fresh one.
        disposables.remove(key);
    }

    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is built on the first getInstance call, when the JVM loads
         * this nested class.
         */
        private static final RxBus INSTANCE = new RxBus();
    }
}
