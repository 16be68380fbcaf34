// Stand-in for org.rekotlin (ReKotlin, not served here): the store, its actions, states, subscribers,
// middleware and subscription pipeline (select / skipRepeats), with the library's dispatch order.
package org.rekotlin

interface Action

interface StateType

typealias DispatchFunction = (Action) -> Unit

typealias Reducer<ReducerStateType> = (action: Action, state: ReducerStateType?) -> ReducerStateType

typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction

interface StoreSubscriber<StoreSubscriberStateType> {
    fun newState(state: StoreSubscriberStateType)
}

/** A chain of transforms from the store state to what one subscriber receives. */
class Subscription<State> private constructor(
    private val sink: ((State?, State) -> Unit) -> Unit,
) {
    internal constructor() : this({ _ -> })

    private var observer: ((State?, State) -> Unit)? = null

    init {
        sink { old, new -> observer?.invoke(old, new) }
    }

    internal fun newValues(oldState: State?, newState: State) {
        observer?.invoke(oldState, newState)
    }

    fun <Substate> select(selector: (State) -> Substate): Subscription<Substate> =
        Subscription { sink ->
            observe { old, new -> sink(old?.let(selector), selector(new)) }
        }

    fun skipRepeats(isRepeat: (oldState: State, newState: State) -> Boolean): Subscription<State> =
        Subscription { sink ->
            observe { old, new ->
                if (old == null || !isRepeat(old, new)) sink(old, new)
            }
        }

    fun skipRepeats(): Subscription<State> = skipRepeats { old, new -> old == new }

    internal fun observe(observer: (State?, State) -> Unit) {
        this.observer = observer
    }
}

private class SubscriptionBox<State>(
    val originalSubscription: Subscription<State>,
    transformedSubscription: Subscription<Any?>?,
    val subscriber: StoreSubscriber<Any?>,
) {
    init {
        (transformedSubscription ?: originalSubscription as Subscription<Any?>).observe { _, new ->
            subscriber.newState(new)
        }
    }

    fun newValues(oldState: State?, newState: State) = originalSubscription.newValues(oldState, newState)
}

class Store<State : StateType>(
    private val reducer: Reducer<State>,
    state: State?,
    middleware: List<Middleware<State>> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true,
) {
    private var _state: State? = null
    private val subscriptions = mutableListOf<SubscriptionBox<State>>()
    private var isDispatching = false
    private val lock = Any()

    val state: State
        get() = _state!!

    /** The first middleware in the list sees an action first; the last one hands it to the reducer. */
    private val dispatchFunction: DispatchFunction = middleware
        .reversed()
        .fold({ action: Action -> defaultDispatch(action) }) { dispatchFunction, mw ->
            mw({ dispatch(it) }, { _state })(dispatchFunction)
        }

    init {
        // A null state is just left unset here and nothing is dispatched, while ReKotlin's Store
        // dispatches its ReKotlinInit action to build the first state.
        if (state != null) _state = state
    }

    private fun setState(newState: State) {
        val oldState = _state
        _state = newState
        subscriptions.toList().forEach { it.newValues(oldState, newState) }
    }

    private fun defaultDispatch(action: Action) {
        val newState: State
        synchronized(lock) {
            if (isDispatching) {
                throw IllegalStateException(
                    "ReKotlin:ConcurrentMutationError- Action has been dispatched while a previous action is being processed. " +
                        "A reducer is dispatching an action, or ReKotlin is used in a concurrent context."
                )
            }
            isDispatching = true
            try {
                newState = reducer(action, _state)
            } finally {
                isDispatching = false
            }
        }
        setState(newState)
    }

    fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    fun <S : StoreSubscriber<State>> subscribe(subscriber: S) {
        subscribe(subscriber, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(
        subscriber: S,
        transform: ((Subscription<State>) -> Subscription<SelectedState>)?,
    ) {
        // A subscriber that is already present keeps its old subscription here, while ReKotlin
        // replaces that subscription with the new one.
        if (subscriptions.any { it.subscriber === subscriber }) return
        val originalSubscription = Subscription<State>()
        var transformed: Subscription<SelectedState>? = transform?.invoke(originalSubscription)
        if (automaticallySkipRepeats && transformed == null) {
            transformed = originalSubscription.skipRepeats() as Subscription<SelectedState>
        }
        val box = SubscriptionBox(
            originalSubscription,
            transformed as Subscription<Any?>?,
            subscriber as StoreSubscriber<Any?>,
        )
        subscriptions.add(box)
        _state?.let { originalSubscription.newValues(null, it) }
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }
}
