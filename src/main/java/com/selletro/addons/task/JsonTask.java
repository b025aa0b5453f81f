/*
 * Base for the JSON-parsing tasks, with lookups that accept a null parent or array instead of
 * throwing. Missing data gives "" from getJsonString, but null from the object, array and
 * getStringAt helpers.
 */
package com.selletro.addons.task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class JsonTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    String getJsonString(JSONObject parent, String name) {
        return parent != null ? parent.optString(name) : "";
    }

    JSONObject getJsonObject(JSONObject parent, String name) {
        return parent != null ? parent.optJSONObject(name) : null;
    }

    JSONArray getJsonArray(JSONObject parent, String name) {
        return parent != null ? parent.optJSONArray(name) : null;
    }

    JSONObject getJsonObjectAt(JSONArray array, int position) {
        // A position at or past the end gives null.
        return array != null && position < array.length() ? array.optJSONObject(position) : null;
    }

    String getStringAt(JSONArray array, int position) {
        return array != null && position < array.length() ? array.optString(position) : null;
    }
}
