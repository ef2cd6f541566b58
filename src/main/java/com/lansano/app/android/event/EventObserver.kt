package com.lansano.app.android.event

/** A screen that takes app-wide events from EventManager. */
interface EventObserver {
    /** The event codes this observer wants. */
    fun listEvents(): IntArray

    fun onEvent(event: Int, vararg args: Any?)
}
