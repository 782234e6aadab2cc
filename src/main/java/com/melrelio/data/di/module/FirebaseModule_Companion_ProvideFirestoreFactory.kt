/*
 * Returns the default Firestore instance after applying the injected settings to it.
 */
package com.melrelio.data.di.module

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideFirestoreFactory(
  @JvmField public val settingsProvider: Provider<FirebaseFirestoreSettings>
) : Provider<FirebaseFirestore> {
  override fun `get`(): FirebaseFirestore {
    val settings = settingsProvider.get()
    val firestore = FirebaseFirestore.getInstance()
    // Firestore accepts new settings only before its first use, so this must run before any other
    // code touches the instance.
    firestore.firestoreSettings = settings
    return firestore
  }
}
