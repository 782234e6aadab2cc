package com.veldano.streaming.core;

/**
 * An SDP media line: "m=&lt;media&gt; &lt;port&gt; &lt;protocol&gt; &lt;format&gt;".
 */
public class MediaDescription {
    public String media;
    public String port;
    public String protocol;
    public String format;

    @Override
    public String toString() {
        return "m=" + media + " " + port + " " + protocol + " " + format + "\r\n";
    }
}
