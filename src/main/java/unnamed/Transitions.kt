package unnamed

import android.app.SharedElementCallback

/** A fragment taking part in a transition, with the callback of its entering shared elements. */
class TransitionFragment {
    @JvmField
    var enterTransitionCallback: SharedElementCallback? = null
}

/** A transition operation on [fragment]: complete once none of its effects is left pending. */
class TransitionHolder(@JvmField val fragment: TransitionFragment) {
    @JvmField
    val pendingEffects: MutableSet<ViewTransitionTask> = LinkedHashSet()

    val isComplete: Boolean
        get() = pendingEffects.isEmpty()

    fun completeEffect(task: ViewTransitionTask) {
        pendingEffects.remove(task)
    }
}

/** Which operation an effect belongs to. */
class EffectInfo(@JvmField val operation: Any)

/** One effect: a view's transition, ended in its ViewGroup. */
class ViewTransitionTask(@JvmField val effectInfo: EffectInfo)

/** Whether a transition runs in reverse. */
class TransitionArgs(@JvmField val reverse: Boolean)

/** The transition implementation the host registers. */
object TransitionRegistry {
    @JvmField
    var impl: Any? = null
}
