/*
 * Runs a block on a fresh PausingDispatcher whose dispatch queue is given to a LifecycleController
 * built from the lifecycle, minimum state and caller's Job; the controller is finished once the
 * block returns or throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> CoroutineScope.whenStateAtLeastBlock(
        lifecycle: Lifecycle,
        minState: Lifecycle.State,
        block: suspend CoroutineScope.() -> T
    ): T {
        // Needs a Job in the caller's context, otherwise error throws IllegalStateException.
        val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = PausingDispatcher()
        val controller = LifecycleController(lifecycle, minState, dispatcher.dispatchQueue, job)

        try {
            return withContext(dispatcher) {
                block()
            }
        } finally {
            // Always detach the controller, whether the block completed or failed
            controller.finish()
        }
    }
