// Stand-in for the session-recording SDK's navigation-event types (its library can't be had).
package com.cyvazo.sdk.smartlook.analytics.video.model.annotation

enum class ViewState

enum class ViewType { ACTIVITY }
