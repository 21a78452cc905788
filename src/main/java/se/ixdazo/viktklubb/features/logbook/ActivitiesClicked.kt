/*
 * Holds only a day's DateTime; as a plain class, instances compare by reference.
 */
package se.ixdazo.viktklubb.features.logbook

import org.joda.time.DateTime

class ActivitiesClicked(val dayDateTime: DateTime)
