/*
 * Reads a big-endian table directory from the mapped buffer and finds the 'meta' table, then scans
 * its entries for an 'Emji' or 'emji' data block. At that block it switches to little-endian. It
 * stores the root position, the start of the vtable the root points back to and that vtable's size
 * in an Mp4Metadata. Any miss logs a warning and returns null. Work happens on a duplicate, so the
 * caller's buffer position is unchanged.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class BoxMetadataReader {
    public static Mp4Metadata parse(MappedByteBuffer mappedByteBuffer) {
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // Masking with 65535 reads the count as unsigned; more than 100 tables is treated as
        // unreadable and yields null.
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount <= 100) {
            ((Buffer) duplicate).position(duplicate.position() + 6);
            long metaOffset = -1;
            // Each directory record is 16 bytes: tag, four skipped, unsigned offset, four skipped.
            for (int i = 0; i < tableCount; i++) {
                int tag = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                long offset = 4294967295L & duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                // 'meta' table tag
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1) {
                ((Buffer) duplicate).position(duplicate.position() + ((int) (metaOffset - duplicate.position())));
                ((Buffer) duplicate).position(duplicate.position() + 12);
                // Entries are 12 bytes each; the third int is read and dropped.
                long entryCount = 4294967295L & duplicate.getInt();
                for (long entry = 0; entry < entryCount; entry++) {
                    int entryTag = duplicate.getInt();
                    long dataOffset = 4294967295L & duplicate.getInt();
                    duplicate.getInt();
                    // 'Emji' or 'emji' data tag
                    if (1164798569 == entryTag || 1701669481 == entryTag) {
                        ((Buffer) duplicate).position((int) (dataOffset + metaOffset));
                        Mp4Metadata mp4Metadata = new Mp4Metadata();
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        int rootPosition = duplicate.getInt(duplicate.position()) + duplicate.position();
                        mp4Metadata.buffer = duplicate;
                        mp4Metadata.position = rootPosition;
                        // The int stored at the root is subtracted, so a root at 1200 holding 24
                        // puts the vtable at 1176.
                        int vtableStart = mp4Metadata.position - ((ByteBuffer) mp4Metadata.buffer).getInt(rootPosition);
                        mp4Metadata.vtableStart = vtableStart;
                        mp4Metadata.vtableSize = ((ByteBuffer) mp4Metadata.buffer).getShort(vtableStart);
                        return mp4Metadata;
                    }
                }
            }
            Logger3.warn("Cannot read metadata.");
            return null;
        }
        Logger3.warn("Cannot read metadata.");
        return null;
    }
}
