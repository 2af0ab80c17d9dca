/*
 * Writes the bytes of one cache data spec into cache files. When flag bit 4 is set the data is
 * split into files of at most fragmentSize bytes each; otherwise one file takes it all. open sets
 * the chunk limit and starts the first file, write copies input and rolls over to a new file
 * whenever the current one is full, and close flushes and commits the last file. Each file is
 * requested from the cache at spec.position plus the bytes written so far, then committed with its
 * own byte count. IOExceptions are wrapped in CacheWriteError and rethrown unchecked via
 * sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink implements DataSink {

    public File file;
    /**
     * 5242880 bytes is 5 × 1024 × 1024, the per-file limit used for fragmented writes.
     */
    public final long fragmentSize;
    public CacheDataSpec dataSpec;
    public final SimpleCache cache;
    public BufferedSink bufferedStream;
    public OutputStream outputStream;
    public long outputStreamBytesWritten;
    public long chunkLimit;
    public long dataSpecBytesWritten;

    public CacheDataSink(DiskCache cache) {
        // Fails fast with NullPointerException when the cache is null.
        cache.getClass();
        this.cache = cache;
        this.fragmentSize = 5242880L;
    }

    @Override
    public final void close() {
        try {
            // Nothing to finish when open skipped the spec or was never called.
            if(this.dataSpec==null){
                return;
            }
            try {
                this.finishFile();

            } catch (IOException e) {
                throw new CacheWriteError(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void open(CacheDataSpec spec) {
        try {
            int flags = spec.flags;
            spec.key.getClass();
            // An unknown length (-1) with flag bit 2 set clears dataSpec, which turns the later
            // write and close calls into no-ops.
            if (spec.length == -1L && (flags & 2) == 2) {
                this.dataSpec = null;
                return;
            }

            this.dataSpec = spec;
            boolean fragmented = (flags & 4) == 4;
            long limit;
            if (fragmented) {
                limit = this.fragmentSize;
            } else {
                limit = Long.MAX_VALUE;
            }

            this.chunkLimit = limit;
            this.dataSpecBytesWritten = 0L;
            try {
                this.openNextFile(spec);
            } catch (IOException e) {
                throw new CacheWriteError(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        try {
            CacheDataSpec spec = this.dataSpec;
            if (spec != null) {
                int written = 0;
                while (written < length) {
                    try {
                        // Rolls over once the current file holds exactly chunkLimit bytes; with
                        // the unlimited Long.MAX_VALUE limit this never happens in practice.
                        if (this.outputStreamBytesWritten == this.chunkLimit) {
                            this.finishFile();
                            this.openNextFile(spec);
                        }

                        // Copies as much as fits in the current file, e.g. a 5242880-byte limit
                        // with 5242000 bytes already written and 2000 bytes left gives 880 now and
                        // 1120 into the next file.
                        int count = (int)Math.min((long)(length - written), this.chunkLimit - this.outputStreamBytesWritten);
                        OutputStream stream = this.outputStream;
                        int sdkInt = AndroidUtils.sdkInt;
                        stream.write(buffer, offset + written, count);
                        written += count;
                        this.outputStreamBytesWritten += (long)count;
                        this.dataSpecBytesWritten += (long)count;
                    } catch (IOException e) {
                        throw new CacheWriteError(e);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public final void openNextFile(CacheDataSpec spec) throws FileNotFoundException, CacheException {
        long specLength = spec.length;
        long length = -1L;
        if (specLength != -1L) {
            // Expected size of the new file: the spec bytes still to write, capped at chunkLimit,
            // e.g. a 12 MiB spec with 10 MiB written and a 5 MiB limit gives 2 MiB; it stays -1
            // when the total is unknown.
            length = Math.min(specLength - this.dataSpecBytesWritten, this.chunkLimit);
        }

        String key = spec.key;
        int sdkInt = AndroidUtils.sdkInt;
        // Each file starts where the previous one ended within the spec.
        long position = spec.position + this.dataSpecBytesWritten;
        this.file = this.cache.startFile(position, length, key);
        FileOutputStream fileStream = new FileOutputStream(this.file);
        BufferedSink buffered = this.bufferedStream;
        // A single 20480-byte buffered stream is created once and pointed at each new file with
        // reset.
        if (buffered == null) {
            this.bufferedStream = new BufferedSink(fileStream, 20480);
        } else {
            buffered.reset(fileStream);
        }

        this.outputStream = this.bufferedStream;
        // Counts per file; dataSpecBytesWritten keeps the running total for the whole spec.
        this.outputStreamBytesWritten = 0L;
    }

    public final void finishFile() throws IOException {
        OutputStream stream = this.outputStream;
        if (stream == null) {
            return;
        }

        try {
            stream.flush();
        } catch (Throwable e) {
            AndroidUtils.closeQuietly(this.outputStream);
            this.outputStream = null;
            File failedFile = this.file;
            this.file = null;
            failedFile.delete();
            throw e;
        }

        AndroidUtils.closeQuietly(this.outputStream);
        this.outputStream = null;
        File finishedFile = this.file;
        this.file = null;
        // Commits only this file's byte count, not the spec total.
        this.cache.commitFile(finishedFile, this.outputStreamBytesWritten);

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked Throwable pass as unchecked; callers write throw
        // sneakyThrow(...) only to satisfy the compiler, since the method never returns.
        throw (T) thrown;
    }
}
