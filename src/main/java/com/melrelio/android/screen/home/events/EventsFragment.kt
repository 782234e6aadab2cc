/*
 * Builds the events home screen by binding several view components to state held in one state
 * holder. In bindComponents, each component gets its view binding, an action consumer from the
 * state holder and the matching state stream, while click callbacks navigate through
 * homeNavigator. The app-update flow spans three callbacks: the banner starts an install, onStart
 * gives the update manager this fragment, and onActivityResult hides the banner once an update
 * succeeds. Because onStart runs each time the fragment becomes visible, the notifications check
 * runs again on every return to the screen.
 */
package com.melrelio.android.screen.home.events

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.navGraphViewModels

import com.melrelio.android.HomeDirections
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventsBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedAction
import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedBannerViewComponent
import com.melrelio.android.screen.home.events.coins.CoinsViewComponent
import com.melrelio.android.screen.home.events.switcher.EventsSwitcherViewComponent
import com.melrelio.android.screen.home.events.update.AppUpdateAction
import com.melrelio.android.screen.home.events.update.AppUpdateViewComponent
import com.melrelio.android.shared.UpdateManager

class EventsFragment(
    private val errorDelegate: ErrorDelegate,
    private val updateManager: UpdateManager,
    private val eventsSwitcherViewComponentFactory: EventsSwitcherViewComponent.Factory
) : MelreLioFragment<FragmentEventsBinding>() {

  // Shared with the home navigation graph, built with this fragment's default factory
  private val eventsStateHolder: EventsStateHolder by navGraphViewModels(R.id.home) {
    // Scoping to the home graph keeps this state alive while that graph stays on the back stack,
    // even if this fragment's view or instance is recreated.
    defaultViewModelProviderFactory
  }

  /**
   * attachToRoot is false because the fragment returns the root view itself rather than adding it
   * to the container.
   */
  override fun inflateView(
      inflater: LayoutInflater,
      container: ViewGroup?
  ) = FragmentEventsBinding.inflate(inflater, container, false)

  override fun bindComponents(
      binding: FragmentEventsBinding,
      savedInstanceState: Bundle?
  ) {
    with(binding) {
      // Update banner: actions go to the update consumer and rendering follows
      // appUpdateStateHolder; the update button hands installation to the update manager with this
      // fragment as host.
      this@EventsFragment.bindTo(
          AppUpdateViewComponent(
              componentOwner = this@EventsFragment,
              binding = updateContainer,
              actionConsumer = eventsStateHolder.appUpdateActionConsumer,
              updateManager = updateManager,
              updateClick = {
                updateManager.installUpdateIfAvailable(this@EventsFragment)
              }
          ),
          eventsStateHolder.appUpdateStateHolder.state
      )

      // Coins widget reports failures through the shared error delegate; the buy button leaves
      // this screen for the coins activity.
      this@EventsFragment.bindTo(
          CoinsViewComponent(
              componentOwner = this@EventsFragment,
              binding = userCoins,
              actionConsumer = eventsStateHolder.coinsActionConsumer,
              errorDelegate = errorDelegate,
              buyCoinsClick = {
                this@EventsFragment.homeNavigator
                    .navigate(HomeDirections.actionGlobalCoinsFeatureActivity())
              }
          ),
          eventsStateHolder.coinsStateHolder.state
      )

      // The banner takes the card view twice, first through its inner notificationsBlocked view
      // and then as the whole card.
      this@EventsFragment.bindTo(
          NotificationsBlockedBannerViewComponent(
              this@EventsFragment,
              notificationsBlockedCard.notificationsBlocked,
              notificationsBlockedCard,
              false
          ),
          eventsStateHolder.notificationsBlockedStateHolder.state
      )

      headerHowToPlay.setOnClickListener {
        this@EventsFragment.homeNavigator
            .navigate(EventsFragmentDirections.howToPlay())
      }

      // The switcher receives the whole binding together with the child fragment manager and
      // lifecycle, and reports back to the state holder through its callback; the
      // highlighted-event callback opens the game activity with isHighlighted set to true.
      this@EventsFragment.bindTo(
          eventsSwitcherViewComponentFactory.create(
              componentOwner = this@EventsFragment,
              binding = binding,
              fragmentManager = childFragmentManager,
              lifecycle = lifecycle,
              callback = eventsStateHolder,
              viewHighlightedUpcomingEvent = { eventModel ->
                this@EventsFragment.homeNavigator.navigate(
                    HomeDirections.actionGlobalGameFeatureActivity(
                        eventId = eventModel.id,
                        isHighlighted = true
                    )
                )
              },
              viewScoutingRoom = { scoutingRoom ->
                this@EventsFragment.homeNavigator.navigate(
                    EventsFragmentDirections.scoutingRoom(
                        roomId = scoutingRoom.id,
                        gameEntryFee = scoutingRoom.gameEntryFee
                    )
                )
              }
          ),
          eventsStateHolder.state
      )
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    updateManager.onActivityResult(requestCode, resultCode) { successful ->
      if (successful) {
        // Only a successful result hides the banner; a failed or cancelled update leaves the
        // current update state as it is.
        eventsStateHolder.appUpdateActionConsumer.invoke(AppUpdateAction.Hide)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    updateManager.onStart(this)
    eventsStateHolder.notificationsBlockedStateHolder.onAction(NotificationsBlockedAction.CheckEnabled)
  }
}
