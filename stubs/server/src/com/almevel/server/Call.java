// Stands in for the school's server (part of the local replacement in stubs/server): one request as endpoints read it.
package com.almevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The parameters of a request, from the query and from the body: a url-encoded form, the fields of
 * a multipart form (its files apart), or the top-level values of a JSON object body.
 */
public class Call {

    /** One file of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> headers;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private JsonElement json;

    Call(String method, String path, String query, Map<String, String> headers, byte[] body) throws ApiError {
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseForm(query);
        String type = header("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length == 0) {
            return;
        }
        if (lower.startsWith("application/json")) {
            parseJson(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/form-data")) {
            parseMultipart(type, body);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String method() {
        return method;
    }

    /** Without the leading "/", e.g. "api/login". */
    public String path() {
        return path;
    }

    /** Header value, names compared without case; null when absent. */
    public String header(String name) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** def when absent or empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    /** The value, or ApiError BAD_PARAM when it is absent or empty. */
    public String required(String name) throws ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "缺少参数: " + name);
        }
        return value.trim();
    }

    /** def when absent or empty; ApiError BAD_PARAM when it is no number. */
    public int intParam(String name, int def) throws ApiError {
        String value = param(name, null);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数错误: " + name + "=" + value);
        }
    }

    /** The JSON body as sent; null when the body was no JSON. */
    public JsonElement json() {
        return json;
    }

    public List<Part> files() {
        return Collections.unmodifiableList(files);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private void parseJson(String text) throws ApiError {
        try {
            json = JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            throw new ApiError(ApiError.BAD_PARAM, "JSON 格式错误");
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonNull()) {
                    continue;
                }
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private void parseMultipart(String contentType, byte[] body) throws ApiError {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new ApiError(ApiError.BAD_PARAM, "multipart 缺少 boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break; // closing delimiter
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            addPart(partHeaders, content);
            start = next;
        }
    }

    private void addPart(String partHeaders, byte[] content) {
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : partHeaders.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (fileName != null) {
            files.add(new Part(name, fileName, type, content));
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String attribute) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attribute + "=")) {
                return p.substring(attribute.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
