package app.util

import android.content.Context

import com.beldevio.android.appexe.apphavells.p1.backend.networking.HeaderInterceptor

import kotlin.jvm.functions.Function2

import java.util.Arrays
import java.util.concurrent.TimeUnit

import kotlin.UninitializedPropertyAccessException

import m.l_2

import n9.a1_2
import n9.b0_2
import n9.c0_2
import n9.o0_2
import n9.o_2
import n9.p0_2
import n9.q0_2
import n9.s0_2
import n9.u0_2
import n9.w0_2
import n9.z0_2

import o6.k_2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtils {

    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val interceptor = com.beldevio.android.appexe.apphavells.p1.backend.networking.HttpLoggingInterceptor()
        interceptor.setLevel(com.beldevio.android.appexe.apphavells.p1.backend.networking.HttpLoggingInterceptor.Level.BODY)

        val headers = HeaderInterceptor()
        // Interceptors run in the order they are added, so the header interceptor runs before the
        // second logging interceptor. Reads and connects each time out after 60 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(headers)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }


    @JvmField
    var apiClient: Retrofit? = null

    @JvmStatic
    fun createLoyaltyService(): Retrofit? {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        val lenientGson = gsonBuilder.create()

        try {
            val builder = Retrofit.Builder()
            builder.baseUrl("https://primary-api.example/")
            builder.client(createHttpClient())
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.addConverterFactory(GsonConverterFactory.create(lenientGson))
            // Both service factories write this one field, so the last successful call decides its
            // value. After an exception, whatever was stored before is returned, possibly null.
            apiClient = builder.build()

        } catch (e: Exception) {
            e.message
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
            builder.baseUrl("https://secondary-api.example/")
            builder.client(createHttpClient())
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.addConverterFactory(GsonConverterFactory.create(lenientGson))
            apiClient = builder.build()

        } catch (e: Exception) {
            e.message
        }
        return apiClient
    }

    @JvmStatic
    fun createComponent(name: String, version: String): o6.a_2<*> {
        val libraryVersion = n7.a_2(name, version)
        val builder = o6.a_2.a(n7.a_2::class.java)
        builder.b = 1
        builder.e = l_2(1, libraryVersion)
        return builder.b()
    }

    @JvmStatic
    fun createContextComponent(name: String, versionProvider: n7.e_2<Context>): o6.a_2<*> {
        val builder = o6.a_2.a(n7.a_2::class.java)
        builder.b = 1
        builder.a(k_2(1, 0, Context::class.java))
        builder.e = n7.d_2(name, versionProvider)
        return builder.b()
    }

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        // Two nulls count as equal. A null never equals a non-null value.
        return if (first == null) second == null else first.equals(second)
    }

    @JvmStatic
    fun cancel(job: p0_2) {
        (job as w0_2).e(null)
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            val e = NullPointerException()
            // The trace is trimmed so that the caller of this helper is the first frame.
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

    @JvmStatic
    fun createCoroutine(receiver: Any?, completion: Continuation<Any?>, block: Function2<*, *, *>): Continuation<*> {
        val coroutine: Continuation<*>
        if (block is y8.a_2) {
            coroutine = block.create(receiver, completion)
        } else {
            val context: CoroutineContext = completion.context
            // Only the exact object EmptyCoroutineContext.s selects x8.b_2. Any other context goes to x8.c_2, which
            // also receives the context.
            coroutine = if (context === EmptyCoroutineContext.s) x8.b_2(receiver, completion, block) else x8.c_2(completion, context, block, receiver)
        }
        return coroutine
    }

    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
        // The continuation is returned unchanged unless it is y8.c_2 and intercepted() gives a
        // non-null value.
        var result = continuation
        val impl: y8.c_2? = if (continuation is y8.c_2) continuation else null
        if (impl != null) {
            val interceptedContinuation: Continuation<Any?>? = impl.intercepted()
            if (interceptedContinuation != null) {
                result = interceptedContinuation
            }
        }
        return result
    }

    /**
     * Attaches [handler] to [job]. Bit 1 of [flags] resets [onCancelling] to false,
     * bit 2 makes the handler run at once when the job has already finished.
     */
    @JvmStatic
    fun invokeOnCompletion(job: p0_2, onCancelling: Boolean, handler: s0_2, flags: Int): b0_2 {
        var cancelling = onCancelling
        if ((flags and 1) != 0) {
            cancelling = false
        }
        val invokeImmediately = (flags and 2) != 0
        val support = job as w0_2
        val node: s0_2
        if (cancelling) {
            var cancellingNode: s0_2? = if (handler is q0_2) handler else null
            if (cancellingNode == null) {
                cancellingNode = o0_2(handler)
            }
            node = cancellingNode
        } else {
            node = handler
        }
        // The owning job is stored on the node before any install attempt, so the node never sits
        // in the state without it.
        node.O = support
        while (true) {
            val state = support.t()
            // While the state is c0_2, the loop either installs the node or changes the state,
            // then re-reads it on every pass.
            if (state is c0_2) {
                if (state.s) {
                    val updater = w0_2.s
                    var installed = false
                    // The compareAndSet retries only while the state is still the same object;
                    // once it has moved on, the outer loop starts over with the new state.
                    while (true) {
                        if (updater.compareAndSet(support, state, node)) {
                            installed = true
                            break
                        }
                        if (updater.get(support) !== state) {
                            installed = false
                            break
                        }
                    }
                    if (installed) {
                        return node
                    }
                    continue
                }
                // An empty state is first replaced by a list (wrapped in n9.l0_2 when s is false)
                // so that later passes can add nodes to it.
                val list = z0_2()
                var newState: Any = list
                if (!state.s) {
                    newState = n9.l0_2(list)
                }
                do {
                    val updater = w0_2.s
                } while (!updater.compareAndSet(support, state, newState) && updater.get(support) === state)
                continue
            }
            // Any state that is not n9.m0_2 returns a1_2.s without installing the node; with bit 2
            // set, the handler runs first with the cause from o_2, or null.
            if (state !is n9.m0_2) {
                if (invokeImmediately) {
                    val completed: o_2? = if (state is o_2) state else null
                    handler.invoke(completed?.a)
                }
                return a1_2.s
            }
            val list = state.e()
            // A state with no list is a single node; E converts it and the loop retries.
            if (list == null) {
                support.E(state as s0_2)
                continue
            }
            var result: b0_2 = a1_2.s
            var cause: Throwable? = null
            if (cancelling && state is u0_2) {
                var retry = false
                // The cause is read and the node added under the state's lock. The node is added
                // when there is no cause yet, or when the handler is n9.k_2 and f() is false.
                synchronized(state) {
                    cause = state.b()
                    if (cause == null || handler is n9.k_2 && !state.f()) {
                        if (!support.a(state, list, node)) {
                            retry = true
                        } else {
                            if (cause == null) {
                                return node
                            }
                            result = node
                        }
                    }
                }
                if (retry) {
                    continue
                }
            }
            // With a cause present, the result is the node only if it was installed under the
            // lock, otherwise a1_2.s.
            if (cause != null) {
                if (invokeImmediately) {
                    handler.invoke(cause)
                }
                return result
            }
            // A failed add means the state changed, so the loop runs again.
            if (support.a(state, list, node)) {
                break
            }
        }
        return node
    }

    /** Drops every stack frame up to and including the last one of [className]. */
    @JvmStatic
    fun sanitizeStackTrace(className: String, exception: RuntimeException) {
        val stackTrace = exception.stackTrace
        val length = stackTrace.size
        var lastIndex = -1
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        // If no frame matches, lastIndex goes from -1 to 0 and the whole trace is kept. Frames [x,
        // NetworkUtils, NetworkUtils, y] keep only [y].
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
        val message = "lateinit property " + propertyName + " has not been initialized"
        val e = UninitializedPropertyAccessException(message)
        sanitizeStackTrace(NetworkUtils::class.java.name, e)
        throw e
    }

}
