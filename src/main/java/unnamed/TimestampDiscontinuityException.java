/*
 * Checked exception signalling an audio track timestamp discontinuity, with the expected and
 * actual timestamps only in its message.
 */
package unnamed;

public final class TimestampDiscontinuityException extends Exception {
    public TimestampDiscontinuityException(long actualTimestamp, long expectedTimestamp) {
        // The message puts the expected value first, the reverse of the constructor's argument
        // order; 103 is only the builder's starting capacity.
        super(new StringBuilder(103)
                .append("Unexpected audio track timestamp discontinuity: expected ")
                .append(expectedTimestamp)
                .append(", got ")
                .append(actualTimestamp)
                .toString());
    }
}
