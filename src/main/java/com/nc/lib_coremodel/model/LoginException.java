package com.nc.lib_coremodel.model;

/**
 * The server's "1008611": the login is no longer valid, log in again. Unchecked, so it leaves an
 * interceptor without a throws clause.
 */
public class LoginException extends RuntimeException {

    /**
     * The message goes to RuntimeException unchanged; no cause is kept.
     */
    public LoginException(String message) {
        super(message);
    }
}
