/*
 * Sets the request's relative URL from the parameter's string form and rejects null with a
 * NullPointerException.
 */
package app.network;

import common.BaseRequestConverter;

public final class UrlParameterConverter extends BaseRequestConverter {
  protected UrlParameterConverter() {
    super(0);
  }

  @Override public final void apply(RequestBuilder builder, Object url) {
    if (url == null) {
      throw new NullPointerException("@Url parameter is null.");
    }
    builder.relativeUrl = url.toString();
  }
}
