/*
 * Checks that favorites survive a round trip through storage: items added through one manager are
 * read back by a fresh one in the order added with every field intact, and a removed item is gone
 * for the next manager too.
 */
package com.selletro.addons.manager;

import com.selletro.addons.model.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selletro.addons.TestSupport.newManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    /**
     * Every field gets a value derived from the title, so a swapped field shows in the joined
     * string below; resourceUrl stays empty to check that an empty value survives.
     */
    private static ContentItem item(String title) {
        ContentItem item = new ContentItem();
        item.setTitle(title);
        item.setImage(title + ".png");
        item.setDescription("<b>" + title + "</b>");
        item.setBehaviorUrl(title + "_b.mcpack");
        item.setResourceUrl("");
        item.setPreviews(new ArrayList<>(Arrays.asList(title + "1.png", title + "2.png")));
        item.setType(ContentItem.ItemType.TYPE_DOWNLOAD);
        return item;
    }

    @Test
    public void favoritesKeepEveryFieldInTheOrderAdded() {
        AddonManager manager = newManager();
        int second = manager.addFavorite(item("B"));
        int first = manager.addFavorite(item("A"));
        // Ids increase in the order added, and -1 is not a valid id: B, added first, gets the
        // smaller one.
        assertTrue(second != -1 && first > second);
        assertEquals(first, manager.findFavoriteIdByTitle("A"));
        assertEquals(-1, manager.findFavoriteIdByTitle("C"));

        final List<ContentItem> loaded = new ArrayList<>();
        // A new manager has no favorites in memory, so these come from storage.
        newManager().loadFavorites(items -> loaded.addAll(items));
        assertEquals(2, loaded.size());
        ContentItem b = loaded.get(0);
        assertEquals(second, b.getPosition());
        // The previews print through List.toString, and the empty resourceUrl leaves two bars side
        // by side.
        assertEquals("B|B.png|<b>B</b>|B_b.mcpack||[B1.png, B2.png]|TYPE_DOWNLOAD", b.getTitle() + "|" + b.getImage()
                + "|" + b.getDescription() + "|" + b.getBehaviorUrl() + "|" + b.getResourceUrl() + "|"
                + b.getPreviews() + "|" + b.getType());
        assertEquals("A", loaded.get(1).getTitle());

        assertTrue(manager.removeFavorite(second));
        // Removing an id that was already removed reports false.
        assertFalse(manager.removeFavorite(second));
        assertEquals(-1, newManager().findFavoriteIdByTitle("B"));
    }
}
