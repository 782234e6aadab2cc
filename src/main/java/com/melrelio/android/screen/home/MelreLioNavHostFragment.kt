package com.melrelio.android.screen.home

import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment

// dynamic navigation
class MelreLioNavHostFragment : DynamicNavHostFragment()
