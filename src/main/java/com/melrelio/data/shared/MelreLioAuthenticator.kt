/*
 * Answers OkHttp authentication challenges by blocking the calling thread on a coroutine that asks
 * the delegate for new tokens. If the failed request was the refresh call itself, or the refresh
 * returns an error, the delegate signs out and null tells OkHttp to give up. Otherwise the request
 * is sent again with the new bearer token.
 */
package com.melrelio.data.shared

import com.melrelio.domain.Either
import com.melrelio.tools.AuthenticatorDelegate
import com.melrelio.tools.logger.Logger
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class MelreLioAuthenticator(
   private val authenticatorDelegate: Lazy<AuthenticatorDelegate>
) : Authenticator {

   override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
      Logger.instance.d("token refresh", null)
      val request = response.request
      // Matching the refresh path stops a failed refresh from starting another refresh.
      if (request.url.toString().contains("sessions/refresh")) {
         // only if failed request is /sessions/refresh
         authenticatorDelegate.get().signOut()
         null
      } else {
         when (val refreshToken = authenticatorDelegate.get().refreshToken()) {
            is Either.Error -> {
               Logger.instance.d("token refresh failed", null)
               authenticatorDelegate.get().signOut()
               null
            }
            is Either.Value -> {
               Logger.instance.d("token refresh: ok", null)
               // Only the Authorization header changes on the retried request.
               request.newBuilder()
                  .header("Authorization", "Bearer ${refreshToken.value.accessToken}")
                  .build()
            }
         }
      }
   }

}
