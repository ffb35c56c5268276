package app.model

/**
 * One option of the song menu: an [id], string and drawable resources for its [title] and [icon],
 * and whether it is [checked]. Every value has a default, so MenuAction() is the empty option.
 */
data class MenuAction(
    @JvmField val id: Long = 0L,
    @JvmField val title: Int = 0,
    @JvmField val icon: Int = 0,
    @JvmField val checked: Boolean = false
) {

    /**
     * For Java callers: each set bit of [mask] (1 id, 2 title, 4 icon, 8 checked) replaces that
     * argument with its default, so 15 gives MenuAction().
     */
    constructor(id: Long, title: Int, icon: Int, checked: Boolean, mask: Int) : this(
        if (mask and 1 != 0) 0L else id,
        if (mask and 2 != 0) 0 else title,
        if (mask and 4 != 0) 0 else icon,
        if (mask and 8 != 0) false else checked
    )
}
