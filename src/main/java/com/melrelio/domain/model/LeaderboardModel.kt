/*
 * Holds a nullable me entry, a total and a list of entries; as a plain open class it compares by
 * reference.
 */
package com.melrelio.domain.model

open class LeaderboardModel(

    val me: LeaderModel?,
    val total: Int,
    val result: List<LeaderModel>
)
