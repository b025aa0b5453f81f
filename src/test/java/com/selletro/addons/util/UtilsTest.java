/*
 * Checks the app's string helpers, stream reading and world listing, with Robolectric supplying
 * Android classes on the JVM. Each test feeds small hand-built input to one static helper and
 * asserts its exact result.
 */
package com.selletro.addons.util;

import com.selletro.addons.model.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Only title and image are set, so the expected names below depend on those two fields alone.
     */
    private static String fileName(String title, String image) {
        ContentItem item = new ContentItem();
        item.setTitle(title);
        item.setImage(image);
        return StringUtils.buildFileName(item);
    }

    @Test
    public void stringRulesForNamesAndHtml() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space counts as non-empty, so isEmpty does not trim.
        assertFalse(StringUtils.isEmpty(" "));
        assertEquals("my_addon_.zip", StringUtils.sanitizeFileName("my addon!.zip"));
        assertEquals("Ms/icon_big", fileName("M", "textures/icon_big.png"));
        assertEquals("Micon", fileName("M", "icon.png"));
        // A bare ".png" or a null image leaves only the title.
        assertEquals("M", fileName("M", ".png"));
        assertEquals("M", fileName("M", null));
        assertEquals("Bold and text", StringUtils.fromHtml("<b>Bold</b> and <i>text</i>").toString());
    }

    @Test
    public void readStreamReadsPastTheBufferAndCloses() {
        // 700 pairs of "é" and a digit make 2100 UTF-8 bytes, since "é" takes two, so any
        // character split between reads must still decode.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 700; i++)
            text.append("é").append(i % 10);
        // The overridden close sets this, proving readStream closes its stream.
        final AtomicBoolean closed = new AtomicBoolean();
        ByteArrayInputStream in = new ByteArrayInputStream(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closed.set(true);
            }
        };
        assertEquals(text.toString(), AppUtils.readStream(in));
        assertTrue(closed.get());
    }

    @Test
    public void listWorldsKeepsFoldersWithALevelName() throws Exception {
        File worlds = new File(MinecraftWorlds.basePath + "minecraftWorlds/");
        // Expects no worlds yet, so the folder must start empty or absent.
        assertEquals(0, MinecraftWorlds.listWorlds().size());
        File first = new File(worlds, "w1");
        assertTrue(first.mkdirs());
        Files.write(new File(first, "levelname.txt").toPath(), "My World".getBytes("UTF-8"));
        assertTrue(new File(worlds, "w2").mkdirs());
        // w2 lacks levelname.txt and notes.txt is a plain file, so only w1 counts.
        assertTrue(new File(worlds, "notes.txt").createNewFile());
        assertEquals(1, MinecraftWorlds.listWorlds().size());
    }
}
