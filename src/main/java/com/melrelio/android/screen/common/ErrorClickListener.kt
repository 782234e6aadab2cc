/*
 * Click listener that hands a fixed error to a callback on each click, ignoring the view.
 */
package com.melrelio.android.screen.common

import android.view.View
import com.melrelio.domain.AppError

class ErrorClickListener(private val function: (AppError) -> Unit, private val error: AppError) : View.OnClickListener {
    override fun onClick(v: View?) = function(error)
}
