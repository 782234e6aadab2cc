/*
 * Streams a scouting room's upcoming games from Firestore as lists of domain models. A snapshot
 * listener inside callbackFlow converts each snapshot's documents into entities and sends the
 * whole list into the flow. The flow debounces those lists, maps each entity through the mapper
 * and passes the result through mapErrors with errorHandler. When collection ends, the listener is
 * removed.
 */
package com.melrelio.data.dataSource.realTimeDataSource

import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.util.Executors
import com.melrelio.data.entity.firestore.scouting.UpcomingScoutingGameEntity
import com.melrelio.data.shared.FirestoreDeserializationException
import com.melrelio.data.shared.mapErrors
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.dataSource.realTimeDataSource.ScoutingRealtimeDataSource
import com.melrelio.domain.model.UpcomingScoutingGameModel
import com.melrelio.domain.shared.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

class ScoutingFirestoreDataSource(
    private val firestoreDb: FirebaseFirestore,
    private val errorHandler: ErrorMapper,
    private val mapper: Mapper<UpcomingScoutingGameEntity, UpcomingScoutingGameModel>,
) : ScoutingRealtimeDataSource {

    override fun upcomingGamesFlow(roomId: Long): Flow<Either<AppError, List<UpcomingScoutingGameModel>>> {
        // The room id becomes a document key, so roomId 42 reads scoutingRooms/42/upcomingGames,
        // with the earliest gameStartsAt first.
        val query = firestoreDb.collection("scoutingRooms")
            .document(roomId.toString())
            .collection("upcomingGames")
            .orderBy(FieldPath.fromDotSeparatedPath("gameStartsAt"), Query.Direction.ASCENDING)

        val upcomingGames = callbackFlow<List<UpcomingScoutingGameEntity>> {
            // Either the exception or the snapshot is set, never both
            val listenerRegistration: ListenerRegistration =
                query.addSnapshotListener(Executors.DIRECT_EXECUTOR) { snapshot, exception ->
                    if (exception != null) {
                        // Cancelling the producer scope ends the flow and runs awaitClose, which
                        // removes the listener.
                        cancel("Firestore error", exception)
                        return@addSnapshotListener
                    }

                    // held so the failing document can be reported in the catch block
                    var currentSnapshot: QueryDocumentSnapshot? = null
                    try {
                        // Each document is stored before it is converted, so a failure can report
                        // exactly that document.
                        val list = snapshot!!.map { documentSnapshot ->
                            currentSnapshot = documentSnapshot
                            documentSnapshot.toObject(UpcomingScoutingGameEntity::class.java)
                                .apply { documentId = documentSnapshot.id }
                        }

                        // With DIRECT_EXECUTOR the callback runs on the thread that delivers the
                        // snapshot, and that thread waits here until the channel takes the list.
                        sendBlocking(list)
                    } catch (e: CancellationException) {
                        // This branch must come before RuntimeException, because this
                        // CancellationException is a RuntimeException and would otherwise be
                        // reported as a deserialization error.
                        cancel()
                    } catch (e: RuntimeException) {
                        val mappedException = FirestoreDeserializationException(
                            "Error deserializing ${UpcomingScoutingGameEntity::class.java.name}",
                            currentSnapshot.toString(),
                            e,
                        )
                        cancel(mappedException.message, mappedException)
                    } catch (e: Exception) {
                        cancel("Unknown error", e)
                    }
                }

            // This keeps the producer open until cancellation.
            awaitClose { listenerRegistration.remove() }
        }

        return upcomingGames
            .flowOn(Dispatchers.Default)
            .debounce(1000L)
            .map { entities -> entities.map { mapper.mapWithException(it) } }
            .mapErrors(errorHandler)
            .flowOn(Dispatchers.Default)
    }

}
