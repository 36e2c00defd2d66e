/*
 * Picks converters by target type: response bodies get a streaming or buffering reader, Void and
 * an optional unit type get fixed converters, and any RequestBody subtype passes through
 * unchanged. Returning null from either method means this factory does not handle the type, so
 * another factory has to.
 */
package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import buffering.BufferingConverters;
import common.Types;
import converters.ResponseConverters;
import converters.UnitConverters;
import converters.VoidConverters;
import http.Streaming;
import types.UnitType;

public final class ConverterFactory extends BaseConverterFactory {
  @Override
  public final Converter responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (type == ResponseBody.class) {
      for (Annotation annotation : annotations) {
        if (annotation instanceof Streaming) {
          return ResponseConverters.STREAMING;
        }
      }
      return BufferingConverters.BUFFERING;
    }

    if (type == Void.class) {
      return VoidConverters.VOID;
    }

    // The flag makes a missing optional class a one-time cost: the first NoClassDefFoundError
    // clears it, and every later call skips the check and returns null.
    if (optionalTypesEnabled) {
      try {
        if (type == UnitType.class) {
          return UnitConverters.UNIT;
        }
      } catch (NoClassDefFoundError e) {
        // The optional type is missing at runtime; stop checking for it.
        optionalTypesEnabled = false;
      }
    }

    return null;
  }

  @Override
  public final Converter requestBodyConverter(Type type) {
    if (RequestBody.class.isAssignableFrom(Types.getRawType(type))) {
      return RequestBodyConverter.REQUEST_BODY;
    }

    return null;
  }

  public boolean optionalTypesEnabled = true;
}
