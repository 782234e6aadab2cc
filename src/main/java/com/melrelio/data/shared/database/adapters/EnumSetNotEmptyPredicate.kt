/*
 * Returns true for any string except the empty one.
 */
package com.melrelio.data.shared.database.adapters

internal object EnumSetNotEmptyPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotEmpty()
}
