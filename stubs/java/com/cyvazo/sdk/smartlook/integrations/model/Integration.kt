// Stand-in for the session-recording SDK's integration types (its library can't be had).
package com.cyvazo.sdk.smartlook.integrations.model

abstract class Integration

class FirebaseCrashlyticsIntegration : Integration()
