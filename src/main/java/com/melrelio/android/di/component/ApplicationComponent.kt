/*
 * Application-level component type; every member it has comes from the extended contract.
 */
package com.melrelio.android.di.component

interface ApplicationComponent : ApplicationComponentContract
