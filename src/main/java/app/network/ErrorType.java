/*
 * Five fixed error kinds with no data of their own; compare them by identity.
 */
package app.network;

/**
 * Classification of an HTTP error status kept by ApiErrorException.
 */
public enum ErrorType {
    UNAUTHORISED,
    FORBIDDEN,
    NOT_FOUND,
    UPDATE_REQUIRED,
    OTHER
}
