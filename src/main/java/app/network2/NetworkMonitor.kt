package app.network2

/** Tells whether the device is online and reports each change to its [Listener]; shutdown releases it. */
interface NetworkMonitor {
    val isOnline: Boolean
    fun shutdown()

    interface Listener {
        fun onStateChanged(online: Boolean)
    }
}
