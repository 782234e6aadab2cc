/*
 * Three card-progress filters, each paired with a hyphenated string key.
 */
package com.melrelio.data.entity.goalkeepers

enum class GoalkeeperCardsProgressEntity(val key: String) {

    ALL("all"),

    IN_PROGRESS("in-progress"),

    FULL_SETS("full-sets")
}
