/*
 * Serves three roles: a converter that casts its value to RequestBody, a timeout provider
 * returning the Long from a7_2.k.b(), and a component registrar that yields a new ComponentImpl.
 */
package app.network;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

import okhttp3.RequestBody;

import v4.Defaults;
import v4.TimeoutProvider;

import components.ComponentContainer;
import components.ComponentRegistrar;

import deps.Dependency;

import impl.ComponentImpl;

public final class RequestBodyConverter implements Converter, TimeoutProvider, ComponentRegistrar {
  /**
   * The three instances behave the same and differ only by identity, so only an == comparison
   * tells them apart.
   */
  public static final RequestBodyConverter REQUEST_BODY = new RequestBodyConverter();
  public static final RequestBodyConverter IDENTITY = new RequestBodyConverter();
  public static final RequestBodyConverter DEFAULT = new RequestBodyConverter();

  @Override public Object convert(Object value) {
    // A null value passes the cast as null; any value that is not a RequestBody throws
    // ClassCastException.
    return (RequestBody) value;
  }

    @Override
    public Object getDefaultTimeout() {
        List values = Defaults.VALUES;
        ((a7_2) y6_2.M.a()).getClass();
        return ((Long) a7_2.k.b()).longValue();
    }

    @Override
    public Object createComponent(ComponentContainer componentContainer) {
        Dependency dependency = (Dependency) componentContainer.get(Dependency.class);
        return new ComponentImpl();
    }
}
