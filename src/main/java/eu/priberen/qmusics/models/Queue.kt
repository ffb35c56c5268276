/*
 * Holds a titled list of ids as a LongArray plus a current id; equals and hashCode compare the
 * array's contents, not its identity.
 */
package eu.priberen.qmusics.models

import java.util.Arrays

data class Queue(
    var queueTitle: String,
    @JvmField var queue: LongArray,
    val currentId: Long
) {
    /**
     * No-arg constructor gives an empty title, an empty array and current id 0.
     */
    constructor() : this(
        "",
        longArrayOf(), 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Queue
        if (queueTitle != other.queueTitle) return false
        if (!Arrays.equals(queue, other.queue)) return false
        return currentId == other.currentId
    }

    override fun hashCode(): Int {
        var result = queueTitle.hashCode()
        result = 31 * result + Arrays.hashCode(queue)
        result = 31 * result + currentId.hashCode()
        return result
    }
}
