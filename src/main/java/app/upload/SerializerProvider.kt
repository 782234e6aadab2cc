/*
 * Creates a new JsonCodec from SdkStorage on every call; users cache it with lazy.
 */
package app.upload

import app.di.SdkStorage
import app.json.JsonCodec

internal object SerializerProvider : () -> JsonCodec {
    override fun invoke(): JsonCodec = SdkStorage.createJsonCodec()
}
