/**
 * Automatically generated file. DO NOT MODIFY
 */
package se.ixdazo.viktklubb;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "se.ixdazo.viktklubb";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "prodNo";
}
