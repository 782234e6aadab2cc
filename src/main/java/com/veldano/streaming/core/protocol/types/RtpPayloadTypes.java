package com.veldano.streaming.core.protocol.types;

import java.util.HashMap;
import java.util.Map;

/**
 * The RTP payload type of each encoding, as the session description of the published stream
 * assigned it.
 */
public class RtpPayloadTypes {
    private static final Map<String, Integer> payloadTypes = new HashMap<String, Integer>();

    public static synchronized void setPayloadType(String encoding, int payloadType) {
        payloadTypes.put(encoding, payloadType);
    }

    public static synchronized int getPayloadType(String encoding) {
        Integer payloadType = payloadTypes.get(encoding);
        return payloadType == null ? 0 : payloadType;
    }
}
