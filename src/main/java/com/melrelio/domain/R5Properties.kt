/*
 * Holds the R5 streamer settings. The two ports arrive wrapped in RtspPort and HttpPort, so the
 * two Int arguments cannot be passed in swapped order, and they are stored unwrapped as plain Int.
 * equals and hashCode work on the stored values, and toString prints the ports back in the wrapper
 * form.
 */
package com.melrelio.domain

/**
 * Configuration properties for R5
 */
class R5Properties {

    /**
     * R5 Streamer license
     */
    val r5licence: String

    /**
     * R5 Streamer RTSP port
     */
    val r5rtspPort: Int

    /**
     * R5 Streamer HTTP port
     */
    val r5httpPort: Int

    /**
     * R5 Streamer context
     */
    val r5context: String

    /**
     * R5 Streamer API protocol
     */
    val r5apiProtocol: String

    /**
     * SM version
     */
    val smVersion: String

    constructor(
        r5licence: String,
        r5rtspPort: RtspPort
            , r5httpPort: HttpPort,
        r5context: String,
        r5apiProtocol: String,
        smVersion: String

    ) {
        this.r5licence = r5licence
        // Unwraps each port to its Int, so equals and hashCode use the plain numbers.
        this.r5rtspPort = r5rtspPort.value
        this.r5httpPort = r5httpPort.value
        this.r5context = r5context
        this.r5apiProtocol = r5apiProtocol
        this.smVersion = smVersion
    }

    override fun toString(): String {
        // Ports are stored as Int but printed as RtspPort(value=…) and HttpPort(value=…).
        return "R5Properties(r5licence=$r5licence, r5rtspPort=RtspPort(value=$r5rtspPort), r5httpPort=HttpPort(value=$r5httpPort), r5context=$r5context, r5apiProtocol=$r5apiProtocol, smVersion=$smVersion)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is R5Properties) return false

        if (r5licence != other.r5licence) return false
        if (r5rtspPort != other.r5rtspPort) return false
        if (r5httpPort != other.r5httpPort) return false
        if (r5context != other.r5context) return false
        if (r5apiProtocol != other.r5apiProtocol) return false
        if (smVersion != other.smVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = r5licence.hashCode()
        // The Int port is added directly as its own hash.
        result = 31 * result + r5rtspPort
        result = 31 * result + r5httpPort
        result = 31 * result + r5context.hashCode()
        result = 31 * result + r5apiProtocol.hashCode()
        result = 31 * result + smVersion.hashCode()
        return result
    }
}

/**
 * A value class over Int, so the two port kinds are distinct types at compile time.
 */
@JvmInline
value class RtspPort(val value: Int)

@JvmInline
value class HttpPort(val value: Int)
