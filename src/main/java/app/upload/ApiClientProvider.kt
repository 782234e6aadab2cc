/*
 * Supplies the shared recording API client from SdkStorage, cast to RecordingApiClient.
 */
package app.upload

import app.api.RecordingApiClient
import app.di.SdkStorage

internal object ApiClientProvider : () -> RecordingApiClient {
    override fun invoke(): RecordingApiClient = SdkStorage.apiClientLazy.value as RecordingApiClient
}
