/*
 * Checks the app's navigation graphs with a bare NavController whose "fragment" and "dialog"
 * navigators are Screens, so graphs inflate and navigate without creating any fragment. Each test
 * builds a controller for one graph, drives it with generated directions, raw ids and deep-link
 * Uris, and then reads the top destination and its arguments. Generated Args classes read the
 * arguments back with fromBundle, so an argument renamed or retyped in a graph fails the test. The
 * last test uses the activity navigator that NavController registers for itself, so its intent
 * ends up in Robolectric's record of started activities.
 */
package com.melrelio.android

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.SupportMenuInflater
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailFragmentArgs
import com.melrelio.android.feature.game.screen.GameFeatureActivityArgs
import com.melrelio.android.feature.game.screen.event.leaders.fullScreen.EventDetailLeadersFragmentArgs
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordFragmentDirections
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordFragmentArgs
import com.melrelio.android.screen.authentication.signIn.SignInFragmentArgs
import com.melrelio.android.screen.authentication.welcome.WelcomeFragmentDirections
import com.melrelio.android.screen.authentication.welcome.getStarted.GetStartedDialogArgs
import com.melrelio.android.screen.home.events.EventsFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The graphs hold the destinations, actions and arguments that the screens' directions name. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    /** Stands for the fragment and dialog navigators: each destination just goes on the back stack. */
    private class Screens(private val name: String) : Navigator<NavDestination>() {
        /**
         * Inflating a graph asks the navigator registered under each XML tag name to create the
         * node, so registering under "fragment" and "dialog" lets those tags inflate.
         */
        override fun createDestination() = NavDestination(name)
        /**
         * Returning the destination tells the controller that navigation happened, so it pushes a
         * back-stack entry that holds the arguments the assertions read.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?) =
            destination
        /**
         * Returning true lets the controller drop the top entry, which the tests rely on to go
         * back before using an action defined on the screen below.
         */
        override fun popBackStack() = true
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both navigators must be added before setGraph, because setGraph inflates the graph and at
     * once navigates to its start destination.
     */
    private fun navController(graph: Int) = NavController(app).apply {
        listOf("fragment", "dialog").forEach { navigatorProvider.addNavigator(it, Screens(it)) }
        setGraph(graph)
    }

    private val NavController.current get() = currentDestination!!.id
    /**
     * Throws when the top entry has no arguments bundle, so it is only read on destinations that
     * declare arguments.
     */
    private val NavController.args get() = currentBackStackEntry!!.arguments!!

    @Test
    fun `the auth graph leads from welcome through sign-up, sign-in and the links to home`() {
        val nav = navController(R.navigation.nav_auth)
        assertEquals(R.id.welcome_fragment, nav.current)

        // firstName goes in through the directions and must come out under the same name and type
        // through GetStartedDialogArgs.
        nav.navigate(WelcomeFragmentDirections.getStarted(firstName = "Ann"))
        assertEquals(R.id.get_started_dialog, nav.current)
        assertEquals("Ann", GetStartedDialogArgs.fromBundle(nav.args).firstName)
        // Actions are looked up from the current destination outward, so popping back to welcome
        // is needed before its signUp action can be found.
        nav.popBackStack()

        nav.navigate(WelcomeFragmentDirections.signUp(firstName = "Ann"))
        assertEquals(R.id.account_details_fragment, nav.current)
        // signUp passes no email, so the account-details argument must be nullable and comes back
        // null.
        assertNull(nav.args.getString("email"))
        nav.navigate(R.id.action_accountDetails_to_personalDetails)
        assertEquals(R.id.personal_details_fragment, nav.current)
        // Navigating by a destination id needs no action; these steps only have to not throw.
        nav.navigate(R.id.avatar_fragment)
        nav.navigate(R.id.avatar_picker)

        nav.navigate(ForgotPasswordFragmentDirections.SignInFragment("ann@example.com"))
        assertEquals("ann@example.com", SignInFragmentArgs.fromBundle(nav.args).email)
        nav.navigate(ActionOnlyNavDirections(R.id.forgot_password_fragment))

        // The Uri is matched against the graph's deep-link patterns, and the last path segment
        // becomes the token argument.
        nav.navigate(Uri.parse("melrelio://reset-password/t0k3n"))
        assertEquals("t0k3n", ResetPasswordFragmentArgs.fromBundle(nav.args).token)
        nav.navigate(Uri.parse("melrelio://verify-email/v3r1fy"))
        assertEquals(R.id.verification_dialog_fragment, nav.current)

        nav.navigate(ActionOnlyNavDirections(R.id.action_global_missing_names_fragment))
        assertEquals(R.id.missing_names_fragment, nav.current)
        nav.navigate(AuthDirections.actionGlobalFullScreenPlayer("v1"))
        assertEquals("v1", nav.args.getString("videoId"))

        // home and welcome start a new back stack
        nav.navigate(ActionOnlyNavDirections(R.id.home_fragment))
        assertEquals(R.id.home_fragment, nav.current)
        // Nothing below home means that back from home leaves the app instead of returning to the
        // auth screens.
        assertNull(nav.previousBackStackEntry)
        nav.navigate(ActionOnlyNavDirections(R.id.welcome_fragment))
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun `the home graph holds the tabs and what the home screens open`() {
        val nav = navController(R.navigation.nav_home)
        assertEquals(R.id.home, nav.graph.id)
        // events_fragment is the start destination of nav_home, reached by setGraph alone.
        assertEquals(R.id.events_fragment, nav.current)

        val menu = MenuBuilder(app).also { SupportMenuInflater(app).inflate(R.menu.bottom_navigation, it) }
        // The bottom-navigation items select destinations by matching ids, so any tab whose id has
        // no node in the home graph fails here.
        for (i in 0 until menu.size()) assertNotNull(nav.graph.findNode(menu.getItem(i).itemId))

        nav.navigate(EventsFragmentDirections.pastEventDetail(7))
        // 7 passes through the directions as eventId and is read back by the detail screen's Args
        // class.
        assertEquals(7, EventDetailLeadersFragmentArgs.fromBundle(nav.args).eventId)
        nav.popBackStack()
        nav.navigate(EventsFragmentDirections.howToPlay())
        assertEquals(R.id.how_to_play_fragment, nav.current)
        // This action leads to the store fragment inside this graph, so the result is a new
        // back-stack entry and not a started activity.
        nav.navigate(HomeDirections.actionGlobalCoinsFeatureActivity())
        assertEquals(R.id.store_fragment, nav.current)
        // the scouting graph is the game feature's
        assertNotNull(nav.graph.findNode(R.id.events_fragment)!!.getAction(R.id.scouting_room))

        listOf(R.id.leaderboard_fragment, R.id.time_frame_filter_dialog, R.id.profile_fragment,
            R.id.change_password_fragment, R.id.avatar_picker, R.id.cards_fragment, R.id.cards_filter_dialog)
            .forEach { nav.navigate(it); assertEquals(it, nav.current) }
        // The bundle uses the types the generated class reads (a Long and two Ints), and the
        // data-class equality compares all three values.
        nav.navigate(R.id.card_detail_fragment, Bundle().apply { putLong("cardId", 3); putInt("coins", 4); putInt("fans", 5) })
        assertEquals(CardDetailFragmentArgs(3, 4, 5), CardDetailFragmentArgs.fromBundle(nav.args))
    }

    @Test
    fun `an event opens the game feature with its id`() {
        navController(R.navigation.nav_home).navigate(HomeDirections.actionGlobalGameFeatureActivity(9, isHighlighted = true))
        // The activity navigator called startActivity on the application, and this reads the
        // intent that was recorded.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.melrelio.android.feature.game.screen.GameFeatureActivity", intent.component!!.className)
        // The action gives only the id and isHighlighted, so the third value true must come from
        // that argument's default.
        assertEquals(GameFeatureActivityArgs(9, true, true), GameFeatureActivityArgs.fromBundle(intent.extras!!))
    }
}
