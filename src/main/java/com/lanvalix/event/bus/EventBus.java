/*
 * A static, process-wide bus. register stores a subscriber with its annotated one-argument
 * methods, which are found by reflection once per class and cached. post runs dispatch on the main
 * thread: directly when the caller is already there, otherwise through a Handler on the main
 * looper that is made the first time it is needed. dispatch copies the subscriber map under its
 * lock, then for each subscriber, in registration order, calls every method whose parameter type
 * accepts the event. Before each call it checks that the subscriber is still registered. A
 * handler's exception is logged, and delivery goes on to the next method.
 */
package com.lanvalix.event.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.common.log.Logger;
import event.bus.annotation.EventSubscribe;

/**
 * The app's event bus. A registered object receives, on the main thread, every posted event whose
 * type its {@link EventSubscribe} (or Otto {@link Subscribe}) methods take, superclasses and
 * interfaces of the event included. Events posted from other threads are handed to the main thread.
 */
public final class EventBus {

    /**
     * Subscribers in registration order, keyed by the object's equals and hashCode. Register,
     * unregister and dispatch all touch it under its own lock, since posts may come from any
     * thread.
     */
    private static final Map<Object, List<Method>> SUBSCRIBERS = new LinkedHashMap<>();
    /**
     * Subscriber methods cached per concrete class, so reflection runs once per class. Guarded by
     * its own lock.
     */
    private static final Map<Class<?>, List<Method>> METHODS = new LinkedHashMap<>();
    private static Handler mainHandler;

    private EventBus() {
    }

    public static void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = subscriberMethods(subscriber.getClass());
        synchronized (SUBSCRIBERS) {
            // Registering the same subscriber twice keeps one entry, so its handlers still run
            // once per event and one unregister removes it.
            if (!SUBSCRIBERS.containsKey(subscriber)) {
                SUBSCRIBERS.put(subscriber, methods);
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (SUBSCRIBERS) {
            SUBSCRIBERS.remove(subscriber);
        }
    }

    public static void post(final Object event) {
        if (event == null) {
            return;
        }
        // On the main thread the event is delivered before post returns. From any other thread it
        // is queued and delivered later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
            return;
        }
        // The class lock keeps two background posters from each creating a Handler.
        synchronized (EventBus.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(event);
            }
        });
    }

    private static void dispatch(Object event) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (SUBSCRIBERS) {
            // Iterating a copy lets handlers register or unregister during delivery without
            // changing the map being walked.
            targets = new ArrayList<>(SUBSCRIBERS.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            for (Method method : target.getValue()) {
                // isInstance also matches subclasses and implemented interfaces, so a handler
                // taking Object receives every event.
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                synchronized (SUBSCRIBERS) {
                    // An earlier handler of this event may have unregistered this subscriber.
                    if (!SUBSCRIBERS.containsKey(target.getKey())) {
                        break;
                    }
                }
                try {
                    method.invoke(target.getKey(), event);
                } catch (InvocationTargetException e) {
                    // The handler's own exception is logged by its cause, not the reflection
                    // wrapper.
                    Logger.e("EventBus", e.getCause());
                } catch (IllegalAccessException e) {
                    Logger.e("EventBus", e);
                }
            }
        }
    }

    private static List<Method> subscriberMethods(Class<?> type) {
        synchronized (METHODS) {
            List<Method> methods = METHODS.get(type);
            if (methods != null) {
                return methods;
            }
            methods = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            // Walks from the class up through its superclasses and stops before Object. Methods
            // declared only on interfaces are not scanned.
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(EventSubscribe.class)
                            && !method.isAnnotationPresent(Subscribe.class)) {
                        continue;
                    }
                    if (method.getParameterTypes().length != 1 || method.isBridge()) {
                        continue;
                    }
                    // A method overridden in a subclass is called once, as the subclass's.
                    String signature = method.getName() + method.getParameterTypes()[0].getName();
                    // The key joins the method name with the parameter's class name, so same-named
                    // handlers for different event types are each kept.
                    if (seen.contains(signature)) {
                        continue;
                    }
                    seen.add(signature);
                    // Lets private and package-private handlers be invoked from here.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            METHODS.put(type, methods);
            return methods;
        }
    }
}
