/*
 * Walks a trie-backed list both ways, with path holding one node per level from root to the
 * current leaf. Construction and reset fill path from the root; next and previous step the index
 * and reload only the levels crossed. reset reuses the instance, growing path only for a taller
 * trie.
 */
package app.trie

import java.util.NoSuchElementException

internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int,
) : BaseListIterator<E>(index, size) {
  private var height: Int = height
  private var path: Array<Any?> = arrayOfNulls(height)
  private var atEnd: Boolean = index == size

  init {
    path[0] = root
    // At the end position, path is built for index - 1 so it reaches a real leaf.
    initPath(
        index = index - (if (atEnd) 1 else 0),
        startLevel = 1,
    )
  }

  @Suppress("UNCHECKED_CAST")
  private fun currentElement(): E {
    // The low 5 bits pick the slot in the leaf.
    return (path[height - 1] as Array<E>)[0x1f and currentIndex()]
  }

  private fun initPath(index: Int, startLevel: Int) {
    // Each trie level consumes 5 bits of the index
    var shift = 5 * (height - startLevel)
    for (i in startLevel until height) {
      path[i] = (path[i - 1] as Array<Any?>)[indexAt(index, shift)]
      shift -= 5
    }
  }

  private fun moveToNextLeaf(indexPredicate: Int) {
    // 0 - directionForward, 31 - directionBackward
    var shift = 0
    // Counts low 5-bit chunks equal to 0 (forward) or 31 (backward); for example, stepping to 32
    // finds one, so shift is 5 and only the leaf is reloaded.
    while (indexAt(index = currentIndex(), shift = shift) == indexPredicate) {
      shift += 5
    }
    if (shift > 0) {
      val newHeight = height - 1 - shift / 5
      initPath(index = currentIndex(), startLevel = newHeight + 1)
    }
  }

  fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
    setIndex(index)
    setSize(size)
    this.height = height
    if (path.size < height) {
      path = arrayOfNulls(height)
    }
    path[0] = root
    atEnd = index == size
    initPath(
        index = index - (if (atEnd) 1 else 0),
        startLevel = 1,
    )
  }

  override fun next(): E {
    if (!hasNext()) {
      throw NoSuchElementException()
    }
    val element = currentElement()
    setIndex(currentIndex() + 1)
    // At size, path stays on the last leaf, matching the atEnd layout.
    if (currentIndex() == size()) {
      atEnd = true
      return element
    }
    moveToNextLeaf(0)
    return element
  }

  override fun previous(): E {
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }
    setIndex(currentIndex() - 1)
    // Leaving the end, path already sits at size - 1, so no move is needed.
    if (atEnd) {
      atEnd = false
      return currentElement()
    }
    moveToNextLeaf(31)
    return currentElement()
  }
}
