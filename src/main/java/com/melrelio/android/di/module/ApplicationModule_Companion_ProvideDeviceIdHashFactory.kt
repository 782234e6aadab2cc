/*
 * Derives a device identifier from the platform's ANDROID_ID by hashing its UTF-8 bytes with MD5
 * and rendering the result as uppercase hexadecimal.
 */
package com.melrelio.android.di.module

import android.app.Application
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Provider
import kotlin.text.Charsets

class ApplicationModule_Companion_ProvideDeviceIdHashFactory(
  private val appProvider: Provider<Application>
) : Provider<Any> {
  override fun get(): Any {
    val app = appProvider.get()
    val androidId: String = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
    // A null hash stops creation with an exception, so dependents never receive a null id.
    return androidId.md5()?.toUpperCase()
      ?: throw IllegalStateException("Android device ID must exist")
  }

  /** Hex MD5 digest, trying up to three times to obtain the algorithm. */
  private fun String.md5(): String? {
    repeat(3) {
      try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray(Charsets.UTF_8))
        // Reading the digest as a positive BigInteger and padding it to 32 hex digits keeps
        // leading zeros, so a digest starting with byte 0x0A prints as 0A, not A.
        return String.format("%032X", BigInteger(1, digest.digest()))
      } catch (e: NoSuchAlgorithmException) {
        // try again
      } catch (e: ArithmeticException) {
        return null
      }
    }
    return null
  }
}
