/*
 * Turns one callback shape, a Function1, into seven UI and storage actions. caseId picks the
 * branch, and target and argument are cast to the types that branch expects, so a wrong pairing
 * fails with ClassCastException at call time. The branches launch view-model coroutines, render
 * country text in a food analysis screen, format a date for a callback, and read or write barcode
 * lists as JSON streams. invoke sends every branch through convert, so the two stream branches can
 * throw IOException even though Function1 declares none.
 */
package app.barcode.interactor;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModelKt;

import app.analysis.food.FoodAnalysisFragment;
import app.barcode.creator.EventFormFragment;
import app.velrivex.FlagCheckEmitter;
import app.velrivex.ScanSession;
import app.velrivex.UriTask;
import app.history.HistoryFragment;
import app.scan2.ShortcutStore;
import app.model.Country;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ViewActionHandler implements Function1 {

	public final Object target;
	public final Object argument;
	/**
	 * Fixed at construction; 0 to 6 pick those cases, and every other value runs the default
	 * JSON-writing branch.
	 */
	public final int caseId;

	public ViewActionHandler(Object target, int caseId, Object argument) {
		this.caseId = caseId;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object invoke(Object arg) {
		try {
			return convert(arg);
		} catch (Throwable undeclared) {
			// rethrow always throws, so this throw statement is never reached; it only gives the
			// catch block something to end on.
			throw rethrow(undeclared);
		}
	}

	private Object convert(Object arg) throws IOException {
		switch (caseId) {
			case 0: {
				String key = (String) arg;
				ScanSession session = ((CacheClearViewModel) target).session;
				UriTask task = new UriTask(key, session, (Uri) argument, 2);
				// Each call builds a new LiveData for the given key, and its emitter runs on the
				// IO dispatcher once that LiveData is observed.
				return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FlagCheckEmitter(task, null));
			}
			case 1: {
				View view = (View) arg;
				BankListViewModel viewModel = ((BankListActivity) target).getViewModel();
				Bank bank = (Bank) argument;
				// Runs in this view model's scope, so it ends with that scope.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BankActionCoroutine(viewModel, bank, null));
				return Unit.INSTANCE;
			}
			case 2: {
				View view = (View) arg;
				CustomSearchUrlViewModel viewModel = ((CustomSearchUrlListActivity) target).getViewModel();
				CustomUrl customUrl = (CustomUrl) argument;
				// Follows the same pattern as case 1, launched in the custom URL view model's
				// scope so that it stops when that view model is cleared.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomUrlActionCoroutine(viewModel, customUrl, null));
				return Unit.INSTANCE;
			}
			case 3: {
				List<Country> countries = (List<Country>) arg;
				FoodBarcodeAnalysis analysis = (FoodBarcodeAnalysis) argument;
				String sales, origins;
				// With no country names (no countries taxonomy), the tags are joined as they are; a
				// null tag list gives null text.
				if (!countries.isEmpty()) {
					sales = FoodAnalysisFragment.formatCountryTags(analysis.getSalesCountriesTagsList(), countries);
					origins = FoodAnalysisFragment.formatCountryTags(analysis.getOriginsCountriesTagsList(), countries);
				} else {
					sales = analysis.getSalesCountriesTagsList() != null
							? android.text.TextUtils.join(", ", analysis.getSalesCountriesTagsList())
							: null;
					origins = analysis.getOriginsCountriesTagsList() != null
							? android.text.TextUtils.join(", ", analysis.getOriginsCountriesTagsList())
							: null;
				}
				// Each frame gets a string-resource header plus its text; showLabeledText receives
				// null as its last argument here.
				FrameLayout salesFrame = ((FoodAnalysisFragment) target).binding.salesCountriesFrame;
				String salesHeader = ((FoodAnalysisFragment) target).getString(2131886270);
				((FoodAnalysisFragment) target).showLabeledText(salesFrame, salesHeader, sales, null);
				FrameLayout originsFrame = ((FoodAnalysisFragment) target).binding.originsCountriesFrame;
				String originsHeader = ((FoodAnalysisFragment) target).getString(2131886808);
				((FoodAnalysisFragment) target).showLabeledText(originsFrame, originsHeader, origins, null);
				return Unit.INSTANCE;
			}
			case 4: {
				Long time = (Long) arg;
				// argument supplies the fragment's dateFormat, and target must be a Function1 that
				// accepts the formatted string.
				String formatted = ((EventFormFragment) argument).dateFormat.format(time);
				((Function1) target).invoke(formatted);
				return Unit.INSTANCE;
			}
			case 5: {
				View view = (View) arg;
				HistoryViewModel viewModel = ((HistoryFragment) target).getViewModel();
				// Passes true as ignoreDuplicates, which HistoryViewModel hands on to the save
				// coroutine unchanged.
				viewModel.saveBarcode((Barcode) argument, true);
				return Unit.INSTANCE;
			}
			case 6: {
				InputStream inputStream = (InputStream) arg;
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder sb = new StringBuilder();
				// Reads in 8192-char chunks until read returns -1; with no charset given, the
				// reader uses the platform default.
				char[] buffer = new char[8192];
				int count;
				while ((count = reader.read(buffer)) >= 0) {
					sb.append(buffer, 0, count);
				}
				String result = sb.toString();
				// The whole text must be a JSON array of Barcode objects, and the resulting list
				// replaces the element of target.
				Object data = ((Gson) ((ShortcutStore) argument).gson.getValue()).fromJson(result, Barcode[].class);
				((Ref.ObjectRef) target).element = ArraysKt.toList((Object[]) data);
				// Closing the reader also closes the input stream that was passed in.
				reader.close();
				return Unit.INSTANCE;
			}
			default: {
				OutputStream outputStream = (OutputStream) arg;
				Gson mapper = (Gson) ((ShortcutStore) target).gson.getValue();
				List list = (List) argument;
				String json;
				// A null list is written as the JSON literal null, not as an empty array.
				if (list == null) {
					StringWriter writer = new StringWriter();
					try {
						mapper.toJson(JsonNull.INSTANCE, mapper.newJsonWriter(writer));
					} catch (IOException e) {
						throw new JsonIOException(e);
					}
					json = writer.toString();
				} else {
					// The list's runtime class is passed as the serialization type, so no element
					// type is given.
					Class<?> type = list.getClass();
					StringWriter writer = new StringWriter();
					try {
						mapper.toJson(list, type, mapper.newJsonWriter(writer));
					} catch (IOException e) {
						throw new JsonIOException(e);
					}
					json = writer.toString();
				}
				// The JSON is written as UTF-8 bytes; the output stream is neither flushed nor
				// closed here, so that stays with the caller.
				outputStream.write(json.getBytes(Charsets.UTF_8));
				return Unit.INSTANCE;
			}
		}
	}

	// Passes checked exceptions from the stream handlers on without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
