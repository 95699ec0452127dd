/*
 * Wraps an OkHttp response as an IOException that keeps the HTTP status code and a coarse error
 * category. The response message becomes the exception message.
 */
package app.network;

import androidx.annotation.NonNull;

import okhttp3.Response;

import java.io.IOException;

public final class ApiErrorException extends IOException {
    public final int statusCode;

    public final ErrorType errorType;

    public ApiErrorException(@NonNull Response response) {
        super(response.message());

        int code = response.code();
        ErrorType errorType;
        // Only 401, 403, 404 and 426 get their own category; every other code, including success
        // codes, becomes OTHER.
        switch (code) {
            case 401:
                errorType = ErrorType.UNAUTHORISED;
                break;

            case 403:
                errorType = ErrorType.FORBIDDEN;
                break;

            case 404:
                errorType = ErrorType.NOT_FOUND;
                break;

            case 426:
                errorType = ErrorType.UPDATE_REQUIRED;
                break;

            default:
                errorType = ErrorType.OTHER;
                break;
        }

        this.statusCode = code;
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        String superToString = super.toString();
        // For a 404 the first line names the NOT_FOUND category and (Error 404), followed by a
        // newline and the usual class-and-message text.
        return "Error type: " + errorType + " (Error " + statusCode + ")" + "\n" + superToString;
    }
}
