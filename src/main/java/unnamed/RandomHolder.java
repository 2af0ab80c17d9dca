package unnamed;

import java.security.SecureRandom;

/** A holder class for a shared SecureRandom. */
public abstract class RandomHolder {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final SecureRandom random = new SecureRandom();
}
