/*
 * Groups three executors so work can be routed by kind: disk tasks, network tasks on a fixed pool
 * of THREAD_COUNT threads, and callbacks on the main thread. Only the no-argument constructor is
 * public, and it supplies all three.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {

    public static final Companion Companion;
    private static final int THREAD_COUNT = 3;
    private final Executor diskIO;
    private final Executor mainThread;
    private final Executor networkIO;

    static {
        Companion = new Companion();
    }

    public AppExecutors() {
        this(new DiskIOThreadExecutor(), Executors.newFixedThreadPool(THREAD_COUNT), new MainThreadExecutor());
    }

    public final Executor getDiskIO() {
        return this.diskIO;
    }

    public final Executor getMainThread() {
        return this.mainThread;
    }

    public final Executor getNetworkIO() {
        return this.networkIO;
    }

    /**
     * Parameter order is disk, network, main, which the public constructor matches; swapping two
     * arguments would run work on the wrong thread.
     */
    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static final class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so posted runnables run on the UI thread in the order they
         * were posted.
         */
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            this.mainThreadHandler.post(runnable);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
