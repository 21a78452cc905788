/*
 * Gathers the fixed values used to connect to Google Fit and to read its data: OAuth scope URLs,
 * broadcast action strings, source tags, and the data types and access levels requested through
 * FITNESS_OPTIONS. getActivityType turns a numeric Google Fit activity code into a
 * GoogleFitActivityType by reading a private lookup table, and falls back to
 * GoogleFitActivityType.other() for any code not in it. isExcludedActivityType answers a separate
 * yes/no question from its own fixed list of codes and never consults that table. Nothing here
 * changes after it is built.
 */
package se.ixdazo.viktklubb.features.googlefit

import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import se.ixdazo.viktklubb.R

/**
 * Being a Kotlin object, the map and FitnessOptions below are created once, on first access, and
 * every caller shares those same instances.
 */
object GoogleFit {

    // connecting Google Fit to Viktklubb app via Google.
    const val SCOPE_LOCATION_READ = "https://www.googleapis.com/auth/fitness.location.read"
    /**
     * These are full scope URLs rather than short names, so they can be passed wherever Google
     * sign-in expects a scope string.
     */
    const val SCOPE_ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read"
    const val SCOPE_BODY_READ = "https://www.googleapis.com/auth/fitness.body.read"
    /**
     * Body is the only category with a write scope, matching FITNESS_OPTIONS, where weight is the
     * only data type given ACCESS_WRITE.
     */
    const val SCOPE_BODY_WRITE = "https://www.googleapis.com/auth/fitness.body.write"

    // Broadcast actions
    const val GOOGLE_FIT_BATCH_SYNC_COMPLETED_BROADCAST_ACTION =
        "ship.google.fit.autosync.completed"
    /**
     * Actions are matched by exact text, so senders and receivers must use these constants rather
     * than retyped copies; the batch-sync action above follows the same rule.
     */
    const val GOOGLE_FIT_CONNECTED_BROADCAST_ACTION = "ship.google.fit.connected"
    const val GOOGLE_FIT_DISCONNECTED_BROADCAST_ACTION = "ship.google.fit.disconnected"

    /**
     * Identifies which platform (Google Fit) the data comes from.
     */
    const val SOURCE_PLATFORM_GOOGLE_FIT = "google-fit"
    // Google Fit app package name.
    const val GOOGLE_FIT_APP_ID = "com.google.android.apps.fitness"
    /**
     * A count in whole minutes, the same unit in which Session.toReadableString reports a
     * session's duration.
     */
    const val MIN_MINUTES_FOR_AUTODETECTED_ACTIVITY = 15
    /**
     * Differs from SOURCE_PLATFORM_GOOGLE_FIT only in its separator ('.' against '-'), so the two
     * tags are not interchangeable when stored or compared.
     */
    const val ACTIVITY_SOURCE_GOOGLE_FIT = "google.fit"
    /**
     * Begins with the full ACTIVITY_SOURCE_GOOGLE_FIT text, so a startsWith test on that tag
     * matches both values, while an equality test tells them apart.
     */
    const val ACTIVITY_SOURCE_UNKNOWN = "google.fit.unknown.source"

    /**
     * Keys are Google Fit's integer activity codes, and each value pairs an English typeName with
     * a localisable label. Several codes share one resource, such as 44 and 46 (martial arts), 7
     * and 93 (walking), 89 and 91 (volleyball), and 108 and 122 (other), so their localised names
     * coincide while toString still differs. Keys are not contiguous: 6, 19, 107 and 121, among
     * others, have no entry.
     */
    private val activityTypes = mapOf(
        1 to GoogleFitActivityType("Biking (autodetected)", R.string.label_activity_biking),
        7 to GoogleFitActivityType("Walking (autodetected)", R.string.label_activity_walking),
        8 to GoogleFitActivityType("Running (autodetected)", R.string.label_activity_running),
        9 to GoogleFitActivityType("Aerobics", R.string.label_activity_aerobics),
        10 to GoogleFitActivityType("Badminton", R.string.label_activity_badminton),
        11 to GoogleFitActivityType("Baseball", R.string.label_activity_baseball),
        12 to GoogleFitActivityType("Basketball", R.string.label_activity_basketball),
        13 to GoogleFitActivityType("Biathlon", R.string.label_activity_biathlon),
        14 to GoogleFitActivityType("Handbiking", R.string.label_activity_handbiking),
        15 to GoogleFitActivityType("Mountain biking", R.string.label_activity_mountain_biking),
        16 to GoogleFitActivityType("Road biking", R.string.label_activity_road_biking),
        17 to GoogleFitActivityType("Spinning", R.string.label_activity_spinning),
        18 to GoogleFitActivityType("Stationary biking", R.string.label_activity_stationary_biking),
        20 to GoogleFitActivityType("Boxing", R.string.label_activity_boxing),
        21 to GoogleFitActivityType("Calisthenics", R.string.label_activity_calisthenics),
        22 to GoogleFitActivityType("Circuit training", R.string.label_activity_circuit_training),
        23 to GoogleFitActivityType("Cricket", R.string.label_activity_cricket),
        24 to GoogleFitActivityType("Dancing", R.string.label_activity_dance),
        25 to GoogleFitActivityType("Elliptical", R.string.label_activity_elliptical),
        26 to GoogleFitActivityType("Fencing", R.string.label_activity_fencing),
        27 to GoogleFitActivityType("Football (American)", R.string.label_activity_american_football),
        28 to GoogleFitActivityType("Football (Australian)", R.string.label_activity_australian_football),
        29 to GoogleFitActivityType("Football (Soccer)", R.string.label_activity_soccer),
        30 to GoogleFitActivityType("Frisbee", R.string.label_activity_frisbee),
        31 to GoogleFitActivityType("Gardening", R.string.label_activity_gardening),
        32 to GoogleFitActivityType("Golf", R.string.label_activity_golf),
        33 to GoogleFitActivityType("Gymnastics", R.string.label_activity_gymnastics),
        34 to GoogleFitActivityType("Handball", R.string.label_activity_handball),
        35 to GoogleFitActivityType("Hiking", R.string.label_activity_hiking),
        36 to GoogleFitActivityType("Hockey", R.string.label_activity_hockey),
        37 to GoogleFitActivityType("Horseback riding", R.string.label_activity_horseback_riding),
        38 to GoogleFitActivityType("Housework", R.string.label_activity_housework),
        39 to GoogleFitActivityType("Jumping rope", R.string.label_activity_jumping_rope),
        40 to GoogleFitActivityType("Kayaking", R.string.label_activity_kayaking),
        41 to GoogleFitActivityType("Kettlebell training", R.string.label_activity_kettlebell_training),
        42 to GoogleFitActivityType("Kickboxing", R.string.label_activity_kickboxing),
        43 to GoogleFitActivityType("Kitesurfing", R.string.label_activity_kitesurfing),
        44 to GoogleFitActivityType("Martial arts", R.string.label_activity_martial_arts),
        45 to GoogleFitActivityType("Meditation", R.string.label_activity_meditation),
        46 to GoogleFitActivityType("Mixed martial arts", R.string.label_activity_martial_arts),
        47 to GoogleFitActivityType("P90X exercises", R.string.label_activity_p90x_exercises),
        48 to GoogleFitActivityType("Paragliding", R.string.label_activity_paragliding),
        49 to GoogleFitActivityType("Pilates", R.string.label_activity_pilates),
        50 to GoogleFitActivityType("Polo", R.string.label_activity_polo),
        51 to GoogleFitActivityType("Racquetball", R.string.label_activity_racquetball),
        52 to GoogleFitActivityType("Rock climbing", R.string.label_activity_climbing),
        53 to GoogleFitActivityType("Rowing", R.string.label_activity_rowing),
        54 to GoogleFitActivityType("Rowing machine", R.string.label_activity_rowing_machine),
        55 to GoogleFitActivityType("Rugby", R.string.label_activity_rugby),
        56 to GoogleFitActivityType("Jogging", R.string.label_activity_jogging),
        57 to GoogleFitActivityType("Running on sand", R.string.label_activity_running_on_sand),
        58 to GoogleFitActivityType("Running (treadmill)", R.string.label_activity_running_on_treadmill),
        59 to GoogleFitActivityType("Sailing", R.string.label_activity_sailing),
        60 to GoogleFitActivityType("Scuba diving", R.string.label_activity_scuba_diving),
        61 to GoogleFitActivityType("Skateboarding", R.string.label_activity_skateboarding),
        62 to GoogleFitActivityType("Skating", R.string.label_activity_skating),
        63 to GoogleFitActivityType("Cross skating", R.string.label_activity_cross_skating),
        64 to GoogleFitActivityType("Inline skating (rollerblading)", R.string.label_activity_rollerblading),
        65 to GoogleFitActivityType("Skiing", R.string.label_activity_skiing),
        66 to GoogleFitActivityType("Back-country skiing", R.string.label_activity_back_country_skiing),
        67 to GoogleFitActivityType("Cross-country skiing", R.string.label_activity_cross_country_skiing),
        68 to GoogleFitActivityType("Downhill skiing", R.string.label_activity_downhill_skiing),
        69 to GoogleFitActivityType("Kite skiing", R.string.label_activity_kite_skiing),
        70 to GoogleFitActivityType("Roller skiing", R.string.label_activity_roller_skiing),
        71 to GoogleFitActivityType("Sledding", R.string.label_activity_sledding),
        73 to GoogleFitActivityType("Snowboarding", R.string.label_activity_snowboarding),
        75 to GoogleFitActivityType("Snowshoeing", R.string.label_activity_snowshoeing),
        76 to GoogleFitActivityType("Squash", R.string.label_activity_squash),
        77 to GoogleFitActivityType("Stair climbing", R.string.label_activity_stair_climbing),
        78 to GoogleFitActivityType("Stair-climbing machine", R.string.label_activity_stair_climbing_machine),
        79 to GoogleFitActivityType("Stand-up paddleboarding", R.string.label_activity_stand_up_paddleboarding),
        80 to GoogleFitActivityType("Strength training", R.string.label_activity_strength_training),
        81 to GoogleFitActivityType("Surfing", R.string.label_activity_surfing),
        82 to GoogleFitActivityType("Swimming", R.string.label_activity_swimming),
        83 to GoogleFitActivityType("Swimming (swimming pool)", R.string.label_activity_swimming_in_pool),
        84 to GoogleFitActivityType("Swimming (open water)", R.string.label_activity_swimming_in_open_water),
        85 to GoogleFitActivityType("Table tennis (ping pong)", R.string.label_activity_table_tennis),
        86 to GoogleFitActivityType("Team sports", R.string.label_activity_team_sports),
        87 to GoogleFitActivityType("Tennis", R.string.label_activity_tennis),
        88 to GoogleFitActivityType("Treadmill (walking or running)", R.string.label_activity_treadmill),
        89 to GoogleFitActivityType("Volleyball", R.string.label_activity_volleyball),
        90 to GoogleFitActivityType("Volleyball (beach)", R.string.label_activity_beach_volleyball),
        91 to GoogleFitActivityType("Volleyball (indoor)", R.string.label_activity_volleyball),
        92 to GoogleFitActivityType("Wakeboarding", R.string.label_activity_wakeboarding),
        93 to GoogleFitActivityType("Walking (fitness)", R.string.label_activity_walking),
        94 to GoogleFitActivityType("Nording walking", R.string.label_activity_nording_walking),
        95 to GoogleFitActivityType("Walking (treadmill)", R.string.label_activity_walking_on_treadmill),
        96 to GoogleFitActivityType("Waterpolo", R.string.label_activity_waterpolo),
        97 to GoogleFitActivityType("Weightlifting", R.string.label_activity_weightlifting),
        98 to GoogleFitActivityType("Wheelchair", R.string.label_activity_wheelchair),
        99 to GoogleFitActivityType("Windsurfing", R.string.label_activity_windsurfing),
        100 to GoogleFitActivityType("Yoga", R.string.label_activity_yoga),
        101 to GoogleFitActivityType("Zumba", R.string.label_activity_zumba),
        102 to GoogleFitActivityType("Diving", R.string.label_activity_diving),
        103 to GoogleFitActivityType("Ergometer", R.string.label_activity_ergometer),
        104 to GoogleFitActivityType("Ice skating", R.string.label_activity_ice_skating),
        105 to GoogleFitActivityType("Indoor skating", R.string.label_activity_indoor_skating),
        106 to GoogleFitActivityType("Curling", R.string.label_activity_curling),
        108 to GoogleFitActivityType("Other (unclassified fitness activity)", R.string.label_activity_other),
        113 to GoogleFitActivityType("Crossfit", R.string.label_activity_crossfit),
        114 to GoogleFitActivityType("HIIT", R.string.label_activity_hiit),
        115 to GoogleFitActivityType("Interval Training", R.string.label_activity_interval_training),
        116 to GoogleFitActivityType("Walking (stroller)", R.string.label_activity_walking_with_stroller),
        119 to GoogleFitActivityType("Archery", R.string.label_activity_archery),
        120 to GoogleFitActivityType("Softball", R.string.label_activity_softball),
        122 to GoogleFitActivityType("Guided Breathing", R.string.label_activity_other)
    )

    /**
     * Requests read access to activity summaries, activity segments and distance deltas, plus read
     * and write access to weight. TYPE_WEIGHT appears twice because each addDataType call adds one
     * access level for one type. The result is built once and shared, so removing a line here
     * narrows the requested access for every user of this value.
     */
    val FITNESS_OPTIONS = FitnessOptions.builder()
        .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        .build()

    /**
     * Checks membership in a fixed list of thirteen codes, allocating that array on each call. The
     * list is independent of activityTypes, and none of its codes is a key there, so 72 gives true
     * here while getActivityType(72) returns the generic other() value. A code such as 6 is
     * neither excluded nor mapped.
     */
    fun isExcludedActivityType(activityType: Int): Boolean =
        activityType in arrayOf(0, 2, 3, 4, 5, 72, 74, 109, 110, 111, 112, 117, 118)

    /**
     * A lookup by code with a fallback. For example, 100 gives the Yoga entry, while any missing
     * key, such as 6 or a negative number, gives a new other() value with typeName "Other" and the
     * label_activity_other resource. The result is never null.
     */
    fun getActivityType(activityTypeNo: Int): GoogleFitActivityType = activityTypes.get(key = activityTypeNo) ?: GoogleFitActivityType.other()

    /**
     * Three plain labels with no data or behaviour attached; adding a value affects any exhaustive
     * when over this type.
     */
    enum class SyncType {
        AUTO,
        MANUAL,
        DAY
    }
}
