/*
 * Unlike HandlerContext, it does not implement Delay, so delay() and timeouts here are timed by
 * the library's default, not the handler.
 */
package app.threads;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Stands for kotlinx.coroutines.android.HandlerContext(handler, name, invokeImmediately), a
 * dispatcher that posts to a Handler. The library keeps that constructor private, so this is a
 * main dispatcher that passes the work to the one HandlerDispatcherKt.from(handler, name) makes
 * (its immediate form when invokeImmediately is set).
 */
public final class MainHandler extends MainCoroutineDispatcher {
    public final HandlerDispatcher dispatcher;

    public MainHandler(Handler handler, String name, boolean invokeImmediately) {
        HandlerDispatcher posting = HandlerDispatcherKt.from(handler, name);
        this.dispatcher = invokeImmediately ? posting.getImmediate() : posting;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return dispatcher.getImmediate();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
