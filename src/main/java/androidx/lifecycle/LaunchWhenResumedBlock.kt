/*
 * Switches to Dispatchers.Main.immediate, then delegates to whenStateAtLeastBlock with the
 * receiver's lifecycle and RESUMED as minimum state.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifecycleCoroutineScopeImpl.launchWhenResumedBlock(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main.immediate) {
        whenStateAtLeastBlock(lifecycle, Lifecycle.State.RESUMED, block)
    }
}
