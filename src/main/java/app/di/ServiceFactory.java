package app.di;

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
import app.barcode.creator.EventFormFragment;
import app.barcode.creator.ItfFormCreatorFragment;
import creator.MicroQrFormCreatorFragment;
import app.barcode.creator.Pdf417FormCreatorFragment;
import app.barcode.creator.PhoneFormFragment;
import app.forms.ListFormFragment;
import app.barcode.creator.BankForm;
import app.barcode.creator.ContactForm;
import app.barcode.creator.SmsFormFragment;
import app.barcode.creator.TextFormFragment;
import app.barcode.creator.UpcAFormCreatorFragment;
import app.barcode.creator.UpcEFormCreatorFragment;
import app.barcode.creator.UrlFormFragment;
import app.barcode.creator.WifiFormCreatorFragment;

import app.history.TemplatesFragment;
import app.history.SettingsFragment;

import app.barcode.model.BarcodeFormat;
import app.barcodescanner.model.ContentType;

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

import factories.SuggestionFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Definition lambdas for the dependency container, chosen by kind.
public final class ServiceFactory implements Function2 {

    /**
     * Fixed at construction and picks the branch of invoke. Values 0 to 13 have their own cases. Every
     * other value, 14 included, falls to the default and builds a SuggestionFactory.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The container calls this with the scope first and the parameter holder second. Both go
     * through Intrinsics.checkNotNullParameter with a label before use. The plain cases ignore the parameters and return a
     * new instance on every call.
     */
    @Override
    final public Object invoke(Object obj, Object obj2) {
        Class scanCallbackMetadata;
        Class invoke;
        switch (this.kind) {
            case 0:
                Scope factoryOpt = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new PhoneFormFragment();
            case 1:
                Scope factoryOpt2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                return new SmsFormFragment();
            case 2:
                Scope factoryOpt3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                return new TextFormFragment();
            case 3:
                Scope factoryOpt4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new UrlFormFragment();
            case 4:
                Scope factoryOpt5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                return new WifiFormCreatorFragment();
            case 5:
                Scope factoryOpt6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                return new UpcAFormCreatorFragment();
            case 6:
                Scope factoryOpt7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                return new UpcEFormCreatorFragment();
            case 7:
                Scope factoryOpt8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt8, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "<destruct>");
                // The format is read from parameter slot 0, so the caller must pass a
                // BarcodeFormat first.
                BarcodeFormat barcodeFormat = (BarcodeFormat) parametersHolder8.elementAt(0, Reflection.getOrCreateKotlinClass(BarcodeFormat.class));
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
                        scanCallbackMetadata = EventFormFragment.class;
                        break;
                    case 11:
                        scanCallbackMetadata = ListFormFragment.class;
                        break;
                    case 12:
                        scanCallbackMetadata = BankForm.class;
                        break;
                    case 13:
                        scanCallbackMetadata = ContactForm.class;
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
                        throw new NoWhenBranchMatchedException();
                }
                // The chosen class is resolved through the scope, not constructed here, so each
                // class must itself be registered. The result is then cast to
                // BaseFormCreatorFragment.
                return (BaseFormCreatorFragment) factoryOpt8.get(Reflection.getOrCreateKotlinClass(scanCallbackMetadata), null, null);
            case 8:
                Scope factoryOpt9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt9, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder9, "<destruct>");
                // Yields the class reference of the handler, not an instance.
                switch (((ContentType) parametersHolder9.elementAt(0, Reflection.getOrCreateKotlinClass(ContentType.class))).ordinal()) {
                    // The same ordinal rule applies to ContentType. Ordinals 6, 14, 15 and 16
                    // share GenericProductHandler. 17 is the last mapped ordinal, and anything
                    // higher throws NoWhenBranchMatchedException.
                    case 0:
                        invoke = ProductActionsFragment.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 1:
                        invoke = AddressBookHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 2:
                        invoke = UrlResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 3:
                        invoke = EmailHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 4:
                        invoke = PhoneHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 5:
                        invoke = UrlResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 6:
                    case 14:
                    case 15:
                    case 16:
                        return Reflection.getOrCreateKotlinClass(GenericProductHandler.class);
                    case 7:
                        invoke = TextResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 8:
                        invoke = WifiResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 9:
                        invoke = FoodResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 10:
                        invoke = PetFoodResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 11:
                        invoke = BeautyProductHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 12:
                        invoke = MusicResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 13:
                        invoke = BookResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    case 17:
                        invoke = UnknownProductHandler.class;
                        return Reflection.getOrCreateKotlinClass(invoke);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 9:
                Scope factoryOpt10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt10, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder10, "<destruct>");
                // Parameter slot 0 must hold a Barcode.
                final Barcode barcode = (Barcode) parametersHolder10.elementAt(0, Reflection.getOrCreateKotlinClass(Barcode.class));
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                BarcodeDetailFragment barcodeDetailFragment = new BarcodeDetailFragment();
                Bundle bundle = new Bundle();
                // The barcode is stored as a Serializable under "barcodeKey". Any reader of this
                // fragment's arguments must use the same key, or it finds nothing.
                bundle.putSerializable("barcodeKey", barcode);
                barcodeDetailFragment.setArguments(bundle);
                return barcodeDetailFragment;
            case 10:
                Scope factoryOpt11 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt11, "$this$factory");
                Intrinsics.checkNotNullParameter(it2, "it");
                return new TemplatesFragment();

            case 11:
                Scope factoryOpt12 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt12, "$this$factory");
                Intrinsics.checkNotNullParameter(it3, "it");
                return new SettingsFragment();

            case 12:
                Scope factoryOpt13 = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt13, "$this$factory");
                Intrinsics.checkNotNullParameter(it4, "it");
                return new AztecFormCreatorFragment();
            case 13:
                Scope factoryOpt14 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factoryOpt14, "$this$factory");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new CodabarFormCreatorFragment();
            default:
                Scope scope = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This branch is reached for any unlisted kind. KoinModules uses kind 14 to land
                // here for its singleton supplier definition.
                return new SuggestionFactory();
        }
    }
}
