/*
 * Creates the streaming Retrofit service with the plain shared OkHttp client and the common call
 * adapter factory, adding no authentication.
 */
package com.melrelio.data.di.module

import com.melrelio.data.api.service.StreamApi
import com.melrelio.data.shared.ApiCallAdapterFactory
import dagger.internal.DoubleCheck
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class ApiModule_ProvideStreamApiFactory(
  @JvmField val clientProvider: Provider<OkHttpClient>,
  @JvmField val retrofitBuilderProvider: Provider<Retrofit.Builder>,
  @JvmField val callAdapterFactoryProvider: Provider<ApiCallAdapterFactory>
) : Provider<StreamApi> {
  public override fun `get`(): StreamApi {
    val client = DoubleCheck.lazy(clientProvider)
    val retrofitBuilder = retrofitBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    // Wrapping the client provider lazily means OkHttp is fetched only when a stream request runs,
    // and the same client then serves all later requests.
    val retrofit = retrofitBuilder
      .callFactory { client.get().newCall(it) }
      .addCallAdapterFactory(callAdapterFactory)
      .build()
    return Objects.requireNonNull(retrofit.create(StreamApi::class.java),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
