// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no server: setDefaultsAsync
// reads the app's defaults XML (<defaultsMap><entry><key/><value/></entry>), fetchAndActivate
// activates those defaults (plus any values a test gave setFetchedValuesForTest), and the getters
// read the activated value, else the default, else the type's empty value. No config updates are
// ever pushed. Tasks are the real play-services-tasks ones.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> fetchedForTest = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the XML through the running application (the stand-in has no FirebaseApp context). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed;
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            parsed = parseDefaults(parser);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    static Map<String, String> parseDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> parsed = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName()) && key != null) {
                    parsed.put(key.trim(), value == null ? "" : value.trim());
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return parsed;
    }

    /** Activates the defaults and the test's fetched values; the result is true (values activated). */
    public synchronized Task<Boolean> fetchAndActivate() {
        activated.clear();
        activated.putAll(defaults);
        activated.putAll(fetchedForTest);
        return Tasks.forResult(true);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> {};
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Test hook: values the "server" serves; the next fetchAndActivate activates them over the defaults. */
    public static synchronized void setFetchedValuesForTest(Map<String, String> values) {
        fetchedForTest.clear();
        fetchedForTest.putAll(values);
    }

    /** Test hook: forget the instance, its defaults and activated values, and the fetched values. */
    public static synchronized void resetForTest() {
        instance = null;
        fetchedForTest.clear();
    }
}
