/*
 * Fills the welcome pager with three text pages taken from string resources and links the page
 * indicator to the pager. Each page is passed to the pages extension as a function, not a view.
 * When called, that function inflates the page layout for the given container and sets its text.
 * Inflation does not attach the view to the container.
 */
package com.melrelio.android.screen.authentication.welcome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrelio.android.R
import com.melrelio.android.databinding.CompWelcomePageBinding
import com.melrelio.android.databinding.FragmentWelcomeBinding
import com.melrelio.android.extensions.pages
import com.melrelio.android.screen.common.viewComponent.StatelessUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class WelcomePagerComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentWelcomeBinding
) : StatelessUiComponent(componentOwner) {

    init {
        // The strings are read once here, so each page keeps the text resolved when the component
        // was built.
        binding.pager.adapter = pages(
            listOf(
                page(context.getString(R.string.welcome_page_one)),
                page(context.getString(R.string.welcome_page_two)),
                page(context.getString(R.string.welcome_page_three))
            )
        )
        // The indicator is linked after the adapter is set, so it sees the three pages as soon as
        // it is linked.
        binding.indicator.setupWithViewPager(binding.pager)
    }

    // Builds a pager page that shows the given text
    private fun page(text: CharSequence): (ViewGroup) -> View = { container ->
        val page = CompWelcomePageBinding.inflate(LayoutInflater.from(container.context), container, false)
        page.pageText.text = text
        page.root
    }
}
