// Stand-in for Anko's intentFor (Anko is not served): the explicit Intent for T, with the given extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Takes only String values, unlike Anko's Pair<String, Any?>.
 */
inline fun <reified T : Activity> Context.intentFor(vararg params: Pair<String, String?>): Intent =
    Intent(this, T::class.java).apply { params.forEach { (key, value) -> putExtra(key, value) } }
