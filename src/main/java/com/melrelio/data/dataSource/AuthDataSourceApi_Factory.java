/*
 * Wires AuthDataSourceApi for Dagger from seven Providers: the MelreLioApi service, FirebaseAuth,
 * two model/entity Mappers, a RefreshTokenMapper, an ApiCallDispatcher and an ErrorMapper. The
 * constructor only stores the providers. None is resolved until get(), which pulls one value from
 * each and passes them in a fixed positional order to a new AuthDataSourceApi.
 */
package com.melrelio.data.dataSource;

import com.google.firebase.auth.FirebaseAuth;
import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.SignUpRequestEntity;
import com.melrelio.data.entity.SignedInUserEntity;
import com.melrelio.data.entity.mapper.RefreshTokenMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;
import com.melrelio.domain.Mapper;
import com.melrelio.domain.model.SignUpRequestModel;
import com.melrelio.domain.model.SignedInUserModel;
import com.melrelio.domain.shared.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSourceApi_Factory implements Factory<AuthDataSourceApi> {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<FirebaseAuth> authProvider;

  /**
   * The two Mapper providers run in opposite directions: this one turns a SignedInUserEntity into
   * a SignedInUserModel, and the next turns a SignUpRequestModel into a SignUpRequestEntity. Their
   * generic types keep them from being swapped.
   */
  public final Provider<Mapper<SignedInUserEntity, SignedInUserModel>> signedInUserMapperProvider;

  public final Provider<Mapper<SignUpRequestModel, SignUpRequestEntity>> signUpRequestMapperProvider;

  public final Provider<RefreshTokenMapper> tokenMapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public final Provider<ErrorMapper> errorHandlerProvider;

  public AuthDataSourceApi_Factory(Provider<MelreLioApi> apiProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<Mapper<SignedInUserEntity, SignedInUserModel>> signedInUserMapperProvider,
      Provider<Mapper<SignUpRequestModel, SignUpRequestEntity>> signUpRequestMapperProvider,
      Provider<RefreshTokenMapper> tokenMapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.signedInUserMapperProvider = signedInUserMapperProvider;
    this.signUpRequestMapperProvider = signUpRequestMapperProvider;
    this.tokenMapperProvider = tokenMapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Each call builds a separate AuthDataSourceApi. The value from errorHandlerProvider, an
   * ErrorMapper, feeds the last constructor parameter.
   */
  @Override
  public AuthDataSourceApi get() {
    return new AuthDataSourceApi(apiProvider.get(), authProvider.get(), signedInUserMapperProvider.get(), signUpRequestMapperProvider.get(), tokenMapperProvider.get(), apiCallDispatcherProvider.get(), errorHandlerProvider.get());
  }
}
