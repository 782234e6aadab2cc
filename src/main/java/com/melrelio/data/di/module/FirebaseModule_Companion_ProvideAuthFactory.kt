/*
 * Supplies the default auth instance; the factory keeps no state, so the one INSTANCE in
 * InstanceHolder can serve every caller.
 */
package com.melrelio.data.di.module

import com.google.firebase.auth.FirebaseAuth

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideAuthFactory : Provider<FirebaseAuth> {
  override fun `get`(): FirebaseAuth = FirebaseAuth.getInstance()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvideAuthFactory =
          FirebaseModule_Companion_ProvideAuthFactory()
    }
  }
}
