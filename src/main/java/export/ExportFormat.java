/*
 * Pairs each export format with the file extension and MIME type it is written with. The order of
 * the constants is part of the contract, because moving CSV or JSON changes which writer an
 * ordinal selects.
 */
package export;

/**
 * File formats the history can be exported to. HistoryFragment appends the extension to the
 * suggested file name and gives the MIME type to the document picker; ExportResultCallback picks
 * the writer by ordinal (0 CSV, 1 JSON).
 */
public enum ExportFormat {
    CSV(".csv", "text/csv"),
    JSON(".json", "application/json");

    public final String extension;
    public final String mimeType;

    ExportFormat(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
