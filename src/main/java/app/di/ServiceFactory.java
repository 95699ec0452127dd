/*
 * Maps an integer kind, fixed at construction, to one definition body that the Koin container
 * calls with a Scope and a ParametersHolder. Most kinds construct a fragment directly. Kind 7
 * reads a BarcodeFormat from the first parameter and asks the scope for the matching form
 * fragment. Kind 8 reads a ContentType and returns the handler's KClass without creating it, and
 * kind 9 puts a Barcode into the argument bundle of a new BarcodeDetailFragment. Only the final
 * kind field persists between calls, so one instance can serve repeated calls.
 */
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
import app.actions.UrlResultFragment;
import app.actions.UnknownProductHandler;
import app.actions.SmsResultFragment;
import app.actions.GeoResultHandler;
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

    /**
     * KoinModules constructs this with 14 for the scanner module's SuggestionFactory singleton.
     */
    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The container calls this with the scope first and the parameter holder second. Both go
     * through Intrinsics.checkNotNullParameter with a label before use. The plain cases ignore the parameters and return a
     * new instance on every call.
     */
    @Override
    final public Object invoke(Object receiver, Object arguments) {
        // Only case 7 assigns formClass and only case 8 assigns handlerClass; each is set inside a
        // nested switch before it is used.
        Class formClass;
        Class handlerClass;
        // The outer switch picks the branch for this instance. Cases 7 and 8 then branch a second
        // time on the ordinal of an enum read from the parameters.
        switch (this.kind) {
            case 0:
                // Both arguments are cast before the null checks, so an argument of the wrong type
                // throws ClassCastException before any label check runs.
                Scope scope1 = (Scope) receiver;
                ParametersHolder parametersHolder = (ParametersHolder) arguments;
                // The label string is only the name reported when the argument is null. A null
                // Scope or holder stops the call here, before any fragment is created.
                Intrinsics.checkNotNullParameter(scope1, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new PhoneFormFragment();
            case 1:
                Scope scope2 = (Scope) receiver;
                ParametersHolder parametersHolder2 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                return new SmsFormFragment();
            case 2:
                Scope scope3 = (Scope) receiver;
                ParametersHolder parametersHolder3 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                return new TextFormFragment();
            case 3:
                Scope scope4 = (Scope) receiver;
                ParametersHolder parametersHolder4 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                return new UrlFormFragment();
            case 4:
                Scope scope5 = (Scope) receiver;
                ParametersHolder parametersHolder5 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope5, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                return new WifiFormCreatorFragment();
            case 5:
                Scope scope6 = (Scope) receiver;
                ParametersHolder parametersHolder6 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                return new UpcAFormCreatorFragment();
            case 6:
                Scope scope7 = (Scope) receiver;
                ParametersHolder parametersHolder7 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                return new UpcEFormCreatorFragment();
            case 7:
                Scope scope8 = (Scope) receiver;
                ParametersHolder parametersHolder8 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope8, "$this$factory");
                // The holder's label is <destruct> in cases 7 to 9, which, unlike the plain cases,
                // read the first parameter from it.
                Intrinsics.checkNotNullParameter(parametersHolder8, "<destruct>");
                // The first parameter must be a BarcodeFormat, or the cast on this line fails.
                BarcodeFormat barcodeFormat = (BarcodeFormat) parametersHolder8.elementAt(0, Reflection.getOrCreateKotlinClass(BarcodeFormat.class));
                // The raw ordinal drives the switch, so the case numbers follow the declaration
                // order of BarcodeFormat. Reordering that enum changes which form each format
                // opens.
                int ordinal = barcodeFormat.ordinal();
                switch (ordinal) {
                    // For example, a format at ordinal 4 picks Code128FormCreatorFragment, and one
                    // at ordinal 16 picks PhoneFormFragment, the class that case 0 of this factory
                    // constructs.
                    case 0:
                        formClass = AztecFormCreatorFragment.class;
                        break;
                    case 1:
                        formClass = CodabarFormCreatorFragment.class;
                        break;
                    case 2:
                        formClass = Code39FormCreatorFragment.class;
                        break;
                    case 3:
                        formClass = Code93FormCreatorFragment.class;
                        break;
                    case 4:
                        formClass = Code128FormCreatorFragment.class;
                        break;
                    case 5:
                        formClass = DataMatrixFormCreatorFragment.class;
                        break;
                    case 6:
                        formClass = Ean8FormCreatorFragment.class;
                        break;
                    case 7:
                        formClass = Ean13FormCreatorFragment.class;
                        break;
                    case 8:
                        formClass = ItfFormCreatorFragment.class;
                        break;
                    case 9:
                        formClass = Pdf417FormCreatorFragment.class;
                        break;
                    case 10:
                        formClass = EventFormFragment.class;
                        break;
                    case 11:
                        formClass = ListFormFragment.class;
                        break;
                    case 12:
                        formClass = BankForm.class;
                        break;
                    case 13:
                        formClass = ContactForm.class;
                        break;
                    case 14:
                        formClass = MicroQrFormCreatorFragment.class;
                        break;
                    case 15:
                        formClass = EmailFormFragment.class;
                        break;
                    case 16:
                        // Ordinals 16 to 22 name the same classes that cases 0 to 6 construct
                        // directly, and ordinals 0 and 1 name those of cases 12 and 13.
                        formClass = PhoneFormFragment.class;
                        break;
                    case 17:
                        formClass = SmsFormFragment.class;
                        break;
                    case 18:
                        formClass = TextFormFragment.class;
                        break;
                    case 19:
                        formClass = UrlFormFragment.class;
                        break;
                    case 20:
                        formClass = WifiFormCreatorFragment.class;
                        break;
                    case 21:
                        formClass = UpcAFormCreatorFragment.class;
                        break;
                    case 22:
                        // The 23 branches cover ordinals 0 to 22, the same span
                        // FormatOrdinalMappings writes for BarcodeFormat.
                        formClass = UpcEFormCreatorFragment.class;
                        break;
                    default:
                        // Ordinals above 22 have no branch and throw here, before the scope is
                        // consulted.
                        throw new NoWhenBranchMatchedException();
                }
                // The fragment comes from the scope rather than a constructor, so it follows
                // whatever definition the container holds for formClass, requested with no
                // qualifier and no parameters. The cast fails unless the resolved object is a
                // BaseFormCreatorFragment.
                return (BaseFormCreatorFragment) scope8.get(Reflection.getOrCreateKotlinClass(formClass), null, null);
            case 8:
                Scope scope9 = (Scope) receiver;
                ParametersHolder parametersHolder9 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope9, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder9, "<destruct>");
                // Yields the class reference of the handler, not an instance.
                switch (((ContentType) parametersHolder9.elementAt(0, Reflection.getOrCreateKotlinClass(ContentType.class))).ordinal()) {
                    // The same ordinal rule applies to ContentType. Ordinals 6, 14, 15 and 16
                    // share GenericProductHandler. 17 is the last mapped ordinal, and anything
                    // higher throws NoWhenBranchMatchedException.
                    case 0:
                        // For example, ContentType ordinal 0 gives the KClass of
                        // ProductActionsFragment.
                        handlerClass = ProductActionsFragment.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 1:
                        handlerClass = AddressBookHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 2:
                        handlerClass = GeoResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 3:
                        handlerClass = EmailHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 4:
                        handlerClass = PhoneHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 5:
                        handlerClass = SmsResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 6:
                    case 14:
                    case 15:
                    case 16:
                        return Reflection.getOrCreateKotlinClass(GenericProductHandler.class);
                    case 7:
                        handlerClass = UrlResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 8:
                        handlerClass = WifiResultFragment.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 9:
                        handlerClass = FoodResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 10:
                        handlerClass = PetFoodResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 11:
                        handlerClass = BeautyProductHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 12:
                        handlerClass = MusicResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 13:
                        handlerClass = BookResultHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    case 17:
                        handlerClass = UnknownProductHandler.class;
                        return Reflection.getOrCreateKotlinClass(handlerClass);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 9:
                Scope scope10 = (Scope) receiver;
                ParametersHolder parametersHolder10 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope10, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder10, "<destruct>");
                // The Barcode is taken from position 0 and then checked again under the barcode
                // label, so a null first parameter fails here rather than inside the Bundle.
                final Barcode barcode = (Barcode) parametersHolder10.elementAt(0, Reflection.getOrCreateKotlinClass(Barcode.class));
                Intrinsics.checkNotNullParameter(barcode, "barcode");
                BarcodeDetailFragment barcodeDetailFragment = new BarcodeDetailFragment();
                Bundle bundle = new Bundle();
                // Because putSerializable is used, Barcode must implement Serializable, and any
                // reader of these arguments has to look up the same barcodeKey string.
                bundle.putSerializable("barcodeKey", barcode);
                // The arguments are attached before the fragment is returned, so they are in place
                // before the caller can show it. Each call builds a fresh fragment and bundle, so
                // two calls with the same Barcode give two separate fragments.
                barcodeDetailFragment.setArguments(bundle);
                return barcodeDetailFragment;
            case 10:
                Scope scope11 = (Scope) receiver;
                ParametersHolder it2 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope11, "$this$factory");
                Intrinsics.checkNotNullParameter(it2, "it");
                return new TemplatesFragment();

            case 11:
                Scope scope12 = (Scope) receiver;
                ParametersHolder it3 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope12, "$this$factory");
                Intrinsics.checkNotNullParameter(it3, "it");
                return new SettingsFragment();

            case 12:
                Scope scope13 = (Scope) receiver;
                ParametersHolder it4 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope13, "$this$factory");
                Intrinsics.checkNotNullParameter(it4, "it");
                return new AztecFormCreatorFragment();
            case 13:
                Scope scope14 = (Scope) receiver;
                ParametersHolder it5 = (ParametersHolder) arguments;
                Intrinsics.checkNotNullParameter(scope14, "$this$factory");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new CodabarFormCreatorFragment();
            default:
                Scope scope = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) arguments;
                // The receiver label here is $this$single rather than $this$factory, in line with
                // the Singleton definition KoinModules builds around kind 14. The
                // SingleInstanceFactory there keeps the SuggestionFactory made here, so later
                // lookups reuse that one object.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SuggestionFactory();
        }
    }
}
