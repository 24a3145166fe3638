package org.a.a;

import java.io.Serializable;

import org.a.a.a.b;

public final class p extends b implements Serializable, v {
    private final long a;

    /**
     * The value from f.a() is captured once and never changes.
     */
    public p() {
        super();
        this.a = f.a();
    }

    public p(long millis_instant) {
        super();
        this.a = millis_instant;
    }

    @Override
    public final long a() {
        return this.a;
    }

    @Override
    public final a_2 b() {
        return org.a.a.b.t.L();
    }
}
