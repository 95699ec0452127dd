/*
 * Builds explicit intents from Kotlin class references, converting the KClass to its Java Class
 * because Intent takes only the latter.
 */
package intents;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Explicit intents for the program's own screens.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createIntent(Context context, KClass<?> target) {
        return new Intent(context, JvmClassMappingKt.getJavaClass(target));
    }
}
