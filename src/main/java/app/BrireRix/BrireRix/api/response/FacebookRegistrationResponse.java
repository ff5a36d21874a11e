package app.BrireRix.BrireRix.api.response;

/**
 * Answer to FacebookSignInServer: the session of the signed-in user, the same as a login's.
 */
public class FacebookRegistrationResponse extends LoginResponse {
}
