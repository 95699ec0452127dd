/*
 * Fills a Koin module with one group of definitions, picked by the number given at construction,
 * so the same class is invoked once per group. Most definitions hand the scope and parameters to
 * an indexed factory lambda and cast its result to the registered type; a few build their value
 * inline. history() also links three factories into a chain: a new Barcode asks for its
 * ContentType, that asks for a ZXing ParsedResult of the contents, and contentTypeOf turns the two
 * into the type name stored on the barcode.
 */
package app.di

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.api.OpenBeautyFactsApi
import app.api.ImageApi
import app.api.MusicBrainzApi
import app.api.OpenPetFoodFactsApi
import app.api.OpenLibraryApi
import app.api.VelriVexApi
import app.barcode.creator.AztecFormCreatorFragment
import app.barcode.creator.BankForm
import app.barcode.creator.BaseFormCreatorFragment
import app.barcode.creator.CodabarFormCreatorFragment
import app.barcode.creator.Code128FormCreatorFragment
import app.barcode.creator.Code39FormCreatorFragment
import app.barcode.creator.Code93FormCreatorFragment
import app.barcode.creator.ContactForm
import app.barcode.creator.DataMatrixFormCreatorFragment
import app.barcode.creator.Ean13FormCreatorFragment
import app.barcode.creator.Ean8FormCreatorFragment
import app.barcode.creator.EmailFormFragment
import app.barcode.creator.EventFormFragment
import app.barcode.creator.ItfFormCreatorFragment
import app.barcode.creator.Pdf417FormCreatorFragment
import app.barcode.creator.PhoneFormFragment
import app.barcode.creator.SmsFormFragment
import app.barcode.creator.TextFormFragment
import app.barcode.creator.UpcAFormCreatorFragment
import app.barcode.creator.UpcEFormCreatorFragment
import app.barcode.creator.UrlFormFragment
import app.barcode.creator.WifiFormCreatorFragment
import app.barcode.interactor.BankListViewModel
import app.barcode.interactor.CacheClearViewModel
import app.barcode.interactor.CustomSearchUrlViewModel
import app.barcode.interactor.ExportViewModel
import app.barcode.interactor.HistoryViewModel
import app.barcode.interactor.ResultViewModel
import app.barcode.interactor.ScanViewModel
import app.barcode.interactor.SettingsViewModel
import app.barcode2.AppSettings
import app.barcode2.BeepPlayer
import app.barcode2.DatabaseHelper
import app.barcode2.IbanValidator
import app.barcode2.KoinContextHolder
import app.barcode2.ScanHolder
import app.barcode2.VibratorProvider
import app.barcodescanner.dao.BankDao
import app.barcodescanner.dao.BarcodeDao
import app.barcodescanner.dao.CustomUrlDao
import app.barcodescanner.model.ContentType
import app.data.ScanDataSource
import app.datasource.BarcodeDataSource
import app.engine.RenderEngine
import app.entity.BarcodeItem
import app.forms.ListFormFragment
import app.history.TemplatesFragment
import app.history.HistoryFragment
import app.history.ScannerFragment
import app.history.SettingsFragment
import app.actions.BarcodeDetailFragment
import app.render.BitmapRenderer
import app.render.RenderContext
import app.render.SvgRenderer
import app.scan2.FoodLookupWorker
import app.scan2.BarcodeLookupWorker
import app.scan2.PetFoodLookupWorker
import app.scan2.BookLookupWorker
import app.scan2.BitmapSharer
import app.scan2.ContextHolder
import app.scan2.CreateRepositoryHolder
import app.scan2.HistoryRepositoryHolder
import app.scan2.ImageCacheHolder
import app.scan2.ImageStoreHolder
import app.scan2.ImageStorePair
import app.scan2.ScanContextHolder
import app.scan2.ScanShortcutHolder
import app.scan2.ScanStoreHolder
import app.scan2.MusicLookupWorker
import app.scan2.AdditivesLoader
import app.scan2.ShortcutManager
import app.scan2.ShortcutRepositoryHolder
import app.scan2.ShortcutStore
import app.network.RetrofitProvider
import app.shortcut.ShortcutProvider
import app.velrivex.BankListQuery
import app.velrivex.CustomUrlListQuery
import app.velrivex.DaoBundle
import app.velrivex.DelegatingBarcodeDao
import app.velrivex.ResultRepository
import app.velrivex.ScanSession
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.norrolia.barcodescanner.R
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode
import creator.MicroQrFormCreatorFragment
import factories.ConfigurationFactory
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KClass
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import repositories.BarcodeRepository

/**
 * The seven module declarations of [KoinModules], chosen by [kind]: 0 settings and system services,
 * 1 history and scanning, 2 the creator forms and the detail screens, 3 image rendering and sharing,
 * 4 the food taxonomies and the generic barcode table, 5 banks and custom search URLs, 6 the product
 * lookup. The definitions delegate to the merged definition lambdas ([ServiceFactory],
 * [DefinitionFactory], [ViewModelFactory]) where those build the type.
 */
class DefinitionBuilder(@JvmField val kind: Int) : (Module) -> Unit {

	/**
	 * Called with the module under construction; the when below adds exactly one group to it.
	 */
	override fun invoke(module: Module) {
		when (kind) {
			0 -> module.settings()
			1 -> module.history()
			2 -> module.detail()
			3 -> module.sharing()
			4 -> module.export()
			// Any kind other than 0 to 5, negative values included, falls through to premium().
			5 -> module.about()
			else -> module.premium()
		}
	}

	private fun Module.settings() {
		// single builds the instance on first request and then reuses it; factory (as for Date
		// below) builds anew on every request. The index must pick a lambda that builds this type,
		// or the cast throws ClassCastException when the definition is first resolved.
		single { DefinitionFactory(6).invoke(this, it) as AppSettings }
		single { DefinitionFactory(4).invoke(this, it) as VibratorProvider }
		single { DefinitionFactory(11).invoke(this, it) as BeepPlayer }
		single { DefinitionFactory(5).invoke(this, it) as ScanHolder }
		single { DefinitionFactory(9).invoke(this, it) as IbanValidator }
		single { DefinitionFactory(12).invoke(this, it) as KoinContextHolder }
		single { DefinitionFactory(8).invoke(this, it) as ConfigurationFactory }
		// A factory, so each get<Date>() yields a fresh Date; the Barcode factory in history()
		// reads its time as the scan date.
		factory { DefinitionFactory(13).invoke(this, it) as Date }
		factory { DefinitionFactory(14).invoke(this, it) as SimpleDateFormat }
		// A new empty Bundle per request, so no two callers share one instance.
		factory { Bundle() }
		single { androidContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
		// Fetched from the application context, so this singleton never holds a narrower context
		// such as an Activity.
		single { androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
		single { DefinitionFactory(19).invoke(this, it) as ContextHolder }
		// viewModel registers a ViewModel, which Koin's Android helpers keep in the owner's
		// ViewModelStore instead of building a new one per request.
		viewModel { ViewModelFactory(15).invoke(this, it) as SettingsViewModel }
		single { ViewModelFactory(25).invoke(this, it) as ShortcutProvider }
		single { DefinitionFactory(23).invoke(this, it) as ShortcutManager }
		factory { ServiceFactory(11).invoke(this, it) as SettingsFragment }
	}

	private fun Module.history() {
		// The database helper is a single, and the three DAOs and the data source below are read
		// from it, so they all sit on one database.
		single { DefinitionFactory(7).invoke(this, it) as DatabaseHelper }
		single { get<DatabaseHelper>().barcodeDao }
		single { get<DatabaseHelper>().bankDao }
		single { get<DatabaseHelper>().customUrlDao }
		// Declared with the interface as its type, so callers must ask for BarcodeDataSource, not
		// the concrete class.
		single<BarcodeDataSource> { get<DatabaseHelper>().barcodeDataSource }
		single { ViewModelFactory(24).invoke(this, it) as ScanDataSource }
		single { DefinitionFactory(22).invoke(this, it) as ShortcutStore }
		single { DefinitionFactory(28).invoke(this, it) as ImageStoreHolder }
		// Written fully qualified because repositories.BarcodeRepository is imported under the
		// same simple name and registered in export().
		factory { ViewModelFactory(4).invoke(this, it) as app.velrivex.BarcodeRepository }
		viewModel { ViewModelFactory(11).invoke(this, it) as HistoryViewModel }
		// A scanned or created code: the type is found from the contents, the name starts empty.
		factory { (contents: String, formatName: String, errorCorrectionLevel: BarcodeItem) ->
			val barcode = Barcode(contents, formatName, get<Date>().time, ContentType.TEXT.name, errorCorrectionLevel.name, "")
			// The barcode is built first with TEXT as a placeholder because the ContentType
			// factory needs the barcode itself; resolving it runs the factory below, which in turn
			// resolves a ParsedResult from the contents and format.
			barcode.type = get<ContentType> { parametersOf(barcode) }.name
			barcode
		}
		// The ParsedResult is resolved with the barcode's contents and format as parameters, which
		// selects the factory on the next line by its result type.
		factory { (barcode: Barcode) -> contentTypeOf(barcode, get { parametersOf(barcode.contents, barcode.barcodeFormat) }) }
		// ZXing parses only the text, so raw bytes and result points are passed as null; when no
		// parser matches, it returns a plain text result, so contentTypeOf always gets a type.
		factory { (contents: String, format: BarcodeFormat) -> ResultParser.parseResult(Result(contents, null, null, format)) }
		// Both level factories return BarcodeItem, so each needs its own name and callers must use
		// that name; a null or unknown string gives NONE.
		factory(named("koinNamedErrorCorrectionLevelByString")) { (level: String?) -> BarcodeItem.fromName(level) }
		// With no metadata map, or no ERROR_CORRECTION_LEVEL entry in it, the string is null and
		// the level is NONE; a value reported as "M" gives M, and any name not among the constants
		// gives NONE.
		factory(named("koinNamedErrorCorrectionLevelByResult")) { (result: Result) ->
			BarcodeItem.fromName(result.resultMetadata?.get(ResultMetadataType.ERROR_CORRECTION_LEVEL)?.toString())
		}
		// Screens are factories, so each request gets a new fragment instance rather than one
		// already attached elsewhere.
		factory { ScannerFragment() }
		factory { HistoryFragment() }
	}

	private fun Module.detail() {
		// Form screens follow the same pattern: some come from indexed ServiceFactory or
		// DefinitionFactory lambdas, the rest from plain constructors, and each cast must match
		// what its index builds.
		factory { ServiceFactory(7).invoke(this, it) as BaseFormCreatorFragment }
		factory { ServiceFactory(8).invoke(this, it) as KClass<*> }
		factory { ServiceFactory(9).invoke(this, it) as BarcodeDetailFragment }
		factory { ServiceFactory(10).invoke(this, it) as TemplatesFragment }
		factory { ServiceFactory(12).invoke(this, it) as AztecFormCreatorFragment }
		factory { ServiceFactory(13).invoke(this, it) as CodabarFormCreatorFragment }
		factory { DefinitionFactory(0).invoke(this, it) as Code39FormCreatorFragment }
		factory { DefinitionFactory(1).invoke(this, it) as Code93FormCreatorFragment }
		factory { DefinitionFactory(2).invoke(this, it) as Code128FormCreatorFragment }
		factory { DefinitionFactory(3).invoke(this, it) as DataMatrixFormCreatorFragment }
		factory { Ean8FormCreatorFragment() }
		factory { Ean13FormCreatorFragment() }
		factory { ItfFormCreatorFragment() }
		factory { Pdf417FormCreatorFragment() }
		factory { EventFormFragment() }
		factory { ListFormFragment() }
		factory { BankForm() }
		factory { ContactForm() }
		factory { MicroQrFormCreatorFragment() }
		factory { EmailFormFragment() }
		factory { ServiceFactory(0).invoke(this, it) as PhoneFormFragment }
		factory { ServiceFactory(1).invoke(this, it) as SmsFormFragment }
		factory { ServiceFactory(2).invoke(this, it) as TextFormFragment }
		factory { ServiceFactory(3).invoke(this, it) as UrlFormFragment }
		factory { ServiceFactory(4).invoke(this, it) as WifiFormCreatorFragment }
		factory { ServiceFactory(5).invoke(this, it) as UpcAFormCreatorFragment }
		factory { ServiceFactory(6).invoke(this, it) as UpcEFormCreatorFragment }
	}

	private fun Module.sharing() {
		// The rendering pieces are singles, so every screen shares one engine, one bitmap renderer
		// and one SVG renderer.
		single { ViewModelFactory(20).invoke(this, it) as RenderEngine }
		single { ViewModelFactory(21).invoke(this, it) as BitmapRenderer }
		single { ViewModelFactory(22).invoke(this, it) as SvgRenderer }
		single { ViewModelFactory(23).invoke(this, it) as RenderContext }
		single { DefinitionFactory(20).invoke(this, it) as ImageStorePair }
		single { DefinitionFactory(21).invoke(this, it) as BitmapSharer }
		// ScanSession is a factory: each request gets a new session.
		factory { ViewModelFactory(8).invoke(this, it) as ScanSession }
		viewModel { ViewModelFactory(16).invoke(this, it) as CacheClearViewModel }
	}

	private fun Module.export() {
		// The imported repositories.BarcodeRepository, a different type from the one registered in
		// history().
		single { ViewModelFactory(19).invoke(this, it) as BarcodeRepository }
		single { ViewModelFactory(1).invoke(this, it) as CreateRepositoryHolder }
		single { ViewModelFactory(2).invoke(this, it) as ShortcutRepositoryHolder }
		single { DefinitionFactory(15).invoke(this, it) as ScanContextHolder }
		single { DefinitionFactory(16).invoke(this, it) as AdditivesLoader }
		single { DefinitionFactory(17).invoke(this, it) as ScanShortcutHolder }
		single { DefinitionFactory(18).invoke(this, it) as HistoryRepositoryHolder }
		factory { ViewModelFactory(7).invoke(this, it) as DaoBundle }
		viewModel { ViewModelFactory(14).invoke(this, it) as ExportViewModel }
		factory { ViewModelFactory(9).invoke(this, it) as DelegatingBarcodeDao }
		viewModel { ViewModelFactory(17).invoke(this, it) as ScanViewModel }
	}

	private fun Module.about() {
		single { ViewModelFactory(0).invoke(this, it) as ImageCacheHolder }
		factory { ViewModelFactory(6).invoke(this, it) as BankListQuery }
		viewModel { ViewModelFactory(13).invoke(this, it) as BankListViewModel }
		single { DefinitionFactory(29).invoke(this, it) as ScanStoreHolder }
		factory { ViewModelFactory(5).invoke(this, it) as CustomUrlListQuery }
		viewModel { ViewModelFactory(12).invoke(this, it) as CustomSearchUrlViewModel }
	}

	private fun Module.premium() {
		// The lookup APIs and workers are singles, built once per Koin container and shared by
		// every lookup.
		single { ViewModelFactory(18).invoke(this, it) as VelriVexApi }
		single { ViewModelFactory(26).invoke(this, it) as OpenBeautyFactsApi }
		single { ViewModelFactory(27).invoke(this, it) as OpenPetFoodFactsApi }
		single { ViewModelFactory(28).invoke(this, it) as MusicBrainzApi }
		single { ViewModelFactory(29).invoke(this, it) as ImageApi }
		// Built inline, unlike the other APIs: RetrofitProvider makes a client for the base URL
		// read from a string resource, and Retrofit's create() returns an implementation of
		// OpenLibraryApi.
		single { RetrofitProvider.build(androidContext(), androidContext().getString(R.string.base_url_open_library)).create(OpenLibraryApi::class.java) }
		single { DefinitionFactory(10).invoke(this, it) as FoodLookupWorker }
		single { DefinitionFactory(24).invoke(this, it) as BarcodeLookupWorker }
		single { DefinitionFactory(25).invoke(this, it) as PetFoodLookupWorker }
		single { DefinitionFactory(26).invoke(this, it) as MusicLookupWorker }
		single { DefinitionFactory(27).invoke(this, it) as BookLookupWorker }
		factory { ViewModelFactory(3).invoke(this, it) as ResultRepository }
		viewModel { ViewModelFactory(10).invoke(this, it) as ResultViewModel }
	}

	/**
	 * The kind of contents a code holds. Retail product codes are looked up as food, ISBNs as books;
	 * any other code goes by what ZXing parses from its contents.
	 */
	private fun contentTypeOf(barcode: Barcode, parsedResult: ParsedResult): ContentType {
		val contents = barcode.contents
		// Product formats are decided before the parsed type, so ZXing's PRODUCT or ISBN parse
		// never applies to them.
		if (barcode.is1DProductBarcodeFormat()) {
			// 978 and 979 are the ISBN prefixes of EAN-13: "9780306406157" gives BOOK,
			// "4006381333931" gives FOOD; every other product format always gives FOOD.
			val isIsbn = barcode.barcodeFormat == BarcodeFormat.EAN_13 && (contents.startsWith("978") || contents.startsWith("979"))
			return if (isIsbn) ContentType.BOOK else ContentType.FOOD
		}
		// The TEXT case accepts the BCD tag line ended by either \n or \r\n; parsed types with no
		// case here, such as VIN, give UNKNOWN.
		return when (parsedResult.type) {
			ParsedResultType.ADDRESSBOOK -> ContentType.CONTACT
			ParsedResultType.EMAIL_ADDRESS -> ContentType.MAIL
			ParsedResultType.PRODUCT -> ContentType.FOOD
			ParsedResultType.URI -> if (contents.startsWith("market://")) ContentType.APPLICATION else ContentType.URL
			ParsedResultType.GEO -> ContentType.LOCATION
			ParsedResultType.TEL -> ContentType.PHONE
			ParsedResultType.SMS -> ContentType.SMS
			ParsedResultType.CALENDAR -> ContentType.AGENDA
			ParsedResultType.WIFI -> ContentType.WIFI
			ParsedResultType.ISBN -> ContentType.BOOK
			// An EPC credit-transfer payload (the bank form) starts with the service tag "BCD".
			ParsedResultType.TEXT -> if (contents.startsWith("BCD\n") || contents.startsWith("BCD\r\n")) ContentType.BANK else ContentType.TEXT
			else -> ContentType.UNKNOWN
		}
	}
}
