/*
 * Keeps up to a fixed number of objects as a stack: push and release store at index size, pop
 * takes the last one stored, and slots from size upward stay null.
 */
package app.pool

import app.pooling.Poolable

class ObjectPool(maxSize: Int) {
    val items: Array<Any?>
    var size: Int = 0

    init {
        // The no-argument constructor gives a capacity of 256.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxSize)
    }

    constructor() : this(256)

    /**
     * Returns null when empty, and clears the slot so the pool keeps no reference to the object it
     * hands out.
     */
    fun pop(): Any? {
        var i = this.size
        if (i > 0) {
            i--
            val obj = this.items[i] as Any
            this.items[i] = null
            this.size--
            return obj
        }
        return null
    }

    /**
     * When full, the object is dropped silently; unlike release, it does not check for duplicates.
     */
    fun push(obj: Poolable) {
        var i = this.size
        if (i < this.items.size) {
            this.items[i] = obj
            this.size = ++i
        }
    }

    /**
     * Scans the used slots by identity: a duplicate throws, and a full pool returns false.
     */
    fun release(obj: Any): Boolean {
        val n = size
        val itemsCopy = items
        var v = false
        for (index in 0 until n) {
            if (itemsCopy[index] === obj) {
                v = true
                break
            }
        }
        if (v)
            throw IllegalStateException("Already in the pool!")
        val m = size
        if (m < itemsCopy.size) {
            itemsCopy[m] = obj
            size = m + 1
            return true
        }
        return false
    }
}
