/*
 * Checked exception whose three constructors each pass their arguments straight to Exception, so
 * callers must declare or catch it.
 */
package br.com.lanbemex.androidconnect.exceptions;

public class DeviceNotFound extends Exception {

    private static final long serialVersionUID = -5732749010094949026L;

    public DeviceNotFound() {
        super();
    }

    public DeviceNotFound(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceNotFound(String message) {
        super(message);
    }

}
