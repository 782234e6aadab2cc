// Stand-in for the app's backend (a game's server, not available here): an error answer, sent as the
// body {message, type, data} with its HTTP status.
package com.melrelio.stubs.backend;

final class ApiError extends Exception {
    final int status;
    final String type;
    final Object data;

    ApiError(int status, String type, String message) {
        this(status, type, message, null);
    }

    ApiError(int status, String type, String message, Object data) {
        super(message);
        this.status = status;
        this.type = type;
        this.data = data;
    }
}
