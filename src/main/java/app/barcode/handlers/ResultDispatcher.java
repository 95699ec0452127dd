/*
 * Runs one of thirty jobs behind a single Function1, chosen by the integer kind given at
 * construction. The jobs are: refreshing list screens from an emitted list, driving the barcode
 * analysis screen from an AnalysisState, and closing the form creator on back press. Others sync a
 * navigation selection or slider, encode or validate form text through the fragment's AppSettings,
 * configure Koin at startup, or write CSV or plain text to an OutputStream. The value passed to
 * invoke and the stored target are both cast to the types that kind expects, so whoever builds an
 * instance must pair kind and target correctly. Nothing is checked until the call.
 */
package app.barcode.handlers;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

import app.adapters.LabelListAdapter;
import app.analysis.book.BookAnalysisFragment;
import app.analysis.food.FoodAnalysisFragment;
import app.analysis.music.MusicAnalysisFragment;
import app.barcode2.AppSettings;
import app.barcode2.CodeEncoderSupplier;
import app.binding.ProgressLayoutBinding;
import app.food.FoodLabelsBinding;
import app.di.KoinModules;
import app.food.FoodLabelsFragment;
import app.barcode.creator.AztecFormCreatorFragment;
import app.barcode.creator.CodabarFormCreatorFragment;
import app.barcode.creator.Code128FormCreatorFragment;
import app.barcode.creator.Code39FormCreatorFragment;
import app.barcode.creator.Code93FormCreatorFragment;
import app.barcode.creator.DataMatrixFormCreatorFragment;
import app.barcode.creator.Ean13FormCreatorFragment;
import app.barcode.creator.Ean8FormCreatorFragment;
import app.barcode.creator.EmailFormFragment;
import app.barcode.creator.ItfFormCreatorFragment;
import app.forms.ListFormFragment;
import app.barcode.creator.Pdf417FormCreatorFragment;
import app.barcode.creator.PhoneFormFragment;
import app.barcode.creator.QrCodeFormCreatorFragment;
import app.barcode.creator.SmsFormFragment;
import app.barcode.creator.TextFormFragment;
import app.barcode.creator.UpcAFormCreatorFragment;
import app.barcode.creator.UpcEFormCreatorFragment;
import app.barcode.creator.UrlFormFragment;
import app.barcode.creator.BaseFormCreatorFragment;
import app.list.MultiItemAdapter;
import app.list.banks.BankItem;
import app.list.urls.CustomUrlItem;
import app.model.Label;
import app.state.AnalysisFailure;
import app.state.AnalysisLoading;
import app.state.AnalysisState;
import app.state.AnalysisSuccess;
import app.status.ResultStatus;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.slider.Slider;
import com.norrolia.barcodescanner.QRScanApplication;
import com.norrolia.barcodescanner.domain.entity.analysis.BarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.BookBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.FoodBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.MusicBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.analysis.UnknownProductBarcodeAnalysis;
import com.norrolia.barcodescanner.domain.entity.bank.Bank;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;
import com.norrolia.barcodescanner.domain.entity.customUrl.CustomUrl;
import com.norrolia.barcodescanner.presentation.views.activities.BankListActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeAnalysisActivity;
import com.norrolia.barcodescanner.presentation.views.activities.BarcodeFormCreatorActivity;
import com.norrolia.barcodescanner.presentation.views.activities.CustomSearchUrlListActivity;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Callback whose behavior is fixed by kind at construction. The target must be the type that kind
 * casts it to, or the cast inside invoke throws ClassCastException. Any kind above 28, or a negative
 * one, takes the default branch and needs a String target.
 */
public final class ResultDispatcher implements Function1 {
    /**
     * Fixed for the life of the instance, so every call to invoke on one ResultDispatcher does the
     * same job.
     */
    public final int kind;
    /**
     * The object the chosen branch works on. It is an activity, fragment, view, application, a
     * List of Barcode for kind 28, or the String for the default branch.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing is validated here, so a mismatched pair only
     * fails when invoke runs.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit.INSTANCE for the kinds that update views or write streams, the encoder result for
     * the barcode form kinds, and a message String or null for the text validators.
     */
    @Override
    public final Object invoke(Object value) {
        // One try wraps every branch, so the OutputStream writes in kind 28 and the default branch
        // can throw IOException from a method that declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0: value is the list of Bank emitted for the bank list screen.
                    List list = (List) value;
                    BankListActivity bankListActivity = (BankListActivity) this.target;
                    // The activity's item list is emptied first. The adapter's items field is then
                    // replaced wholesale with a new list, not appended to.
                    bankListActivity.getItems().clear();
                    // A null list throws NullPointerException here, after the activity's items
                    // were cleared but before the adapter changes.
                    Intrinsics.checkNotNull(list);
                    MultiItemAdapter multiItemAdapter = bankListActivity.adapter;
                    // Acts as a null check: a missing adapter throws NullPointerException before
                    // any items are built.
                    multiItemAdapter.getClass();
                    List<Bank> list2 = list;
                    // collectionSizeOrDefault uses the list's size as the initial capacity,
                    // falling back to 10 only for a non-Collection iterable. Three banks give an
                    // ArrayList of capacity 3 holding three BankItem wrappers in the same order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (Bank bank : list2) {
                        arrayList.add(new BankItem(bank));
                    }
                    multiItemAdapter.items = arrayList;
                    // A full refresh rebinds every row, since the whole list was replaced.
                    multiItemAdapter.notifyDataSetChanged();
                    // The choice follows the incoming list, so exactly one of emptyView and
                    // listView is visible.
                    if (list.isEmpty()) {
                        bankListActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
                        bankListActivity.getBinding().listView.setVisibility(View.GONE);
                    } else {
                        bankListActivity.getBinding().emptyView.setVisibility(View.GONE);
                        bankListActivity.getBinding().listView.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                case 1:
                    // Kind 1: loading shows the progress view, and each other state hides it
                    // before acting.
                    AnalysisState analysisState = (AnalysisState) value;
                    boolean loading = analysisState instanceof AnalysisLoading;
                    BarcodeAnalysisActivity barcodeAnalysisActivity = (BarcodeAnalysisActivity) this.target;
                    if (loading) {
                        // While loading, nothing else on screen changes; the next non-loading
                        // state hides the progress view again.
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(View.VISIBLE);
                    } else if (analysisState instanceof AnalysisFailure) {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(View.GONE);
                        AnalysisFailure analysisFailure = (AnalysisFailure) analysisState;
                        // A failure may already carry an UnknownProductBarcodeAnalysis, which is
                        // then shown unchanged.
                        Object failedAnalysis = analysisFailure.analysis;
                        UnknownProductBarcodeAnalysis unknownProductBarcodeAnalysis = null;
                        Object carriedAnalysis;
                        if (failedAnalysis instanceof UnknownProductBarcodeAnalysis) {
                            unknownProductBarcodeAnalysis = (UnknownProductBarcodeAnalysis) failedAnalysis;
                            carriedAnalysis = unknownProductBarcodeAnalysis;
                        } else {
                            carriedAnalysis = null;
                        }
                        // Otherwise the carried analysis must be a BarcodeAnalysis. A new
                        // unknown-product analysis is built from its barcode and source, with
                        // status ERROR and the reason's toString as its message.
                        if (carriedAnalysis == null) {
                            unknownProductBarcodeAnalysis = new UnknownProductBarcodeAnalysis(((BarcodeAnalysis) failedAnalysis).getBarcode(), ResultStatus.ERROR, analysisFailure.reason.toString(), ((BarcodeAnalysis) analysisFailure.analysis).getSource());
                        }
                        barcodeAnalysisActivity.showUnknownProduct(unknownProductBarcodeAnalysis);
                    } else if (analysisState instanceof AnalysisSuccess) {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(View.GONE);
                        // Success branches on the analysis subtype. Food, music and book each
                        // apply the analysis to the activity, then hand it to a new fragment under
                        // the key barcodeAnalysisKey.
                        BarcodeAnalysis barcodeAnalysis = (BarcodeAnalysis) ((AnalysisSuccess) analysisState).analysis;
                        if (barcodeAnalysis instanceof FoodBarcodeAnalysis) {
                            FoodBarcodeAnalysis foodBarcodeAnalysis = (FoodBarcodeAnalysis) barcodeAnalysis;
                            // Only the food branch recolours the app bar, using the colour the
                            // theme gives for colorBackground.
                            View appBarLayout = barcodeAnalysisActivity.getBinding().headerView.getAppBarLayout();
                            TypedValue typedValue = new TypedValue();
                            barcodeAnalysisActivity.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
                            int colorRes = typedValue.resourceId;
                            // resourceId is 0 when the theme attribute holds a direct value rather
                            // than a reference, and then data is the colour itself.
                            appBarLayout.setBackgroundColor(colorRes == 0 ? typedValue.data : ContextCompat.getColor(barcodeAnalysisActivity, colorRes));
                            barcodeAnalysisActivity.applyAnalysis(foodBarcodeAnalysis);
                            FoodAnalysisFragment foodAnalysisFragment = new FoodAnalysisFragment();
                            // The argument Bundle is resolved from the fragment's own Koin scope
                            // by its Kotlin class, with no qualifier and no parameters.
                            Bundle bundle = (Bundle) AndroidKoinScopeExtKt.getKoinScope(foodAnalysisFragment).get(Reflection.getOrCreateKotlinClass(Bundle.class), null, null);
                            bundle.putSerializable("barcodeAnalysisKey", foodBarcodeAnalysis);
                            // Arguments are set before showAnalysisFragment, so they are in place
                            // when the fragment is shown.
                            foodAnalysisFragment.setArguments(bundle);
                            barcodeAnalysisActivity.showAnalysisFragment(foodAnalysisFragment, foodBarcodeAnalysis);
                        } else if (barcodeAnalysis instanceof MusicBarcodeAnalysis) {
                            MusicBarcodeAnalysis musicBarcodeAnalysis = (MusicBarcodeAnalysis) barcodeAnalysis;
                            barcodeAnalysisActivity.applyAnalysis(musicBarcodeAnalysis);
                            MusicAnalysisFragment musicAnalysisFragment = new MusicAnalysisFragment();
                            Bundle bundle2 = (Bundle) AndroidKoinScopeExtKt.getKoinScope(musicAnalysisFragment).get(Reflection.getOrCreateKotlinClass(Bundle.class), null, null);
                            bundle2.putSerializable("barcodeAnalysisKey", musicBarcodeAnalysis);
                            musicAnalysisFragment.setArguments(bundle2);
                            barcodeAnalysisActivity.showAnalysisFragment(musicAnalysisFragment, musicBarcodeAnalysis);
                        } else if (barcodeAnalysis instanceof BookBarcodeAnalysis) {
                            BookBarcodeAnalysis bookBarcodeAnalysis = (BookBarcodeAnalysis) barcodeAnalysis;
                            barcodeAnalysisActivity.applyAnalysis(bookBarcodeAnalysis);
                            BookAnalysisFragment bookAnalysisFragment = new BookAnalysisFragment();
                            Bundle bundle3 = (Bundle) AndroidKoinScopeExtKt.getKoinScope(bookAnalysisFragment).get(Reflection.getOrCreateKotlinClass(Bundle.class), null, null);
                            bundle3.putSerializable("barcodeAnalysisKey", bookBarcodeAnalysis);
                            bookAnalysisFragment.setArguments(bundle3);
                            barcodeAnalysisActivity.showAnalysisFragment(bookAnalysisFragment, bookBarcodeAnalysis);
                        } else {
                            // For any other subtype, an existing UnknownProductBarcodeAnalysis is
                            // shown unchanged. Otherwise one is built from the barcode and source
                            // with status NO_RESULT and, unlike the failure case, no message.
                            barcodeAnalysisActivity.showUnknownProduct(barcodeAnalysis instanceof UnknownProductBarcodeAnalysis ? (UnknownProductBarcodeAnalysis) barcodeAnalysis : new UnknownProductBarcodeAnalysis(barcodeAnalysis.getBarcode(), ResultStatus.NO_RESULT, ((BarcodeAnalysis) ((AnalysisSuccess) analysisState).analysis).getSource()));
                        }
                    } else {
                        // A state that is neither loading, failure nor success only hides the
                        // progress view.
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Kind 2 is the body of a back-press callback added through addCallback. Value
                    // is the callback itself and is only null-checked.
                    OnBackPressedCallback backCallbackScope = (OnBackPressedCallback) value;
                    Intrinsics.checkNotNullParameter(backCallbackScope, "$this$addCallback");
                    final BarcodeFormCreatorActivity barcodeFormCreatorActivity = (BarcodeFormCreatorActivity) this.target;
                    final BaseFormCreatorFragment formFragment = barcodeFormCreatorActivity.formFragment;
                    // The open form hides the keyboard before the transaction built on it is
                    // committed. The activity finishes whether or not formFragment was set.
                    if (formFragment != null) {
                        formFragment.hideKeyboard();
                        FragmentManager fragmentManager = barcodeFormCreatorActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        FragmentTransaction fragmentTransactionBuilder = fragmentManager.beginTransaction();
                        fragmentTransactionBuilder.setReorderingAllowed(true);
                        // Only enter and exit animations are set; the two zeros mean no pop
                        // animations.
                        fragmentTransactionBuilder.setCustomAnimations(2130771980, 2130771981, 0, 0);
                        fragmentTransactionBuilder.remove(formFragment);
                        // commit schedules the removal rather than running it at once, so it may
                        // still be pending when the activity starts finishing.
                        fragmentTransactionBuilder.commit();
                    }
                    // Runs on every back press handled here, so back always closes the creator
                    // screen.
                    barcodeFormCreatorActivity.finishAfterTransition();
                    return Unit.INSTANCE;
                case 3:
                    // Kind 3 mirrors kind 0 for custom search URLs. It wraps each CustomUrl in a
                    // CustomUrlItem and toggles the same empty and list views.
                    List list3 = (List) value;
                    CustomSearchUrlListActivity customSearchUrlListActivity = (CustomSearchUrlListActivity) this.target;
                    customSearchUrlListActivity.getItems().clear();
                    Intrinsics.checkNotNull(list3);
                    MultiItemAdapter multiItemAdapter2 = customSearchUrlListActivity.adapter;
                    multiItemAdapter2.getClass();
                    List<CustomUrl> list4 = list3;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                    for (CustomUrl customUrl : list4) {
                        arrayList2.add(new CustomUrlItem(customUrl));
                    }
                    multiItemAdapter2.items = arrayList2;
                    multiItemAdapter2.notifyDataSetChanged();
                    if (list3.isEmpty()) {
                        customSearchUrlListActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
                        customSearchUrlListActivity.getBinding().listView.setVisibility(View.GONE);
                    } else {
                        customSearchUrlListActivity.getBinding().emptyView.setVisibility(View.GONE);
                        customSearchUrlListActivity.getBinding().listView.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                case 4:
                    // Kinds 4 and 5 unbox an Integer menu item id and select it on a
                    // NavigationRailView or a BottomNavigationView. A null value throws
                    // NullPointerException on unboxing.
                    int intValue = ((Integer) value).intValue();
                    ((NavigationRailView) this.target).setSelectedItemId(intValue);
                    return Unit.INSTANCE;
                case 5:
                    int intValue2 = ((Integer) value).intValue();
                    ((BottomNavigationView) this.target).setSelectedItemId(intValue2);
                    return Unit.INSTANCE;
                case 6:
                    // Kind 6: value is a list of Label, and only labels whose image string is
                    // non-null are kept.
                    List list5 = (List) value;
                    FoodLabelsFragment foodLabelsFragment = (FoodLabelsFragment) this.target;
                    // labels is cleared first, so each call replaces the shown images rather than
                    // adding to them. Three labels with one null image leave two entries.
                    foodLabelsFragment.labels.clear();
                    Iterator it = list5.iterator();
                    while (it.hasNext()) {
                        String str = ((Label) it.next()).getImage();
                        if (str != null) {
                            foodLabelsFragment.labels.add(str);
                        }
                    }
                    ((LabelListAdapter) foodLabelsFragment.adapterLazy.getValue()).refresh();
                    FoodLabelsBinding labelsBinding = foodLabelsFragment.binding;
                    // The binding must still be set, so this branch only works while the
                    // fragment's view exists; otherwise it throws NullPointerException.
                    Intrinsics.checkNotNull(labelsBinding);
                    FrameLayout frameLayout = labelsBinding.labelsLayout;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "fragmentFoodAnalysisLabelsImageRecyclerViewLayout");
                    // Visibility follows the filtered labels, not the incoming list. A non-empty
                    // list whose labels all lack images still hides the layout.
                    if (foodLabelsFragment.labels.isEmpty()) {
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                case 7:
                    // Kinds 7 to 17, 24 and 25 take the form's current text and return what the
                    // fragment's AppSettings encoder returns. QR, Aztec and PDF417 share
                    // encodeDefault; the others call a format-specific method.
                    String str2 = (String) value;
                    Intrinsics.checkNotNullParameter(str2, "it");
                    return ((QrCodeFormCreatorFragment) this.target).getPreferences().encodeDefault(str2);
                case 8:
                    String str3 = (String) value;
                    Intrinsics.checkNotNullParameter(str3, "it");
                    return ((AztecFormCreatorFragment) this.target).getPreferences().encodeDefault(str3);
                case 9:
                    String str4 = (String) value;
                    Intrinsics.checkNotNullParameter(str4, "it");
                    return ((CodabarFormCreatorFragment) this.target).getPreferences().encodeCodabar(str4);
                case 10:
                    String str5 = (String) value;
                    Intrinsics.checkNotNullParameter(str5, "it");
                    return ((Code128FormCreatorFragment) this.target).getPreferences().encodeCode128(str5);
                case 11:
                    String str6 = (String) value;
                    Intrinsics.checkNotNullParameter(str6, "it");
                    return ((Code39FormCreatorFragment) this.target).getPreferences().encodeCode39(str6);
                case 12:
                    String str7 = (String) value;
                    Intrinsics.checkNotNullParameter(str7, "it");
                    return ((Code93FormCreatorFragment) this.target).getPreferences().encodeCode93(str7);
                case 13:
                    String str8 = (String) value;
                    Intrinsics.checkNotNullParameter(str8, "it");
                    return ((DataMatrixFormCreatorFragment) this.target).getPreferences().encodeDataMatrix(str8);
                case 14:
                    String str9 = (String) value;
                    Intrinsics.checkNotNullParameter(str9, "it");
                    // EAN-13, EAN-8 and UPC-A go through encodeFixedLength. The 13, 8 and 12 passed
                    // equal the digit counts those standards define, and the CodeEncoderSupplier
                    // index is 0, 1 and 2 respectively.
                    AppSettings preferences = ((Ean13FormCreatorFragment) this.target).getPreferences();
                    // Acts as a null check on the settings before they are captured by the
                    // CodeEncoderSupplier.
                    preferences.getClass();
                    return preferences.encodeFixedLength(str9, 13, new CodeEncoderSupplier(preferences, str9, 0));
                case 15:
                    String str10 = (String) value;
                    Intrinsics.checkNotNullParameter(str10, "it");
                    AppSettings preferences2 = ((Ean8FormCreatorFragment) this.target).getPreferences();
                    preferences2.getClass();
                    return preferences2.encodeFixedLength(str10, 8, new CodeEncoderSupplier(preferences2, str10, 1));
                case 16:
                    String str11 = (String) value;
                    Intrinsics.checkNotNullParameter(str11, "it");
                    return ((ItfFormCreatorFragment) this.target).getPreferences().encodeItf(str11);
                case 17:
                    String str12 = (String) value;
                    Intrinsics.checkNotNullParameter(str12, "it");
                    return ((Pdf417FormCreatorFragment) this.target).getPreferences().encodeDefault(str12);
                case 18:
                    // Kind 18 hands an already built item list straight to the adapter, without
                    // wrapping. The progress bar is hidden first, even for a null list, because
                    // the null check on the list comes after.
                    List list6 = (List) value;
                    ListFormFragment listFormFragment = (ListFormFragment) this.target;
                    ProgressLayoutBinding progressLayoutBinding = listFormFragment.progressBinding;
                    Intrinsics.checkNotNull(progressLayoutBinding);
                    progressLayoutBinding.progressBar.setVisibility(View.GONE);
                    Intrinsics.checkNotNull(list6);
                    MultiItemAdapter multiItemAdapter3 = listFormFragment.listAdapter;
                    multiItemAdapter3.getClass();
                    multiItemAdapter3.items = list6;
                    multiItemAdapter3.notifyDataSetChanged();
                    return Unit.INSTANCE;
                case 19:
                    // Kinds 19 to 23 validate form text. A blank value (empty or only whitespace)
                    // returns a message string from the settings' context, and null means the text
                    // is accepted.
                    String str13 = (String) value;
                    Intrinsics.checkNotNullParameter(str13, "it");
                    AppSettings preferences3 = ((TextFormFragment) this.target).getPreferences();
                    preferences3.getClass();
                    if (StringsKt.isBlank(str13)) {
                        return preferences3.context.getString(2131886485);
                    }
                    return null;
                case 20:
                    String str14 = (String) value;
                    Intrinsics.checkNotNullParameter(str14, "it");
                    AppSettings preferences4 = ((EmailFormFragment) this.target).getPreferences();
                    preferences4.getClass();
                    if (StringsKt.isBlank(str14)) {
                        return preferences4.context.getString(2131886484);
                    }
                    return null;
                case 21:
                    String str15 = (String) value;
                    Intrinsics.checkNotNullParameter(str15, "it");
                    AppSettings preferences5 = ((PhoneFormFragment) this.target).getPreferences();
                    preferences5.getClass();
                    if (StringsKt.isBlank(str15)) {
                        return preferences5.context.getString(2131886486);
                    }
                    return null;
                case 22:
                    String str16 = (String) value;
                    Intrinsics.checkNotNullParameter(str16, "it");
                    AppSettings preferences6 = ((SmsFormFragment) this.target).getPreferences();
                    preferences6.getClass();
                    if (StringsKt.isBlank(str16)) {
                        return preferences6.context.getString(2131886486);
                    }
                    return null;
                case 23:
                    String url = (String) value;
                    Intrinsics.checkNotNullParameter(url, "it");
                    AppSettings preferences7 = ((UrlFormFragment) this.target).getPreferences();
                    preferences7.getClass();
                    // Blank is checked first, so "   " gets the blank message rather than the
                    // scheme message.
                    if (StringsKt.isBlank(url)) {
                        return preferences7.context.getString(2131886482);
                    }
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        return preferences7.context.getString(2131886487);
                    }
                    return null;
                case 24:
                    String str17 = (String) value;
                    Intrinsics.checkNotNullParameter(str17, "it");
                    AppSettings preferences8 = ((UpcAFormCreatorFragment) this.target).getPreferences();
                    preferences8.getClass();
                    return preferences8.encodeFixedLength(str17, 12, new CodeEncoderSupplier(preferences8, str17, 2));
                case 25:
                    String str18 = (String) value;
                    Intrinsics.checkNotNullParameter(str18, "it");
                    // UPC-E uses its own encodeUpcE, with no length or supplier argument.
                    return ((UpcEFormCreatorFragment) this.target).getPreferences().encodeUpcE(str18);
                case 26:
                    // Kind 26 unboxes a Float into the slider's value; a null value throws
                    // NullPointerException.
                    float floatValue = ((Float) value).floatValue();
                    ((Slider) this.target).setValue(floatValue);
                    return Unit.INSTANCE;
                case 27:
                    // Kind 27 is the startKoin configuration block. Value is the KoinApplication
                    // being built, and target is the application used as its Android context.
                    KoinApplication koinApplication = (KoinApplication) value;
                    Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                    QRScanApplication qRScanApplication = (QRScanApplication) this.target;
                    Intrinsics.checkNotNullParameter(qRScanApplication, "androidContext");
                    // Registers the application as the Android context for the Koin definitions
                    // loaded next.
                    KoinExtKt.androidContext(koinApplication, qRScanApplication);
                    // appModule is read through getValue and the resulting list of modules is
                    // passed whole to modules.
                    List list7 = (List) KoinModules.appModule.getValue();
                    Intrinsics.checkNotNullParameter(list7, "modules");
                    koinApplication.modules(list7);
                    return Unit.INSTANCE;
                case 28:
                    // Kind 28 writes target, a List of Barcode, as CSV to the stream given as
                    // value.
                    OutputStream outputStream = (OutputStream) value;
                    Intrinsics.checkNotNullParameter(outputStream, "outputStream");
                    // Six header columns; each row appends six quoted fields in the same order and
                    // ends with a newline.
                    StringBuilder sb = new StringBuilder("Barcode,Format,Scan Date,Type,Error Correction Level,Name\n");
                    Iterator it2 = ((List) this.target).iterator();
                    while (it2.hasNext()) {
                        Barcode barcode = (Barcode) it2.next();
                        // Only contents and name are escaped; format, date, type and error
                        // correction level go in as their string form inside quotes. Contents of
                        // a"b becomes the field "a""b".
                        String wrap = "\"" + escapeCsv(barcode.getContents()) + "\"";
                        String wrap2 = "\"" + barcode.getFormatName() + "\"";
                        String wrap3 = "\"" + barcode.getScanDate() + "\"";
                        String wrap4 = "\"" + barcode.getType() + "\"";
                        String wrap5 = "\"" + barcode.getErrorCorrectionLevel() + "\"";
                        String wrap6 = "\"" + escapeCsv(barcode.getName()) + "\"";
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(wrap);
                        sb2.append(",");
                        sb2.append(wrap2);
                        sb2.append(",");
                        sb2.append(wrap3);
                        sb2.append(",").append(wrap4).append(",").append(wrap5);
                        // Each row is built in its own StringBuilder and then appended. An empty
                        // list leaves only the header line.
                        sb.append(sb2.append(",").append(wrap6).append("\n").toString());
                    }
                    String csv = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(csv, "toString(...)");
                    // The CSV branch and the default branch both encode with Charsets.UTF_8, so both
                    // exports use one charset.
                    byte[] bytes = csv.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // The whole CSV is held in memory and written in one call; this branch neither
                    // flushes nor closes the stream.
                    outputStream.write(bytes);
                    return Unit.INSTANCE;
                default:
                    // Writes target's String as UTF-8 bytes in a single write, again without
                    // flushing or closing.
                    OutputStream outputStream2 = (OutputStream) value;
                    Intrinsics.checkNotNullParameter(outputStream2, "it");
                    String text = (String) this.target;
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes2 = text.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                    outputStream2.write(bytes2);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Every Throwable, including a checked IOException from write, leaves invoke unwrapped.
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Doubles quotes inside a value so it stays a single quoted CSV field
    private static String escapeCsv(String value) {
        // Null passes through as null, which the caller's concatenation then writes as the text
        // null. For example, 5" screen becomes 5"" screen.
        return value == null ? null : value.replace("\"", "\"\"");
    }

    // Rethrows checked exceptions from the stream writes without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // RuntimeException return type is never produced.
        throw (T) throwable;
    }
}
