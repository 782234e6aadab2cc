/*
 * Both checks compare only the section, the state's single field, so equal sections count as the
 * same, unchanged row.
 */
package com.melrelio.android.screen.howtoplay

data class HowToPlaySectionViewState(val section: HowToPlaySection) : HowToPlayItemViewState {

    override fun isItemTheSame(other: Any): Boolean {
        return other is HowToPlaySectionViewState && other.section == section
    }

    override fun isContentTheSame(other: Any): Boolean {
        return other is HowToPlaySectionViewState && other.section == section
    }
}
