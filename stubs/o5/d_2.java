// Gson (com.google.gson.Gson) under its obfuscated name: hands on to gson 2.10.1.
package o5;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public class d_2 {
    public final Gson gson = new Gson();

    /** fromJson(String, Type). */
    public <T> T b(String json, Type type) { return gson.fromJson(json, type); }

    /** toJson(Object). */
    public String e(Object src) { return gson.toJson(src); }
}
