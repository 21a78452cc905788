package se.ixdazo.viktklubb.utils.guava;

import java.util.ArrayList;

public final class Lists {
    private Lists() {}

    /**
     * Returns a new, empty, mutable {@code ArrayList}.
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
