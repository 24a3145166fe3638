package org.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;
import java.util.Map;

public class DateTimeTest {

	@Test
	public void instantKeepsItsMillisAndIsInUtc() {
		final long before = System.currentTimeMillis();
		final p now = new p();
		assertTrue(now.a() >= before && now.a() <= System.currentTimeMillis());
		assertEquals(42L, f.a(new p(42L)));
		assertTrue(f.a((v) null) >= before);
		assertEquals(org.a.a.b.t.L(), f.b(new p(42L)));
	}

	@Test
	public void nullsFallBackToTheDefaultZone() {
		assertEquals(org.a.a.b.t.M(), f.a((a_2) null));
		assertEquals(org.a.a.b.t.M(), f.b((v) null));
		final a_2 utc = org.a.a.b.t.L();
		assertSame(utc, f.a(utc));
		assertNotNull(f.a(Locale.US).getMonths()[0]);
	}

	@Test(expected = UnsupportedOperationException.class)
	public void zoneAbbreviationsAreFixed() {
		final Map<String, i> zones = f.b();
		assertSame(i.a, zones.get("GMT"));
		assertEquals(i.a("America/Chicago"), zones.get("CDT"));
		assertEquals(i.a("America/Los_Angeles"), zones.get("PST"));
		assertEquals(11, zones.size());
		zones.put("IRST", i.a("Asia/Tehran"));
	}
}
