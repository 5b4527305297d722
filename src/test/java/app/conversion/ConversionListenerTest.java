/*
 * These tests pin down ConversionListener through the intents it starts. A campaign gives prefix,
 * tag, campaign and key. An applink path adds the device ID. Anything else falls back to code 6.
 * Only a listener's first callback acts.
 */
package app.conversion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import java.util.Collections;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.deeplink.*;
import app.web.RedirectStore;

@RunWith(RobolectricTestRunner.class)
public class ConversionListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConversionListener listener = new ConversionListener("K");

    /**
     * The state is static and outlives each test, so every test restores it here.
     */
    @Before
    public void setUp() {
        RemoteConfigTask.home = app;
        RemoteConfig.accountId = "A/";
        SdkInitTask.applinkPath = "";
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "D");
    }

    /**
     * Each call consumes one started intent and returns null once none are left.
     */
    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void campaignRedirectsAndIsStored() {
        listener.onConversionDataSuccess(Map.of("", "c_1"));
        // With "c_1" the tag is "c", so the URL is "A/" + "c" + "c_1" + "K".
        assertEquals("A/cc_1K", opened());
        assertEquals("A/cc_1K", app.getSharedPreferences("redirect", 0).getString("url", null));
        // A fresh listener is needed because a used one ignores later callbacks; the value 5 is
        // read as text, so the tag is "5" too.
        new ConversionListener("K").onConversionDataSuccess(Map.of("", 5));
        assertEquals("A/55K", opened());
    }

    @Test
    public void appLinkAddsTheDeviceId() {
        SdkInitTask.applinkPath = "p_1";
        listener.onConversionDataSuccess(Map.of());
        // The tag "p" comes first, then the path "p_1", then the key "K", then the device "D".
        assertEquals("A/pp_1KD", opened());
        SdkInitTask.applinkPath = "q";
        new ConversionListener("K").onConversionDataFail("E");
        // On failure the error "E" takes the key's place.
        assertEquals("A/qqED", opened());
    }

    @Test
    public void nothingToGoOnRunsTheFallback() {
        listener.onConversionDataSuccess(Map.of());
        // The tag is whatever earlier calls left, so the expectation reads it rather than fixing
        // it.
        assertEquals("A/" + RedirectStore.getTag() + "6", opened());
        new ConversionListener("K").onConversionDataSuccess(Map.of("", ""));
        assertEquals("A/" + RedirectStore.getTag() + "6", opened());
        // singletonMap is used because Map.of rejects null values.
        new ConversionListener("K").onConversionDataSuccess(Collections.singletonMap("", null));
        assertEquals("A/" + RedirectStore.getTag() + "6", opened());
        new ConversionListener("K").onConversionDataFail("E");
        assertEquals("A/" + RedirectStore.getTag() + "6", opened());
    }

    @Test
    public void onlyTheFirstCallbackCounts() {
        listener.onConversionDataFail("E");
        // Drains the failure's redirect, so the assertNull below sees only later starts.
        opened();
        listener.onConversionDataSuccess(Map.of("", "c"));
        listener.onConversionDataFail("E");
        assertNull(opened());
    }
}
