/*
 * Base bottom sheet dialog fragment that builds its dialog with a fixed theme and makes the sheet
 * behavior save all its state.
 */
package com.melrelio.android.screen

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrelio.android.R

open class MelreLioBottomSheetDialogFragment : BottomSheetDialogFragment(), MelreLioFragmentContract {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // theme here is the value returned by the getTheme override below.
    val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
    val behavior = bottomSheetDialog.behavior
    // SAVE_ALL keeps the sheet's behavior properties when the dialog state is saved and restored.
    behavior.saveFlags = BottomSheetBehavior.SAVE_ALL

    return bottomSheetDialog
  }

  /**
   * Only delegates to the superclass.
   */
  override fun setupDialog(dialog: Dialog, style: Int) {
    super.setupDialog(dialog, style)
  }

  @StyleRes
  override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
