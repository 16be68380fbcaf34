// Stand-in for lifecycle-runtime-ktx 2.4's Flow.flowWithLifecycle (the served 2.3.1 lacks it):
// the flow is collected while the lifecycle is at least minActiveState, the collection is
// cancelled when it drops below and started again when it comes back, and the resulting flow
// ends when the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> = callbackFlow {
    val source = this@flowWithLifecycle
    val (startEvent, stopEvent) = when (minActiveState) {
        Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE to Lifecycle.Event.ON_DESTROY
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME to Lifecycle.Event.ON_PAUSE
        else -> Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP
    }
    var job: Job? = null
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            startEvent -> if (job == null) job = launch { source.collect { send(it) } }
            stopEvent -> {
                job?.cancel()
                job = null
            }
            else -> {}
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            close()
        }
    }
    withContext(Dispatchers.Main.immediate) {
        lifecycle.addObserver(observer)
    }
    awaitClose {
        GlobalScope.launch(Dispatchers.Main.immediate) { lifecycle.removeObserver(observer) }
    }
}
