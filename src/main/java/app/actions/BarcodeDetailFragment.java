/*
 * Shows a bottom sheet for editing a scanned barcode's contents. onCreateView inflates the layout
 * and fills the binding. onViewCreated reads the Barcode passed under "barcodeKey", titles the
 * sheet with the format's display name, and picks a length limit, keyboard type and click handler
 * for that format. It then preloads the contents into the input. The binding exists only between
 * onCreateView and onDestroyView, and every helper asserts it is non-null, so they must run inside
 * that window.
 */
package app.actions;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.barcode.handlers.ServiceLookupProvider;
import app.barcode2.AppSettings;
import app.binding.BarcodeDetailBinding;
import app.format.FormatNames;

import androidx.core.os.BundleCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrolia.barcodescanner.R;
import com.norrolia.barcodescanner.domain.entity.barcode.Barcode;

public final class BarcodeDetailFragment extends BottomSheetDialogFragment {
  /**
   * Set in onCreateView and cleared in onDestroyView. Outside that span it is null, and the
   * checkNotNull calls in the other methods throw.
   */
  public BarcodeDetailBinding binding;
  /**
   * Built on the first getViewModel call from ServiceLookupProvider mode 8. SYNCHRONIZED makes
   * concurrent first calls still share one instance.
   */
  public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLookupProvider(this, 8));

  public final AppSettings getViewModel() {
    return (AppSettings) this.viewModelLazy.getValue();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.barcode_detail, container, false);
    // Each required child is looked up in turn, and id is updated before each lookup. When one is
    // absent, the exception below therefore names exactly that view.
    int id = R.id.action_button;
    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.action_button)) != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
      if (title != null) {
        id = R.id.tv_item;
        TextView errorText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
        if (errorText != null) {
          id = R.id.tvscanitem;
          TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tvscanitem);
          if (input != null) {
            id = R.id.txtAction;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.txtAction);
            if (actionButton != null) {
              id = R.id.txtBarcodeHEading;
              TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txtBarcodeHEading);
              if (inputLayout != null) {
                id = R.id.txtDescription;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.txtDescription);
                if (description != null) {
                  // Only reached when all seven lookups succeed. The action_button container and
                  // txtDescription are checked for presence but are not kept in the binding.
                  RelativeLayout root = (RelativeLayout) view;
                  this.binding = new BarcodeDetailBinding(root, title, errorText, input, actionButton);
                  Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                  return root;
                }
              }
            }
          }
        }
      }
    }
    // id still holds the view whose lookup returned null. For example, a layout without txtAction
    // fails naming txtAction.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The view this wrapped is gone, so any helper called after this point fails its checkNotNull.
    this.binding = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Barcode barcode;
    Intrinsics.checkNotNullParameter(view, "view");
    Bundle arguments = getArguments();
    // Without arguments, or without a Barcode under "barcodeKey", the sheet skips all setup and
    // dismisses itself instead of showing an empty editor.
    if (arguments != null && (barcode = BundleCompat.getSerializable(arguments, "barcodeKey", Barcode.class)) != null) {
      BarcodeFormat format = barcode.getBarcodeFormat();
      BarcodeDetailBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      String formatName = FormatNames.getDisplayName(format, requireContext());
      binding.title.setText(formatName);
      // Branches follow the format's ordinal, so reordering that enum changes which limits and
      // action each format gets. Integer.MAX_VALUE leaves length effectively unbounded.
      switch (format.ordinal()) {
        case 0:
          setInputLimits(Integer.MAX_VALUE, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 9));
          break;
        case 1:
          setInputLimits(Integer.MAX_VALUE, InputType.TYPE_CLASS_TEXT);
          setActionButton(barcode, new FieldLookupFunction(this, 13));
          break;
        case 2:
          setInputLimits(80, InputType.TYPE_CLASS_TEXT);
          setActionButton(barcode, new FieldLookupFunction(this, 8));
          break;
        case 3:
          setInputLimits(80, InputType.TYPE_CLASS_TEXT);
          setActionButton(barcode, new FieldLookupFunction(this, 12));
          break;
        case 4:
          setInputLimits(80, InputType.TYPE_CLASS_TEXT);
          setActionButton(barcode, new FieldLookupFunction(this, 7));
          break;
        case 5:
          setInputLimits(Integer.MAX_VALUE, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 3));
          break;
        case 6:
          // Numeric branches use TYPE_CLASS_NUMBER with a short fixed length. For example, ordinal
          // 6 is EAN_8 in the zxing enum and gets 8 digits, while ordinal 7, EAN_13, gets 13.
          setInputLimits(8, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 0));
          break;
        case 7:
          setInputLimits(13, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 10));
          break;
        case 8:
          setInputLimits(80, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 11));
          break;
        case 9:
          setInputLimits(150, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 4));
          break;
        case 10:
          setInputLimits(2710, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 5));
          break;
        case 11: {
          // Ordinal 11 is QR_CODE, the only branch whose limit depends on the barcode itself. A
          // missing level falls back to L.
          ErrorCorrectionLevel errorCorrectionLevel = barcode.getQrCodeErrorCorrectionLevel().level;
          if (errorCorrectionLevel == null) {
            errorCorrectionLevel = ErrorCorrectionLevel.L;
          }
          // maximum text length for each error correction level
          int qrPlainTextMaxLength;
          // zxing declares L, M, Q, H in that order, so ordinals 0 to 3 give 7089, 5596, 3993 and
          // 3057. Stronger correction leaves room for less text, and a barcode with no level gets
          // 7089.
          switch (errorCorrectionLevel.ordinal()) {
            case 0:
              qrPlainTextMaxLength = 7089;
              break;
            case 1:
              qrPlainTextMaxLength = 5596;
              break;
            case 2:
              qrPlainTextMaxLength = 3993;
              break;
            case 3:
              qrPlainTextMaxLength = 3057;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          setInputLimits(qrPlainTextMaxLength, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 6));
          break;
        }
        case 12:
          setInputLimits(Integer.MAX_VALUE, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 2));
          break;
        case 13:
          setInputLimits(Integer.MAX_VALUE, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
          setActionButton(barcode, new FieldLookupFunction(this, 2));
          break;
        case 14:
          setInputLimits(12, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 14));
          break;
        case 15:
          setInputLimits(8, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 1));
          break;
        case 16:
          setInputLimits(13, InputType.TYPE_CLASS_NUMBER);
          setActionButton(barcode, new FieldLookupFunction(this, 10));
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // The limits were installed before the text is set, so the LengthFilter also trims preset
      // contents that exceed the limit. Focus is then moved to the field so it opens ready to
      // edit.
      BarcodeDetailBinding binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      String contents = barcode.getContents();
      TextInputEditText input = binding2.input;
      input.setText(contents);
      input.requestFocus();
      return;
    }
    dismiss();
  }

  /**
   * Replaces any earlier filters with a single LengthFilter, so limits from repeated calls never
   * stack. inputType combines a class with optional flags, e.g. TYPE_CLASS_TEXT |
   * TYPE_TEXT_FLAG_MULTI_LINE.
   */
  public final void setInputLimits(int maxLength, int inputType) {
    BarcodeDetailBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
    TextInputEditText input = binding.input;
    input.setFilters(filters);
    input.setInputType(inputType);
  }

  /**
   * The function is not run here. It and the barcode are handed to a ClickListener in mode 0 that
   * fires on each tap of the action button, replacing any earlier listener.
   */
  public final void setActionButton(Barcode barcode, Function1 onTextChanged) {
    BarcodeDetailBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.actionButton.setOnClickListener(new ClickListener(this, onTextChanged, barcode, 0));
  }
}
