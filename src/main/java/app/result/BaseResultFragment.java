/*
 * Base of the parsed-contents fragments. showAnalysis is final, so a subclass only inflates its
 * layout and fills it in showParsedResult. The parse is fetched from the fragment's Koin scope
 * with the barcode's contents and format as parameters. showParsedText and joinLines let
 * subclasses put each field into a BarcodeParsedView row.
 */
package app.result;

import com.google.zxing.client.result.ParsedResult;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.internal.Reflection;

import com.norrolia.barcodescanner.presentation.customView.BarcodeParsedView;

import app.base.BaseFragment;

/**
 * Analysis fragment that shows the parsed form of the contents: the barcode's contents and format
 * are parsed (the ParsedResult definition in Koin) and handed to showParsedResult with the analysis.
 */
public abstract class BaseResultFragment extends BaseFragment<BarcodeAnalysis> {

    @Override
    public final void showAnalysis(BarcodeAnalysis analysis) {
        Barcode barcode = analysis.getBarcode();
        // The lambda hands contents and format to the definition when it is resolved. The result
        // can be any ParsedResult subtype, which each subclass tests with instanceof.
        ParsedResult parsedResult = (ParsedResult) AndroidKoinScopeExtKt.getKoinScope(this).get(
                Reflection.getOrCreateKotlinClass(ParsedResult.class), null,
                () -> ParametersHolderKt.parametersOf(barcode.getContents(), barcode.getBarcodeFormat()));
        // Runs only after the view exists, since subclasses call requireView while filling rows.
        showParsedResult(analysis, parsedResult);
    }

    public abstract void showParsedResult(BarcodeAnalysis analysis, ParsedResult parsedResult);

    /**
     * Puts text into the BarcodeParsedView row viewId of this fragment's view; the row hides
     * itself when the text is null or empty.
     */
    public final void showParsedText(int viewId, String text) {
        // requireView throws before onCreateView or after the view is destroyed. A viewId missing
        // from the layout yields null and then a NullPointerException.
        BarcodeParsedView row = requireView().findViewById(viewId);
        row.setContentsText(text);
    }

    /** The non-empty values, one a line; null when there is none. */
    public static String joinLines(String[] values) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Null and empty entries are skipped without leaving blank lines: {"a", null, "", "b"}
            // gives "a\nb".
            if (value != null && !value.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(value);
            }
        }
        // An empty array, or one holding only null or empty entries, gives null, so the row hides.
        return builder.length() > 0 ? builder.toString() : null;
    }
}
