/*
 * Moves files and reads their basic attributes on the default file system through java.nio,
 * turning each FileRequest's items into a path string. Checked exceptions escape unchanged through
 * sneakyThrow, so callers see them without a throws clause. A missing source during a move
 * surfaces as FileNotFoundException. A path whose attributes cannot be read yields null instead of
 * a FileInfo.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioSystemFileSystem extends FileSystemBase {
    /**
     * Converts to epoch milliseconds but maps exactly 0 to null. A time at the epoch gives null;
     * one second later gives 1000.
     */
    public static Long fileTimeToMillis(FileTime fileTime) {
        long value = fileTime.toMillis();
        return value != 0 ? value : null;
    }

    /**
     * Requests an atomic move that replaces an existing target. NoSuchFileException is rethrown as
     * FileNotFoundException carrying the same message. If Files.move throws
     * UnsupportedOperationException, a warning is logged and the method returns normally.
     */
    @Override
    public final void move(FileRequest source, FileRequest destination) {
        try {
            destination.getClass();
            try {
                Path from = Paths.get(source.items.asString());
                from.getClass();
                Path to = Paths.get(destination.items.asString());
                to.getClass();
                Files.move(
                    from,
                    to,
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING
                );
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                Logger3.warn("atomic move not supported");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FileInfo readFileInfo(FileRequest request) {
        try {
            request.getClass();
            Path filePath = Paths.get(request.items.asString());
            filePath.getClass();

            BasicFileAttributes basicFileAttributes;
            try {
                // NOFOLLOW_LINKS reads the link itself, so a symbolic link reports its own
                // attributes rather than its target's. Any FileSystemException, including a
                // missing file, makes the method return null.
                basicFileAttributes = Files.readAttributes(
                    filePath,
                    BasicFileAttributes.class,
                    LinkOption.NOFOLLOW_LINKS
                );
            } catch (FileSystemException e) {
                return null;
            }

            Path symbolicTarget = null;
            if (basicFileAttributes.isSymbolicLink()) {
                symbolicTarget = Files.readSymbolicLink(filePath);
            }

            boolean isRegularFile = basicFileAttributes.isRegularFile();
            boolean isDirectory = basicFileAttributes.isDirectory();

            if (symbolicTarget != null) {
                String separator = FileRequest.SEPARATOR;
                PathUtils.parse(symbolicTarget.toString(), false);
            }

            // The size is boxed into a Long. Each timestamp goes through fileTimeToMillis, so a
            // zero time is reported as null.
            Long length = basicFileAttributes.size();
            Long creationTime = null;
            Long lastModifiedTime = null;
            Long lastAccessTime = null;

            FileTime fileTime = basicFileAttributes.creationTime();
            if (fileTime != null) {
                creationTime = fileTimeToMillis(fileTime);
            }

            fileTime = basicFileAttributes.lastModifiedTime();
            if (fileTime != null) {
                lastModifiedTime = fileTimeToMillis(fileTime);
            }

            fileTime = basicFileAttributes.lastAccessTime();
            if (fileTime != null) {
                lastAccessTime = fileTimeToMillis(fileTime);
            }

            return new FileInfo(
                isRegularFile,
                isDirectory,
                length,
                creationTime,
                lastModifiedTime,
                lastAccessTime
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets the
        // original throwable propagate as is. The return type lets callers write "throw
        // sneakyThrow(...)" to satisfy flow analysis.
        throw (T) thrown;
    }
}
