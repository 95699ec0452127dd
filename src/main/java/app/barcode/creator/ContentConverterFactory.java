/*
 * Supplies a form's content checker on demand: invoke casts the held fragment to the form named by
 * index and wraps it in the matching ResultDispatcher.
 */
package app.barcode.creator;

import app.barcode.handlers.ResultDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * Builds the content checker of a form, created lazily on the form's first submit. index 0 is the
 * SMS form, 1 the URL form, 2 UPC-A and 3 UPC-E; each gets the ResultDispatcher kind (22 to 25)
 * that casts its target to that form.
 */
public final class ContentConverterFactory implements Function0 {
    public final BaseFormCreatorFragment fragment;
    public final int index;

    public ContentConverterFactory(BaseFormCreatorFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // index and fragment must agree; pairing index 0 with a URL form throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return new ResultDispatcher((SmsFormFragment) this.fragment, 22);
            case 1:
                return new ResultDispatcher((UrlFormFragment) this.fragment, 23);
            case 2:
                return new ResultDispatcher((UpcAFormCreatorFragment) this.fragment, 24);
            // Any index other than 0, 1 or 2 is treated as the UPC-E form.
            default:
                return new ResultDispatcher((UpcEFormCreatorFragment) this.fragment, 25);
        }
    }
}
