package kotlin.collections

/**
 * Base class to simplify implementing the [MutableList] interface.
 *
 * @param E the type of elements contained in the list. The list is invariant on its element type.
 */
public actual abstract class AbstractMutableList<E> protected constructor() : java.util.AbstractList<E>(), MutableList<E> {
    /**
     * Abstract here, so subclasses must supply removeAt as well as get and size.
     */
    public actual abstract override fun removeAt(index: Int): E

    public actual abstract override val size: Int
}
