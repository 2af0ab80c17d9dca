/*
 * Holds mutable traffic tallies: packets and bytes each way, errors, drops, retries.
 */
package unnamed;

public final class Counters {
	public long packetsOut;
	public long packetsIn;
	public long bytesOut;
	public long bytesIn;
	public long errors;
	public long drops;
	public long retries;
}
