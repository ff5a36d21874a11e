package app.BrireRix.BrireRix.api.response;

/**
 * Answer to GoogleSignInServer: the session of the signed-in user, the same as a login's.
 */
public class GoogleRegistrationResponse extends LoginResponse {
}
