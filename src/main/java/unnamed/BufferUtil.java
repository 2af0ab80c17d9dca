/*
 * Helpers over a segmented byte buffer. readLine decodes and consumes one line ending at a known
 * newline offset. select matches the buffer's leading bytes against a trie packed into an int
 * array and returns an option index. select walks the circular segment list from head and never
 * skips or reads bytes out of the buffer.
 */
package unnamed;

public abstract class BufferUtil {

    public final static byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

    /**
     * newline is the offset of the LF byte. The text before it is decoded as UTF-8 and the
     * terminator is skipped. For newline 5 with a CR at offset 4, four bytes are read and two
     * skipped. For newline 0 there is no earlier byte to check, so an empty string is read and one
     * byte skipped.
     */
    public static final String readLine(Buffer2 buffer2, long newline) {
        String lineFeed;
        if (newline > 0) {
            long lineEnd = newline - 1;
            // a CR before the LF is dropped along with it
            if (buffer2.getByte(lineEnd) == (byte) 13) {
                lineFeed = buffer2.readString(lineEnd, Charsets.UTF_8);
                buffer2.skip(2);
                return lineFeed;
            }
        }
        lineFeed = buffer2.readString(newline, Charsets.UTF_8);
        buffer2.skip(1);
        return lineFeed;
    }

    /**
     * Returns the index of the longest option fully matched, or -1 if none matches. When
     * selectTruncated is set and the input ends before the trie reaches an answer, it returns -2
     * instead; an empty buffer gives -2 or -1 the same way.
     */
    public static final int select(Buffer2 buffer2, IndexedElementList indexedElementList, boolean selectTruncated) {
        Segment head = buffer2.head;
        if (head == null) {
            if (selectTruncated) {
                return -2;
            }
            else {
                return -1;
            }
        }
        byte[] data = head.data;
        int pos = head.pos;
        int lim = head.limit;
        // Each trie node begins with two ints: a negative scan length or a positive branch count,
        // then the option index matched at that point or -1.
        int[] trie = indexedElementList.ids;
        Segment segment = head;
        int prefixIndex = -1;
        int trieIndex = 0;
        navigate:
        while (true) {
            int scanOrSelect = trie[trieIndex];
            int possiblePrefixIndex = trie[trieIndex + 1];
            trieIndex += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means every byte has been consumed. The prefix index just read is
            // returned only when selectTruncated is false.
            if (segment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
                // scan: the following bytes must match the trie one by one
                int scanLimit = (scanOrSelect * -1) + trieIndex;
                // For scan length 3 starting at trieIndex t, bytes are compared with trie[t],
                // trie[t+1] and trie[t+2]. scanLimit is then t+3, and trie[t+3] holds the next
                // step.
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xFF;
                    int nextTrieIndex = trieIndex + 1;
                    if (b != trie[trieIndex]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = (nextTrieIndex == scanLimit);
                    // At a segment's limit the walk moves to the next segment. The list is
                    // circular, so arriving back at head means the buffer is exhausted, which ends
                    // a half-finished scan as truncated.
                    if (nextPos == lim) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        data = segment.data;
                        lim = segment.limit;
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            }
            else {
                // select: look for the branch whose byte matches
                nextPos = pos + 1;
                int b = data[pos] & 0xFF;
                // A node with n branches lists n byte values followed by n next steps, so a match
                // at trieIndex finds its step n entries later.
                int selectLimit = trieIndex + scanOrSelect;
                while (true) {
                    if (trieIndex == selectLimit) {
                        return prefixIndex;
                    }
                    if (b == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelect];
                        if (nextPos == lim) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            data = segment.data;
                            lim = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    else {
                        trieIndex++;
                    }
                }
            }
            // A non-negative step is the final option index. A negative step is the negated offset
            // of the next node, so -12 continues at trie[12].
            if (nextStep >= 0) {
                return nextStep;
            }
            trieIndex = -nextStep;
            pos = nextPos;
        }
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
