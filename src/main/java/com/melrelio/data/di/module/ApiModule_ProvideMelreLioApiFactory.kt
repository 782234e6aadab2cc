/*
 * Builds the main Retrofit service so that its requests go through an authenticated copy of the
 * shared OkHttp client. Each get reads the Retrofit builder, interceptor, authenticator and call
 * adapter factory at once. The client provider is wrapped in DoubleCheck.lazy, so the client is
 * fetched only when the first request runs. Retrofit's call factory then hands every request to
 * that derived client, which carries the interceptor and authenticator.
 */
package com.melrelio.data.di.module

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.shared.ApiCallAdapterFactory
import com.melrelio.data.shared.MelreLioAuthenticationInterceptor
import com.melrelio.data.shared.MelreLioAuthenticator
import dagger.internal.DoubleCheck
import java.util.Objects
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class ApiModule_ProvideMelreLioApiFactory(
  @JvmField val retrofitBuilderProvider: Provider<Retrofit.Builder>,
  @JvmField val clientProvider: Provider<OkHttpClient>,
  @JvmField val authInterceptorProvider: Provider<MelreLioAuthenticationInterceptor>,
  @JvmField val authenticatorProvider: Provider<MelreLioAuthenticator>,
  @JvmField val callAdapterFactoryProvider: Provider<ApiCallAdapterFactory>
) : Provider<MelreLioApi> {
  public override fun `get`(): MelreLioApi {
    val retrofitBuilder = retrofitBuilderProvider.get()
    val client = DoubleCheck.lazy(clientProvider)
    val authInterceptor = authInterceptorProvider.get()
    val authenticator = authenticatorProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    // The authenticated client is derived from the shared one only on first use
    val newClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      // newBuilder starts from the shared client's settings, so the interceptor and authenticator
      // are added only to this copy and the shared client is not changed.
      client.get().newBuilder()
        .addInterceptor(authInterceptor)
        .authenticator(authenticator)
        .build()
    }
    val retrofit = retrofitBuilder
      .callFactory { newClient.newCall(it) }
      .addCallAdapterFactory(callAdapterFactory)
      .build()
    // requireNonNull throws with this message if create ever returns null.
    return Objects.requireNonNull(retrofit.create(MelreLioApi::class.java),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
