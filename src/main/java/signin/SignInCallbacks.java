/*
 * Adds no members to CallbackBase; it only gives a distinct final type.
 */
package signin;

import client.CallbackBase;

public final class SignInCallbacks extends CallbackBase {}
