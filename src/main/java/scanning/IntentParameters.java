/*
 * Supplies Koin parameters lazily: Koin calls invoke when it resolves the definition, and the
 * intent's error-correction extra becomes the single parameter.
 */
package scanning;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Koin parameters taken from a scanner's reply intent: the error-correction level name it reports
 * (null when it reports none), for the "koinNamedErrorCorrectionLevelByString" definition.
 */
public final class IntentParameters implements Function0 {
    public final Intent intent;
    // ScanResultCallback passes 4; the value does not change the parameters.
    public final int kind;

    public IntentParameters(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // getStringExtra returns null when the extra is absent, which ResultIntents allows when
        // the decoder reports no level. The parameter list then holds a single null.
        return ParametersHolderKt.parametersOf(this.intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
    }
}
