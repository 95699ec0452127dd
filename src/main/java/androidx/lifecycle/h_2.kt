/*
 * On g, when a runner is attached in m, any pending m0 job is cancelled and cleared, and the block
 * starts if not yet running. On h, a new m0 job is launched on e8.p_2.a.l0. With m null, both only
 * call super.
 */
package androidx.lifecycle

import Z7.l0_2

class h_2 : L_2() {
    @JvmField
    var m: c_2? = null

    override fun g() {
        super.g()
        val runner = m
        if (runner != null) {
            // Drop a pending cancellation and start the block unless it is already running.
            val cancellationJob = runner.m0 as l0_2?
            if (cancellationJob != null) {
                Z7.y_2.e(cancellationJob)
            }
            runner.m0 = null
            if (runner.l0 == null) {
                runner.l0 = Z7.y_2.p(runner.j0 as Z7.x_2, null, b_2(runner, null), 3)
            }
        }
    }

    override fun h() {
        super.h()
        val runner = m
        if (runner != null) {
            // Two h calls without a g in between throw here, because only g clears m0.
            if ((runner.m0 as l0_2?) != null) {
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
            val mainImmediate = e8.p_2.a.l0
            runner.m0 = Z7.y_2.p(runner.j0 as Z7.x_2, mainImmediate, a_2(runner, null), 2)
        }
    }

    // Returns without suspending.
    suspend fun m() {
    }
}
