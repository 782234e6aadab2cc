/*
 * Internal Boolean flag, initially false, exposed to Java as a static field.
 */
@file:JvmName("DomainComponentKt")

package com.melrelio.domain.di

@JvmField
internal var isDomainSetup = false
