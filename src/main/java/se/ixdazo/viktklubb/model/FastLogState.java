/*
 * Enumerates three fast log states: none, loading or logged.
 */
package se.ixdazo.viktklubb.model;

public enum FastLogState {
    NONE,
    LOADING,
    LOGGED
}
