/*
 * Adapts a Kotlin function to a Play services OnSuccessListener.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        // The task result, possibly null, is forwarded unchanged.
        function(result)
    }
}
