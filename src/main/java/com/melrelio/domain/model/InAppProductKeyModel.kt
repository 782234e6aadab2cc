/*
 * Identifies an in-app product by a string id, an icon string and a product type. Equality and
 * hashing use all three fields, so keys with the same id but a different icon or type are treated
 * as distinct in sets and maps.
 */
package com.melrelio.domain.model

class InAppProductKeyModel(
    val id: String,
    val icon: String,
    val type: InAppProductTypeModel,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppProductKeyModel) return false

        return id == other.id && icon == other.icon && type == other.type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "InAppProductKeyModel(id=$id, icon=$icon, type=$type)"
    }
}
