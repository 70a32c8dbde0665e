package net.zenvevik.oveit.api;

/**
 * A request the server refused: the message is the "error" text of its reply.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
