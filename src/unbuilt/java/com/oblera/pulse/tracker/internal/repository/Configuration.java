/*
 * Room entity for the tracker's remote configuration: the CIS and data collector base URLs, a
 * minimum version and the CIS refresh interval. The primary key is pinned to 0L, so the table
 * holds at most one row, and each INSERT OR REPLACE overwrites it. DEFAULT holds built-in values
 * for all four fields.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

@Entity(tableName = Configuration.TABLE_NAME)
public class Configuration {
    /**
     * Always 0L. It is package-private, so only the repository package, including the DAO that
     * binds it, reads it.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = COLUMN_ID)
    final long id;

    @ColumnInfo(name = COLUMN_CIS)
    public final String cis;

    @ColumnInfo(name = COLUMN_DATA_COLLECTOR)
    public final String datacollector;

    @ColumnInfo(name = COLUMN_MIN_VERSION)
    public final Integer minVersion;

    /**
     * This holds milliseconds: DEFAULT sets it to 30 * 60 * 1000 = 1,800,000, which its comment
     * marks as 30 min.
     */
    @ColumnInfo(name = COLUMN_CIS_REFRESH_INTERVAL)
    public final Integer cisRefreshInterval;

    /**
     * The stored id is 0L whatever is passed, and the argument is then checked against 0L through
     * AssertionUtils, so a row read back with another id trips that check rather than keeping its
     * id.
     */
    Configuration(final long id, final String cis, final String datacollector, final Integer minVersion, final Integer cisRefreshInterval) {
        this.id = 0L;
        AssertionUtils.assertEquals("ID must be always 0L, was: " + id, 0L, id);
        this.cis = cis;
        this.datacollector = datacollector;
        this.minVersion = minVersion;
        this.cisRefreshInterval = cisRefreshInterval;
    }

    public Configuration(final String cis, final String datacollector, final Integer minVersion, final Integer cisRefreshInterval) {
        this(0L, cis, datacollector, minVersion, cisRefreshInterval);
    }

    static final String TABLE_NAME = "Configuration";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_CIS = "cis";
    static final String COLUMN_DATA_COLLECTOR = "data_collector";
    static final String COLUMN_MIN_VERSION = "min_version";
    static final String COLUMN_CIS_REFRESH_INTERVAL = "cis_refresh_interval";

    public static final Configuration DEFAULT = new Configuration(
            "https://cis.pulse.example/",
            "https://collector.pulse.example/",
            1, 30 * 60 * 1000); //30 min

    @Override
    public String toString() {
        return "Configuration{" +
                "cis='" + cis + '\'' +
                ", datacollector='" + datacollector + '\'' +
                ", minVersion=" + minVersion +
                ", cisRefreshInterval=" + cisRefreshInterval +
                '}';
    }

    /**
     * Compares the four value fields and ignores id, which is 0L on every instance; hashCode below
     * mixes the same four fields with the usual 31 multiplier, so equal objects hash alike.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Configuration that = (Configuration) o;
        if (cis != null ? !cis.equals(that.cis) : that.cis != null) {
            return false;
        }
        if (datacollector != null ? !datacollector.equals(that.datacollector) : that.datacollector != null) {
            return false;
        }
        if (minVersion != null ? !minVersion.equals(that.minVersion) : that.minVersion != null) {
            return false;
        }
        return cisRefreshInterval != null ? cisRefreshInterval.equals(that.cisRefreshInterval) : that.cisRefreshInterval == null;
    }

    @Override
    public int hashCode() {
        int result = cis != null ? cis.hashCode() : 0;
        result = 31 * result + (datacollector != null ? datacollector.hashCode() : 0);
        result = 31 * result + (minVersion != null ? minVersion.hashCode() : 0);
        result = 31 * result + (cisRefreshInterval != null ? cisRefreshInterval.hashCode() : 0);
        return result;
    }
}
