/*
 * Three options for which goalkeeper cards to select, as named.
 */
package com.melrelio.domain.model.goalkeeper

enum class GoalkeeperCardsProgress {
    ALL,
    IN_PROGRESS,
    FULL_SETS,
}
