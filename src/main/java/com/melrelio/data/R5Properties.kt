package com.melrelio.data

/**
 * Bundles the R5 licence, RTSP and HTTP ports, context, API protocol and version. Only toString is
 * overridden, so a port of 554 prints as RtspPort(value=554), while equality still compares the
 * plain Int ports.
 */
data class R5Properties(
    val r5licence: String?,
    val r5rtspPort: Int,
    val r5httpPort: Int,
    val r5context: String?,
    val r5apiProtocol: String?,
    val smVersion: String?
) {

    // Ports are printed in their wrapper form
    override fun toString(): String =
        "R5Properties(r5licence=$r5licence, r5rtspPort=RtspPort(value=$r5rtspPort), " +
            "r5httpPort=HttpPort(value=$r5httpPort), r5context=$r5context, " +
            "r5apiProtocol=$r5apiProtocol, smVersion=$smVersion)"
}
