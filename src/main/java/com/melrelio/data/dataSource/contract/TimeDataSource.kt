/*
 * Declares a background sync trigger and a getTime returning Long; neither member suspends or
 * returns an Either.
 */
package com.melrelio.data.dataSource.contract

interface TimeDataSource {
    fun syncInBackground()
    fun getTime(): Long
}
