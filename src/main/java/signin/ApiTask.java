/*
 * Abstract base for work run against a ClientConnection. Subclasses decide whether they match a
 * connection, which ApiFeature values it must offer, and how to run, fail or report.
 */
package signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.f1_2;

import common.ApiFeature;

public abstract class ApiTask {

    public final int resultCode;

    public ApiTask(int resultCode) {
        this.resultCode = resultCode;
    }

    public abstract boolean matches(ClientConnection method);

    public abstract ApiFeature[] getRequiredFeatures(ClientConnection method);

    public abstract void setFailedResult(Status status);

    public abstract void onUnexpectedError(RuntimeException exception);

    public abstract void runTask(ClientConnection result) throws DeadObjectException;

    public abstract void notifyResult(f1_2 bundle, boolean z);

    /**
     * Builds a status with code 19 whose message is the exception's simple class name, a colon and
     * its localized message. For example, a DeadObjectException without a message gives
     * "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException exception) {
        String className = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        return new Status(19, className + ": " + localizedMessage);
    }
}
