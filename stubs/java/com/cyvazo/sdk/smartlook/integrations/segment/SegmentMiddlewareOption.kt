// Stand-in for the session-recording SDK's Segment middleware options (its library can't be had).
package com.cyvazo.sdk.smartlook.integrations.segment

enum class SegmentMiddlewareOption
