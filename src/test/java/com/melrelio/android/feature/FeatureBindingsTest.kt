/*
 * Checks the layouts of the game and cards features against their generated bindings, using an
 * inflater on the application context with a MaterialComponents theme and no activity. Each entry
 * is a lambda, so each layout is inflated and bound only when the forEach calls it. Plain layouts
 * are inflated by view(). <merge> layouts are inflated into a ConstraintLayout by merged() and
 * then bound on that parent. The remaining bindings inflate their layouts themselves.
 */
package com.melrelio.android.feature

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.melrelio.android.feature.cards.databinding.CompCardsFilterBinding
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperCardEmptyBinding
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperInfoBinding
import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersEmptyBinding
import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersItemBinding
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeInGameBinding
import com.melrelio.android.feature.game.databinding.CompChatMessagePortraitBinding
import com.melrelio.android.feature.game.databinding.CompGameCountStatsBinding
import com.melrelio.android.feature.game.databinding.CompGameEndPlayerStatsBinding
import com.melrelio.android.feature.game.databinding.CompGameUserStatsBinding
import com.melrelio.android.feature.game.databinding.CompLedBinding
import com.melrelio.android.feature.game.databinding.CompScoutingIntroStatsBinding
import com.melrelio.android.feature.game.databinding.CompScoutingLoadingBinding
import com.melrelio.android.feature.game.databinding.CompScoutingProgressBinding
import com.melrelio.android.feature.game.databinding.CompTeamLeadBinding
import com.melrelio.android.feature.game.databinding.CompVideoBinding
import com.melrelio.android.feature.game.databinding.FragmentRivalsBinding
import com.melrelio.android.feature.game.databinding.FragmentScoutingEntryBinding
import com.melrelio.android.game.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureBindingsTest {

    /**
     * Material widgets check their theme when they are built, so the wrapper gives the bare
     * application context the MaterialComponents theme.
     */
    private val context: Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents
    )
    private val inflater = LayoutInflater.from(context)

    /**
     * With no parent, the layout's root is returned and gets no layout params from a parent.
     */
    private fun view(layout: Int) = inflater.inflate(layout, null, false)

    // a <merge> layout is bound on the parent it was inflated into
    private fun merged(layout: Int) = ConstraintLayout(context).also { inflater.inflate(layout, it, true) }

    @Test
    fun `each layout of the game and cards features inflates through its binding`() {
        // Each lambda runs on its own during the forEach, so the first layout that fails stops the
        // test at that entry.
        val bindings: List<() -> ViewBinding> = listOf(
            { CompChatMessageLandscapeBinding.bind(view(R.layout.comp_chat_message_landscape)) },
            { CompChatMessageLandscapeInGameBinding.bind(view(R.layout.comp_chat_message_landscape_in_game)) },
            { CompChatMessagePortraitBinding.bind(view(R.layout.comp_chat_message_portrait)) },
            { CompGameCountStatsBinding.bind(merged(R.layout.comp_game_count_stats)) },
            { CompGameEndPlayerStatsBinding.bind(merged(R.layout.comp_game_end_player_stats)) },
            { CompGameUserStatsBinding.bind(merged(R.layout.comp_game_user_stats)) },
            { CompLedBinding.bind(view(R.layout.comp_led)) },
            { CompScoutingIntroStatsBinding.bind(merged(R.layout.comp_scouting_intro_stats)) },
            { CompScoutingProgressBinding.bind(view(R.layout.comp_scouting_progress)) },
            { CompTeamLeadBinding.bind(view(R.layout.comp_team_lead)) },
            { CompVideoBinding.bind(merged(R.layout.comp_video)) },
            { FragmentRivalsBinding.inflate(inflater) },
            {
                // This binding is built from its root alone, so the cast is what checks that
                // fragment_scouting_entry's root is a ConstraintLayout.
                val entry = FragmentScoutingEntryBinding(view(R.layout.fragment_scouting_entry) as ConstraintLayout)
                // The loading views are looked up inside the entry's tree, so that layout must
                // contain all of them.
                CompScoutingLoadingBinding.bind(entry.root)
            },
            { CompCardsFilterBinding.inflate(inflater, null, false) },
            { CompGoalkeeperCardEmptyBinding.bind(view(R.layout.comp_goalkeeper_card_empty)) },
            { CompGoalkeeperInfoBinding.bind(merged(R.layout.comp_goalkeeper_info)) },
            { CompMyGoalkeepersEmptyBinding.bind(merged(R.layout.comp_my_goalkeepers_empty)) },
            { CompMyGoalkeepersItemBinding.inflate(inflater, null, false) },
        )
        // bind throws, naming the view, when a layout lacks one of the binding's views or has it
        // under another type
        bindings.forEach { assertNotNull(it().root) }
    }
}
