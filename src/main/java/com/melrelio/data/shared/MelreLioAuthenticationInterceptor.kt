/*
 * OkHttp interceptor that adds an Authorization header with a Bearer access token for the stored
 * user to each request, except requests whose URL contains sessions/refresh. A request goes on
 * unchanged when no user is stored.
 */
package com.melrelio.data.shared

import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class MelreLioAuthenticationInterceptor(
    private val userLocalDataSource: UserLocalDataSource
) : Interceptor {

    /**
     * runBlocking holds the calling network thread until the user lookup returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val request = chain.request()
        val currentUser = userLocalDataSource.currentUser()
        val newRequest = if (currentUser != null && !request.url.toString().contains("sessions/refresh")) {
            Logger.instance.d("adding accessToken to headers", null)
            // addHeader appends, so a header already on the request stays alongside this one.
            request.newBuilder().addHeader(
                "Authorization",
                "Bearer ${currentUser.accessToken}"
            ).build()
        } else {
            request
        }

        chain.proceed(newRequest)
    }
}
