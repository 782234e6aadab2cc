/*
 * Declares a single top-level mutable Boolean flag that starts out false.
 */
package com.melrelio.data.di

@JvmField
var isDataSetup = false
