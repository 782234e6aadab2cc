/*
 * Builds a random string of the requested length from uppercase letters and digits; a length of
 * zero or less yields an empty string.
 */
package app.storage

import java.util.Random

fun generateSalt(length: Int): String {
    val stringBuilder = StringBuilder()
    val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
    val rnd = Random()

    while (stringBuilder.length < length) {
        val index = (rnd.nextFloat() * characters.length).toInt()
        stringBuilder.append(characters[index])
    }

    return stringBuilder.toString()
}
