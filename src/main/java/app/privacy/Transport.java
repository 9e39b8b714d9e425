/*
 * Receiver interface with one method per event: ping, settings, ack, headers, reset, close.
 */
package app.privacy;

public interface Transport {

    void close();

    void onPing(int value);

    void onSettingsAck(int value);

    void onHeaders(HeadersFrame frame);

    void onReset();

    void onSettings(z6.p_2 settings);
}
