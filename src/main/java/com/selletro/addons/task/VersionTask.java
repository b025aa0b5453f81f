/*
 * Parses version JSON text in the background into a VersionInfo and hands it to a VersionCallback
 * on the main thread. Missing keys leave "" in the matching field, and text that fails to parse as
 * a JSON object yields null.
 */
package com.selletro.addons.task;

import com.selletro.addons.model.VersionInfo;
import com.selletro.addons.storage.ContentSource;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionTask extends JsonTask<String, Void, VersionInfo> {
    private ContentSource.VersionCallback callback;

    public VersionTask(ContentSource.VersionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected VersionInfo doInBackground(String... json) {
        return loadVersion(json);
    }

    protected VersionInfo loadVersion(String... json) {
        VersionInfo version = null;

        try {
            // Only the first argument is parsed.
            JSONObject object = new JSONObject(json[0]);
            // The instance is created only after the text parses, so a parse failure returns null
            // rather than an empty VersionInfo.
            version = new VersionInfo();
            version.setMarketId(getJsonString(object, "market_id"));
            version.setUpdateMessage(getJsonString(object, "update_message"));
            version.setUpdateTitle(getJsonString(object, "update_title"));
            version.setVersion(getJsonString(object, "version"));
            version.setGifLink(getJsonString(object, "gif_link"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return version;
    }

    @Override
    protected void onPostExecute(VersionInfo version) {
        deliverResult(version);
    }

    protected void deliverResult(VersionInfo result) {
        super.onPostExecute(result);
        callback.onVersionLoaded(result);
    }
}
