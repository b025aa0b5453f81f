/*
 * Parses the main config JSON text in the background into an AppConfig and delivers it to a
 * ContentCallback on the main thread. parseConfig reads the top-level "main" object and passes its
 * "content", "dialog_prices", "more_apps" and "usage" members to one parser each. The JsonTask
 * helpers accept null, so a missing "main" or member still yields empty lists and a DialogInfo
 * with "" fields. Text that fails to parse as a JSON object yields a null result.
 */
package com.selletro.addons.task;

import com.selletro.addons.model.App;
import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;
import com.selletro.addons.model.UsageItem;
import com.selletro.addons.storage.ContentSource;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainConfigTask extends JsonTask<String, Void, AppConfig> {
    private ContentSource.ContentCallback callback;

    public MainConfigTask(ContentSource.ContentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected AppConfig doInBackground(String... json) {
        return loadConfig(json);
    }

    protected AppConfig loadConfig(String... json) {
        // Stays null when the first argument fails to parse as a JSON object, so the callback then
        // receives null.
        AppConfig contentItems = null;
        try {
            contentItems = parseConfig(new JSONObject(json[0]));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contentItems;
    }

    private AppConfig parseConfig(JSONObject configObject) {
        AppConfig config = new AppConfig();

        JSONObject main = getJsonObject(configObject, "main");
        config.setContentItems(parseContentItems(getJsonArray(main, "content")));
        config.setDialogInfo(parseDialogInfo(getJsonObject(main, "dialog_prices")));
        config.setMoreApps(parseMoreApps(getJsonArray(main, "more_apps")));
        config.setUsageItems(parseUsageItems(getJsonArray(main, "usage")));

        return config;
    }

    private ArrayList<ContentItem> parseContentItems(JSONArray array) {
        ArrayList<ContentItem> result = new ArrayList<>();
        // A missing array gives an empty list, as with usage items and more apps.
        for (int index = 0; array != null && index < array.length(); index++) {
            // A non-object element gives null here, which still produces an item with "" title and
            // image, typed TYPE_MORE_APPS.
            JSONObject object = getJsonObjectAt(array, index);
            ContentItem item = new ContentItem();
            item.setTitle(getJsonString(object, "title"));
            item.setImage(getJsonString(object, "image"));

            // Only the exact string "download" selects TYPE_DOWNLOAD. Any other or missing type,
            // for example "Download", becomes TYPE_MORE_APPS and keeps only title and image.
            if (getJsonString(object, "type").equals("download")) {
                item.setType(ContentItem.ItemType.TYPE_DOWNLOAD);
                item.setBehaviorUrl(getJsonString(object, "behavior_url"));
                item.setResourceUrl(getJsonString(object, "resource_url"));
                item.setDescription(getJsonString(object, "description"));
                // A missing preview array gives an empty list, and non-string elements are turned
                // into their string form by optString.
                item.setPreviews(parseStrings(getJsonArray(object, "preview")));
            } else
                item.setType(ContentItem.ItemType.TYPE_MORE_APPS);
            result.add(item);
        }
        return result;
    }

    private ArrayList<String> parseStrings(JSONArray array) {
        ArrayList<String> result = new ArrayList<>();
        for (int index = 0; array != null && index < array.length(); index++)
            result.add(getStringAt(array, index));
        return result;
    }

    private DialogInfo parseDialogInfo(JSONObject object) {
        DialogInfo info = new DialogInfo();
        info.setTitle(getJsonString(object, "title"));
        info.setMessage(getJsonString(object, "message"));
        info.setGifLink(getJsonString(object, "gif_link"));
        info.setButtonTitle(getJsonString(object, "button_title"));
        return info;
    }

    private ArrayList<UsageItem> parseUsageItems(JSONArray array) {
        ArrayList<UsageItem> items = new ArrayList<>();

        // Each array element maps to one item, in order; a non-object element still yields an item
        // built from "" values.
        if (array != null)
            for (int index = 0; index < array.length(); index++)
                items.add(parseUsageItem(getJsonObjectAt(array, index)));

        return items;
    }

    private UsageItem parseUsageItem(JSONObject object) {
        return new UsageItem(getJsonString(object, "image"), getJsonString(object, "description"));
    }

    private ArrayList<App> parseMoreApps(JSONArray array) {
        ArrayList<App> items = new ArrayList<>();

        // Uses the same per-element rule as parseUsageItems.
        if (array != null)
            for (int index = 0; index < array.length(); index++)
                items.add(parseMoreApp(getJsonObjectAt(array, index)));

        return items;
    }

    private App parseMoreApp(JSONObject object) {
        return new App(
                getJsonString(object, "title"),
                getJsonString(object, "icon"),
                getJsonString(object, "market_id"));
    }

    @Override
    protected void onPostExecute(AppConfig appConfig) {
        deliverResult(appConfig);
    }

    /**
     * Runs on the main thread after parsing, and the callback receives null when parsing failed.
     */
    protected void deliverResult(AppConfig result) {
        super.onPostExecute(result);
        callback.onContentLoaded(result);
    }
}
