/*
 * Wraps the stored text into a fresh one-element ParametersHolder on each invoke, the shape
 * DefinitionFactory kind 14 reads with elementAt(0). Both kind branches return the same thing, so
 * kind changes nothing.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class LazyTextProvider implements Function0 {
    public final int kind;
    public final String text;

    public LazyTextProvider(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(this.text);
            default:
                return ParametersHolderKt.parametersOf(this.text);
        }
    }
}
