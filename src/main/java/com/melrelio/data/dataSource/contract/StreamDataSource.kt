/*
 * Declares an empty interface with no members to implement.
 */
package com.melrelio.data.dataSource.contract

interface StreamDataSource
