/*
 * Pins the validators' error lists and the messages built from them. A blank email fails both the
 * blank check and the pattern check, and passwords need at least eight characters. Names need 2 to
 * 30 characters matching a pattern that refuses 'ë'. validationErrorMessages gives one line per
 * error, naming the field, or null when there are no errors.
 */
package com.melrelio.android.shared

import com.melrelio.android.extensions.validationErrorMessages
import com.melrelio.domain.ValidationResult.ValidationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun emailMustBeAWholeAddress() {
        assertFalse("alice@example.com".emailValidation().hasErrors)
        assertEquals(listOf(ValidationError.EmailPatternError), "alice@".emailValidation().errors)
        // The list order is part of the result: for a blank string the blank error comes before
        // the pattern error.
        assertEquals(
            listOf(ValidationError.NonBlankCharSequenceError, ValidationError.EmailPatternError),
            " ".emailValidation().errors
        )
    }

    @Test
    fun passwordNeedsEightCharacters() {
        assertFalse(passwordValidation("12345678").hasErrors)
        assertEquals(listOf(ValidationError.MinCharSequenceLengthError(8)), passwordValidation("1234567").errors)
    }

    @Test
    fun namesAreTwoToThirtyLatinLetters() {
        assertFalse("Al".nameValidation().hasErrors)
        assertFalse("A".repeat(30).nameValidation().hasErrors)
        assertEquals(listOf(ValidationError.RangeCharSequenceError(2, 30)), "A".repeat(31).nameValidation().errors)
        // Only the pattern error appears here, since the length of 3 lies inside the 2 to 30
        // range.
        assertEquals(listOf(ValidationError.InputPatternError), "Zoë".nameValidation().errors)
    }

    @Test
    fun messagesNameTheFieldAndLimits() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(
            "Name can't be empty\nName must have 2 to 30 characters",
            context.validationErrorMessages("Name", "".nameValidation())
        )
        assertNull(context.validationErrorMessages("Name", "Ann".nameValidation()))
    }
}
