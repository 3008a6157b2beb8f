// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): the entry point that starts requests.
package com.zhouyou.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Requests are sent through one shared OkHttp client; replies are read with one Gson that
 * accepts any JSON value where a String is asked for (an object then arrives as its JSON text).
 */
public final class EasyHttp {

    private static final long TIMEOUT_SECONDS = 15;

    private static volatile OkHttpClient okHttpClient;
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new AnyValueAsString())
            .create();

    private EasyHttp() {
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (EasyHttp.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    public static Gson getGson() {
        return GSON;
    }

    /** Strings as they are; numbers and booleans as their text; objects and arrays as JSON. */
    private static final class AnyValueAsString extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                JsonElement element = JsonParser.parseReader(in);
                return element.toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            return in.nextString();
        }
    }
}
