/*
 * Round-trips lists through IntListAdapter's encode and decode, checking that a three-element list
 * and the empty list come back equal.
 */
package com.melrelio.data.shared.database.adapters

import org.junit.Assert.assertEquals
import org.junit.Test

class IntListAdapterTest {

    @Test
    fun `a game's round rewards read back as written, the empty list too`() {
        val adapter = IntListAdapter()
        assertEquals(listOf(10, 20, 30), adapter.decode(adapter.encode(listOf(10, 20, 30))))
        assertEquals(emptyList<Int>(), adapter.decode(adapter.encode(emptyList())))
    }
}
