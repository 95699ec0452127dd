/*
 * Lists each creatable code template with the string and drawable resources the creator shows for
 * it. Each constant is built from a name resource and an icon resource. The plain one-dimensional
 * formats all share one barcode icon, while Aztec, Data Matrix, PDF417 and each QR form have their
 * own.
 */
package app.barcode.model;

import com.norrolia.barcodescanner.R;

/**
 * The templates offered by the code creator. The order is the one the form table (ServiceFactory
 * kind 7) and FormatOrdinalMappings switch on by ordinal: the ZXing 1D/2D formats, the QR content
 * forms, then UPC-A and UPC-E. The intent extra "barcodeTypeEnumKey" carries a constant.
 */
public enum BarcodeFormat {
    /**
     * Ordinals follow position: AZTEC is 0 and QR_AGENDA is 10. Inserting a constant before
     * QR_AGENDA would make it 11 and shift every table that switches on ordinals.
     */
    AZTEC(R.string.barcode_format_aztec, R.drawable.ic_aztec),
    CODABAR(R.string.barcode_format_codabar, R.drawable.ic_barcode),
    CODE_39(R.string.barcode_format_code_39, R.drawable.ic_barcode),
    CODE_93(R.string.barcode_format_code_93, R.drawable.ic_barcode),
    CODE_128(R.string.barcode_format_code_128, R.drawable.ic_barcode),
    DATA_MATRIX(R.string.barcode_format_data_matrix, R.drawable.ic_data_matrix),
    EAN_8(R.string.barcode_format_ean_8, R.drawable.ic_barcode),
    EAN_13(R.string.barcode_format_ean_13, R.drawable.ic_barcode),
    ITF(R.string.barcode_format_itf, R.drawable.ic_barcode),
    PDF_417(R.string.barcode_format_pdf_417, R.drawable.ic_pdf417),
    QR_AGENDA(R.string.barcode_format_qr_agenda, R.drawable.ic_type_agenda),
    QR_APPLICATION(R.string.barcode_format_qr_application, R.drawable.ic_type_application),
    QR_BANK(R.string.barcode_format_qr_bank, R.drawable.ic_type_bank),
    QR_CONTACT(R.string.barcode_format_qr_contact, R.drawable.ic_type_contact),
    QR_LOCATION(R.string.barcode_format_qr_location, R.drawable.ic_type_location),
    QR_MAIL(R.string.barcode_format_qr_mail, R.drawable.ic_type_mail),
    QR_PHONE(R.string.barcode_format_qr_phone, R.drawable.ic_type_phone),
    QR_SMS(R.string.barcode_format_qr_sms, R.drawable.ic_type_sms),
    QR_TEXT(R.string.barcode_format_qr_text, R.drawable.ic_type_text),
    QR_URL(R.string.barcode_format_qr_url, R.drawable.ic_type_url),
    QR_WIFI(R.string.barcode_format_qr_wifi, R.drawable.ic_type_wifi),
    UPC_A(R.string.barcode_format_upc_a, R.drawable.ic_barcode),
    UPC_E(R.string.barcode_format_upc_e, R.drawable.ic_barcode);

    /**
     * nameRes is the string resource id of the label and iconRes the drawable resource id of the
     * icon; both are fixed per constant.
     */
    public final int nameRes;
    public final int iconRes;

    BarcodeFormat(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }
}
