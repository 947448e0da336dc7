/*
 * A NetworkMonitor that always reports online and whose shutdown does nothing.
 */
package app.network2

/**
 * 始终返回在线状态的网络监听
 */
private object AlwaysOnlineMonitor : NetworkMonitor {
    override val isOnline = true
    override fun shutdown() {}
}
