// Stand-in for Anko (org.jetbrains.anko): startActivity<T>(vararg extras) on a Context.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

/** Starts activity T with each pair as an Intent extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, T::class.java, params)
}
