package app.barcode.handlers;

import N0.G_2;
import N0.P_2;

import app.adapters.LabelListAdapter;
import app.analysis.book.BookAnalysisFragment;
import app.analysis.food.FoodAnalysisFragment;
import app.analysis.music.MusicAnalysisFragment;
import app.barcode2.AppSettings;
import app.barcode2.CodeEncoderSupplier;
import app.binding.ProgressLayoutBinding;
import app.databinding.WifiFormBinding;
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
import app.forms.TextFormFragment;
import app.barcode.creator.UpcAFormCreatorFragment;
import app.barcode.creator.UpcEFormCreatorFragment;
import app.barcode.creator.UrlFormFragment;
import app.fragments.ViewBindingFragment;
import app.list.MultiItemAdapter;
import app.list.banks.BankItem;
import app.list.urls.CustomUrlItem;
import app.model.LabelItem;
import app.state.AnalysisFailure;
import app.state.AnalysisLoading;
import app.state.AnalysisState;
import app.state.AnalysisSuccess;
import app.status.ResultStatus;
import app.ui.ColorResolver;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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
import com.norrolia.barcodescanner.presentation.views.activities.MainActivity;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callback whose behavior is fixed by kind at construction. The target must be the type that kind
 * casts it to, or the cast inside h throws ClassCastException. Any kind above 28, or a negative
 * one, takes the default branch and needs a String target.
 */
public final class ResultDispatcher implements O7.l_2 {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns B7.m_2.a for the kinds that update views or write streams, the encoder result for
     * the barcode form kinds, and a message String or null for the text validators.
     */
    @Override
    public final Object h(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    List list = (List) obj;
                    int i = BankListActivity.INIT_TOKEN;
                    BankListActivity bankListActivity = (BankListActivity) this.target;
                    bankListActivity.getItems().clear();
                    P7.h_2.b(list);
                    MultiItemAdapter multiItemAdapter = bankListActivity.adapter;
                    multiItemAdapter.getClass();
                    List<Bank> list2 = list;
                    // Every bank is wrapped one to one in a BankItem, and the adapter gets this
                    // new list in place of its old items.
                    ArrayList arrayList = new ArrayList(C7.m_2.O(list2));
                    for (Bank bank : list2) {
                        arrayList.add(new BankItem(bank));
                    }
                    multiItemAdapter.items = arrayList;
                    multiItemAdapter.refresh();
                    // 0 and 8 are View.VISIBLE and View.GONE. The choice follows the incoming
                    // list, so exactly one of emptyView and listView is visible.
                    if (list.isEmpty()) {
                        bankListActivity.getBinding().emptyView.setVisibility(0);
                        bankListActivity.getBinding().listView.setVisibility(8);
                    } else {
                        bankListActivity.getBinding().emptyView.setVisibility(8);
                        bankListActivity.getBinding().listView.setVisibility(0);
                    }
                    return B7.m_2.a;
                case 1:
                    // Only AnalysisLoading shows the progress view. Every other state hides it,
                    // including one that matches none of the three known types.
                    AnalysisState analysisState = (AnalysisState) obj;
                    int i2 = BarcodeAnalysisActivity.INIT_TOKEN;
                    boolean z = analysisState instanceof AnalysisLoading;
                    BarcodeAnalysisActivity barcodeAnalysisActivity = (BarcodeAnalysisActivity) this.target;
                    if (z) {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(0);
                    } else if (analysisState instanceof AnalysisFailure) {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(8);
                        AnalysisFailure analysisFailure = (AnalysisFailure) analysisState;
                        Object obj3 = analysisFailure.analysis;
                        UnknownProductBarcodeAnalysis unknownProductBarcodeAnalysis = null;
                        Object obj2;
                        if (obj3 instanceof UnknownProductBarcodeAnalysis) {
                            unknownProductBarcodeAnalysis = (UnknownProductBarcodeAnalysis) obj3;
                            obj2 = unknownProductBarcodeAnalysis;
                        } else {
                            obj2 = null;
                        }
                        // A failure that already carries an UnknownProductBarcodeAnalysis shows
                        // that one unchanged. Otherwise one is built with ERROR status and the
                        // failure reason as its text. In both paths the failure's analysis must be
                        // a BarcodeAnalysis, or the cast throws.
                        if (obj2 == null) {
                            unknownProductBarcodeAnalysis = new UnknownProductBarcodeAnalysis(((BarcodeAnalysis) obj3).getBarcode(), ResultStatus.ERROR, analysisFailure.reason.toString(), ((BarcodeAnalysis) analysisFailure.analysis).getSource());
                        }
                        barcodeAnalysisActivity.showUnknownProduct(unknownProductBarcodeAnalysis);
                    } else if (analysisState instanceof AnalysisSuccess) {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(8);
                        BarcodeAnalysis barcodeAnalysis = (BarcodeAnalysis) ((AnalysisSuccess) analysisState).analysis;
                        if (barcodeAnalysis instanceof FoodBarcodeAnalysis) {
                            FoodBarcodeAnalysis foodBarcodeAnalysis = (FoodBarcodeAnalysis) barcodeAnalysis;
                            // Only the food result recolors the app bar, to the theme's background
                            // color.
                            View appBarLayout = barcodeAnalysisActivity.getBinding().headerView.getAppBarLayout();
                            TypedValue typedValue = new TypedValue();
                            barcodeAnalysisActivity.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
                            int i3 = typedValue.resourceId;
                            // resourceId is 0 when the theme attribute holds a direct value rather
                            // than a reference, and then data is used in its place.
                            if (i3 == 0) {
                                i3 = typedValue.data;
                            }
                            appBarLayout.setBackgroundColor(ColorResolver.resolve(barcodeAnalysisActivity, i3));
                            barcodeAnalysisActivity.applyAnalysis(foodBarcodeAnalysis);
                            FoodAnalysisFragment foodAnalysisFragment = new FoodAnalysisFragment();
                            Bundle bundle = (Bundle) s8.d_2.n(foodAnalysisFragment).a(null, P7.q_2.a(Bundle.class), null);
                            // The food, music and book fragments all take their analysis under the
                            // same "barcodeAnalysisKey" argument name.
                            bundle.putSerializable("barcodeAnalysisKey", foodBarcodeAnalysis);
                            foodAnalysisFragment.W(bundle);
                            barcodeAnalysisActivity.showAnalysisFragment(foodAnalysisFragment, foodBarcodeAnalysis);
                        } else if (barcodeAnalysis instanceof MusicBarcodeAnalysis) {
                            MusicBarcodeAnalysis musicBarcodeAnalysis = (MusicBarcodeAnalysis) barcodeAnalysis;
                            barcodeAnalysisActivity.applyAnalysis(musicBarcodeAnalysis);
                            MusicAnalysisFragment musicAnalysisFragment = new MusicAnalysisFragment();
                            Bundle bundle2 = (Bundle) s8.d_2.n(musicAnalysisFragment).a(null, P7.q_2.a(Bundle.class), null);
                            bundle2.putSerializable("barcodeAnalysisKey", musicBarcodeAnalysis);
                            musicAnalysisFragment.W(bundle2);
                            barcodeAnalysisActivity.showAnalysisFragment(musicAnalysisFragment, musicBarcodeAnalysis);
                        } else if (barcodeAnalysis instanceof BookBarcodeAnalysis) {
                            BookBarcodeAnalysis bookBarcodeAnalysis = (BookBarcodeAnalysis) barcodeAnalysis;
                            barcodeAnalysisActivity.applyAnalysis(bookBarcodeAnalysis);
                            BookAnalysisFragment bookAnalysisFragment = new BookAnalysisFragment();
                            Bundle bundle3 = (Bundle) s8.d_2.n(bookAnalysisFragment).a(null, P7.q_2.a(Bundle.class), null);
                            bundle3.putSerializable("barcodeAnalysisKey", bookBarcodeAnalysis);
                            bookAnalysisFragment.W(bundle3);
                            barcodeAnalysisActivity.showAnalysisFragment(bookAnalysisFragment, bookBarcodeAnalysis);
                        } else {
                            // A success that is not food, music or book is shown as an unknown
                            // product. An existing UnknownProductBarcodeAnalysis passes through as
                            // is; any other type is rebuilt with NO_RESULT status and no message.
                            barcodeAnalysisActivity.showUnknownProduct(barcodeAnalysis instanceof UnknownProductBarcodeAnalysis ? (UnknownProductBarcodeAnalysis) barcodeAnalysis : new UnknownProductBarcodeAnalysis(barcodeAnalysis.getBarcode(), ResultStatus.NO_RESULT, null, ((BarcodeAnalysis) ((AnalysisSuccess) analysisState).analysis).getSource(), 4, null));
                        }
                    } else {
                        barcodeAnalysisActivity.getBinding().progressView.setVisibility(8);
                    }
                    return B7.m_2.a;
                case 2:
                    G_2 backCallbackScope = (G_2) obj;
                    int i4 = BarcodeFormCreatorActivity.INIT_TOKEN;
                    P7.h_2.e("$this$addCallback", backCallbackScope);
                    final BarcodeFormCreatorActivity barcodeFormCreatorActivity = (BarcodeFormCreatorActivity) this.target;
                    final ViewBindingFragment viewBindingFragment = barcodeFormCreatorActivity.formFragment;
                    // The open form fragment is unbound before the transaction built on it is
                    // committed. The activity finishes whether or not formFragment was set.
                    if (viewBindingFragment != null) {
                        viewBindingFragment.unbind();
                        P_2 fragmentManager = barcodeFormCreatorActivity.B();
                        P7.h_2.d("getSupportFragmentManager(...)", fragmentManager);
                        N0.a_2 fragmentTransactionBuilder = new N0.a_2(fragmentManager);
                        fragmentTransactionBuilder.r = true;
                        fragmentTransactionBuilder.d = 2130771980;
                        fragmentTransactionBuilder.e = 2130771981;
                        fragmentTransactionBuilder.f = 0;
                        fragmentTransactionBuilder.g = 0;
                        fragmentTransactionBuilder.h(viewBindingFragment);
                        fragmentTransactionBuilder.d(false);
                    }
                    barcodeFormCreatorActivity.finishAfterTransition();
                    return B7.m_2.a;
                case 3:
                    List list3 = (List) obj;
                    int i5 = CustomSearchUrlListActivity.INIT_TOKEN;
                    CustomSearchUrlListActivity customSearchUrlListActivity = (CustomSearchUrlListActivity) this.target;
                    customSearchUrlListActivity.getItems().clear();
                    P7.h_2.b(list3);
                    MultiItemAdapter multiItemAdapter2 = customSearchUrlListActivity.adapter;
                    multiItemAdapter2.getClass();
                    List<CustomUrl> list4 = list3;
                    // Same flow as the bank list: each CustomUrl becomes one CustomUrlItem in a
                    // fresh list, and the empty view swaps with the list on input size.
                    ArrayList arrayList2 = new ArrayList(C7.m_2.O(list4));
                    for (CustomUrl customUrl : list4) {
                        arrayList2.add(new CustomUrlItem(customUrl));
                    }
                    multiItemAdapter2.items = arrayList2;
                    multiItemAdapter2.refresh();
                    if (list3.isEmpty()) {
                        customSearchUrlListActivity.getBinding().emptyView.setVisibility(0);
                        customSearchUrlListActivity.getBinding().listView.setVisibility(8);
                    } else {
                        customSearchUrlListActivity.getBinding().emptyView.setVisibility(8);
                        customSearchUrlListActivity.getBinding().listView.setVisibility(0);
                    }
                    return B7.m_2.a;
                case 4:
                    // Cases 4 and 5 apply the same Integer as the selected item id, one to a
                    // navigation rail and one to a bottom navigation view.
                    int intValue = ((Integer) obj).intValue();
                    int i6 = MainActivity.INIT_TOKEN;
                    ((NavigationRailView) this.target).setSelectedItemId(intValue);
                    return B7.m_2.a;
                case 5:
                    int intValue2 = ((Integer) obj).intValue();
                    int i7 = MainActivity.INIT_TOKEN;
                    ((BottomNavigationView) this.target).setSelectedItemId(intValue2);
                    return B7.m_2.a;
                case 6:
                    List list5 = (List) obj;
                    FoodLabelsFragment foodLabelsFragment = (FoodLabelsFragment) this.target;
                    foodLabelsFragment.labels.clear();
                    // Items whose label is null are skipped. The visibility below follows the kept
                    // labels, not the input size: two items with null labels still hide the
                    // layout.
                    Iterator it = list5.iterator();
                    while (it.hasNext()) {
                        String str = ((LabelItem) it.next()).label;
                        if (str != null) {
                            foodLabelsFragment.labels.add(str);
                        }
                    }
                    ((LabelListAdapter) foodLabelsFragment.adapterLazy.getValue()).refresh();
                    WifiFormBinding wifiFormBinding = foodLabelsFragment.binding;
                    P7.h_2.b(wifiFormBinding);
                    FrameLayout frameLayout = (FrameLayout) wifiFormBinding.labelsLayout;
                    P7.h_2.d("fragmentFoodAnalysisLabelsImageRecyclerViewLayout", frameLayout);
                    if (foodLabelsFragment.labels.isEmpty()) {
                        frameLayout.setVisibility(8);
                    } else {
                        frameLayout.setVisibility(0);
                    }
                    return B7.m_2.a;
                case 7:
                    String str2 = (String) obj;
                    P7.h_2.e("it", str2);
                    // QR (7), Aztec (8) and PDF417 (17) share encodeDefault. Every other symbology
                    // calls its own encoder.
                    return ((QrCodeFormCreatorFragment) this.target).getPreferences().encodeDefault(str2);
                case 8:
                    String str3 = (String) obj;
                    P7.h_2.e("it", str3);
                    return ((AztecFormCreatorFragment) this.target).getPreferences().encodeDefault(str3);
                case 9:
                    String str4 = (String) obj;
                    P7.h_2.e("it", str4);
                    return ((CodabarFormCreatorFragment) this.target).getPreferences().encodeCodabar(str4);
                case 10:
                    String str5 = (String) obj;
                    P7.h_2.e("it", str5);
                    return ((Code128FormCreatorFragment) this.target).getPreferences().encodeCode128(str5);
                case 11:
                    String str6 = (String) obj;
                    P7.h_2.e("it", str6);
                    return ((Code39FormCreatorFragment) this.target).getPreferences().encodeCode39(str6);
                case 12:
                    String str7 = (String) obj;
                    P7.h_2.e("it", str7);
                    return ((Code93FormCreatorFragment) this.target).getPreferences().encodeCode93(str7);
                case 13:
                    String str8 = (String) obj;
                    P7.h_2.e("it", str8);
                    return ((DataMatrixFormCreatorFragment) this.target).getPreferences().encodeDataMatrix(str8);
                case 14:
                    String str9 = (String) obj;
                    P7.h_2.e("it", str9);
                    // EAN-13, EAN-8 and UPC-A go through cachedEncode. The 13, 8 and 12 passed
                    // equal the digit counts those standards define, and the CodeEncoderSupplier
                    // index is 0, 1 and 2 respectively.
                    AppSettings preferences = ((Ean13FormCreatorFragment) this.target).getPreferences();
                    preferences.getClass();
                    return preferences.cachedEncode(str9, 13, new CodeEncoderSupplier(preferences, str9, 0));
                case 15:
                    String str10 = (String) obj;
                    P7.h_2.e("it", str10);
                    AppSettings preferences2 = ((Ean8FormCreatorFragment) this.target).getPreferences();
                    preferences2.getClass();
                    return preferences2.cachedEncode(str10, 8, new CodeEncoderSupplier(preferences2, str10, 1));
                case 16:
                    String str11 = (String) obj;
                    P7.h_2.e("it", str11);
                    return ((ItfFormCreatorFragment) this.target).getPreferences().encodeItf(str11);
                case 17:
                    String str12 = (String) obj;
                    P7.h_2.e("it", str12);
                    return ((Pdf417FormCreatorFragment) this.target).getPreferences().encodeDefault(str12);
                case 18:
                    List list6 = (List) obj;
                    ListFormFragment listFormFragment = (ListFormFragment) this.target;
                    ProgressLayoutBinding progressLayoutBinding = listFormFragment.progressBinding;
                    P7.h_2.b(progressLayoutBinding);
                    ((ProgressBar) progressLayoutBinding.progressBar).setVisibility(8);
                    P7.h_2.b(list6);
                    MultiItemAdapter multiItemAdapter3 = listFormFragment.listAdapter;
                    multiItemAdapter3.getClass();
                    multiItemAdapter3.items = list6;
                    multiItemAdapter3.refresh();
                    return B7.m_2.a;
                case 19:
                    String str13 = (String) obj;
                    P7.h_2.e("it", str13);
                    AppSettings preferences3 = ((TextFormFragment) this.target).getPreferences();
                    preferences3.getClass();
                    // The validators return a message String when the input fails and null when it
                    // passes. Phone (21) and SMS (22) share the same message resource.
                    if (X7.f_2.U(str13)) {
                        return preferences3.context.getString(2131886485);
                    }
                    return null;
                case 20:
                    String str14 = (String) obj;
                    P7.h_2.e("it", str14);
                    AppSettings preferences4 = ((EmailFormFragment) this.target).getPreferences();
                    preferences4.getClass();
                    if (X7.f_2.U(str14)) {
                        return preferences4.context.getString(2131886484);
                    }
                    return null;
                case 21:
                    String str15 = (String) obj;
                    P7.h_2.e("it", str15);
                    AppSettings preferences5 = ((PhoneFormFragment) this.target).getPreferences();
                    preferences5.getClass();
                    if (X7.f_2.U(str15)) {
                        return preferences5.context.getString(2131886486);
                    }
                    return null;
                case 22:
                    String str16 = (String) obj;
                    P7.h_2.e("it", str16);
                    AppSettings preferences6 = ((SmsFormFragment) this.target).getPreferences();
                    preferences6.getClass();
                    if (X7.f_2.U(str16)) {
                        return preferences6.context.getString(2131886486);
                    }
                    return null;
                case 23:
                    String url = (String) obj;
                    P7.h_2.e("it", url);
                    AppSettings preferences7 = ((UrlFormFragment) this.target).getPreferences();
                    preferences7.getClass();
                    if (X7.f_2.U(url)) {
                        return preferences7.context.getString(2131886482);
                    }
                    if (!X7.n_2.L(url, "http://", false) && !X7.n_2.L(url, "https://", false)) {
                        return preferences7.context.getString(2131886487);
                    }
                    return null;
                case 24:
                    String str17 = (String) obj;
                    P7.h_2.e("it", str17);
                    AppSettings preferences8 = ((UpcAFormCreatorFragment) this.target).getPreferences();
                    preferences8.getClass();
                    return preferences8.cachedEncode(str17, 12, new CodeEncoderSupplier(preferences8, str17, 2));
                case 25:
                    String str18 = (String) obj;
                    P7.h_2.e("it", str18);
                    return ((UpcEFormCreatorFragment) this.target).getPreferences().encodeUpcE(str18);
                case 26:
                    float floatValue = ((Float) obj).floatValue();
                    ((Slider) this.target).setValue(floatValue);
                    return B7.m_2.a;
                case 27:
                    // Koin start-up. The application instance is registered in its own module and
                    // loaded before the appModule list.
                    M8.a_2 koinApplication = (M8.a_2) obj;
                    int i8 = QRScanApplication.INIT_TOKEN;
                    P7.h_2.e("$this$startKoin", koinApplication);
                    QRScanApplication qRScanApplication = (QRScanApplication) this.target;
                    P7.h_2.e("androidContext", qRScanApplication);
                    A4.a_2 koin = koinApplication.a;
                    S8.a_2 infoLevel = S8.a_2.INFO;
                    boolean infoEnabled = ((i5.c_2) koin.j0).b0(infoLevel);
                    i5.c_2 koinLogger = (i5.c_2) koin.j0;
                    if (infoEnabled) {
                        koinLogger.getClass();
                        koinLogger.b0(infoLevel);
                    }
                    C7.a_2 contextDeclaration = new C7.a_2(qRScanApplication, 2);
                    T8.a_2 contextModule = new T8.a_2(false);
                    contextDeclaration.h(contextModule);
                    koin.C(z8.b_2.w(contextModule), true, false);
                    List list7 = (List) KoinModules.appModule.getValue();
                    P7.h_2.e("modules", list7);
                    boolean isAt = koinLogger.b0(infoLevel);
                    // The timed and untimed branches make the same koin.C call. Timing and the
                    // "Started ... definitions" message happen only when koinLogger.b0(infoLevel)
                    // is true.
                    boolean z2 = koinApplication.b;
                    if (isAt) {
                        long nanoTime = System.nanoTime();
                        koin.C(list7, z2, false);
                        // Nanoseconds divided by 1,000,000.0 give milliseconds as a double, so
                        // 2,500,000 ns becomes 2.5 ms.
                        double nanoTime2 = (System.nanoTime() - nanoTime) / 1000000.0d;
                        P7.h_2.e("msg", "Started " + ((ConcurrentHashMap) ((A4.a_2) koin.Z).Z).size() + " definitions in " + nanoTime2 + " ms");
                    } else {
                        koin.C(list7, z2, false);
                    }
                    return B7.m_2.a;
                case 28:
                    OutputStream outputStream = (OutputStream) obj;
                    P7.h_2.e("outputStream", outputStream);
                    // The header lists six columns. Each row below appends its fields in this same
                    // order, so a new column has to be added in both places.
                    StringBuilder sb = new StringBuilder("Barcode,Format,Scan Date,Type,Error Correction Level,Name\n");
                    Iterator it2 = ((List) this.target).iterator();
                    while (it2.hasNext()) {
                        Barcode barcode = (Barcode) it2.next();
                        // Contents and name go through escapeCsv, which doubles embedded quotes:
                        // say "hi" becomes say ""hi"". A quote inside these values then cannot end
                        // the quoted field early.
                        String wrap = A5.b_2.E("\"", escapeCsv(barcode.getContents()), "\"");
                        String wrap2 = A5.b_2.E("\"", barcode.getFormatName(), "\"");
                        String wrap3 = "\"" + barcode.getScanDate() + "\"";
                        String wrap4 = A5.b_2.E("\"", barcode.getType(), "\"");
                        String wrap5 = A5.b_2.E("\"", barcode.getErrorCorrectionLevel(), "\"");
                        String wrap6 = A5.b_2.E("\"", escapeCsv(barcode.getName()), "\"");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(wrap);
                        sb2.append(",");
                        sb2.append(wrap2);
                        sb2.append(",");
                        sb2.append(wrap3);
                        T2.k_2.t(sb2, ",", wrap4, ",", wrap5);
                        sb.append(sb2.append(",").append(wrap6).append("\n").toString());
                    }
                    String sb3 = sb.toString();
                    P7.h_2.d("toString(...)", sb3);
                    // The CSV branch and the default branch both encode with X7.a_2.a, so both
                    // exports use one charset.
                    byte[] bytes = sb3.getBytes(X7.a_2.a);
                    P7.h_2.d("getBytes(...)", bytes);
                    // The whole file is built in memory and written in one call. Nothing here
                    // closes the stream, so the caller owns it.
                    outputStream.write(bytes);
                    return B7.m_2.a;
                default:
                    OutputStream outputStream2 = (OutputStream) obj;
                    P7.h_2.e("it", outputStream2);
                    // Writes the target String in a single call; the target must be a String.
                    String str19 = (String) this.target;
                    Charset charset = X7.a_2.a;
                    byte[] bytes2 = str19.getBytes(charset);
                    P7.h_2.d("getBytes(...)", bytes2);
                    outputStream2.write(bytes2);
                    return B7.m_2.a;
            }
        } catch (Throwable throwable) {
            // Every Throwable, including a checked IOException from write, leaves h unwrapped.
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Doubles quotes inside a value so it stays a single quoted CSV field
    private static String escapeCsv(String value) {
        return value == null ? null : value.replace("\"", "\"\"");
    }

    // Rethrows checked exceptions from the stream writes without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
