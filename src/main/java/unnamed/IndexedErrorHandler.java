/*
 * ErrorHandler2 that forwards each non-null Throwable to ErrorReporter as a new ErrorEvent and
 * ignores a null error. The index given at construction selects a switch branch, but every branch,
 * default included, does the same thing, so all indexes behave alike.
 */
package unnamed;

public final class IndexedErrorHandler implements ErrorHandler2 {
    @Override
    public final void onError(Throwable error) {
        switch (index) {
            case 0:
                if (error != null) {
                    LogTarget logTarget = ErrorLogging.logger;
                    ErrorReporter.report(new ErrorEvent(error));
                }
                return;
            case 1:
                if (error != null) {
                    LogTarget logTarget = ErrorLogging.logger;
                    ErrorReporter.report(new ErrorEvent(error));
                }
                return;
            case 2:
                if (error != null) {
                    LogTarget logTarget = ErrorLogging.logger;
                    ErrorReporter.report(new ErrorEvent(error));
                }
                return;
            case 3:
                if (error != null) {
                    LogTarget logTarget = ErrorLogging.logger;
                    ErrorReporter.report(new ErrorEvent(error));
                }
                return;
            default:
                if (error != null) {
                    LogTarget logTarget = ErrorLogging.logger;
                    ErrorReporter.report(new ErrorEvent(error));
                }
                return;
        }
    }

    /**
     * Set once in the constructor; its only use is to choose the switch branch in onError.
     */
    public final int index;

    public IndexedErrorHandler(int index) {this.index = index;}
}
