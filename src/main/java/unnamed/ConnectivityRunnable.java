/*
 * Delivers one connectivity reading to the main thread: run stores it in the monitor's isConnected
 * and calls the monitor's listener only when it differs from the value stored before.
 */
package unnamed;

public final class ConnectivityRunnable implements Runnable {
    public final ConnectivityReceiver.NetworkMonitor.StateCallback this$0;
    public final boolean val$isConnected;

    public ConnectivityRunnable(ConnectivityReceiver.NetworkMonitor.StateCallback this$1, boolean z) {
        this.this$0 = this$1;
        this.val$isConnected = z;
    }

    @Override
    public final void run() {
        ThreadUtil.assertMainThread();
        ConnectivityReceiver.NetworkMonitor monitor = this.this$0.this$0;
        boolean wasConnected = monitor.isConnected;
        boolean z = this.val$isConnected;
        // Saved before the listener runs, so anything the listener reads from the monitor already
        // shows the new state.
        monitor.isConnected = z;
        // Listeners hear only about real changes
        if (wasConnected != z) {
            monitor.listener.onConnectivityChanged(z);
        }
    }
}
