/*
 * Creates the S3 Retrofit service on each get, on the shared OkHttp client without the interceptor
 * or authenticator that the main API adds.
 */
package com.melrelio.data.di.module

import com.melrelio.data.api.service.S3Api
import com.melrelio.data.shared.ApiCallAdapterFactory
import dagger.internal.DoubleCheck
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class ApiModule_ProvideS3ApiFactory(
  @JvmField val clientProvider: Provider<OkHttpClient>,
  @JvmField val retrofitBuilderProvider: Provider<Retrofit.Builder>,
  @JvmField val callAdapterFactoryProvider: Provider<ApiCallAdapterFactory>
) : Provider<S3Api> {
  public override fun `get`(): S3Api {
    val client = DoubleCheck.lazy(clientProvider)
    val retrofitBuilder = retrofitBuilderProvider.get()
    val callAdapterFactory = callAdapterFactoryProvider.get()
    val retrofit = retrofitBuilder
      .callFactory { client.get().newCall(it) }
      .addCallAdapterFactory(callAdapterFactory)
      .build()
    return Objects.requireNonNull(retrofit.create(S3Api::class.java),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
