/*
 * Turns a source object and an integer selector into one value built on demand. invoke casts
 * source to the class its case expects and returns a view binding, a clipboard service, a Koin
 * parameter holder or a ResultDispatcher. Each binding case inflates a layout from the source
 * activity's layoutInflater, looks up child views by ID through requireChild, and passes the views
 * it keeps to the generated binding class. requireChild and missingView make an absent required
 * view throw a NullPointerException naming the resource, so a layout that no longer matches the
 * code fails while the binding is being built. The factory holds no state beyond its two fields.
 */
package app.barcode.ui

import androidx.viewbinding.ViewBindings
import app.barcode.creator.AztecFormCreatorFragment
import app.barcode.creator.CodabarFormCreatorFragment
import app.barcode.creator.Code128FormCreatorFragment
import app.barcode.creator.Code39FormCreatorFragment
import app.barcode.creator.Code93FormCreatorFragment
import app.barcode.creator.DataMatrixFormCreatorFragment
import app.barcode.creator.Ean13FormCreatorFragment
import app.barcode.creator.Ean8FormCreatorFragment
import app.barcode.creator.EmailFormFragment
import app.barcode.creator.ItfFormCreatorFragment
import app.barcode.creator.Pdf417FormCreatorFragment
import app.barcode.creator.PhoneFormFragment
import app.barcode.creator.QrCodeFormCreatorFragment
import app.barcode.creator.TextFormFragment
import app.barcode.handlers.BaseCropActivity
import app.barcode.handlers.ResultDispatcher
import com.canhub.cropper.CropImageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigationrail.NavigationRailView
import com.google.android.material.textfield.TextInputEditText
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis
import com.norrolia.barcodescanner.presentation.customView.ActivityLayout
import com.norrolia.barcodescanner.presentation.customView.CustomTextInputLayout
import com.norrolia.barcodescanner.presentation.views.activities.AboutApisActivity
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeScanOnlyActivity
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlCreatorActivity
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity
import com.norrolia.barcodescanner.presentation.views.activities.ImageFullScreenActivity
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity
import com.norrolia.barcodescanner.presentation.views.activities.ShortcutsActivity
import com.norrolia.barcodescanner.presentation.views.activities.VeggieActivity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.barcode.model.BarcodeFormat
import app.barcodescanner.model.ContentType
import org.koin.core.parameter.parametersOf
import app.barcode.databinding.ActivityAboutApisBinding
import app.barcode.databinding.ActivityBankListBinding
import app.barcode.databinding.ActivityBarcodeAnalysisBinding
import app.barcode.databinding.ActivityCropBinding
import app.barcode.databinding.ActivityBarcodeScanOnlyBinding
import app.barcode.databinding.ActivityCustomSearchUrlCreatorBinding
import app.barcode.databinding.ActivityCustomSearchUrlListBinding
import app.barcode.databinding.ActivityImageFullScreenBinding
import app.barcode.databinding.ActivityMainBinding
import app.barcode.databinding.ActivityShortcutsBinding
import app.barcode.databinding.ActivityVeggieBinding

/** Builds the value selected by [type] (view bindings, services, dependencies) from [source]. */
class ViewBindingFactory(@JvmField val source: Any, @JvmField val type: Int) : () -> Any {
	/**
	 * The result depends on type alone. If source is the wrong class for the chosen case, the cast
	 * throws ClassCastException before any other work. Nothing is cached, so layout cases inflate
	 * a new view tree on every call.
	 */
	override fun invoke(): Any = when (type) {
		// A null result would fail the non-null cast instead of being returned.
		0 -> (source as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// Many lookups here keep no reference. They still matter, because requireChild throws when
		// a view is absent, so every listed ID must exist in the inflated layout. Only the root
		// and two text views reach the binding, and the root fills both of its first two
		// parameters.
		1 -> {
			// With a null root and attachToRoot false, inflate returns the tree with no parent.
			// Nothing in this method attaches it.
			val view = (source as AboutApisActivity).layoutInflater.inflate(2131492892, null, false)
			view.requireChild<TextView>(2131296328)
			view.requireChild<RelativeLayout>(2131296329)
			view.requireChild<TextView>(2131296330)
			// The root itself must be an ActivityLayout. This cast runs only after the three
			// lookups above it have passed, and another root class throws ClassCastException here.
			val layout = view as ActivityLayout
			val foodFactsTextView = view.requireChild<TextView>(2131296332)
			view.requireChild<RelativeLayout>(2131296333)
			view.requireChild<TextView>(2131296334)
			view.requireChild<TextView>(2131296335)
			view.requireChild<RelativeLayout>(2131296336)
			view.requireChild<TextView>(2131296337)
			view.requireChild<RelativeLayout>(2131296338)
			view.requireChild<TextView>(2131296339)
			view.requireChild<RelativeLayout>(2131296340)
			view.requireChild<TextView>(2131296341)
			val musicBrainzTextView = view.requireChild<TextView>(2131296342)
			view.requireChild<RelativeLayout>(2131296343)
			view.requireChild<TextView>(2131296344)
			view.requireChild<TextView>(2131296345)
			view.requireChild<TextView>(2131296346)
			view.requireChild<TextView>(2131296347)
			view.requireChild<RelativeLayout>(2131296348)
			view.requireChild<TextView>(2131296349)
			view.requireChild<TextView>(2131296350)
			view.requireChild<TextView>(2131296351)
			view.requireChild<TextView>(2131296352)
			view.requireChild<TextView>(2131296353)
			view.requireChild<RelativeLayout>(2131296354)
			view.requireChild<TextView>(2131296355)
			view.requireChild<TextView>(2131296356)
			view.requireChild<RelativeLayout>(2131296357)
			view.requireChild<TextView>(2131296358)
			ActivityAboutApisBinding(layout, layout, foodFactsTextView, musicBrainzTextView)
		}
		2 -> {
			val view = (source as BankListActivity).layoutInflater.inflate(2131492893, null, false)
			val layout = view as ActivityLayout
			val textView = view.requireChild<TextView>(2131296360)
			val recyclerView = view.requireChild<RecyclerView>(2131296361)
			ActivityBankListBinding(layout, layout, textView, recyclerView)
		}
		// Here the root is a FrameLayout and the ActivityLayout is a child found by ID. The
		// binding's first two arguments are therefore different views, unlike the cases that pass
		// one root twice.
		3 -> {
			val view = (source as BarcodeAnalysisActivity).layoutInflater.inflate(2131492894, null, false)
			val layout = view.requireChild<ActivityLayout>(2131296362)
			val frameLayout = view.requireChild<FrameLayout>(2131296363)
			val progressBar = view.requireChild<ProgressBar>(2131296364)
			ActivityBarcodeAnalysisBinding(view as FrameLayout, layout, frameLayout, progressBar)
		}
		// Returns a Koin parameter holder, not a binding, with the format as its only value.
		4 -> parametersOf(source as BarcodeFormat)
		5 -> {
			val view = (source as BaseCropActivity).layoutInflater.inflate(2131492897, null, false)
			val cropImageView = view.requireChild<CropImageView>(2131296376)
			val toolbar = view.requireChild<MaterialToolbar>(2131296377)
			// The RelativeLayout cast on the root is checked only after both child lookups
			// succeed.
			ActivityCropBinding(view as RelativeLayout, cropImageView, toolbar)
		}
		6 -> {
			val view = (source as BarcodeScanOnlyActivity).layoutInflater.inflate(2131492898, null, false)
			val frameLayout = view.requireChild<FrameLayout>(2131296378)
			val layout = view as ActivityLayout
			// The root fills both the first and third binding parameters, with the frame between
			// them.
			ActivityBarcodeScanOnlyBinding(layout, frameLayout, layout)
		}
		7 -> {
			// Seven lookups in this case only check that a view is present. The binding receives
			// the root twice, then the title, help and example text views, then the name and URL
			// edit fields, in the order the constructor declares them.
			val view = (source as CustomSearchUrlCreatorActivity).layoutInflater.inflate(2131492899, null, false)
			val layout = view as ActivityLayout
			val titleTextView = view.requireChild<TextView>(2131296381)
			view.requireChild<RelativeLayout>(2131296382)
			val helpTextView = view.requireChild<TextView>(2131296383)
			view.requireChild<TextView>(2131296384)
			view.requireChild<ImageView>(2131296385)
			val exampleTextView = view.requireChild<TextView>(2131296386)
			view.requireChild<TextView>(2131296387)
			val nameEditText = view.requireChild<TextInputEditText>(2131296388)
			view.requireChild<CustomTextInputLayout>(2131296389)
			val urlEditText = view.requireChild<TextInputEditText>(2131296390)
			view.requireChild<CustomTextInputLayout>(2131296391)
			ActivityCustomSearchUrlCreatorBinding(
				layout, layout, titleTextView, helpTextView, exampleTextView,
				nameEditText, urlEditText
			)
		}
		8 -> {
			val view = (source as CustomSearchUrlListActivity).layoutInflater.inflate(2131492900, null, false)
			val layout = view as ActivityLayout
			val textView = view.requireChild<TextView>(2131296393)
			val recyclerView = view.requireChild<RecyclerView>(2131296394)
			ActivityCustomSearchUrlListBinding(layout, layout, textView, recyclerView)
		}
		9 -> {
			val view = (source as ImageFullScreenActivity).layoutInflater.inflate(2131492901, null, false)
			val imageView = view.requireChild<ImageView>(2131296395)
			val toolbar = view.requireChild<MaterialToolbar>(2131296396)
			ActivityImageFullScreenBinding(view as FrameLayout, imageView, toolbar)
		}
		10 -> {
			val view = (source as MainActivity).layoutInflater.inflate(2131492902, null, false)
			val layout = view.requireChild<ActivityLayout>(2131296397)
			// The root is passed as a plain View, so unlike the other binding cases this layout's
			// root class is not checked.
			val contentFrame = view.requireChild<FrameLayout>(2131296398)
			// These views exist only in some layout variants.
			val bottomNavigation = ViewBindings.findChildViewById<View>(view, 2131296399) as BottomNavigationView?
			val navigationRail = ViewBindings.findChildViewById<View>(view, 2131296400) as NavigationRailView?
			val snackbarAnchor = ViewBindings.findChildViewById<View>(view, 2131296409) as FrameLayout?
			ActivityMainBinding(view, layout, contentFrame, bottomNavigation, navigationRail, snackbarAnchor)
		}
		11 -> {
			val view = (source as ShortcutsActivity).layoutInflater.inflate(2131492903, null, false)
			val layout = view as ActivityLayout
			val recyclerView = view.requireChild<RecyclerView>(2131296402)
			// This lookup only enforces presence. The binding keeps the root twice and the list.
			view.requireChild<TextView>(2131296403)
			ActivityShortcutsBinding(layout, layout, recyclerView)
		}
		12 -> {
			val view = (source as VeggieActivity).layoutInflater.inflate(2131492904, null, false)
			val layout = view as ActivityLayout
			// Presence check only. The scroll view, the second text view and the list are what the
			// binding holds.
			view.requireChild<TextView>(2131296405)
			val scrollView = view.requireChild<NestedScrollView>(2131296406)
			val textView = view.requireChild<TextView>(2131296407)
			val recyclerView = view.requireChild<RecyclerView>(2131296408)
			ActivityVeggieBinding(layout, layout, scrollView, textView, recyclerView)
		}
		// Wraps the content type alone in a parameter holder.
		13 -> parametersOf(source as ContentType)
		15 -> {
			// The holder gets the barcode's contents followed by its format, not the analysis
			// object. A consumer that reads parameters by position sees them in that order.
			val analysis = source as BarcodeAnalysis
			parametersOf(analysis.barcode.contents, analysis.barcode.barcodeFormat)
		}
		// Each form's content checker: the cast must be the class that ResultDispatcher's kind
		// (the second argument) casts its target to. Keep the pairing when adding or reordering
		// cases.
		16 -> ResultDispatcher(source as QrCodeFormCreatorFragment, 7)
		17 -> ResultDispatcher(source as AztecFormCreatorFragment, 8)
		18 -> ResultDispatcher(source as CodabarFormCreatorFragment, 9)
		19 -> ResultDispatcher(source as Code128FormCreatorFragment, 10)
		20 -> ResultDispatcher(source as Code39FormCreatorFragment, 11)
		21 -> ResultDispatcher(source as Code93FormCreatorFragment, 12)
		22 -> ResultDispatcher(source as DataMatrixFormCreatorFragment, 13)
		23 -> ResultDispatcher(source as Ean13FormCreatorFragment, 14)
		24 -> ResultDispatcher(source as Ean8FormCreatorFragment, 15)
		25 -> ResultDispatcher(source as ItfFormCreatorFragment, 16)
		26 -> ResultDispatcher(source as Pdf417FormCreatorFragment, 17)
		// The kind numbers run 7 to 17 and then 19 to 21. They are passed through unchanged, so
		// what counts is that each number stays paired with its cast.
		27 -> ResultDispatcher(source as TextFormFragment, 19)
		// Any type not matched above, such as 14, values above 28 or negatives, falls to the final
		// branch. That branch throws ClassCastException unless source is a PhoneFormFragment.
		28 -> ResultDispatcher(source as EmailFormFragment, 20)
		else -> ResultDispatcher(source as PhoneFormFragment, 21)
	}

	/** Returns the child view with [id], or throws if the layout lacks it. */
	private inline fun <reified T : View> View.requireChild(id: Int): T =
		ViewBindings.findChildViewById<View>(this, id) as T? ?: missingView(this, id)

	/**
	 * Resolves the ID to its resource name for the message. getResourceName throws
	 * Resources.NotFoundException for an ID these resources do not know, and that exception would
	 * surface in place of the NullPointerException. The Nothing return type lets requireChild use
	 * this call after the elvis operator while still returning T.
	 */
	private fun missingView(view: View, id: Int): Nothing {
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
