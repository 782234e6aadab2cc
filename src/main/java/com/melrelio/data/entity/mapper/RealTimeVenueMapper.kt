package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.firestore.VenueEntity
import com.melrelio.data.entity.mapper.game.GameInEventModelMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.VenueWithGameModel

class RealTimeVenueMapper(
    private val gameModelMapper: GameInEventModelMapper
) : Mapper<VenueEntity, (Long) -> VenueWithGameModel> {

    /**
     * The event id is supplied when the returned function runs; a missing documentId throws then,
     * and a venue without a current game gets a null game.
     */
    override fun map(
        from: VenueEntity
    ) = { eventId: Long ->
        val documentId = requireNotNull(from.documentId) { "document_id must be set" }
        VenueWithGameModel(
            venueCode = documentId,
            activeSubscriberCount = from.activeSubscriberCount,
            currentGame = from.currentGame?.let {
                gameModelMapper.map(it)(documentId, eventId)
            }
        )
    }

}
