/*
 * Builds the static how-to-play screen. It inflates the binding, makes the toolbar arrow trigger
 * the activity's back press, and renders one HowToPlayViewState assembled in place. The state
 * lists one header, then one section item per HowToPlaySection value in declaration order, then a
 * footer whose message contains a tappable link. No data is loaded; each bindComponents call
 * renders exactly once.
 */
package com.melrelio.android.screen.howtoplay

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentHowToPlayBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.howtoplay.view.HowToPlayViewComponent
import com.melrelio.android.shared.CustomUrlSpan

open class HowToPlayFragment : MelreLioFragment<ViewBinding>() {
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentHowToPlayBinding.inflate(inflater, container, false)
    }

    /**
     * The cast relies on receiving the binding made by inflateView; any other ViewBinding type
     * throws ClassCastException.
     */
    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        bindComponents(binding as FragmentHowToPlayBinding)
    }

    fun bindComponents(binding: FragmentHowToPlayBinding) {
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        HowToPlayViewComponent(this, binding).apply {
            stateLogging = true

            // Inside run, unqualified getString resolves against the root view's context, while
            // the footer strings are explicitly taken from the fragment.
            binding.root.context.run {
                val headerViewState = HowToPlayHeaderViewState(
                    title = getString(R.string.how_to_play_header_title),
                    message = getString(R.string.how_to_play_header_message)
                )

                val sectionsViewStates =
                    HowToPlaySection.values().map { HowToPlaySectionViewState(it) }

                val footerViewState = HowToPlayFooterViewState(
                    message = SpannedString(
                        SpannableStringBuilder().apply {
                            append(this@HowToPlayFragment.getString(R.string.how_to_play_footer_message))
                            // Only the link text carries the CustomUrlSpan. EXCLUSIVE_EXCLUSIVE
                            // stops text appended at the span's edge, like the trailing period,
                            // from joining the link.
                            append(
                                this@HowToPlayFragment.getString(R.string.how_to_play_footer_message_link),
                                CustomUrlSpan("https://www.game.example/how-to-play/"),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(".")
                        }
                    )
                )

                HowToPlayViewState(
                    listOf(
                        headerViewState,
                        *sectionsViewStates.toTypedArray(),
                        footerViewState
                    )
                )
            }.also(::render)
        }
    }
}
