/*
 * Describes a product used to join a game, with a numeric id, name, description and integer price.
 * equals and hashCode cover the same four fields, so equal products hash equally.
 */
package com.melrelio.domain.model.eventDetail

class JoinGameProductModel(
    val id: Long,
    val name: String,
    val description: String,
    val price: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinGameProductModel) return false

        return id == other.id &&
                name == other.name &&
                description == other.description &&
                price == other.price
    }

    /**
     * Mixes the fields with the usual multiply-by-31 steps. price is added as a raw Int, so a
     * price of 0 adds nothing at that step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price
        return result
    }

    override fun toString(): String {
        return "JoinGameProductModel(id=$id, name=$name, description=$description, price=$price)"
    }
}
