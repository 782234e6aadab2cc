/*
 * Dagger Factory that supplies a ScreenRecorder, choosing NoOpScreenRecorder or
 * SmartLookScreenRecorder from ApplicationProperties. get() wraps both recorder providers in
 * DoubleCheck.lazy and passes them to provideScreenRecorder. That function checks smartLookKey and
 * then calls get on only the Lazy it chose, so the recorder it passes over is never built.
 */
package com.melrelio.data.di.module

import com.melrelio.data.ApplicationProperties
import com.melrelio.data.media.NoOpScreenRecorder
import com.melrelio.data.media.SmartLookScreenRecorder
import com.melrelio.domain.media.ScreenRecorder
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

class MediaModule_Companion_ProvideScreenRecorderFactory(
    @JvmField val applicationPropertiesProvider: Provider<ApplicationProperties>,
    @JvmField val noOpScreenRecorderProvider: Provider<NoOpScreenRecorder>,
    @JvmField val smartLookScreenRecorderProvider: Provider<SmartLookScreenRecorder>
) : Factory<ScreenRecorder> {


    /**
     * DoubleCheck.lazy defers the provider call until get and then keeps the result, so building
     * happens only after the branch below has picked one recorder.
     */
    override fun get(): ScreenRecorder =
        provideScreenRecorder(
            applicationPropertiesProvider.get(),
            DoubleCheck.lazy(noOpScreenRecorderProvider),
            DoubleCheck.lazy(smartLookScreenRecorderProvider)
        )

    companion object {
        // Screen recording only when a SmartLook key is configured
        @JvmStatic
        fun provideScreenRecorder(
            applicationProperties: ApplicationProperties,
            noOpScreenRecorderLazy: Lazy<NoOpScreenRecorder>,
            smartLookScreenRecorderLazy: Lazy<SmartLookScreenRecorder>
        ): ScreenRecorder =
            if (applicationProperties.smartLookKey == null) {
                // Only a null smartLookKey counts as unset; any non-null value takes the
                // SmartLookScreenRecorder branch.
                noOpScreenRecorderLazy.get()
            } else {
                smartLookScreenRecorderLazy.get()
            }
    }
}
