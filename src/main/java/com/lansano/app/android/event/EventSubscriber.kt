package com.lansano.app.android.event

/** An observer's entry in EventManager; two entries for the same observer are equal. */
data class EventSubscriber(val observer: EventObserver)
