package com.veldano.streaming.event;

/**
 * Receives the connection and stream events of an R5Stream or an R5Connection.
 */
public interface R5ConnectionListener {
    void onConnectionEvent(R5ConnectionEvent event);
}
