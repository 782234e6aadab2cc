// Stand-in for the session-recording SDK's integration listener (its library can't be had).
package com.cyvazo.sdk.smartlook.integrations

interface IntegrationListener
