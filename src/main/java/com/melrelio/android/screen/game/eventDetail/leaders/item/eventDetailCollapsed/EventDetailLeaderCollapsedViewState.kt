/*
 * Holds the id, name and image URL of a collapsed event header row and defines how it compares
 * with other rows: identity by id, content by name and image URL, and no change payload.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed

import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState

class EventDetailLeaderCollapsedViewState(
        val id: Long,
        val name: String,
        val imageUrl: String
): EventDetailLeaderItemViewState{

    // The default payload is computed but never passed on
    override fun getChangePayload(other: Any): Any? {
        super.getChangePayload(other)
        return null
    }
    /**
     * Leaves id out, so two states with ids 7 and 8 but the same name and URL count as the same
     * content; a row of any other type never matches.
     */
    override fun isContentTheSame(other: Any) =
            other is EventDetailLeaderCollapsedViewState &&
                    name == other.name &&
                    imageUrl == other.imageUrl
    override fun isItemTheSame(other: Any): Boolean {
        return other is EventDetailLeaderCollapsedViewState &&
                other.id == id
    }

    /**
     * Unlike isContentTheSame, full equality includes id, and hashCode mixes the same three
     * fields, so equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDetailLeaderCollapsedViewState) return false

        return (id == other.id &&
                name == other.name &&
                imageUrl == other.imageUrl)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventDetailLeaderCollapsedViewState(id=$id, name=$name, imageUrl=$imageUrl)"
    }
}
