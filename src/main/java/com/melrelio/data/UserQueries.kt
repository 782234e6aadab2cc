/*
 * Declares operations on the stored user. get, coins, extraLives and fans return Query objects for
 * reading, while insert, the two update calls and signOut change the stored data.
 */
package com.melrelio.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.LocalDateTime

interface UserQueries : Transacter {
    fun get(): Query<UserEntity>
    fun insert(userEntity: UserEntity)
    fun updateRealTime(coins: Int, bannedFromChat: Boolean, extraLives: Int)
    fun updateAccessToken(accessToken: String, accessTokenExpiresAt: LocalDateTime, firebaseToken: String)
    fun signOut()
    fun coins(): Query<Int>
    fun extraLives(): Query<Int>
    fun fans(): Query<Int>
}
