package app.barcode.interactor;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Z_2;

import app.barcode.creator.HistoryAdapter;
import app.charset.CharsetConstants;
import app.collections.ArrayHelper;
import app.core.UnitResult;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineLauncher;
import app.foodanalysis.FoodAnalysisFragment;
import app.velrivex.FlagCheckEmitter;
import app.velrivex.ScanSession;
import app.velrivex.UriTask;
import app.functions.ContentConverter;
import app.history.HistoryFragment;
import app.json.JsonMapper;
import app.json.JsonWriteException;
import app.reference.ObjectHolder;
import app.scan2.ShortcutStore;
import app.text.TagFormatter;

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

/**
 * One converter class for several callbacks; caseId picks what target and argument are and what
 * arg must be.
 */
public final class ViewActionHandler implements ContentConverter {

	public final Object target;
	public final Object argument;
	public final int caseId;

	public ViewActionHandler(Object target, int caseId, Object argument) {
		this.caseId = caseId;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object invoke(Object arg) {
		// rethrow passes on the IOException from the stream cases unchanged, even though invoke
		// does not declare it.
		try {
			return convert(arg);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private Object convert(Object arg) throws IOException {
		switch (caseId) {
			case 0: {
				String key = (String) arg;
				ScanSession session = ((CacheClearViewModel) target).cache;
				UriTask task = new UriTask(key, session, (Uri) argument, 2);
				return Z_2.l(CoroutineDispatchers.background, new FlagCheckEmitter(task, null));
			}
			case 1: {
				View view = (View) arg;
				BankListViewModel viewModel = ((BankListActivity) target).getViewModel();
				Bank bank = (Bank) argument;
				// Runs in the scope that Z_2.i gives for this view model, so it ends with that
				// scope.
				CoroutineLauncher.launch(Z_2.i(viewModel), null, new BankActionCoroutine(viewModel, bank, null), 3);
				return UnitResult.INSTANCE;
			}
			case 2: {
				View view = (View) arg;
				CustomSearchUrlViewModel viewModel = ((CustomSearchUrlListActivity) target).getViewModel();
				CustomUrl customUrl = (CustomUrl) argument;
				CoroutineLauncher.launch(Z_2.i(viewModel), null, new CustomUrlActionCoroutine(viewModel, customUrl, null), 3);
				return UnitResult.INSTANCE;
			}
			case 3: {
				List<String> language = (List<String>) arg;
				FoodBarcodeAnalysis analysis = (FoodBarcodeAnalysis) argument;
				String sales, origins;
				// With no language list, the tags are joined as they are; a null tag list gives
				// null text.
				if (!language.isEmpty()) {
					sales = FoodAnalysisFragment.formatCountryTags(analysis.getSalesCountriesTagsList(), language);
					origins = FoodAnalysisFragment.formatCountryTags(analysis.getOriginsCountriesTagsList(), language);
				} else {
					sales = analysis.getSalesCountriesTagsList() != null
							? TagFormatter.join(analysis.getSalesCountriesTagsList())
							: null;
					origins = analysis.getOriginsCountriesTagsList() != null
							? TagFormatter.join(analysis.getOriginsCountriesTagsList())
							: null;
				}
				FrameLayout salesFrame = (FrameLayout) ((FoodAnalysisFragment) target).binding.salesCountriesFrame;
				String salesHeader = ((FoodAnalysisFragment) target).q(2131886270);
				((FoodAnalysisFragment) target).showLabeledText(salesFrame, salesHeader, sales, null);
				FrameLayout originsFrame = (FrameLayout) ((FoodAnalysisFragment) target).binding.originsCountriesFrame;
				String originsHeader = ((FoodAnalysisFragment) target).q(2131886808);
				((FoodAnalysisFragment) target).showLabeledText(originsFrame, originsHeader, origins, null);
				return UnitResult.INSTANCE;
			}
			case 4: {
				Long time = (Long) arg;
				String formatted = ((HistoryAdapter) argument).dateFormat.format(time);
				((ContentConverter) target).invoke(formatted);
				return UnitResult.INSTANCE;
			}
			case 5: {
				View view = (View) arg;
				HistoryViewModel viewModel = ((HistoryFragment) target).getViewModel();
				// Passes true for ignoreDuplicates.
				viewModel.saveBarcode((Barcode) argument, true);
				return UnitResult.INSTANCE;
			}
			case 6: {
				InputStream inputStream = (InputStream) arg;
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder sb = new StringBuilder();
				char[] buffer = new char[8192];
				int count;
				// read returns -1 only at end of stream, so the whole stream is read in chunks of
				// up to 8192 chars before parsing.
				while ((count = reader.read(buffer)) >= 0) {
					sb.append(buffer, 0, count);
				}
				String result = sb.toString();
				Object data = ((JsonMapper) ((ShortcutStore) argument).lock.getValue()).fromJson(Barcode[].class, result);
				((ObjectHolder) target).value = ArrayHelper.toList((Object[]) data);
				reader.close();
				return UnitResult.INSTANCE;
			}
			default: {
				OutputStream outputStream = (OutputStream) arg;
				JsonMapper mapper = (JsonMapper) ((ShortcutStore) target).lock.getValue();
				List list = (List) argument;
				String json;
				// A null list is written as a JSON null. Otherwise the list's runtime class is the
				// type passed to toJson.
				if (list == null) {
					StringWriter writer = new StringWriter();
					try {
						mapper.writeNull(mapper.newJsonWriter(writer));
					} catch (IOException e) {
						throw new JsonWriteException(e);
					}
					json = writer.toString();
				} else {
					Class<?> type = list.getClass();
					StringWriter writer = new StringWriter();
					try {
						mapper.toJson(list, type, mapper.newJsonWriter(writer));
					} catch (IOException e) {
						throw new JsonWriteException(e);
					}
					json = writer.toString();
				}
				outputStream.write(json.getBytes(CharsetConstants.DEFAULT));
				return UnitResult.INSTANCE;
			}
		}
	}

	// Passes checked exceptions from the stream handlers on without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
