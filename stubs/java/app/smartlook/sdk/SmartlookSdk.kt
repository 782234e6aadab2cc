// Stand-in for the session-recording SDK's state holder under the name IdentityTracker imports
// (its library can't be had): whether the shared SdkInstance is set up.
package app.smartlook.sdk

import app.sdk.core.base.di.DependencyContainer

object SmartlookSdk {
    val isSetUp get() = DependencyContainer.sdkInstance.isSetUp
}
