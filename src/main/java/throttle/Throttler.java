/*
 * Runs work on a single-thread executor whose bounded queue size comes from configuration. It also
 * tracks a pressure level of 0 to 100 that rises one step per elapsed interval while the queue is
 * full, and falls while it is not.
 */
package throttle;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import counters.RequestCounter;

import reporting.ReportSink;

import settings.QueueSettings;

public final class Throttler {

    public final int capacity;
    public final ArrayBlockingQueue pendingQueue;
    public final ThreadPoolExecutor executor;
    public final double maxLevel;
    public final double refillRate;
    public final long intervalMillis;
    public final ReportSink clock;
    public final RequestCounter listener;

    public long lastUpdateMillis;
    public int level;

    public Throttler(ReportSink clock, QueueSettings config, RequestCounter listener) {
        // The capacity is truncated to an int for the queue bound, so 10.0 gives a queue of 10;
        // the interval is converted from seconds to milliseconds.
        double bucket_capacity = (config.capacity);
        long bucket_refill_interval = config.intervalSeconds * 1000L;
        this.maxLevel = bucket_capacity;
        this.refillRate = config.refillRate;
        this.intervalMillis = bucket_refill_interval;
        this.clock = clock;
        this.listener = listener;
        this.capacity = (int) this.maxLevel;
        this.pendingQueue = new ArrayBlockingQueue(this.capacity);
        this.executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, pendingQueue
        );
        this.level = 0;
        this.lastUpdateMillis = 0;
    }


    /**
     * The first call only starts the clock and returns the stored level.
     */
    public final int currentLevel() {

        if (lastUpdateMillis == 0) lastUpdateMillis = System.currentTimeMillis();
        // With a 1000 ms interval and 3500 ms elapsed, this gives 3 steps. The clock restarts only
        // when at least one step has elapsed, so the leftover 500 ms is dropped at that point.
        long iterationsCount = (System.currentTimeMillis() - lastUpdateMillis) / intervalMillis;
        boolean isBusy = (pendingQueue.size() == capacity);
        int currentLevel;
        // For example, level 5 after 3 intervals gives 8 when the queue is full and 2 when it is
        // not, capped at 100 and floored at 0.
        if (isBusy) {
            currentLevel = Math.min(100, level + (int) iterationsCount);
        } else {
            currentLevel = Math.max(0, level - (int) iterationsCount);
        }

        if (iterationsCount > 0) {
            level = currentLevel;
            lastUpdateMillis = System.currentTimeMillis();
        }
        return currentLevel;
    }


}
