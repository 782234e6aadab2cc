/*
 * Holds one SDP rtpmap attribute and renders it as a line ending in CRLF.
 */
package com.veldano.streaming.core;

/**
 * An SDP rtpmap attribute: "a=rtpmap:&lt;payload type&gt; &lt;encoding&gt;/&lt;clock rate&gt;[/&lt;channels&gt;]".
 */
public class RtpMap {
    public String payloadType;
    public String encoding;
    public String clockRate;
    public String channels;

    @Override
    public String toString() {
        // For example, payload type 97, opus, 48000 and 2 give "a=rtpmap:97 opus/48000/2".
        return "a=rtpmap:" + payloadType + " " + encoding + "/" + clockRate + (channels == null ? "" : "/" + channels) + "\r\n";
    }
}
