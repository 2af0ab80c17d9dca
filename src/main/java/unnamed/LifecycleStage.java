/*
 * Two stages, CREATE and RESUME, carrying the fixed int values 0 and 1000.
 */
package unnamed;

public enum LifecycleStage {

    CREATE(0),

    RESUME(1000);
    
    public final int value;

    LifecycleStage(int value) {
        this.value = value;
    }
}
