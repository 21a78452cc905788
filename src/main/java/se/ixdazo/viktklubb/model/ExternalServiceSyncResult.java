/*
 * Wraps a sync result whose touched-activity count defaults to zero.
 */
package se.ixdazo.viktklubb.model;

public class ExternalServiceSyncResult {
    public SyncResult syncResult;

    public static class SyncResult {
        public int totalTouchedActivities = 0;
    }
}
