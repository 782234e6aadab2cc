/*
 * Wraps a mutable list of nullable penalty point grids, presized with one null slot per
 * GameRound.RoundNumber constant, so a round's grid can be set before any other is filled. Every
 * List operation forwards straight to the inner array, adding no checks of its own. Add, remove
 * and clear still change the size, after which it no longer equals the round count.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.game.GameRound

class PenaltyPointsModelMutableList : MutableList<PenaltyPointsModel?> {
    // One empty slot per game round
    val array: MutableList<PenaltyPointsModel?> =
        MutableList(GameRound.RoundNumber.values().size) { null }

    override val size: Int get() = array.size

    /**
     * Throws IndexOutOfBoundsException for an index at or past the size, and returns null for a
     * slot not yet set.
     */
    override operator fun get(index: Int): PenaltyPointsModel? {
        return array[index]
    }

    override fun isEmpty() = array.isEmpty()

    override fun contains(element: PenaltyPointsModel?): Boolean {
        return array.contains(element)
    }

    override fun indexOf(element: PenaltyPointsModel?): Int {
        return array.indexOf(element)
    }

    override fun lastIndexOf(element: PenaltyPointsModel?): Int {
        return array.lastIndexOf(element)
    }

    override fun containsAll(elements: Collection<PenaltyPointsModel?>): Boolean {
        return array.containsAll(elements)
    }

    override fun add(element: PenaltyPointsModel?): Boolean {
        return array.add(element)
    }

    override fun add(index: Int, element: PenaltyPointsModel?) {
        array.add(index, element)
    }

    override fun addAll(elements: Collection<PenaltyPointsModel?>): Boolean {
        return array.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<PenaltyPointsModel?>): Boolean {
        return array.addAll(index, elements)
    }

    override fun clear() {
        array.clear()
    }

    /**
     * Replaces a slot's entry and returns the previous one, which is null if the slot was still
     * empty.
     */
    override operator fun set(index: Int, element: PenaltyPointsModel?): PenaltyPointsModel? {
        return array.set(index, element)
    }

    override fun remove(element: PenaltyPointsModel?): Boolean {
        return array.remove(element)
    }

    override fun removeAt(index: Int): PenaltyPointsModel? {
        return array.removeAt(index)
    }

    override fun removeAll(elements: Collection<PenaltyPointsModel?>): Boolean {
        return array.removeAll(elements)
    }

    override fun retainAll(elements: Collection<PenaltyPointsModel?>): Boolean {
        return array.retainAll(elements)
    }

    override fun iterator(): MutableIterator<PenaltyPointsModel?> {
        return array.iterator()
    }

    override fun listIterator(): MutableListIterator<PenaltyPointsModel?> {
        return array.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<PenaltyPointsModel?> {
        return array.listIterator(index)
    }

    /**
     * Returns a view backed by array, so changes made through it alter this list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<PenaltyPointsModel?> {
        return array.subList(fromIndex, toIndex)
    }
}
