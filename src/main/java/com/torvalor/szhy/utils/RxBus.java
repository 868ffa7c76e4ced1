package com.torvalor.szhy.utils;

import a.a.f_2;

import android.util.Log;

import java.util.HashMap;

public class RxBus {

    private final a.a.j.c<Object> subject = a.a.j.a_2.a().b();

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
    public <T> f_2<T> observeEvent(Class<T> eventType) {
        return subject.toFlowable(a.a.a_2.BUFFER).b(eventType);
    }

    /**
     * Get data
     */
    public <T> a.a.b.b subscribe(Class<T> code, a.a.d.g<T> consumer, a.a.d.g<Throwable> throwableConsumer) {
        return subject.ofType(code).subscribeOn(a.a.i.a_2.b()).observeOn(a.a.a.b.a_2.a()).subscribe(consumer, throwableConsumer);
    }

    /**
     * Get data
     */
    public <T> a.a.b.b subscribe(Class<T> code, a.a.d.g<T> consumer) {
        return observeEvent(code).b(a.a.i.a_2.b()).a(a.a.a.b.a_2.a()).a(consumer, new a.a.d.g() {
            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable)o);
            }

            public void logError(Throwable throwable) throws Exception {
                Log.i("M-TAG",""+throwable.toString());
            }
        });
    }

    private HashMap<String, a.a.b.a_2> disposables;

    /**
     * add subscription
     */
    public void addSubscription(Object o, a.a.b.b disposable) {
        if (disposables == null) {
            disposables = new HashMap<String, a.a.b.a_2>();
        }

        String key = o.getClass().getName();
        if (disposables.get(key) != null)
            disposables.get(key).a(disposable);
        else {
            // Use Composite Disposables
            a.a.b.a_2 disposables = new a.a.b.a_2();
            disposables.a(disposable);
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
            disposables.get(key).dispose();
        }

        disposables.remove(key);
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }
}
