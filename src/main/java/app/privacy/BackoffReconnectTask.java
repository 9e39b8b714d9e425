/*
 * Runs the reconnect step after a backoff delay: it clears the connection's pending reconnectTask,
 * logs at INFO, switches the state to CONNECTING and then starts connecting.
 */
package app.privacy;

public final class BackoffReconnectTask implements Runnable {

    public final ConnectionState connection;

    public BackoffReconnectTask(ConnectionState connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        ConnectionState connectionState = this.connection;
        connectionState.reconnectTask = null;
        connectionState.channelLogger.a(z6.c_2.a_2.INFO, "CONNECTING after backoff");
        ConnectionState.updateState(this.connection, z6.l_2.CONNECTING);
        ConnectionState.startConnecting(this.connection);
    }
}
