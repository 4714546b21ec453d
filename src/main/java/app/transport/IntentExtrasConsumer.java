/*
 * Adapts an Intent to a BiConsumer: each accept call casts its two arguments to String and stores
 * them on that intent as an extra's key and value.
 */
package app.transport;

import android.content.Intent;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class IntentExtrasConsumer implements BiConsumer {
    public final Intent intent;

    public IntentExtrasConsumer(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.intent.putExtra((String) obj, (String) obj2);
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
