package com.veldano.streaming.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An SDP fmtp attribute: "a=fmtp:&lt;payload type&gt; k=v;k=v", in the order the parameters were put.
 */
public class FmtpAttributes {
    public String payloadType;
    public Map<String, String> parameters = new LinkedHashMap<String, String>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("a=fmtp:").append(payloadType).append(' ');
        String separator = "";
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            sb.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = ";";
        }
        return sb.append("\r\n").toString();
    }
}
