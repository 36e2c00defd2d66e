/*
 * Builds HTTP and Retrofit clients for two API base URLs, and supplies null checks that throw with
 * trimmed stack traces. Both service factories build a fresh OkHttpClient through
 * createHttpClient, attach Gson converters, and store the result in the shared apiClient field
 * before returning it. The check helpers throw NullPointerException or
 * UninitializedPropertyAccessException after sanitizeStackTrace removes this object's own frames,
 * so each trace begins at the caller.
 */
package app.util

import com.beldevio.android.appexe.apphavells.p1.backend.networking.HeaderInterceptor

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlin.UninitializedPropertyAccessException

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtils {

    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

        val headers = HeaderInterceptor()
        // OkHttp runs application interceptors in the order they are added, so the header
        // interceptor handles each request before the BASIC logger sees it; read and connect
        // timeouts are both 60 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(headers)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }


    /**
     * Null until a factory call completes; afterwards it holds whichever Retrofit was built last.
     */
    @JvmField
    var apiClient: Retrofit? = null

    @JvmStatic
    fun createLoyaltyService(): Retrofit? {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        val lenientGson = gsonBuilder.create()

        try {
            val builder = Retrofit.Builder()
            // Retrofit rejects a base URL whose path does not end in a slash, so a value set
            // through this property needs the trailing slash.
            builder.baseUrl(System.getProperty("app.base.url", "https://primary-api.example/"))
            builder.client(createHttpClient())
            val gson = Gson()
            // Retrofit asks converter factories in the order they are added, and a Gson factory
            // accepts any type, so this lenient Gson does the conversion.
            builder.addConverterFactory(GsonConverterFactory.create(lenientGson))
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            // Both service factories write this one field, so the last successful call decides its
            // value. An exception is passed on to the caller.
            apiClient = builder.build()

        } catch (e: Exception) {
            throw e
        }
        return apiClient
    }

    @JvmStatic
    fun createConsumerService(): Retrofit? {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        val lenientGson = gsonBuilder.create()

        try {
            val builder = Retrofit.Builder()
            // The consumer URL property wins; without it the shared base URL property is used, and
            // the secondary default applies only when neither is set.
            builder.baseUrl(System.getProperty("app.consumer.url", System.getProperty("app.base.url", "https://secondary-api.example/")))
            builder.client(createHttpClient())
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(lenientGson))
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            apiClient = builder.build()

        } catch (e: Exception) {
            throw e
        }
        return apiClient
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        // Both null gives true; a non-null first delegates to its equals, so the result follows
        // that class's own equality.
        return if (first == null) second == null else first.equals(second)
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            val e = NullPointerException()
            // Trimming this object's frames makes the trace start at the code that passed the
            // null.
            sanitizeStackTrace(NetworkUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkNotNullValue(expression: String, value: Any?) {
        if (value == null) {
            val e = NullPointerException(expression + " must not be null")
            sanitizeStackTrace(NetworkUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkNotNullParameter(parameter: String, value: Any?) {
        if (value == null) {
            // Index 4 of the current stack is the method that received the null argument
            val element: StackTraceElement = Thread.currentThread().stackTrace[4]
            // The message joins the receiving method's class and method name with the parameter
            // name, e.g. "...: method Foo.bar, parameter id".
            val e = NullPointerException(
                StringBuilder(
                    "Parameter specified as non-null is null: method ").append(
                    element.className).append(".").append(element.methodName).append(
                    ", parameter "
                ).append(parameter).toString()
            )
            sanitizeStackTrace(NetworkUtils::class.java.name, e)
            throw e
        }
    }

    /** Drops every stack frame up to and including the last one of [className]. */
    @JvmStatic
    fun sanitizeStackTrace(className: String, exception: RuntimeException) {
        val stackTrace = exception.stackTrace
        val length = stackTrace.size
        // Stays -1 when no frame matches, so the increment below makes it 0 and the full trace is
        // kept.
        var lastIndex = -1
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        // Example: frames [NetworkUtils, NetworkUtils, Caller] give lastIndex 1, then 2 here,
        // keeping only Caller.
        lastIndex++
        exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
    }

    @JvmStatic
    fun concat(prefix: String, value: Any?): String {
        // A null value is appended as the text "null".
        return prefix + value
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        // For propertyName "name" this gives "lateinit property name has not been initialized".
        val message = "lateinit property " + propertyName + " has not been initialized"
        val e = UninitializedPropertyAccessException(message)
        sanitizeStackTrace(NetworkUtils::class.java.name, e)
        throw e
    }

}
