package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Interface that reads one sample at a time from a DataReader, discards samples and seeks;
 * readSample can fail with several checked exceptions.
 */
interface SampleReader {
    void discardSamples(int index, long timeUs);

    boolean readSample(DataReader dataReader, long timeUs) throws InterruptedIOException, UnsupportedEncodingException, CodedException, MediaParseException;

    void seekTo(long position);
}
