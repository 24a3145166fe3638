package org.a.a;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class f {

    private static final h a = new h();
    /**
     * Starts as a. Being volatile, a replacement is seen by all threads.
     */
    private static volatile g b = a;
    private static volatile Map<String, i> c;

    static {
        // Insertion order is kept. The map is made unmodifiable after filling.
        Map<String, i> m = new LinkedHashMap<String, i>();
        m.put("UT", i.a);
        m.put("UTC", i.a);
        m.put("GMT", i.a);
        a(m, "EST", "America/New_York");
        a(m, "EDT", "America/New_York");
        a(m, "CST", "America/Chicago");
        a(m, "CDT", "America/Chicago");
        a(m, "MST", "America/Denver");
        a(m, "MDT", "America/Denver");
        a(m, "PST", "America/Los_Angeles");
        a(m, "PDT", "America/Los_Angeles");
        c = Collections.unmodifiableMap(m);
    }

    public static final long a() {
        return b.a();
    }

    public static final long a(v instant) {
        // A null instant means the value from b.a().
        return instant == null ? a() : instant.a();
    }

    // getInstance is looked up reflectively; the constructor is the fallback
    public static final DateFormatSymbols a(Locale locale) {
        try {
            Method method = DateFormatSymbols.class.getMethod("getInstance", Locale.class);
            return (DateFormatSymbols) method.invoke(null, locale);
        } catch (Exception ignored) {
        }
        return new DateFormatSymbols(locale);
    }

    public static final a_2 a(a_2 chronology) {
        // A null chronology falls back to org.a.a.b.t.M().
        return chronology == null ? org.a.a.b.t.M() : chronology;
    }

    /**
     * Entries whose i.a(zoneId) throws a RuntimeException are skipped, so later abbreviations
     * still get added.
     */
    private static void a(Map<String, i> m, String localeName, String zoneId) {
        try {
            m.put(localeName, i.a(zoneId));
        } catch (RuntimeException ignored) {
        }
    }

    public static final Map<String, i> b() {
        return c;
    }

    public static final a_2 b(v instant) {
        // Null gives org.a.a.b.t.M(). Otherwise the instant's b() passes through the null check
        // above.
        return instant == null ? org.a.a.b.t.M() : a(instant.b());
    }
}
