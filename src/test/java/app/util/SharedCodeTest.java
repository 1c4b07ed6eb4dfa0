/*
 * Checks small shared helpers: CoroutineUtils' system-property readers and class mapping,
 * AssetPackSyncListener's failure wrapping, AppBarElevation's lift animator and AdConfigHolder's
 * AES decryption. The property tests write one property name and clear it after each test, so no
 * value leaks into the next.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.StateListAnimator;
import android.util.Base64;
import android.view.View;

import com.evrirel.paino.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ads.AdConfigHolder;
import app.elevation.AppBarElevation;
import kotlin.jvm.internal.ClassReference;

@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {
    private static final String P = "paino.test.property";

    @After
    public void clear() {
        System.clearProperty(P);
    }

    /**
     * Sets the property, then reads it with default 7.
     */
    private static long read(String value, long min, long max) {
        System.setProperty(P, value);
        return CoroutineUtils.getLongProperty(P, 7, min, max);
    }

    /**
     * Returns the message of the IllegalStateException the reader throws, or fails the test if the
     * value was accepted.
     */
    private static String error(String value, long min, long max) {
        try {
            read(value, min, max);
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        throw new AssertionError(value + " was accepted");
    }

    @Test
    public void longPropertyParsesDecimalsInRange() {
        // When the property is unset, the default 7 comes back even though it lies outside 1..2,
        // so the range applies only to a set value.
        assertEquals(7, CoroutineUtils.getLongProperty(P, 7, 1, 2));
        assertEquals(5, read("+5", -10, 10));
        assertEquals(-10, read("-10", -10, 10));
        assertEquals("System property '" + P + "' should be in range -10..10, but is '11'", error("11", -10, 10));
        // An empty string, a bare sign, trailing characters and values one past either long limit
        // all count as unrecognized rather than out of range.
        for (String bad : new String[]{"", "-", "+", "5x", "9223372036854775808", "-9223372036854775809"}) {
            assertEquals("System property '" + P + "' has unrecognized value '" + bad + "'", error(bad, Long.MIN_VALUE, Long.MAX_VALUE));
        }
        assertEquals(Long.MIN_VALUE, read("-9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE));
        assertEquals(Long.MAX_VALUE, read("9223372036854775807", Long.MIN_VALUE, Long.MAX_VALUE));
    }

    @Test
    public void intAndBooleanPropertiesApplyTheirRules() {
        System.setProperty(P, "1");
        // The last argument decides whether 5..6 is enforced: with 4 a value of 1 passes, with 8
        // the int maximum passes, and with 0 the range check throws.
        assertEquals(1, CoroutineUtils.getIntProperty(P, 3, 5, 6, 4));
        System.setProperty(P, "2147483647");
        assertEquals(Integer.MAX_VALUE, CoroutineUtils.getIntProperty(P, 3, 5, 6, 8));
        try {
            CoroutineUtils.getIntProperty(P, 3, 5, 6, 0);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("range 5..6"));
        }
        // Only true, in any case, reads as true; yes reads as false rather than falling back to
        // the default, and only an unset property gives the default.
        System.setProperty(P, "TRUE");
        assertTrue(CoroutineUtils.getBooleanProperty(P, false));
        System.setProperty(P, "yes");
        assertFalse(CoroutineUtils.getBooleanProperty(P, true));
        System.clearProperty(P);
        assertTrue(CoroutineUtils.getBooleanProperty(P, true));
        // Primitive classes map to their wrappers, other classes to themselves.
        assertSame(Integer.class, CoroutineUtils.toWrapperClass(new ClassReference(int.class)));
        assertSame(String.class, CoroutineUtils.toWrapperClass(new ClassReference(String.class)));
    }

    @Test
    public void assetPackFailureIsRethrownAsIs() {
        IOException cause = new IOException("sync");
        // failure wraps the exception as a plain result; throwIfFailed lets an ordinary value pass
        // and rethrows the very exception instance it wrapped.
        Object failed = AssetPackSyncListener.failure(cause);
        AssetPackSyncListener.throwIfFailed("done");
        try {
            AssetPackSyncListener.throwIfFailed(failed);
            fail();
        } catch (Exception e) {
            assertSame(cause, e);
        }
    }

    @Test
    public void appBarElevationLiftsOnlyWhenNotMarkedUnlifted() {
        View bar = new View(RuntimeEnvironment.getApplication());
        AppBarElevation.setAppBarElevation(bar, 4f);
        StateListAnimator animator = bar.getStateListAnimator();
        // jumpToCurrentState applies the state's elevation at once instead of animating it, so
        // getElevation can be read straight after.
        animator.setState(new int[]{android.R.attr.state_enabled});
        animator.jumpToCurrentState();
        assertEquals(4f, bar.getElevation(), 0f);
        animator.setState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable});
        animator.jumpToCurrentState();
        assertEquals(0f, bar.getElevation(), 0f);
    }

    @Test
    public void decryptAesReversesAesWithTheGivenKey() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        // Encrypts with the provider's default AES mode; decryptAes, given the key and data in
        // Base64, must give the text back.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String data = Base64.encodeToString(cipher.doFinal("tiles".getBytes("UTF-8")), Base64.DEFAULT);
        assertEquals("tiles", new String(AdConfigHolder.decryptAes(Base64.encodeToString(key, Base64.DEFAULT), data), "UTF-8"));
        try {
            // A 15-byte key is not a valid AES length of 16, 24 or 32 bytes, so the cipher rejects
            // it.
            AdConfigHolder.decryptAes(Base64.encodeToString(new byte[15], Base64.DEFAULT), data);
            fail();
        } catch (java.security.InvalidKeyException expected) {
        }
    }
}
