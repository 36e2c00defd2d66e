/*
 * Adapts one stored object to many callback and factory interfaces: each constructor stores a
 * value and an integer tag, and each method casts the value to the type its role needs and
 * forwards work to it. The roles include content info, insets, keyset decryption and primitive
 * building, crash recording, measurement listeners, events and pending URI storage, camera session
 * failure, network call adaptation and job creation. The value is fixed at construction, and among
 * the methods shown only toString reads the tag. A method must be called on an instance built for
 * its role.
 */
package library.version;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.f_2;
import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.q1_2;

import app.network.CallFuture;
import app.network.NetworkCall;
import app.network.ResponseAdapter;
import app.tasks.PendingTask;

import camera.SessionController;
import camera.SessionOpener;

import client.ServiceConnector;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.s_2;

import connection.ConnectionCallback;

import crash.CrashController;
import crash.FatalEventTask;
import crash.TaskAwaiter;

import crypto.KeysetCipher;
import crypto.KeysetUtil;
import crypto.PrefixKey;
import crypto.PrimitiveEntry;
import crypto.PrimitiveRegistry;
import crypto.SetWrapper;

import drawable.DrawableResource;

import engine.JobListener;
import engine.LoadJob;
import engine.ResourceHandle;

import executor.TaskExecutor;

import font.FontCallback;

import futures.ResultCallback;

import inputcontent.InputContentInfoImpl;

import insets.InsetsHandler;

import java.io.ByteArrayInputStream;
import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;

import jobs.JobDependencies;

import keyset.EncryptedKeysetData;
import keyset.KeyEntry;
import keyset.KeyState;
import keyset.KeysetData;
import keyset.MaterialType;
import keyset.PrefixType;

import loader.ByteConverter;

import measurement.MeasurementListener;

import options.LoadOptions;

import pool.ObjectPool;

import pools.InstanceFactory;

import prefix.Prefixes;

import quirk.DeviceQuirk;
import quirk.QuirkRegistry;

import settings.SettingsProvider;

import status.ConnectionStatus;

import support.Delegate;
import support.Logger;

import text.TextLayoutHelper;

import transcode.Transcoder;

import typeface.TypefaceCallback;

import v4.EventCallback;
import v4.EventLogger;
import v4.Flags;
import v4.MeasurementCore;
import v4.MeasurementPreferences;
import v4.WorkerScheduler;

import view.ContentInfoSource;
import view.InsetsCompat;
import view.InsetsListener;

/**
 * Multi-purpose adapter: {@link #tag} selects which role {@link #value} plays.
 */
public final class TaggedWrapper implements r_2, ResultCallback, ContentInfoSource, ConnectionCallback, ByteConverter, Transcoder, InstanceFactory, EventCallback, TypefaceCallback, FontCallback, InsetsListener, ResponseAdapter {
   /**
    * Static slot for one TaggedWrapper, volatile so a write on one thread is visible to readers on
    * other threads.
    */
   public static volatile TaggedWrapper instance;
   /**
    * Role number set by the constructor; it is non-final, and among the shown methods only
    * toString reads it.
    */
   public int tag;
   /**
    * The wrapped object; each method casts it to the type its role expects, so calling a method
    * meant for another role fails with ClassCastException.
    */
   public final Object value;

   public TaggedWrapper(int tag, Object value) {
      this.tag = tag;
      this.value = value;
   }

   /**
    * Decrypts an encrypted keyset and wraps the resulting keyset (tag 19).
    */
   public static final TaggedWrapper readEncrypted(k3_2 source, KeysetCipher cipher) throws InvalidProtocolBufferException, CharConversionException, FileNotFoundException, GeneralSecurityException {
      // Parses the encrypted container first and rejects one whose encrypted keyset has zero bytes
      // before any decryption is attempted.
      EncryptedKeysetData encrypted = EncryptedKeysetData.parseFrom(source.G(), s_2.a());
      if (encrypted.getEncryptedKeyset().size() == 0) {
         throw new GeneralSecurityException("empty keyset");
      }
      KeysetData keyset;
      try {
         // Decrypts the payload and parses it as a keyset; a protobuf parse failure of the
         // decrypted bytes is rethrown as GeneralSecurityException reporting corrupted key
         // material.
         keyset = KeysetData.parseFrom(cipher.decrypt(encrypted.getEncryptedKeyset().m(), new byte[0]), s_2.a());
         // A keyset that decrypts and parses but holds no keys is still rejected as empty.
         if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
         }
      } catch (InvalidProtocolBufferException e) {
         throw new GeneralSecurityException("invalid keyset, corrupted key material");
      }
      // Tag 19 is the value toString checks to print keyset info, and createPrimitive reads the
      // same value as KeysetData.
      return new TaggedWrapper(19, keyset);
   }

   @Override
   public final Class getDataClass() {
      return InputStream.class;
   }

   /**
    * In the ContentInfo role (tag 5), getClip, getFlags and getSource read straight from the
    * stored platform ContentInfo.
    */
   @Override
   public final ClipData getClip() {
      return ((ContentInfo)this.value).getClip();
   }

   @Override
   public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
      // Copies only the left, top and right insets into the handler before asking it to apply
      // them, then returns the incoming insets object itself.
      InsetsHandler handler = (InsetsHandler)this.value;
      handler.left = insets.getInsetLeft();
      handler.top = insets.getInsetTop();
      handler.right = insets.getInsetRight();
      handler.applyInsets();
      return insets;
   }

   /**
    * Ignores the result; the cast only requires it to be null or a Void.
    */
   @Override
   public final void onSuccess(Object result) {
      Void ignored = (Void)result;
   }

   @Override
   public final void onConnectionResult(ConnectionStatus status) {
      ((ServiceConnector)this.value).onConnectionResult(status);
   }

   @Override
   public final void onEvent(String name, Bundle bundle) {
      // An empty or null name goes to the logging path below; any non-empty name ends in
      // IllegalStateException, so only the error-event case is accepted.
      if (!TextUtils.isEmpty(name)) {
         EventLogger localService = (EventLogger)this.value;
         localService.getClass();
         throw new IllegalStateException("Unexpected call on client side");
      }
      EventLogger remoteService = (EventLogger)this.value;
      ((MeasurementCore)remoteService.core).clock.getClass();
      boolean fromRemote = true;
      boolean typePreset = true;
      // Logs the bundle as an "_err" event with origin "auto", both flags true and the current
      // wall-clock time as its timestamp.
      remoteService.logEvent("auto", "_err", bundle, fromRemote, typePreset, System.currentTimeMillis());
   }

   @Override
   public final ResourceHandle transcode(ResourceHandle resource, LoadOptions options) {
      // Null input yields null; otherwise the resource is wrapped with the stored Resources in a
      // new DrawableResource.
      return resource == null ? null : new DrawableResource((Resources)this.value, resource);
   }

   @Override
   public final int getFlags() {
      return ((ContentInfo)this.value).getFlags();
   }

   @Override
   public final Object convert(byte[] data) {
      // Wraps the bytes without copying them, matching the InputStream class reported by
      // getDataClass.
      return new ByteArrayInputStream(data);
   }

   @Override
   public final ContentInfo getWrapped() {
      return (ContentInfo)this.value;
   }

   @Override
   public final Type responseType() {
      // The stored value must be a Type, returned as the adapter's response type.
      return (Type)this.value;
   }

   @Override
   public final int getSource() {
      return ((ContentInfo)this.value).getSource();
   }

   @Override
   public final Object adapt(NetworkCall call) {
      // The future is created first so the q1_2 callback enqueued next can hold it, and it is
      // returned right after enqueue is issued.
      CallFuture future = new CallFuture(call, 1);
      call.enqueue(new q1_2(1, this, future));
      return future;
   }

   @Override
   public final void onTypefaceReady(Typeface typeface) {
      TextLayoutHelper helper = (TextLayoutHelper)this.value;
      // Layout is recalculated only when applyTypeface returns true.
      if (helper.applyTypeface(typeface)) {
         helper.recalculate(false);
      }
   }

   /**
    * Validates the wrapped keyset, builds a primitive set from its enabled keys and wraps it.
    */
   public final Object createPrimitive(Class primitiveClass) throws GeneralSecurityException {
      // Looks up the wrapper for the requested primitive class; a missing wrapper and a wrapper
      // with no input class both fail with the same message.
      SetWrapper wrapper = (SetWrapper)PrimitiveRegistry.WRAPPERS.get(primitiveClass);
      Class inputClass;
      if (wrapper == null) {
         inputClass = null;
      } else {
         inputClass = wrapper.getInputClass();
      }

      if (inputClass == null) {
         StringBuilder message = new StringBuilder("No wrapper found for ");
         message.append(primitiveClass.getName());
         throw new GeneralSecurityException(message.toString());
      } else {
         KeysetData keyset = (KeysetData)this.value;
         int loaded = KeysetUtil.LOADED;
         int primaryKeyId = keyset.getPrimaryKeyId();
         Iterator keys = keyset.getKeyList().iterator();
         // Counters for the validation pass: hasPrimary and allPublic act as 0/1 flags, with
         // allPublic starting at 1 and dropping to 0 once any enabled key is not
         // ASYMMETRIC_PUBLIC.
         int hasPrimary = 0;
         int enabledCount = 0;
         int allPublic = 1;
         KeyState enabled = KeyState.ENABLED;

         KeyEntry key;
         while(keys.hasNext()) {
            key = (KeyEntry)keys.next();
            // Keys that are not ENABLED are skipped in both passes, so they are not validated or
            // counted and are not added to the set.
            if (key.getStatus() == enabled) {
               if (!key.hasKeyData()) {
                  throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
               }

               if (key.getOutputPrefixType() == PrefixType.UNKNOWN_PREFIX) {
                  throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
               }

               if (key.getStatus() == KeyState.UNKNOWN_STATUS) {
                  throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
               }

               // Only enabled keys can match the primary id, so a second enabled key carrying that
               // id fails here.
               if (key.getKeyId() == primaryKeyId) {
                  if (hasPrimary != 0) {
                     throw new GeneralSecurityException("keyset contains multiple primary keys");
                  }

                  hasPrimary = 1;
               }

               if (key.getKeyData().getKeyMaterialType() != MaterialType.ASYMMETRIC_PUBLIC) {
                  allPublic = 0;
               }

               ++enabledCount;
            }
         }

         // Rejects a keyset with no enabled keys, and tolerates a missing primary only when every
         // enabled key is ASYMMETRIC_PUBLIC. Example: two enabled public keys with ids 7 and 9 and
         // primary id 5 pass, while the same keyset with one non-public key fails.
         if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
         } else if (hasPrimary == 0 && allPublic == 0) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
         } else {
            // The second pass builds the primitive set for the wrapper's input class from the
            // enabled keys, in keyset order.
            f_2 primitiveSet = new f_2(inputClass);
            Iterator entries = keyset.getKeyList().iterator();

            while(entries.hasNext()) {
               key = (KeyEntry)entries.next();
               if (key.getStatus() == enabled) {
                  // Each enabled key's type URL and serialized value are resolved through
                  // PrimitiveRegistry into a primitive of the input class.
                  Object primitive = PrimitiveRegistry.getPrimitive(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), inputClass);
                  byte[] prefix;
                  if (key.getStatus() == enabled) {
                     // The prefix depends on the ordinal of the output prefix type: 1 gives byte 1
                     // plus the 4-byte key id, 2 and 4 give byte 0 plus the key id, 3 gives
                     // RAW_PREFIX, and any other throws. Example: ordinal 1 with key id 258 gives
                     // bytes 01 00 00 01 02, because ByteBuffer writes big-endian.
                     int ordinal = key.getOutputPrefixType().ordinal();
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           if (ordinal == 3) {
                              prefix = Prefixes.RAW_PREFIX;
                           } else {
                              if (ordinal != 4) {
                                 throw new GeneralSecurityException("unknown output prefix type");
                              }

                              prefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                           }
                        } else {
                           prefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                        }
                     } else {
                        prefix = ByteBuffer.allocate(5).put((byte)1).putInt(key.getKeyId()).array();
                     }

                     KeyState status = key.getStatus();
                     PrefixType prefixType = key.getOutputPrefixType();
                     PrimitiveEntry entry = new PrimitiveEntry(primitive, prefix, status, prefixType);
                     ArrayList single = new ArrayList();
                     single.add(entry);
                     byte[] identifier = entry.getIdentifier();
                     PrefixKey prefixKey = new PrefixKey(identifier);
                     // Entries are grouped by prefix in map M. put stores a one-entry list, and if
                     // an earlier list comes back it is replaced by an unmodifiable list of the
                     // old entries plus this one, so keys sharing a prefix all stay reachable.
                     List val = (List)((ConcurrentMap)primitiveSet.M).put(prefixKey, Collections.unmodifiableList(single));
                     if (val != null) {
                        ArrayList merged = new ArrayList();
                        merged.addAll(val);
                        merged.add(entry);
                        ((ConcurrentMap)primitiveSet.M).put(prefixKey, Collections.unmodifiableList(merged));
                     }

                     // The primary entry is stored in N only after checking that it is enabled and
                     // that a lookup by its identifier finds entries in the set.
                     if (key.getKeyId() == keyset.getPrimaryKeyId()) {
                        if (entry.status != enabled) {
                           throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }

                        if (primitiveSet.x(entry.getIdentifier()).isEmpty()) {
                           throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }

                        primitiveSet.N = entry;
                     }
                  } else {
                     throw new GeneralSecurityException("only ENABLED key is allowed");
                  }
               }
            }

            // Fetches the wrapper again and checks that its input class equals primitiveSet.O
            // before wrapping; a mismatch throws GeneralSecurityException naming both classes.
            SetWrapper setWrapper = (SetWrapper)PrimitiveRegistry.WRAPPERS.get(primitiveClass);
            if (setWrapper == null) {
               StringBuilder message = new StringBuilder("No wrapper found for ");
               message.append(((Class)primitiveSet.O).getName());
               throw new GeneralSecurityException(message.toString());
            } else if (setWrapper.getInputClass().equals((Class)primitiveSet.O)) {
               return setWrapper.wrap(primitiveSet);
            } else {
               StringBuilder message = new StringBuilder("Wrong input primitive class, expected ");
               message.append(setWrapper.getInputClass());
               message.append(", got ");
               message.append((Class)primitiveSet.O);
               throw new GeneralSecurityException(message.toString());
            }
         }
      }
   }

   /**
    * Records a fatal crash: under the controller's lock it submits a FatalEventTask with the
    * current time, throwable, thread and settings, then blocks until that task finishes.
    * Exceptions while waiting are swallowed, and holding the lock makes concurrent crashes record
    * one at a time.
    */
   public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable t) {
      CrashController controller = (CrashController)this.value;
      synchronized(controller) {
         Objects.toString(t);
         thread.getName();
         long time = System.currentTimeMillis();
         PendingTask task = controller.worker.submit(new FatalEventTask(controller, time, t, thread, settingsProvider));
         try {
            TaskAwaiter.await(task);
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Adds a listener only once: a listener equal to the first element of any stored pair makes the
    * method return early while holding the lock on c.
    */
   public final void registerListener(MeasurementListener listener) {
      f1_2 localService = (f1_2)this.value;
      localService.getClass();

      b1_2 wrapper;
      synchronized(localService.c) {
         for(int i = 0; i < localService.c.size(); ++i) {
            if (listener.equals(((Pair)localService.c.get(i)).first)) {
               return;
            }
         }

         // The b1_2 wrapper and its pair are stored before registration, so a later duplicate call
         // sees the listener even if registration fails.
         wrapper = new b1_2(listener);
         localService.c.add(new Pair(listener, wrapper));
      }

      // When f is set, direct registration is tried first and success returns. Any of the caught
      // exception types, or a null f, falls through to the deferred path through b.
      if (localService.f != null) {
         try {
            localService.f.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (RemoteException e) {
         } catch (BadParcelableException e) {
         } catch (IllegalArgumentException e) {
         } catch (IllegalStateException e) {
         } catch (NetworkOnMainThreadException e) {
         } catch (NullPointerException e) {
         } catch (SecurityException e) {
         } catch (UnsupportedOperationException e) {
         }
      }

      localService.b(new r0_2(localService, wrapper, 1));
   }

   @Override
   public final void onFailure(Throwable throwable) {
      // Stops the opener under the session lock, then calls finishClose only when the state
      // ordinal is 3, 5 or 6 and the failure is not a CancellationException; otherwise it returns
      // without closing.
      SessionController session = (SessionController)this.value;
      synchronized(session.lock) {
         ((SessionOpener)session.opener.value).stop();
         int state = session.state.ordinal();
         if (state != 3 && state != 5 && state != 6 || throwable instanceof CancellationException) {
            return;
         }

         Objects.toString(session.state);
         Logger.debug("CaptureSession");
         session.finishClose();
      }
   }

   @Override
   public final Object create() {
      // Builds a new LoadJob on each call from the four executors, the listener and the pool held
      // in the dependencies.
      JobDependencies dependencies = (JobDependencies)this.value;
      return new LoadJob((TaskExecutor)dependencies.firstExecutor, (TaskExecutor)dependencies.secondExecutor, (TaskExecutor)dependencies.thirdExecutor, (TaskExecutor)dependencies.fourthExecutor, (JobListener)dependencies.listener, (ObjectPool)dependencies.pool);
   }

   @Override
   public final String toString() {
      int mode = this.tag;
      Object desc = this.value;
      // Tag 5 prints the ContentInfo inside ContentInfoCompat{...}, tag 19 prints the keyset info,
      // and any other tag falls back to Object.toString.
      switch (mode) {
         case 5:
            StringBuilder builder = new StringBuilder("ContentInfoCompat{");
            builder.append((ContentInfo)desc);
            builder.append("}");
            return builder.toString();
         case 19:
            return KeysetUtil.getKeysetInfo((KeysetData)desc).toString();
      }

      return super.toString();
   }

   /**
    * Must run on the measurement worker thread. When measurement is not disabled and the bundle is
    * non-empty, it builds a relative URI whose path is source, with "auto" used if source is
    * empty, and a query holding each bundle key and its string value, then stores it with the
    * current time. Example: source "" and {campaign: "x"} give "auto?campaign=x". An empty bundle
    * stores nothing, and source must be non-null when the bundle has keys.
    */
   public final void recordUriEvent(String source, Bundle data) {
      MeasurementCore remoteService = (MeasurementCore)this.value;
      WorkerScheduler scheduler = remoteService.scheduler;
      MeasurementCore.checkActive(scheduler);
      scheduler.checkOnWorkerThread();
      if (!remoteService.isDisabled()) {
         String query = null;
         if (!data.isEmpty()) {
            if (true == source.isEmpty()) {
               source = "auto";
            }

            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(source);
            Iterator keys = data.keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               uriBuilder.appendQueryParameter(key, data.getString(key));
            }

            query = uriBuilder.build().toString();
         }

         if (!TextUtils.isEmpty(query)) {
            MeasurementPreferences localService = remoteService.preferences;
            MeasurementCore.checkInitialized(localService);
            // The URI and its timestamp are written together, and hasStoredTimestamp and
            // isTimeoutElapsed later read the timestamp back.
            localService.pendingUri.set(query);
            MeasurementPreferences store = remoteService.preferences;
            MeasurementCore.checkInitialized(store);
            remoteService.clock.getClass();
            store.pendingUriTime.set(System.currentTimeMillis());
         }
      }

   }

   /**
    * A stored time above zero counts as a pending URI; zero or a negative value counts as none.
    */
   public final boolean hasStoredTimestamp() {
      MeasurementPreferences store = ((MeasurementCore)this.value).preferences;
      MeasurementCore.checkInitialized(store);
      return store.pendingUriTime.get() > 0L;
   }

   /**
    * True only when a timestamp is stored and the time since it, measured with
    * System.currentTimeMillis, exceeds the PENDING_URI_TIMEOUT flag value. Example: stored 1000,
    * now 6000 and timeout 4000 give 5000 > 4000, so true, while exactly 4000 elapsed gives false.
    */
   public final boolean isTimeoutElapsed() {
      if (!this.hasStoredTimestamp()) {
         return false;
      } else {
         MeasurementCore remoteService = (MeasurementCore)this.value;
         remoteService.clock.getClass();
         long now = System.currentTimeMillis();
         MeasurementPreferences store = remoteService.preferences;
         MeasurementCore.checkInitialized(store);
         return now - store.pendingUriTime.get() > remoteService.config.getLong((String)null, Flags.PENDING_URI_TIMEOUT);
      }
   }

   /**
    * Tag 5 wrapper for a platform ContentInfo; a null argument throws NullPointerException.
    */
   public TaggedWrapper(ContentInfo info) {
      this.tag = 5;
      if (info == null) {
         throw null;
      } else {
         this.value = (ContentInfo)info;
      }
   }

   /**
    * Stores the group with tag 16 through the general constructor.
    */
   public TaggedWrapper(MaterialButtonToggleGroup button) {
      this(16, button);
      this.tag = 16;
   }

   /**
    * Tag 3 fetches the DeviceQuirk from QuirkRegistry, tag 20 starts with an empty Bundle, and
    * every other tag starts with an empty HashSet.
    */
   public TaggedWrapper(int tag) {
      this.tag = tag;
      if (tag != 3) {
         if (tag != 20) {
            this.value = new HashSet();
         } else {
            this.value = new Bundle();
         }
      } else {
         this.value = (DeviceQuirk)QuirkRegistry.get(DeviceQuirk.class);
      }
   }

   /**
    * Tag 7 keeps the group's overlay rather than the group itself.
    */
   public TaggedWrapper(ViewGroup group) {
      this.tag = 7;
      this.value = group.getOverlay();
   }

   public TaggedWrapper(Delegate delegate) {
      this.tag = 4;
      this.value = (Delegate)delegate;
   }

   /**
    * Tag 10 keeps the Resources that transcode pairs with each resource it wraps.
    */
   public TaggedWrapper(Resources resources) {
      this.tag = 10;
      this.value = resources;
   }

   /**
    * Tag 6 stores an InputContentInfoImpl on API 25 and above, and below that an f_2 built from
    * the same three values.
    */
   public TaggedWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.tag = 6;
      if (Build.VERSION.SDK_INT >= 25) {
         this.value = new InputContentInfoImpl(contentUri, description, linkUri);
      } else {
         this.value = new f_2(contentUri, description, linkUri, 14, 0);
      }
   }

   public TaggedWrapper(SignInHubActivity activity) {
      this.tag = 11;
      this.value = (SignInHubActivity)activity;
   }
}
