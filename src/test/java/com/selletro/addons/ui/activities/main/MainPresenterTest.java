/*
 * Checks MainPresenter.hasPurchase against billing-style bundles: a purchase counts only when
 * RESPONSE_CODE is 0 and the item list contains "com.magic".
 */
package com.selletro.addons.ui.activities.main;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * With no SKUs the list key is left out entirely, which covers a reply that carries no item
     * list at all.
     */
    private static Bundle owned(int response, String... skus) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", response);
        if (skus.length > 0)
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList(skus)));
        return bundle;
    }

    @Test
    public void purchaseNeedsAnOkAnswerListingComMagic() {
        // Both constructor arguments are null, which shows that hasPurchase reads only the bundle.
        MainPresenter presenter = new MainPresenter(null, null);
        assertTrue(presenter.hasPurchase(owned(0, "other", "com.magic")));
        assertFalse(presenter.hasPurchase(owned(0, "other")));
        assertFalse(presenter.hasPurchase(owned(0)));
        // A nonzero response code rejects the purchase even though com.magic is listed.
        assertFalse(presenter.hasPurchase(owned(1, "com.magic")));
    }
}
