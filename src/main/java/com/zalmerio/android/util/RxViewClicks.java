package com.zalmerio.android.util;

import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Taps on a view as a stream of tap counts: taps less than half a second apart make one burst,
 * and the stream gives each burst's number of taps once it ends.
 */
public final class RxViewClicks {
    private static final long BURST_MS = 500;
    private static final RxViewClicks INSTANCE = new RxViewClicks();

    private RxViewClicks() {
    }

    public static RxViewClicks getInstance() {
        return INSTANCE;
    }

    public Observable<Integer> clicks(final View view) {
        Observable<View> taps = Observable.create((Observable.OnSubscribe<View>) subscriber -> {
            view.setOnClickListener(subscriber::onNext);
            subscriber.add(Subscriptions.create(() -> view.setOnClickListener(null)));
        }).share();
        return taps.buffer(taps.debounce(BURST_MS, TimeUnit.MILLISECONDS)).map(List::size);
    }
}
