/*
 * Runs one remote call whose outcome goes to a completer. execute applies the registration's
 * action to the connected client, and any failure reaches the completer, either directly or as a
 * Status turned into an exception by the callback factory. The registration also supplies the
 * features the call needs and whether they auto-resolve.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class TaskRemoteCall extends PendingApiCall
{
    public final se8 completer;
    public final CallSpec registration;
    public final StatusResultFactory callback;
    
    public TaskRemoteCall(final int type, final CallSpec registration, final se8 completer, final StatusExceptionFactory callback) {
        super(type);
        this.completer = completer;
        this.registration = registration;
        this.callback = callback;
        // A type 2 call may not also auto-resolve features, so construction fails for that
        // combination.
        if (type == 2 && registration.resolvesFeatures) {
            ErrorHelper.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }
    
    @Override
    public final void reportStatus(final Status status) {
        this.completer.c(this.callback.createFromStatus(status));
    }
    
    @Override
    public final void reportException(final Exception ex) {
        this.completer.c(ex);
    }
    
    @Override
    public final void execute(final ClientConnection connection) throws DeadObjectException {
        // DeadObjectException is rethrown to the caller and must be caught before RemoteException,
        // its superclass, or it would be converted too. Other RemoteExceptions become a Status
        // reported through reportStatus, and runtime exceptions go to the completer unchanged.
        try {
            ((RemoteCallAction) ((CallSpec) this.registration.inner).payload).accept(connection.client, this.completer);
        }
        catch (DeadObjectException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            this.reportStatus(StatusConverter.fromRemoteException(ex2));
        }
        catch (RuntimeException ex3) {
            this.completer.c(ex3);
        }
    }
    
    /**
     * Records the completer in the holder's completions map with flag b, then hands an
     * IndexedCallback built from the holder and completer to the completer's a field.
     */
    @Override
    public final void track(final TargetHolder2 targetHolder2, final boolean b) {
        ((Map) targetHolder2.completions).put(this.completer, b);
        this.completer.a.b(new IndexedCallback(17, targetHolder2, this.completer));
    }
    
    @Override
    public final boolean autoResolvesFeatures(final ClientConnection connection) {
        return this.registration.resolvesFeatures;
    }
    
    @Override
    public final Item2[] requiredFeatures(final ClientConnection connection) {
        return (Item2[]) this.registration.payload;
    }
}
