/*
 * Value object for one thread in a crash report, holding its name, importance and list of frames.
 * Equality and hashing cover all three fields.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends CrashThread {
    public final int importance;
    public final String name;
    public final List frames;

    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashThread)) {
            return false;
        }
        ThreadSnapshot thread = (ThreadSnapshot) obj;
        String str = thread.name;
        return this.name.equals(str) && this.importance == thread.importance && this.frames.equals(thread.frames);
    }

    /**
     * Mixes name, importance and frames in that order by xor with, and multiplication by, 1000003,
     * over the same fields that equals compares.
     */
    public final int hashCode() {
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    public final String toString() {
        // The frames are printed through the list's own toString.
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
