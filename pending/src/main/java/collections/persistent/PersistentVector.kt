/*
 * Holds a small list as one exactly sized flat array, where every update copies that array into a
 * new PersistentVector and leaves the old one unchanged. size is the array length, so each copy is
 * sized to the new element count. Appends or inserts that would go past 32 elements return a
 * TrieNode, or go through PersistentVectorBuilder for bulk adds. Removals that empty the list
 * return the shared EMPTY instance.
 */
package collections.persistent

import collections.immutable.ImmutableListContract
import collections.immutable.PersistentCollectionContract
import com.google.android.gms.internal.measurement.p8_2

public class PersistentVector<E>(
  @JvmField
  public val elements: Array<Any?>
) : AbstractPersistentList<E>(), ImmutableListContract<E> {
  public override fun add(element: E): PersistentCollectionContract<E> {
    val olderSize = size
    val elements = elements
    // Below 32 the element fits in the flat array. copyOf pads the new last slot with null, and
    // the element is written into it.
    if (olderSize < 32) {
      val newElements = elements.copyOf(olderSize + 1)
      newElements[olderSize] = element
      return PersistentVector(newElements)
    }
    // At exactly 32 elements, the full array and a new 32-slot array holding the element at slot 0
    // go to TrieNode with size 33.
    return TrieNode(
      olderSize + 1,
      0,
      elements,
      arrayOfNulls<Any>(32).apply {
        this[0] = element
      }
    )
  }

  public override fun addAll(elements: Collection<E>): PersistentCollectionContract<E> {
    val olderSize = size
    // A batch that keeps the total at 32 or fewer is copied flat. For example, 30 plus 2 stays
    // flat, while 30 plus 3 goes through the builder.
    if (elements.size + olderSize <= 32) {
      val newElements = this.elements.copyOf(olderSize + elements.size)
      var index = olderSize
      for (element in elements) {
        newElements[index++] = element
      }

      return PersistentVector(newElements)
    }

    val builder = toBuilder()
    builder.addAll(elements)
    return builder.build()
  }

  public override operator fun get(index: Int): E {
    p8_2.checkElementIndex(index, size)
    @Suppress("UNCHECKED_CAST")
    return elements[index] as E
  }

  public override val size: Int get() = elements.size

  public override fun toBuilder(): PersistentVectorBuilder<E> {
    return PersistentVectorBuilder(this, null, elements, 0)
  }

  public override fun indexOf(element: E): Int {
    return elements.indexOf(element)
  }

  /**
   * Copies lazily, only when the first match is found, and then compacts the kept elements
   * forward. For [a,b,c,d] with b removed, resultSize becomes 1, then c and d land at slots 1 and
   * 2, giving [a,c,d].
   */
  public override fun removeAll(predicate: (E) -> Boolean): PersistentCollectionContract<E> {
    var filteredElements = elements
    var resultSize = size
    var isUnmodified = true
    for (i in 0 until size) {
      val element = elements[i]
      @Suppress("UNCHECKED_CAST")
      val shouldBeRemoved = predicate(element as E)
      if (shouldBeRemoved) {
        if (isUnmodified) {
          filteredElements = elements.copyOf(elements.size)
          isUnmodified = false
          resultSize = i
        }
      } else if (!isUnmodified) {
        filteredElements[resultSize] = element
        resultSize++
      }
    }

    // When nothing matched, no copy was made and the same instance is returned.
    if (resultSize == size) return this
    if (resultSize == 0) {
      @Suppress("UNCHECKED_CAST")
      return EMPTY as PersistentVector<E>
    }

    return PersistentVector(filteredElements.copyOfRange(0, resultSize))
  }

  public override fun lastIndexOf(element: E): Int {
    // The index is decremented inside each comparison, so index + 1 is the slot that matched.
    var index = elements.size - 1
    if (element == null) {
      while (index >= 0) {
        if (elements[index--] == null) return index + 1
      }

      return -1
    }

    while (index >= 0) {
      if (element == elements[index--]) return index + 1
    }

    return -1
  }

  public override fun listIterator(index: Int): ListIterator<E> {
    p8_2.checkPositionIndex(index, size)
    return VectorListIterator(index, size, elements)
  }

  public override fun removeAt(index: Int): PersistentCollectionContract<E> {
    p8_2.checkElementIndex(index, size)
    // Shortcut, remove the only element, no need to copy
    if (size == 1) {
      @Suppress("UNCHECKED_CAST")
      return EMPTY as PersistentVector<E>
    }

    // copyOf keeps slots 0..size-2, then the tail after index shifts down by one. Removing index 1
    // from [a,b,c,d] gives [a,c,d].
    val newElements = elements.copyOf(size - 1)
    elements.copyInto(
      destination = newElements,
      destinationOffset = index,
      startIndex = index + 1,
      endIndex = size
    )
    return PersistentVector(newElements)
  }

  public override operator fun set(index: Int, element: E): PersistentCollectionContract<E> {
    p8_2.checkElementIndex(index, size)
    // The whole array is copied so the receiver stays unchanged.
    val newElements = elements.copyOf(elements.size)
    newElements[index] = element
    return PersistentVector(newElements)
  }

  public override fun add(index: Int, element: E): PersistentCollectionContract<E> {
    p8_2.checkPositionIndex(index, size)
    if (index == size) {
      return add(element)
    }

    val olderSize = size
    val elements = elements
    if (olderSize < 32) {
      // Copies the prefix and the suffix around an empty slot at index, then fills that slot.
      val newElements = arrayOfNulls<Any>(size + 1)
      elements.copyInto(
        destination = newElements,
        endIndex = index,
      )

      elements.copyInto(
        destination = newElements,
        destinationOffset = index + 1,
        startIndex = index,
        endIndex = size,
      )

      newElements[index] = element
      return PersistentVector(newElements)
    }

    // A full 32-element array: slots index..30 shift up one, and the old slot 31 moves to slot 0
    // of a new tail, giving size 33.
    val newElements = elements.copyOf(elements.size)
    elements.copyInto(
      destination = newElements,
      destinationOffset = index + 1,
      startIndex = index,
      endIndex = size - 1,
    )

    newElements[index] = element
    val lastElement = elements[31]
    val newTail = arrayOfNulls<Any?>(32)
    newTail[0] = lastElement
    return TrieNode(
      size + 1,
      0,
      newElements,
      newTail
    )
  }

  public companion object {
    /**
     * Shared empty instance returned by removeAt and removeAll. The unchecked cast holds because
     * it has no elements.
     */
    @JvmField
    public val EMPTY: PersistentVector<Any?> = PersistentVector(emptyArray())
  }
}
