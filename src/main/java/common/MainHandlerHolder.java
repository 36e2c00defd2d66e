/*
 * Provides one lazily created handler bound to a background HandlerThread, built under a shared
 * lock. It also runs callables on the worker executor, returning a future.
 */
package common;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.tasks.TaskFuture;
import app.tasks.TaskSource;

import events.CallableRunner;

public final class MainHandlerHolder {


    public static MainHandlerHolder instance;
    public final androidx.appcompat.app.i_2 handler;
    public static final Object LOCK = new Object();

    public MainHandlerHolder(Looper looper) {
        handler = new androidx.appcompat.app.i_2(looper);
    }

    /**
     * The first call starts the thread with priority 9, and `getLooper()` blocks until its looper
     * is ready. Later calls return the same instance.
     */
    public static MainHandlerHolder getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                HandlerThread handlerThread =
                        new HandlerThread("MLHandler", 9);
                handlerThread.start();

                Looper looper = handlerThread.getLooper();
                instance = new MainHandlerHolder(looper);
            }
            return instance;
        }
    }

    /**
     * The runner receives the callable and the source; the returned future completes through that
     * source.
     */
    public static TaskFuture runOnWorker(Callable worker) {
        TaskSource source = new TaskSource();
        CallableRunner runner = new CallableRunner(worker, source, 1);
        WorkerExecutor.INSTANCE.execute(runner);
        return source.future;
    }
}
