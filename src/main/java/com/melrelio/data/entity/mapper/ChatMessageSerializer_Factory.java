/*
 * Builds ChatMessageSerializer objects, each given a Mapper from ChatMessageEntity to
 * ChatUserModel that is taken from a stored Provider when get() runs.
 */
package com.melrelio.data.entity.mapper;

import com.melrelio.data.entity.firestore.ChatMessageEntity;
import com.melrelio.domain.Mapper;
import com.melrelio.domain.model.ChatUserModel;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so a call made through that interface sees get() as returning
 * Object.
 */
public final class ChatMessageSerializer_Factory implements Provider {
  private final Provider<Mapper<ChatMessageEntity, ChatUserModel>> userModelMapperProvider;

  public ChatMessageSerializer_Factory(
      Provider<Mapper<ChatMessageEntity, ChatUserModel>> userModelMapperProvider) {
    this.userModelMapperProvider = userModelMapperProvider;
  }

  @Override
  public ChatMessageSerializer get() {
    // Asks the provider for the mapper on every call, so whether serializers share one mapper
    // depends on that provider.
    return newInstance(userModelMapperProvider.get());
  }

  public static ChatMessageSerializer_Factory create(
      Provider<Mapper<ChatMessageEntity, ChatUserModel>> userModelMapperProvider) {
    return new ChatMessageSerializer_Factory(userModelMapperProvider);
  }

  public static ChatMessageSerializer newInstance(
      Mapper<ChatMessageEntity, ChatUserModel> userModelMapper) {
    return new ChatMessageSerializer(userModelMapper);
  }
}
