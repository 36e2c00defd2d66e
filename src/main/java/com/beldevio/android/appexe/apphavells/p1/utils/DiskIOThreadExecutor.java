package com.beldevio.android.appexe.apphavells.p1.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs disk work on one background thread, so queued tasks run one after another.
 */
public final class DiskIOThreadExecutor implements Executor {

    private final Executor diskIO = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        this.diskIO.execute(runnable);
    }
}
