package se.ixdazo.viktklubb.utils.guava;

public final class Ints {
    private Ints() {}

    /**
     * Returns the {@code int} nearest in value to {@code value}.
     *
     * @param value any {@code long} value
     * @return the same value cast to {@code int} if it is in the range of the
     *     {@code int} type, {@link Integer#MAX_VALUE} if it is too large,
     *     or {@link Integer#MIN_VALUE} if it is too small
     */
    public static int saturatedCast(long value) {
        // Clamps rather than wraps: 3_000_000_000L gives Integer.MAX_VALUE, where a plain cast
        // gives -1294967296.
        if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) value;
    }
}
