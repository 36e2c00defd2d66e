/*
 * An OkHttp interceptor that adds headers to each outgoing request. When a user_code is stored, it
 * adds a JSON Content-Type and a Basic Authorization header built from user_code and auth_token.
 * Otherwise it adds only the Content-Type.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.networking;

import android.util.Base64;

import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request result = chain.request();
        Request request = result;

        try {
            Request.Builder builder;
            String credentials;
            // A non-empty stored user_code is the only test for sending credentials. The
            // auth_token is read even when it is empty.
            if (((CharSequence)String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).length() > 0) {
                builder = request.newBuilder();
                builder = builder.addHeader("Content-Type", "application/json");
                Object[] formatArgs = new Object[1];
                // Joins the code and the token with a colon. For example, "R1" and "t" give
                // "R1:t", which Base64 turns into "UjE6dA==", so the header becomes "Basic
                // UjE6dA==".
                credentials = String.format("%s:%s", AppPreferences.INSTANCE.getString("user_code", ""), AppPreferences.INSTANCE.getString("auth_token", ""));

                Charset charset = Charsets.UTF_8;
                byte[] credentialBytes = credentials.getBytes(charset);
                // 2 = Base64.NO_WRAP
                formatArgs[0] = Base64.encodeToString(credentialBytes, 2);
                credentials = String.format("Basic %s", Arrays.copyOf(formatArgs, 1));
                request = builder.addHeader("Authorization", credentials).build();
            } else {
                result = request.newBuilder().addHeader("Content-Type", "application/json").build();
                request = result;
            }
        } catch (Exception e) {
            // If anything above throws, the error is only printed. The request keeps whatever was
            // last assigned, which may be the original request without headers.
            e.printStackTrace();
        }

        // The chain always proceeds with this request, so a header failure never blocks the call.
        Response response = chain.proceed(request);
        return response;
    }
}
