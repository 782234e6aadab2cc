/*
 * Registered through AutoService as a GameFeature. init builds the Dagger component from the app
 * component and stores it in _gameFeatureComponent, so it must run before getFragmentProvider,
 * which looks up a fragment class in that component's map and returns null for unmapped classes.
 */
package com.melrelio.android.feature.game.feature

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.melrelio.android.di.component.ApplicationComponentContract
import com.melrelio.android.feature.game.di.DaggerGameFeatureComponent
import com.melrelio.android.features.GameFeature
import javax.inject.Provider

@AutoService(GameFeature::class)
class GameFeatureImpl : GameFeature {
  override fun getFragmentProvider(fragmentClass: Class<out Fragment>): Provider<Fragment>? {
    return _gameFeatureComponent.mapOfClassAndFragmentProvider[fragmentClass]
  }

  override fun init(appComponent: ApplicationComponentContract) {
    _gameFeatureComponent = DaggerGameFeatureComponent(appComponent)
  }
}
