package com.veldano.streaming.event;

import java.util.Map;

/**
 * A remote call to the server: the method name and its parameters. The publisher stamps it with
 * timeUS (stream time, microseconds) to send it in order with the media.
 */
public class R5RemoteCallContainer {
    public String method;
    public Map params;
    public long timeUS;

    public R5RemoteCallContainer(String method, Map params) {
        this.method = method;
        this.params = params;
    }
}
