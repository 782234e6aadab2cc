// Stand-in for the app's backend (a game's server, not available here): one HTTP request as the
// stand-in reads it: path, query, headers, a JSON body or the parts of a multipart form.
package com.melrelio.stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    final String method;
    final String path;
    private final HttpExchange exchange;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] body;
    private Map<String, Object> json;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            }
        }
        body = readAll(exchange.getRequestBody());
    }

    String query(String name) {
        return query.get(name);
    }

    int intQuery(String name, int fallback) throws ApiError {
        String value = query.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(422, "E_INVALID_QUERY_STRING", name + " must be a number");
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> json() throws ApiError {
        if (json == null) {
            Object parsed;
            try {
                parsed = body.length == 0 ? null : Backend.JSON.fromJson(new String(body, StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                parsed = null;
            }
            if (!(parsed instanceof Map)) throw new ApiError(422, "E_INVALID_BODY", "The body must be a JSON object");
            json = (Map<String, Object>) parsed;
        }
        return json;
    }

    String string(String name) throws ApiError {
        Object value = json().get(name);
        if (!(value instanceof String)) throw new ApiError(422, "E_INVALID_BODY", name + " is required");
        return (String) value;
    }

    double number(String name) throws ApiError {
        Object value = json().get(name);
        if (!(value instanceof Number)) throw new ApiError(422, "E_INVALID_BODY", name + " must be a number");
        return ((Number) value).doubleValue();
    }

    // The fields of a multipart/form-data body by name; a file part holds the file's bytes.
    Map<String, byte[]> parts() throws ApiError {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "MalformedPOSTRequest", "The body of your POST request is not well-formed multipart/form-data.");
        byte[] boundary = ("--" + type.substring(at + 9).split(";")[0].replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = {'\r', '\n', '\r', '\n'};
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0 && start + boundary.length + 2 <= body.length && body[start + boundary.length] != '-') {
            int headersEnd = indexOf(body, blankLine, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, boundary, headersEnd);
            if (next < 0) break;
            Matcher name = PART_NAME.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
