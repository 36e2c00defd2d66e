/*
 * Adds a non-null multipart part to the request's multipart builder; a null value is skipped
 * without error, and a value of any other type fails the cast.
 */
package app.network;

import okhttp3.MultipartBody;

import common.BaseRequestConverter;

public final class MultipartPartConverter extends BaseRequestConverter {
    public static final MultipartPartConverter INSTANCE = new MultipartPartConverter();

    protected MultipartPartConverter() {
        super(0);
    }

    @Override public final void apply(RequestBuilder builder, Object value) {
        MultipartBody.Part part = (MultipartBody.Part) value;
        if (part != null) builder.multipartBuilder.addPart(part);
    }
}
