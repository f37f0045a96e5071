/*
 * Stand-in for Fast Android Networking's com.androidnetworking.error.ANError, with the getters the
 * app reads. errorCode is the HTTP status of a server error and 0 otherwise; errorDetail is
 * "responseFromServerError", "connectionError" or "parseError".
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
