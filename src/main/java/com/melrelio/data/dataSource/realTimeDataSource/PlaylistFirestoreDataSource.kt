/*
 * Reads one venue document from Firestore and turns its current game's videos into a playlist
 * grouped by game status. The Task callbacks are bridged into a suspend call run on
 * Dispatchers.Default, and the listeners run on a direct executor. The fetch yields an Either
 * holding either a mapped error or a nullable VenueEntity. The value branch parses each video key
 * as a GameStatus, maps each video with its list index through VideoMapper, and orders the groups
 * by enum ordinal. Fetch, deserialization and key-parsing failures come back as ErrorMapper
 * results instead of propagating.
 */
package com.melrelio.data.dataSource.realTimeDataSource

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.VenueEntity
import com.melrelio.data.entity.mapper.game.scouting.video.VideoMapper
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.realTimeDataSource.PlaylistRealtimeDataSource
import com.melrelio.domain.model.VideoModel
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.shared.ErrorMapper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistFirestoreDataSource @Inject constructor(val firestoreDb: FirebaseFirestore,
                                                      private val errorHandler: ErrorMapper,
                                                      private val videoMapper: VideoMapper
) : PlaylistRealtimeDataSource {
      /**
       * Each call fetches the document again, and nothing is cached between calls. The result
       * keeps its keys in ordinal order: if the keys parse to statuses with ordinals 2 and 0, the
       * ordinal 0 group comes first in the LinkedHashMap.
       */
      override suspend fun playlist(venueCode: String,
                                    eventId: Long): Either<AppError, LinkedHashMap<GameStatus, List<VideoModel>>> {
            val docRef = firestoreDb.collection("venues").document(venueCode)

            return when (
                  val playlist = withContext(Dispatchers.Default) {
                        // Each outcome path calls resume once: the failure listener, the success
                        // path, or exactly one catch branch.
                        suspendCoroutine<Either<AppError, VenueEntity?>> { continuation ->
                              docRef.get().addOnSuccessListener(Executors.DIRECT_EXECUTOR) { document ->
                                    try {
                                          // Keep the Firestore document id on the deserialized entity
                                          val entity = document?.toObject(VenueEntity::class.java)?.apply {
                                                documentId = document.id
                                          }
                                          continuation.resume(
                                                Either.Value(entity)
                                          )
                                    } catch (e: CancellationException) {
                                          // Cancellation is rethrown rather than mapped, so it is
                                          // not reported as a data error value.
                                          throw e
                                    } catch (e: RuntimeException) {
                                          // A failure in toObject is wrapped with the entity class
                                          // name and the document's text, so the mapped error
                                          // shows which payload failed.
                                          val exception = FirestoreDeserializationException(
                                                "Error deserializing ${VenueEntity::class.java.name}",
                                                document.toString(),
                                                e
                                          )

                                          continuation.resume(
                                                Either.Error(errorHandler.mapError(throwable = exception))
                                          )
                                    } catch (e: Exception) {
                                          // Exceptions that are not RuntimeExceptions skip the
                                          // wrapping and go straight to the mapper.
                                          continuation.resume(Either.Error(errorHandler.mapError(throwable = e)))
                                    }
                              }.addOnFailureListener(Executors.DIRECT_EXECUTOR) { exception ->
                                    continuation.resume(Either.Error(error = errorHandler.mapError(throwable = exception)))
                              }
                        }
                  }
            ) {
                  is Either.Error -> return playlist
                  is Either.Value -> {
                        return Either.Value(
                              playlist.value?.let {
                                    // A missing document, or one without currentGame or videos,
                                    // gives an empty map, not an error. A key that is not a
                                    // GameStatus name gives a mapped error result.
                                    it.currentGame?.videos?.map { (key, value) ->
                                          val gameStatus = try {
                                                GameStatus.valueOf(key)
                                          } catch (e: IllegalArgumentException) {
                                                // This returns from playlist itself, not just the
                                                // lambda. One unknown key discards the whole map,
                                                // even when the other keys are valid.
                                                return Either.Error(errorHandler.mapError(throwable = e))
                                          }

                                          // Indices restart at 0 inside each status's list. The
                                          // mapper returns a function, which is then applied to
                                          // that same status.
                                          Pair(
                                                gameStatus, value.mapIndexed { index, video ->
                                                videoMapper.map(Pair(index, video)).invoke(gameStatus)
                                          }
                                          )
                                    }?.sortedBy { it.first.ordinal }?.toMap(LinkedHashMap())
                              } ?: LinkedHashMap()
                        )
                  }
            }
      }
}
