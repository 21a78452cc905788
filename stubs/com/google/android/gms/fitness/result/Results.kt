// Stand-in for Google Fit's read results (play-services-fitness, not served here).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class DataReadResponse internal constructor(val buckets: List<Bucket>, val dataSets: List<DataSet>)

class SessionReadResponse internal constructor(val sessions: List<Session>)
