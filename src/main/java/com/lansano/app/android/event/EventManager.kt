package com.lansano.app.android.event

/** App-wide events: notify hands a code to every registered observer that lists it. */
object EventManager {

    private val subscribers = LinkedHashSet<EventSubscriber>()

    @Synchronized
    fun register(subscriber: EventSubscriber) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun unregister(subscriber: EventSubscriber) {
        subscribers.remove(subscriber)
    }

    fun notify(event: Int, vararg args: Any?) {
        // A copy, so an observer may unregister while it handles the event.
        val targets = synchronized(this) { subscribers.toList() }
        for (subscriber in targets) {
            if (event in subscriber.observer.listEvents()) {
                subscriber.observer.onEvent(event, *args)
            }
        }
    }
}
