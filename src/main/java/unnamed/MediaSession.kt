package unnamed

/** An item of a media queue, named by [id]. */
class CandidateItem(@JvmField val id: String)

/** An immutable copy of a queue, itself a list. */
class CandidateSet private constructor(private val items: List<CandidateItem>) : AbstractList<CandidateItem>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): CandidateItem = items[index]

    companion object {
        @JvmStatic
        fun copyOf(list: List<CandidateItem>): CandidateSet = CandidateSet(ArrayList(list))
    }
}

/** What the filter called current when its snapshot was taken. */
class PeriodInfo(@JvmField val currentId: String?)

/** Names the item that is current now, if any. */
class CandidateFilter {
    @JvmField
    var currentId: String? = null

    fun snapshot(): PeriodInfo = PeriodInfo(currentId)
}

/** Hands over the queue as it is now; the caller hands one in. */
interface CandidateSource {
    fun currentQueue(): List<CandidateItem>
}

/** The queue as last seen, with its playing, reading and current items and the last period. */
class CandidateState {
    @JvmField
    var queue: List<CandidateItem> = CandidateSet.copyOf(emptyList())

    @JvmField
    var playingItem: CandidateItem? = null

    @JvmField
    var readingItem: CandidateItem? = null

    @JvmField
    var currentItem: CandidateItem? = null

    @JvmField
    var period: PeriodInfo? = null

    fun update(period: PeriodInfo) {
        this.period = period
    }

    companion object {
        /** The queue's item that [filter] now calls current, or [period]'s where the filter names none. */
        @JvmStatic
        fun findCurrent(filter: CandidateFilter, queue: CandidateSet?, playing: CandidateItem?, period: PeriodInfo?): CandidateItem? {
            val id = filter.currentId ?: period?.currentId ?: return null
            return queue?.firstOrNull { it.id == id }
        }
    }
}

class MediaCandidates(@JvmField val state: CandidateState, @JvmField val filter: CandidateFilter)

class MediaSessionHolder(@JvmField val candidates: MediaCandidates)
