/*
 * Offers a package-private cast that views an Iterable as a Collection.
 */
package se.ixdazo.viktklubb.utils.guava;

import java.util.Collection;

public final class Collections2 {

    static <T> Collection<T> cast(Iterable<T> iterable) {
        return (Collection<T>) iterable;
    }

}
