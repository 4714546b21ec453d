/*
 * Starts from a copy of another extras object's map a, or of a_2.b's when built with no argument.
 */
package app.viewmodel.init;

import app.viewmodel.init.a_2;
import app.viewmodel.init.b_2;

public final class MutableCreationExtras extends b_2 {
    public MutableCreationExtras() {
        this(a_2.b);
    }

    public MutableCreationExtras(b_2 initialExtras) {
        super();
        va.c_2.l(initialExtras, "initialExtras");
        a.putAll(initialExtras.a);
    }
}
