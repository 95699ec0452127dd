/*
 * Keep the order of the constants, since ordinals drive UnknownProductFragment. ResultRepository
 * marks a barcode UNKNOWN_PRODUCT only for NOT_FOUND.
 */
package app.status;

/**
 * Why a product lookup gave no product. UnknownProductFragment branches on the ordinal: NOT_FOUND
 * and NO_RESULT offer a search in another database, ERROR names the database that failed, and
 * NO_LOOKUP (no database asked) shows neither.
 */
public enum ResultStatus {
    NOT_FOUND,
    ERROR,
    NO_RESULT,
    NO_LOOKUP
}
