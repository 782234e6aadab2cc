package com.veldano.streaming.config;

import com.veldano.streaming.R5StreamProtocol;

import java.net.InetAddress;

/**
 * Where and how a stream connects: protocol, host, port, context (application) name and the
 * client buffer time in seconds. The stream name is set by play/publish; the licence key and
 * the connection parameters ("k=v;k=v;") by the app.
 */
public class R5Configuration {

    private R5StreamProtocol protocol;
    private String host;
    private int port;
    private String contextName;
    private float bufferTime;
    private float streamBufferTime;
    private String streamName;
    private String licenseKey;
    private String bundleID;
    private String parameters;

    public R5Configuration(R5StreamProtocol protocol, String host, int port, String contextName, float bufferTime) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.contextName = contextName;
        this.bufferTime = bufferTime;
        this.streamBufferTime = bufferTime;
    }

    public R5StreamProtocol getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getContextName() {
        return contextName;
    }

    public String getBundleID() {
        return bundleID;
    }

    public float getBufferTime() {
        return bufferTime;
    }

    public float getStreamBufferTime() {
        return streamBufferTime;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * Replaces a host name with its numeric address, which the native layer connects to. It may
     * block on the name look-up, so callers run it off the main thread; a host that can't be
     * resolved stays as it is.
     */
    public void tryConvertURL() {
        try {
            host = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
        }
    }
}
