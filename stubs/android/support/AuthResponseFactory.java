package support;

import auth.AuthResponseHandler;

/**
 * Stand-in for transport-runtime's TransportContext.builder(), called by the library leftover
 * app.lottery.ui.TransportContextLoader (loadContexts).
 */
public final class AuthResponseFactory {
    private AuthResponseFactory() {
    }

    public static AuthResponseHandler create() {
        return null;
    }
}
