/*
 * Runs one of several small jobs, chosen by `kind`, each reading its two operands from `target`
 * and `payload` with casts fixed by that kind. One job completes a `TaskFuture` from a `Callable`,
 * and another syncs a dropdown icon with its popup. Others attach an event session or drain a
 * reference queue running cleanup actions. Others release a reference-counted resource, run a
 * runnable under a single-owner thread marker, or forward items and messages to a stage. The rest
 * deliver a network response or failure to a callback.
 */
package app.tasks;

import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.q1_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.network.Callback;
import app.network.NetworkCall;
import app.network.NetworkResponse;

import base.RefCountedResource;

import cache.LoaderCache;
import cache.ModelCache;

import checks.StateChecks;

import common.CleanupReference;

import config.EventConfig;

import dropdown.DropdownIconDelegate;

import events.EventSession;

import messages.Message;

import pipeline.Item;
import pipeline.Stage;
import pipeline.StageImpl;

public final class TaskRunnable implements Runnable {
    /**
     * `target` and `payload` hold different types for each `kind`; a pairing that does not match
     * the chosen case fails with ClassCastException inside `run`.
     */
    public final Object target;
    public final int kind;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the other constructor, with the parameters in reverse order.
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
    case 0 -> {
        // Checked and runtime exceptions reach the future as they are; any other Throwable, such
        // as an Error, is wrapped in a RuntimeException before it is stored.
        try {
            ((TaskFuture)target).setResult(((Callable)payload).call());
        } catch (Exception e) {
            ((TaskFuture)target).setException(e);
        } catch (Throwable e) {
            ((TaskFuture)target).setException(new RuntimeException(e));
        }
    }
    case 1 -> {
        // The popup state read from the text view goes both to the icon update and to
        // `popupShowing`, so the delegate's flag matches the view once this returns.
        boolean isPopupShowing = ((AutoCompleteTextView)target).isPopupShowing();
        DropdownIconDelegate msgCallback = (DropdownIconDelegate)payload;
        msgCallback.updateIconChecked(isPopupShowing);
        msgCallback.popupShowing = isPopupShowing;
    }
    case 2 -> {
        EventSession.attach((EventSession) payload, (EventConfig) target);
    }
    case 3 -> {
        ReferenceQueue referenceQueue = (ReferenceQueue)target;
        Set set = (Set)payload;
        // `remove()` blocks until a reference is enqueued, and an interrupt is swallowed so the
        // loop re-checks the set. A reference's cleanup runs only when it was still present in its
        // `references` collection, so one that was already taken out is skipped.
        while (!set.isEmpty()) {
            try {
                CleanupReference referenceCleaner = (CleanupReference) referenceQueue.remove();
                if (!referenceCleaner.references.remove(referenceCleaner)) {
                }
                else {
                    referenceCleaner.clear();
                    referenceCleaner.cleanupAction.run();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
    case 4 -> {
        RefCountedResource resource = (RefCountedResource) target;
        TaskSource source = (TaskSource) payload;
        // The check fails if the count drops below zero. Only the drop to zero (for example 1 to
        // 0) releases the resource and clears `loaded`; 2 to 1 does not. The cache clearing and
        // the null result below happen on every call.
        int remaining = ((AtomicInteger) resource.refCount).decrementAndGet();
        StateChecks.check(remaining >= 0);
        if (remaining == 0) {
            resource.release();
            ((AtomicBoolean) resource.loaded).set(false);
        }
        ModelCache.entries.clear();
        LoaderCache.entries.clear();
        source.setResult(null);
    }
    case 5 -> {
        androidx.room.m_2 lock = (androidx.room.m_2) target;
        Runnable runnable = (Runnable) payload;
        // `getAndSet` records the current thread and the check requires that no thread was
        // recorded before, so a nested or concurrent entry fails. Both the normal and the failing
        // path reset the marker to null and call `g()`.
        StateChecks.check((Thread) ((AtomicReference) lock.d).getAndSet(Thread.currentThread()) == null);
        try {
            runnable.run();
        } catch (Throwable error) {
            try {
                ((AtomicReference) lock.d).set(null);
                lock.g();
            } catch (Throwable suppressed) {
                try {
                    Object[] args = {suppressed};
                    // A throwable raised by the cleanup is attached to the original error as
                    // suppressed, through reflection; if that attachment itself fails it is
                    // ignored, and the original error is rethrown either way.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, args);
                } catch (Exception e) {
                }
            }
            throw error;
        }
        ((AtomicReference) lock.d).set(null);
        lock.g();
    }
    case 6 -> {
        // In this case the stage comes from `payload` and the item from `target`; case 7 swaps
        // these roles and carries a message instead.
        Stage stage = (Stage) payload;
        Item item = (Item) target;
        ((StageImpl) stage).accept(item);
    }
    case 7 -> {
        Stage stage = (Stage) target;
        Message message = (Message) payload;
        ((StageImpl) stage).accept(message);
    }
    case 8 -> {
        q1_2 pair = (q1_2) payload;
        // When the underlying raw call was canceled, the callback gets an IOException("Canceled")
        // even though a response object exists in `target`.
        if (((NetworkCall) pair.c).rawCall.isCanceled()) {
            Callback callback = (Callback) pair.b;
            NetworkCall call = (NetworkCall) pair.c;
            callback.onFailure(call, new IOException("Canceled"));
        } else {
            Callback callback = (Callback) pair.b;
            NetworkCall call = (NetworkCall) pair.c;
            NetworkResponse response = (NetworkResponse) target;
            callback.onResponse(call, response);
        }
    }
    default -> {
        // Every kind other than 0 through 8 lands here: `payload` carries the callback and call,
        // and `target` carries the Throwable that is reported as the failure.
        q1_2 pair = (q1_2) payload;
        Callback callback = (Callback) pair.b;
        NetworkCall call = (NetworkCall) pair.c;
        Throwable error = (Throwable) target;
        callback.onFailure(call, error);
    }
}
    }
}
