/*
 * Bundles many unrelated callback roles into one class, where the constructor sets `kind` and
 * `delegate` holds the object that role acts on. Each interface method casts `delegate` to the
 * type it needs, so a method is only usable on an instance built for the matching role. The roles
 * cover several areas: applying window insets to a collapsing toolbar, reading bytes and
 * big-endian integers from an InputStream, and reporting font weight and style. They also include
 * forwarding analytics events as JSON, routing measurement log calls to a level, and tracking
 * session starts and resumes. The rest handle navigation menu selection and building an emoji-font
 * provider request from package signatures.
 */
package common;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventReceiver;

import app.tasks.TaskContinuation;
import app.tasks.TaskFuture;

import base.MenuCallback;
import base.MenuModel;

import breadcrumbs.ListenerSource;

import compat.SignatureHelper;
import compat.TaskFactory;

import completion.CompleterAttacher;
import completion.ResultCompleter;

import emoji.ProviderRequest;

import events.EventListener;
import events.EventSession;
import events.EventTracer;
import events.TrackEventTask;

import factory.InstanceFactory;

import fonts.FontEntry;

import futures.CombinedFuture;
import futures.ResultCallback;

import headers.ByteReader;

import home.HomeNavigationListener;

import insets.Api29InsetsBuilder;
import insets.Api30InsetsBuilder;
import insets.BaseInsetsBuilder;
import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.ViewInsets;
import insets.WindowFitHelper;

import navigation.NavigationMenuView;

import options.DeferredResource;
import options.ImmutableConfig;
import options.MutableConfig;
import options.QuirkSet;

import providers.ValueProvider;

import quirks.DeviceQuirk;

import registry.HolderRegistry;

import requestnodes.DescendantProvider;
import requestnodes.RequestFragment;

import results.ResultPayload;

import session.DispatchRunnable;
import session.SessionEntry;
import session.SessionRegistry;

import styles.StyleReader;

import v4.EventRecorder;
import v4.Flags;
import v4.LogLevel;
import v4.LoggingComponent;
import v4.MeasurementComponent;
import v4.MeasurementLog;
import v4.MeasurementPreferences;
import v4.MeasurementService;

import verify.Verify;

public final class AnalyticsHelper implements ResultCallback, CompleterAttacher, InstanceFactory, StyleReader, ByteReader,
        DescendantProvider, TaskContinuation, InsetsListener, MenuCallback, EventReceiver, ListenerSource, ValueProvider {
    public final int kind;
    public Object delegate;

    /**
     * General constructor: the caller chooses both the role and the delegate object directly.
     */
    public AnalyticsHelper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
    /**
     * The toolbar keeps the insets only when it fits system windows, and null otherwise. It
     * requests a layout only when the stored value changes, which avoids repeated layout passes
     * for the same insets. The returned snapshot always has its system insets consumed.
     */
    @Override final public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) delegate;
        // Calling `getClass()` here acts as a null check: a null delegate throws
        // NullPointerException before any field is touched.
        collapsingToolbarLayout.getClass();
        WeakHashMap weakHashMap = ViewInsets.viewTags;
        InsetsSnapshot appliedInsets = WindowFitHelper.fitsSystemWindows(collapsingToolbarLayout) ? insets : null;
        if (!Objects.equals(collapsingToolbarLayout.m0, appliedInsets)) {
            collapsingToolbarLayout.m0 = appliedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.impl.consumeSystemInsets();
    }
    /**
     * Kind 4 passes through the int constructor, so the delegate becomes a new MutableConfig. The
     * listener gets both this helper and the resource, and the helper is returned without waiting
     * for the resource.
     */
    public static AnalyticsHelper create(DeferredResource resource) {
        final AnalyticsHelper helper = new AnalyticsHelper(4);
        resource.addListener(new DispatchRunnable(2, helper, resource));
        return helper;
    }
    /**
     * A negative count skips nothing and returns 0.
     */
    @Override final public long skip(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0L) {
            long skip = ((InputStream) delegate).skip(remaining);
            // A skip of zero or less is ambiguous, so one byte is read: -1 means end of stream and
            // stops the loop, and any other value counts as one skipped byte. For example, with
            // count 10: a skip of 4, then 0 (one byte read), then 5 gives 10.
            if (skip <= 0L) {
                if (((InputStream) delegate).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        // Returns the number of bytes actually passed over, which is below `count` only when the
        // stream ended first.
        return count - remaining;
    }
    /**
     * Chooses an insets builder by platform level: 30 and above, exactly 29, or older. Each
     * builder is seeded with the given snapshot.
     */
    public AnalyticsHelper(InsetsSnapshot insets) {
        kind = 7;
        if (Build.VERSION.SDK_INT >= 30) {
           delegate = new Api30InsetsBuilder(insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            delegate = new Api29InsetsBuilder(insets);
        } else {
            delegate = new BaseInsetsBuilder(insets);
        }
    }
    @Override final public void onSuccess(Object object) {
        Void result = (Void) object;
    }
    /**
     * Kind 8; the delegate type switches at platform level 28.
     */
    public AnalyticsHelper() {
        kind = 8;
        delegate = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }
    @Override final public int readUInt16() throws IOException {
        int info0 = readUInt8();
        int info1 = readUInt8();

        // Big-endian: the first byte becomes the high half, so bytes 0x12 then 0x34 give 0x1234
        // (4660).
        return (info0 << 8) & 0xFF00 | (info1 & 0xFF);
    }
    /**
     * Kind 7 gets an empty insets builder chosen by platform level. Kind 22 leaves `delegate`
     * null. Every other kind gets a fresh MutableConfig, which `buildOptions` later expects.
     */
    public AnalyticsHelper(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 22) {
                delegate = MutableConfig.create();
                return;
            }
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            delegate = new Api30InsetsBuilder();
        } else if (sdkInt >= 29) {
            delegate = new Api29InsetsBuilder();
        } else {
            delegate = new BaseInsetsBuilder();
        }
    }
    /**
     * Kind 20 never sets `delegate`. Both values are clamped to 0..1, so 0.1 and 0.6 pass through
     * unchanged.
     */
    public AnalyticsHelper(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 20;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1F), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6F), 1.0f);
        swipeDismissBehavior.d = 0;
    }
    /**
     * Returns the raw byte from the stream, which is -1 at end of stream.
     */
    @Override final public int readUInt8() throws IOException {
        return ((InputStream) delegate).read();
    }
    /**
     * `getClass()` makes a null field fail immediately with NullPointerException.
     */
    public AnalyticsHelper(Field field) {
        kind = 23;
        field.getClass();
        delegate = field;
    }
    @Override final public int getWeight(Object object) {
        FontEntry fontEntry = (FontEntry) object;
        return fontEntry.weight;
    }
    @Override final public boolean isItalic(Object object) {
        FontEntry fontEntry = (FontEntry) object;
        return fontEntry.italic;
    }
    /**
     * Snapshots the current MutableConfig delegate into an ImmutableConfig, so later changes to
     * the mutable config do not reach the returned options.
     */
    public final androidx.appcompat.widget.m_2 buildOptions() {
        return new androidx.appcompat.widget.m_2(4, ImmutableConfig.from((MutableConfig) delegate));
    }
    @Override final public void onComplete() {
    }
    /**
     * Kind 3: the delegate is whatever DeviceQuirk entry the quirk set returns for that class.
     */
    public AnalyticsHelper(QuirkSet quirkSet) {
        kind = 3;
        delegate = (DeviceQuirk) quirkSet.get(DeviceQuirk.class);
    }
    @Override final public String attachCompleter(ResultCompleter completer) {
        CombinedFuture future = (CombinedFuture) delegate;
        // Only one completer may be attached; a second call fails this check instead of replacing
        // the first.
        Verify.check("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }
    /**
     * Kind 11: the argument is not kept, and the delegate is a new HolderRegistry built around
     * this helper.
     */
    public AnalyticsHelper(final Object object) {
        kind = 11;
        delegate = new HolderRegistry(this);
    }
    /**
     * With no listener set, the event is dropped. Otherwise the JSON is prefixed with "$A$:",
     * stamped with milliseconds since the session started, and handed to the tracer's worker as a
     * TrackEventTask. A JSONException also drops the event silently.
     */
    @Override final public void onEvent(String eventName, Bundle bundle) {
        EventListener listener = (EventListener) delegate;
        if (listener != null) {
            try {
                String eventStr = buildEventJson(eventName, bundle);
                eventStr = "$A$:" + eventStr;
                final EventSession session = listener.session;

                long startTime = System.currentTimeMillis() - session.startTimeMillis;
                EventTracer tracer = session.tracer;

                TrackEventTask trackTask = new TrackEventTask(tracer, startTime, eventStr);
                tracer.worker.submit(trackTask);
            } catch (JSONException e) {}
        }
    }
    /**
     * Copies every key in the bundle into a nested object. For example, "login" with {method:
     * "email"} gives an object with "name": "login" and "parameters": {"method": "email"}.
     */
    private static String buildEventJson(String eventName, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for(String key : params.keySet()){
            parameters.put(key, params.get(key));
        }
        json.put("name", eventName);
        json.put("parameters", parameters);
        return json.toString();
    }
    /**
     * Each call returns a new, empty TreeSet.
     */
    @Override final public Object construct() {
        return new TreeSet();
    }
    /**
     * Returns false when no selection listener is set. Otherwise it returns the opposite of what
     * the home activity's navigation handler reports for this item.
     */
    @Override final public boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        final NavigationMenuView menuView = (NavigationMenuView) delegate;
        int style = NavigationMenuView.styleRes;
        menuView.getClass();
        return menuView.selectionListener != null && !HomeActivity.onNavigationItemSelected(((HomeNavigationListener) ((NavigationMenuView) delegate).selectionListener).host, menuItem);
    }
    /**
     * The incoming Void value is ignored. If the reference holds a payload, the future completes
     * with it; otherwise the future fails with an ApiException built from `Status.S`.
     */
    @Override final public TaskFuture then(Object object) {
        AtomicReference atomicReference = (AtomicReference) delegate;
        Void result = (Void) object;
        TaskFuture future;
        if (atomicReference.get() != null) {
            future = TaskFactory.forResult((ResultPayload) atomicReference.get());
        } else {
            ApiException exception = new ApiException(Status.S);
            future = new TaskFuture();
            future.setException(exception);
        }
        return future;
    }
    /**
     * Fills `buffer[0..n)` with repeated reads, each starting at offset `n - remaining`, and stops
     * early at end of stream. For example, with n=8, reads of 5 then 3 return 8, while 5 followed
     * by -1 returns 5.
     */
    public final int read(int n, byte[] buffer) throws IOException {
        int remaining = n;
        while (remaining > 0) {
            final int read = ((InputStream) delegate).read(buffer, n - remaining, remaining);
            if (read == -1) {
                break;
            }
            remaining -= read;
        }
        return n - remaining;
    }
    /**
     * The entry finishes closing and the registry is notified before the entry is removed; only
     * that removal runs under `registry.lock`.
     */
    @Override final public void onFailure(Throwable error) {
        SessionEntry entry = (SessionEntry) delegate;
        entry.finishClose();
        SessionRegistry registry = entry.registry;
        registry.onClosed(entry);
        synchronized (registry.lock) {
            registry.sessions.remove(entry);
        }
    }
    /**
     * Collects the request manager of each descendant fragment and skips fragments that have none;
     * the HashSet drops duplicate managers.
     */
    @Override final public Set getDescendants() {
        Set descendants = ((RequestFragment) delegate).getDescendantFragments();
        HashSet hashSet = new HashSet(descendants.size());
        for (RequestFragment fragment : (Set<RequestFragment>) descendants) {
            com.bumptech.glide.l_2 manager = fragment.manager;
            if (manager != null) {
                hashSet.add(manager);
            }
        }
        return hashSet;
    }
    /**
     * Only kind 13 adds the fragment to the text; every other kind uses the default form.
     */
    @Override final public String toString() {
        switch (kind) {
            case 13: String str = super.toString();
            RequestFragment fragment = (RequestFragment) delegate;
            Object value = fragment;
            return str + "{fragment=" + value + "}";
            default: return super.toString();
        }
    }
    /**
     * Replacing the delegate changes which listener `onEvent` uses from then on; passing null
     * makes `onEvent` drop events.
     */
    @Override public final void setEventListener(EventListener listener) {
        delegate = listener;
    }
    /**
     * `index` is `level` - 1. Level 1 maps to info, 2 to the error family, 4 to verbose and 5 to
     * the warning family; any other level, including 3, falls to debug. Within the error and
     * warning families, `general` picks the plain level. Otherwise `internal` chooses between the
     * internal variant and the service variant.
     */
    public final void log(int level, String format, List args, boolean general, boolean internal) {
        LogLevel logLevel;
        int index = level - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index == 4) {
                        if (general) {
                            MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                            MeasurementService.ensureLog(log);
                            logLevel = log.warning;
                        } else if (!internal) {
                            MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                            MeasurementService.ensureLog(log);
                            logLevel = log.serviceWarning;
                        } else {
                            MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                            MeasurementService.ensureLog(log);
                            logLevel = log.internalWarning;
                        }
                    } else {
                        MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                        MeasurementService.ensureLog(log);
                        logLevel = log.debug;
                    }
                } else {
                    MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                    MeasurementService.ensureLog(log);
                    logLevel = log.verbose;
                }
            } else if (general) {
                MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                MeasurementService.ensureLog(log);
                logLevel = log.error;
            } else if (!internal) {
                MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                MeasurementService.ensureLog(log);
                logLevel = log.serviceError;
            } else {
                MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
                MeasurementService.ensureLog(log);
                logLevel = log.internalError;
            }
        } else {
            MeasurementLog log = ((MeasurementService) ((LoggingComponent) delegate).service).log;
            MeasurementService.ensureLog(log);
            logLevel = log.info;
        }
        // One to three arguments are passed along with the format. Any other count, including zero
        // or more than three, logs only the format and drops the arguments.
        int size = args.size();
        if (size == 1) {
            logLevel.messageWithArg(format, args.get(0));
        } else if (size == 2) {
            // This overload takes the two arguments first and the format last, unlike the other
            // message calls.
            logLevel.messageWithTwoArgs(args.get(0), args.get(1), format);
        } else if (size != 3) {
            logLevel.message(format);
        } else {
            logLevel.messageWithThreeArgs(format, args.get(0), args.get(1), args.get(2));
        }
    }
    @Override final public void onMenuModeChange(MenuModel menuBuilder) {
    }
    @Override final public Object get() {
        return delegate;
    }

    /**
     * Must run on the worker thread. When the stored session has expired as of now, a new session
     * is first marked pending. It starts right away only if the process importance is 100, the
     * platform's foreground value. Otherwise the pending flag remains for `onActivityResumed` to
     * act on.
     */
    public final void checkForegroundSession() {
        ((MeasurementComponent) delegate).checkOnWorkerThread();
        MeasurementPreferences preferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(preferences);
        ((MeasurementService) ((MeasurementComponent) delegate).service).clock.getClass();
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPreferences currentPreferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
            MeasurementService.ensurePreferences(currentPreferences);
            currentPreferences.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo myEntry = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myEntry);
            if (myEntry.importance == 100) {
                MeasurementLog log = ((MeasurementService) ((MeasurementComponent) delegate).service).log;
                MeasurementService.ensureLog(log);
                log.verbose.message("Detected application was in foreground");
                ((MeasurementService) ((MeasurementComponent) delegate).service).clock.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }
    /**
     * When the service is disabled, this returns before touching any state, so a pending flag
     * stays set.
     */
    public final void startSession(boolean hiddenIntent, long timestamp) {
        ((MeasurementComponent) delegate).checkOnWorkerThread();
        if (!((MeasurementService) ((MeasurementComponent) delegate).service).isEnabled()) {
            return;
        }

        MeasurementPreferences preferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(preferences);
        preferences.lastSessionTime.set(timestamp);
        ((MeasurementService) ((MeasurementComponent) delegate).service).clock.getClass();
        long timestampMs = SystemClock.elapsedRealtime();
        MeasurementLog log = ((MeasurementService) ((MeasurementComponent) delegate).service).log;
        MeasurementService.ensureLog(log);
        log.verbose.messageWithArg("Session started, time", Long.valueOf(timestampMs));
        // The session id is the timestamp in whole seconds; for example, 12345678 ms gives 12345,
        // which is used for both the `_sid` property and the `_s` event.
        long timestampL = timestamp / 1000;
        EventRecorder recorder = ((MeasurementService) ((MeasurementComponent) delegate).service).eventRecorder;
        MeasurementService.ensureEventRecorder(recorder);
        recorder.setUserProperty(timestamp, Long.valueOf(timestampL), "auto", "_sid");
        MeasurementPreferences sessionPreferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(sessionPreferences);
        sessionPreferences.sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", timestampL);
        // `_aib` is added only when the app-in-background flag is on and the caller passed
        // `hiddenIntent` true.
        if (((MeasurementService) ((MeasurementComponent) delegate).service).config.isFlagEnabled(null, Flags.appInBackground) && hiddenIntent) {
            bundle.putLong("_aib", 1);
        }
        EventRecorder sessionRecorder = ((MeasurementService) ((MeasurementComponent) delegate).service).eventRecorder;
        MeasurementService.ensureEventRecorder(sessionRecorder);
        sessionRecorder.logEvent(timestamp, bundle, "auto", "_s");
        ((l7_2) k7_2.M.s.a()).getClass();
        // A stored reset cause is reported as a separate `_ssr` event, but only when its flag is
        // enabled and the cause is non-empty.
        if (((MeasurementService) ((MeasurementComponent) delegate).service).config.isFlagEnabled(null, Flags.sessionResetReason)) {
            MeasurementPreferences resetPreferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
            MeasurementService.ensurePreferences(resetPreferences);
            String sessionResetCause = resetPreferences.resetCause.get();
            if (!TextUtils.isEmpty(sessionResetCause)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", sessionResetCause);
                EventRecorder resetRecorder = ((MeasurementService) ((MeasurementComponent) delegate).service).eventRecorder;
                MeasurementService.ensureEventRecorder(resetRecorder);
                resetRecorder.logEvent(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }
    /**
     * If the session has expired at `timestamp`, it is marked pending, and storage is reset when
     * that flag is on. The last session time is then always updated, and a session starts only
     * when one is pending. This includes a pending session left by an earlier foreground check.
     */
    public final void onActivityResumed(boolean hiddenIntent, long timestamp) {
        ((MeasurementComponent) delegate).checkOnWorkerThread();
        ((MeasurementComponent) delegate).checkInitialized();
        MeasurementPreferences sessionActivity = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(sessionActivity);
        if (sessionActivity.isSessionExpired(timestamp)) {
            MeasurementPreferences expiredPreferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
            MeasurementService.ensurePreferences(expiredPreferences);
            expiredPreferences.sessionPending.set(true);
            b9_2.b();
            if (((MeasurementService) ((MeasurementComponent) delegate).service).config.isFlagEnabled((String) null, Flags.resetOnSessionStart)) {
                ((MeasurementService) ((MeasurementComponent) delegate).service).getStorage().reset();
            }
        }
        MeasurementPreferences sessionActivity3 = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(sessionActivity3);
        sessionActivity3.lastSessionTime.set(timestamp);
        MeasurementPreferences pendingPreferences = ((MeasurementService) ((MeasurementComponent) delegate).service).preferences;
        MeasurementService.ensurePreferences(pendingPreferences);
        if (pendingPreferences.sessionPending.get()) {
            startSession(hiddenIntent, timestamp);
        }
    }
    /**
     * Builds a provider request for the fixed query "emojicompat-emoji-font". Its certificate list
     * holds one inner list made of the provider package's signatures as bytes.
     */
    public ProviderRequest buildProviderInfo(ProviderInfo info, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String providerPackage = info.packageName;
        List<List<byte[]>> certificates = Collections.singletonList(toByteArrayList(
                ((SignatureHelper) delegate).getSignatures(packageManager, providerPackage)));
        return new ProviderRequest(authority, providerPackage, "emojicompat-emoji-font",
                certificates);
    }
    /**
     * Keeps the order of the signatures; an empty array gives an empty list.
     */
    private static List<byte[]> toByteArrayList(Signature[] signatures) {
        List<byte[]> list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        return list;
    }
}
