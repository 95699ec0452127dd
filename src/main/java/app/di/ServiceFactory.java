package app.di;

import O7.p_2;

import P7.q_2;

import android.os.Bundle;

import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

import app.barcode.creator.AztecFormCreatorFragment;
import app.barcode.creator.BaseFormCreatorFragment;
import app.barcode.creator.CodabarFormCreatorFragment;
import app.barcode.creator.Code128FormCreatorFragment;
import app.barcode.creator.Code39FormCreatorFragment;
import app.barcode.creator.Code93FormCreatorFragment;
import app.barcode.creator.DataMatrixFormCreatorFragment;
import app.barcode.creator.Ean13FormCreatorFragment;
import app.barcode.creator.Ean8FormCreatorFragment;
import app.barcode.creator.EmailFormFragment;
import app.barcode.creator.HistoryAdapter;
import app.barcode.creator.ItfFormCreatorFragment;
import creator.MaxiCodeFormCreatorFragment;
import creator.MicroQrFormCreatorFragment;
import app.barcode.creator.Pdf417FormCreatorFragment;
import app.barcode.creator.PhoneFormFragment;
import creator.Rss14FormCreatorFragment;
import creator.RssExpandedFormCreatorFragment;
import app.barcode.creator.SmsFormFragment;
import app.barcode.creator.TextFormFragment;
import app.barcode.creator.UpcAFormCreatorFragment;
import app.barcode.creator.UpcEFormCreatorFragment;
import app.barcode.creator.UrlFormFragment;
import app.barcode.creator.WifiFormCreatorFragment;

import history.HistoryRepository;
import history.HistoryViewModel;

import model.BarcodeFormat;
import model.ContentType;

import app.actions.AddressBookHandler;
import app.actions.BarcodeDetailFragment;
import app.actions.BeautyProductHandler;
import app.actions.BookResultHandler;
import app.actions.EmailHandler;
import app.actions.FoodResultHandler;
import app.actions.GenericProductHandler;
import app.actions.MusicResultHandler;
import app.actions.PetFoodResultHandler;
import app.actions.PhoneHandler;
import app.actions.ProductActionsFragment;
import app.actions.TextResultFragment;
import app.actions.UnknownProductHandler;
import app.actions.UrlResultFragment;
import app.actions.UrlResultHandler;
import app.actions.WifiResultFragment;

import supplier.DefaultBarcodeSupplier;

// Definition lambdas for the dependency container, chosen by kind.
public final class ServiceFactory implements p_2 {

    /**
     * Fixed at construction and picks the branch of g. Values 0 to 13 have their own cases. Every
     * other value, 14 included, falls to the default and builds a DefaultBarcodeSupplier.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The container calls this with the scope first and the parameter holder second. Both go
     * through P7.h_2.e with a label before use. The plain cases ignore the parameters and return a
     * new instance on every call.
     */
    @Override
    final public Object g(Object obj, Object obj2) {
        Class scanCallbackMetadata;
        Class invoke;
        switch (this.kind) {
            case 0:
                X8.a_2 factoryOpt = (X8.a_2) obj;
                U8.a_2 parametersHolder = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt);
                P7.h_2.e("it", parametersHolder);
                return new PhoneFormFragment();
            case 1:
                X8.a_2 factoryOpt2 = (X8.a_2) obj;
                U8.a_2 parametersHolder2 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt2);
                P7.h_2.e("it", parametersHolder2);
                return new SmsFormFragment();
            case 2:
                X8.a_2 factoryOpt3 = (X8.a_2) obj;
                U8.a_2 parametersHolder3 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt3);
                P7.h_2.e("it", parametersHolder3);
                return new TextFormFragment();
            case 3:
                X8.a_2 factoryOpt4 = (X8.a_2) obj;
                U8.a_2 parametersHolder4 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt4);
                P7.h_2.e("it", parametersHolder4);
                return new UrlFormFragment();
            case 4:
                X8.a_2 factoryOpt5 = (X8.a_2) obj;
                U8.a_2 parametersHolder5 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt5);
                P7.h_2.e("it", parametersHolder5);
                return new WifiFormCreatorFragment();
            case 5:
                X8.a_2 factoryOpt6 = (X8.a_2) obj;
                U8.a_2 parametersHolder6 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt6);
                P7.h_2.e("it", parametersHolder6);
                return new UpcAFormCreatorFragment();
            case 6:
                X8.a_2 factoryOpt7 = (X8.a_2) obj;
                U8.a_2 parametersHolder7 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt7);
                P7.h_2.e("it", parametersHolder7);
                return new UpcEFormCreatorFragment();
            case 7:
                X8.a_2 factoryOpt8 = (X8.a_2) obj;
                U8.a_2 parametersHolder8 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt8);
                P7.h_2.e("<destruct>", parametersHolder8);
                // The format is read from parameter slot 0, so the caller must pass a
                // BarcodeFormat first.
                BarcodeFormat barcodeFormat = (BarcodeFormat) parametersHolder8.a(0, q_2.a(BarcodeFormat.class));
                // The switch goes by declaration order. Inserting or reordering BarcodeFormat
                // constants shifts every mapping below without any error. Example: ordinal 4 picks
                // Code128FormCreatorFragment.
                int ordinal = barcodeFormat.ordinal();
                switch (ordinal) {
                    case 0:
                        scanCallbackMetadata = AztecFormCreatorFragment.class;
                        break;
                    case 1:
                        scanCallbackMetadata = CodabarFormCreatorFragment.class;
                        break;
                    case 2:
                        scanCallbackMetadata = Code39FormCreatorFragment.class;
                        break;
                    case 3:
                        scanCallbackMetadata = Code93FormCreatorFragment.class;
                        break;
                    case 4:
                        scanCallbackMetadata = Code128FormCreatorFragment.class;
                        break;
                    case 5:
                        scanCallbackMetadata = DataMatrixFormCreatorFragment.class;
                        break;
                    case 6:
                        scanCallbackMetadata = Ean8FormCreatorFragment.class;
                        break;
                    case 7:
                        scanCallbackMetadata = Ean13FormCreatorFragment.class;
                        break;
                    case 8:
                        scanCallbackMetadata = ItfFormCreatorFragment.class;
                        break;
                    case 9:
                        scanCallbackMetadata = Pdf417FormCreatorFragment.class;
                        break;
                    case 10:
                        scanCallbackMetadata = HistoryAdapter.class;
                        break;
                    case 11:
                        scanCallbackMetadata = Rss14FormCreatorFragment.class;
                        break;
                    case 12:
                        scanCallbackMetadata = RssExpandedFormCreatorFragment.class;
                        break;
                    case 13:
                        scanCallbackMetadata = MaxiCodeFormCreatorFragment.class;
                        break;
                    case 14:
                        scanCallbackMetadata = MicroQrFormCreatorFragment.class;
                        break;
                    case 15:
                        scanCallbackMetadata = EmailFormFragment.class;
                        break;
                    case 16:
                        scanCallbackMetadata = PhoneFormFragment.class;
                        break;
                    case 17:
                        scanCallbackMetadata = SmsFormFragment.class;
                        break;
                    case 18:
                        scanCallbackMetadata = TextFormFragment.class;
                        break;
                    case 19:
                        scanCallbackMetadata = UrlFormFragment.class;
                        break;
                    case 20:
                        scanCallbackMetadata = WifiFormCreatorFragment.class;
                        break;
                    case 21:
                        scanCallbackMetadata = UpcAFormCreatorFragment.class;
                        break;
                    case 22:
                        scanCallbackMetadata = UpcEFormCreatorFragment.class;
                        break;
                    // An ordinal past 22 means BarcodeFormat has a constant with no case here.
                    default:
                        throw new A8.c_2();
                }
                // The chosen class is resolved through the scope, not constructed here, so each
                // class must itself be registered. The result is then cast to
                // BaseFormCreatorFragment.
                return (BaseFormCreatorFragment) factoryOpt8.a(null, q_2.a(scanCallbackMetadata), null);
            case 8:
                X8.a_2 factoryOpt9 = (X8.a_2) obj;
                U8.a_2 parametersHolder9 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt9);
                P7.h_2.e("<destruct>", parametersHolder9);
                // Yields the class reference of the handler, not an instance.
                switch (((ContentType) parametersHolder9.a(0, q_2.a(ContentType.class))).ordinal()) {
                    // The same ordinal rule applies to ContentType. Ordinals 6, 14, 15 and 16
                    // share GenericProductHandler. 17 is the last mapped ordinal, and anything
                    // higher throws A8.c_2.
                    case 0:
                        invoke = ProductActionsFragment.class;
                        return q_2.a(invoke);
                    case 1:
                        invoke = AddressBookHandler.class;
                        return q_2.a(invoke);
                    case 2:
                        invoke = UrlResultHandler.class;
                        return q_2.a(invoke);
                    case 3:
                        invoke = EmailHandler.class;
                        return q_2.a(invoke);
                    case 4:
                        invoke = PhoneHandler.class;
                        return q_2.a(invoke);
                    case 5:
                        invoke = UrlResultFragment.class;
                        return q_2.a(invoke);
                    case 6:
                    case 14:
                    case 15:
                    case 16:
                        return q_2.a(GenericProductHandler.class);
                    case 7:
                        invoke = TextResultFragment.class;
                        return q_2.a(invoke);
                    case 8:
                        invoke = WifiResultFragment.class;
                        return q_2.a(invoke);
                    case 9:
                        invoke = FoodResultHandler.class;
                        return q_2.a(invoke);
                    case 10:
                        invoke = PetFoodResultHandler.class;
                        return q_2.a(invoke);
                    case 11:
                        invoke = BeautyProductHandler.class;
                        return q_2.a(invoke);
                    case 12:
                        invoke = MusicResultHandler.class;
                        return q_2.a(invoke);
                    case 13:
                        invoke = BookResultHandler.class;
                        return q_2.a(invoke);
                    case 17:
                        invoke = UnknownProductHandler.class;
                        return q_2.a(invoke);
                    default:
                        throw new A8.c_2();
                }
            case 9:
                X8.a_2 factoryOpt10 = (X8.a_2) obj;
                U8.a_2 parametersHolder10 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt10);
                P7.h_2.e("<destruct>", parametersHolder10);
                // Parameter slot 0 must hold a Barcode.
                final Barcode barcode = (Barcode) parametersHolder10.a(0, q_2.a(Barcode.class));
                P7.h_2.e("barcode", barcode);
                BarcodeDetailFragment barcodeDetailFragment = new BarcodeDetailFragment();
                Bundle bundle = new Bundle();
                // The barcode is stored as a Serializable under "barcodeKey". Any reader of this
                // fragment's arguments must use the same key, or it finds nothing.
                bundle.putSerializable("barcodeKey", barcode);
                barcodeDetailFragment.W(bundle);
                return barcodeDetailFragment;
            case 10:
                X8.a_2 factoryOpt11 = (X8.a_2) obj;
                U8.a_2 it2 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt11);
                P7.h_2.e("it", it2);
                return new HistoryViewModel();

            case 11:
                X8.a_2 factoryOpt12 = (X8.a_2) obj;
                U8.a_2 it3 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt12);
                P7.h_2.e("it", it3);
                return new HistoryRepository();

            case 12:
                X8.a_2 factoryOpt13 = (X8.a_2) obj;
                U8.a_2 it4 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt13);
                P7.h_2.e("it", it4);
                return new AztecFormCreatorFragment();
            case 13:
                X8.a_2 factoryOpt14 = (X8.a_2) obj;
                U8.a_2 it5 = (U8.a_2) obj2;
                P7.h_2.e("$this$factory", factoryOpt14);
                P7.h_2.e("it", it5);
                return new CodabarFormCreatorFragment();
            default:
                X8.a_2 scope = (X8.a_2) obj;
                U8.a_2 it = (U8.a_2) obj2;
                P7.h_2.e("$this$single", scope);
                P7.h_2.e("it", it);
                // This branch is reached for any unlisted kind. KoinModules uses kind 14 to land
                // here for its singleton supplier definition.
                return new DefaultBarcodeSupplier();
        }
    }
}
