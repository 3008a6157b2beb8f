package com.almevel.android.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns the objects given to Postcard.withObject into JSON and back for @Autowired fields.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private final Gson gson = new Gson();

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    /** No object gives no JSON (Gson writes "null"), so the extra reads back as absent, not as that string. */
    @Override
    public String object2Json(Object instance) {
        return instance == null ? null : gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
