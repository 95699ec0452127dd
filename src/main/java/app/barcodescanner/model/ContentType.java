/*
 * Lists the kinds a barcode's contents can have, each with a string resource for its label and a
 * drawable for its icon. fromName maps a stored name back to its constant.
 */
package app.barcodescanner.model;

import com.norrolia.barcodescanner.R;

/**
 * What a barcode's contents hold; the name is stored in the Barcode table's type column. The
 * order is the one the actions-fragment table (ServiceFactory kind 8) switches on by ordinal:
 * content kinds first, then the product kinds a product lookup sets, then the generic ones.
 */
public enum ContentType {
    AGENDA(R.string.content_type_agenda, R.drawable.ic_type_agenda),
    CONTACT(R.string.content_type_contact, R.drawable.ic_type_contact),
    LOCATION(R.string.content_type_location, R.drawable.ic_type_location),
    MAIL(R.string.content_type_mail, R.drawable.ic_type_mail),
    PHONE(R.string.content_type_phone, R.drawable.ic_type_phone),
    SMS(R.string.content_type_sms, R.drawable.ic_type_sms),
    TEXT(R.string.content_type_text, R.drawable.ic_type_text),
    URL(R.string.content_type_url, R.drawable.ic_type_url),
    WIFI(R.string.content_type_wifi, R.drawable.ic_type_wifi),
    FOOD(R.string.content_type_food, R.drawable.ic_type_food),
    PET_FOOD(R.string.content_type_pet_food, R.drawable.ic_type_pet_food),
    BEAUTY(R.string.content_type_beauty, R.drawable.ic_type_beauty),
    MUSIC(R.string.content_type_music, R.drawable.ic_type_music),
    BOOK(R.string.content_type_book, R.drawable.ic_type_book),
    BANK(R.string.content_type_bank, R.drawable.ic_type_bank),
    APPLICATION(R.string.content_type_application, R.drawable.ic_type_application),
    UNKNOWN(R.string.content_type_unknown, R.drawable.ic_type_unknown),
    /**
     * Inserting or reordering constants shifts the ordinals that table switches on. Renaming one
     * makes rows stored under the old name read back as UNKNOWN.
     */
    UNKNOWN_PRODUCT(R.string.content_type_unknown_product, R.drawable.ic_type_unknown_product);

    public final int labelRes;
    public final int iconRes;

    /**
     * Both arguments are resource ids, fixed per constant.
     */
    ContentType(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /** The constant stored under name, or UNKNOWN for a missing or unknown name. */
    public static ContentType fromName(String name) {
        if (name != null) {
            for (ContentType type : values()) {
                // Matching is exact and case-sensitive: "URL" gives URL, while "url" or "Url"
                // gives UNKNOWN.
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        // values() returns a new array on each call, so a lookup walks all eighteen constants at
        // worst.
        return UNKNOWN;
    }
}
