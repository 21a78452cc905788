// Stand-in for Google Fit's sign-in options (play-services-fitness, not served here): the data
// types the app asks to read or write, as a sign-in extension whose scopes Google Sign-In grants.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val scopes: List<Scope>) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    override fun toBundle(): Bundle = Bundle()

    override fun getImpliedScopes(): List<Scope> = scopes

    class Builder internal constructor() {
        private val scopes = linkedSetOf<String>()

        fun addDataType(dataType: DataType, access: Int) = apply {
            val area = when (dataType) {
                DataType.TYPE_WEIGHT -> "body"
                DataType.TYPE_DISTANCE_DELTA -> "location"
                else -> "activity"
            }
            scopes.add("https://www.googleapis.com/auth/fitness.$area.${if (access == ACCESS_WRITE) "write" else "read"}")
        }

        fun build() = FitnessOptions(scopes.map { Scope(it) })
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder() = Builder()
    }
}
