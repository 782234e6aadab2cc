/*
 * Returns the ApiConfig currently held by SdkStorage each time it is invoked.
 */
package app.upload

import app.api.ApiConfig
import app.di.SdkStorage

internal object ConfigProvider : () -> ApiConfig {
    override fun invoke(): ApiConfig = SdkStorage.config
}
