/*
 * Inflates the main app's layouts inside a themed AppCompatActivity and checks each one against
 * its generated view binding. The inflate forms build the view tree and bind it in one call. The
 * bind forms are used on a tree that layout() has already inflated. A binding throws when a view
 * it needs is missing or has another type, so getting as far as assertNotNull means the layout and
 * the binding agree. Layouts that are bound by hand, or only in part, are checked with
 * findViewById, type checks, or by just inflating them.
 */
package com.melrelio.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.button.MaterialButton
import com.melrelio.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each layout of the main app inflates, and its binding finds every view it binds. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    /**
     * The theme is set before setup runs onCreate, because Material widgets such as MaterialButton
     * throw while inflating under a theme that is not based on MaterialComponents.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme) }.setup().get().apply {
            // the home graph's destinations are built by the app's fragment factory; here a plain fragment does
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // The default factory builds fragments through a no-argument constructor and
                // throws when it cannot. Falling back to a plain Fragment lets layouts that name
                // such fragments still inflate.
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
            }
        }
    /**
     * The activity's inflater carries the activity theme and the fragment handling that the nav
     * hosts need.
     */
    private val inflater: LayoutInflater get() = activity.layoutInflater
    /**
     * Each read makes a new, unattached FrameLayout. It only gives layout params to the inflated
     * root, and no binding ends up sharing or joining a parent.
     */
    private val parent get() = FrameLayout(activity)

    /**
     * With attachToRoot false, the layout's own root is returned, which is the view bind()
     * expects.
     */
    private fun layout(id: Int): View = inflater.inflate(id, parent, false)

    @Test
    fun `every layout inflates through its binding`() {
        // The list is built eagerly, so every layout inflates before any assertion runs. The first
        // binding that throws ends the test, and the stack trace names it.
        listOf(
            FragmentChangePasswordBinding.inflate(inflater, parent, false),
            FragmentEventDetailBinding.inflate(inflater, parent, false),
            FragmentEventsBinding.inflate(inflater, parent, false),
            FragmentEventsListBinding.inflate(inflater, parent, false),
            FragmentForgotPasswordBinding.inflate(inflater, parent, false),
            FragmentHowToPlayBinding.inflate(inflater, parent, false),
            FragmentProgressBinding.inflate(inflater, parent, false),
            FragmentResetPasswordBinding.inflate(inflater, parent, false),
            FragmentSignUpEmailBinding.inflate(inflater, parent, false),
            FragmentSignUpPersonalBinding.inflate(inflater, parent, false),
            FragmentSignUpPhotoBinding.inflate(inflater, parent, false),
            FragmentWarningBinding.inflate(inflater, parent, false),
            FragmentWelcomeBinding.inflate(inflater, parent, false),
            DialogEventDetailLeaderboardBinding.inflate(inflater, parent, false),
            CompAvatarPickerBinding.inflate(inflater, null, false),
            CompGetStartedBinding.inflate(inflater),
            CompLeaderboardTimeFrameBinding.inflate(inflater, null, false),
            CompWelcomePageBinding.inflate(inflater, parent, false),
            FragmentFullScreenPlayerBinding.inflate(inflater, parent, false),
            CompContentBinding.bind(layout(R.layout.comp_content)),
            CompEventHighlightedBinding.bind(layout(R.layout.comp_event_highlighted)),
            CompEventHighlightedCardBinding.bind(layout(R.layout.comp_event_highlighted_card)),
            CompEventItemBinding.bind(layout(R.layout.comp_event_item)),
            CompEventItemCardBinding.bind(layout(R.layout.comp_event_item_card)),
            CompScoutingRoomBinding.bind(layout(R.layout.comp_scouting_room)),
            CompEventCollapsedBinding.bind(layout(R.layout.comp_event_collapsed)),
            CompGameFeeBinding.bind(layout(R.layout.comp_game_fee)),
            CompHowToPlayFooterBinding.bind(layout(R.layout.comp_how_to_play_footer)),
            CompHowToPlayHeaderBinding.bind(layout(R.layout.comp_how_to_play_header)),
            CompHowToPlaySectionBinding.bind(layout(R.layout.comp_how_to_play_section)),
            CompHowToPlaySectionImageBinding.bind(layout(R.layout.comp_how_to_play_section_image)),
            CompInAppProductBinding.bind(layout(R.layout.comp_in_app_product)),
            CompLeaderBinding.bind(layout(R.layout.comp_leader)),
            CompPhotoCaptionBodyBinding.bind(layout(R.layout.comp_photo_caption_body)),
            CompPlaceholderBinding.bind(layout(R.layout.comp_placeholder)),
            CompStoreHeaderBinding.bind(layout(R.layout.comp_store_header)),
            CompTitleBinding.bind(layout(R.layout.comp_title)),
            CompVideosBinding.bind(layout(R.layout.comp_videos)),
            CompVideosItemBinding.bind(layout(R.layout.comp_videos_item)),
            LayoutDividerProfileBinding.bind(layout(R.layout.layout_divider_profile)),
            LayoutProfileBadgeBinding.bind(layout(R.layout.layout_profile_badge)),
        ).forEach { assertNotNull(it.root) }

        // the submit button of comp_submit is merged into the screens that include it
        val signIn = FragmentSignInBinding.inflate(inflater, parent, false)
        // The equality shows that the submit button in the sign-in tree is the same view that
        // comp_submit's binding finds by id.
        assertEquals(signIn.submit, CompSubmitBinding.bind(signIn.root).submit)

        // the leaderboard binds its MotionLayout by hand, its own-user row through the binding
        val leaderboard = layout(R.layout.fragment_leaderboard)
        // The own-user row is found through its include id and bound on its own. bind throws if
        // the row lacks one of its views.
        CompLeaderMeBinding.bind(leaderboard.findViewById(R.id.comp_leader_me))
        // These views are found by id, and a null result means the layout lost or renamed one of
        // them.
        listOf(R.id.leaderboard, R.id.progress, R.id.swipe_container, R.id.time_frame_filter, R.id.title,
            R.id.toolbar, R.id.top_guideline).forEach { assertNotNull(leaderboard.findViewById(it)) }
        // comp_top_leader is inflated again for each id, and every one of these ids must be in it.
        listOf(R.id.avatar, R.id.coin_amount, R.id.gets, R.id.goals, R.id.name, R.id.points, R.id.rank, R.id.reward)
            .forEach { assertNotNull(layout(R.layout.comp_top_leader).findViewById(it)) }
        assertNotNull(layout(R.layout.comp_leaderboard_reward).findViewById(R.id.range))
        assertNotNull(layout(R.layout.comp_leaderboard_toast).findViewById(R.id.toast_sufix))
        // The root of comp_avatar must be an AppCompatImageView or a subclass of it.
        assertTrue(layout(R.layout.comp_avatar) is AppCompatImageView)
        // This only has to inflate without throwing.
        layout(R.layout.comp_verification)
    }

    @Test
    fun `the hosts of the navigation graphs inflate in an activity`() {
        val main = ActivityMainBinding.inflate(inflater, null, false)
        // Uses the activity's inflater so the fragment named in the layout goes through the
        // activity's FragmentManager and the factory set above.
        assertEquals(R.id.nav_host, main.root.id)
        // The nested host of the home screen only has to inflate without throwing.
        FragmentHomeBinding.inflate(inflater, null, false)
    }

    @Test
    fun `the sign-in menu shows the forgot-password button`() {
        // The toolbar lives in the included email-and-password layout and is reached through that
        // layout's own binding.
        val toolbar = FragmentSignInBinding.inflate(inflater, parent, false).layoutEmailPassword.toolbar
        // After the menu is inflated, the toolbar's tree must hold a view with id forgot_password,
        // and that view must be a MaterialButton.
        toolbar.inflateMenu(R.menu.menu_sign_in)
        assertTrue(toolbar.findViewById<View>(R.id.forgot_password) is MaterialButton)
    }
}
