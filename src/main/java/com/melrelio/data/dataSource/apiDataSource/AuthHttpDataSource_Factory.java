/*
 * Assembles an AuthHttpDataSource from seven providers: the api service, FirebaseAuth, two mappers
 * between models and entities, a refresh-token mapper, a call dispatcher and an error mapper. The
 * constructor only stores the providers, so no dependency is resolved until get() runs. Each get()
 * resolves all seven again and returns a new data source.
 */
package com.melrelio.data.dataSource.apiDataSource;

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

import javax.inject.Provider;

public final class AuthHttpDataSource_Factory implements Provider<AuthHttpDataSource> {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<FirebaseAuth> authProvider;

  /**
   * Declared with ? extends so that a provider of any concrete Mapper from SignedInUserEntity to
   * SignedInUserModel can be bound here; the subtype instance it yields is accepted where the
   * constructor takes the mapper.
   */
  public final Provider<? extends Mapper<SignedInUserEntity, SignedInUserModel>> signedInUserMapperProvider;

  /**
   * Its type arguments are in the opposite order to the mapper above, with the model first and the
   * entity second, so one of these providers cannot stand in for the other.
   */
  public final Provider<? extends Mapper<SignUpRequestModel, SignUpRequestEntity>> signUpRequestMapperProvider;

  public final Provider<RefreshTokenMapper> tokenMapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public final Provider<? extends ErrorMapper> errorHandlerProvider;

  public AuthHttpDataSource_Factory(Provider<MelreLioApi> apiProvider,
      Provider<FirebaseAuth> authProvider,
      Provider<? extends Mapper<SignedInUserEntity, SignedInUserModel>> signedInUserMapperProvider,
      Provider<? extends Mapper<SignUpRequestModel, SignUpRequestEntity>> signUpRequestMapperProvider,
      Provider<RefreshTokenMapper> tokenMapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider,
      Provider<? extends ErrorMapper> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.signedInUserMapperProvider = signedInUserMapperProvider;
    this.signUpRequestMapperProvider = signUpRequestMapperProvider;
    this.tokenMapperProvider = tokenMapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AuthHttpDataSource get() {
    // Providers are read in constructor-parameter order, and each value is handed over exactly as
    // its provider returned it, with no wrapping in this class.
    return new AuthHttpDataSource(apiProvider.get(), authProvider.get(), signedInUserMapperProvider.get(), signUpRequestMapperProvider.get(), tokenMapperProvider.get(), apiCallDispatcherProvider.get(), errorHandlerProvider.get());
  }
}
