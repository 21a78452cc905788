/*
 * Holds one connect URL string as a public mutable field.
 */
package se.ixdazo.viktklubb.model;

public class ConnectUrl {
    public String connectUrl;
}
