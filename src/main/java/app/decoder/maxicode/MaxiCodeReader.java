/*
 * Decodes a MaxiCode symbol from a binary image that holds only the symbol, so it insists on the
 * PURE_BARCODE hint. It finds the bounding box of set modules, samples a fixed 33 by 30 grid, and
 * gathers 144 six-bit codewords through the position table in MaxiCodeUtils. ErrorCorrection runs
 * on the first 20 codewords, whose mode then picks how the remaining 124 are corrected and how the
 * text is laid out. The result carries the text, the data bytes and the mode as error correction
 * level metadata.
 */
package app.decoder.maxicode;

import com.google.android.gms.internal.measurement.BinaryImage;

import codewords.MaxiCodeUtils;

import correction.ErrorCorrection;

import matrix.ByteMatrix;

import reader.BarcodeFormat;
import reader.BarcodeReader;
import reader.BarcodeResult;
import reader.DecodeHintType;
import reader.DecodingException;
import reader.FormatException;
import reader.NotFoundException;
import reader.ResultMetadataType;
import reader.ResultPoint;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements BarcodeReader {
    /**
     * Shared empty array for results, since this decode reports no corner points.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One corrector reused across every decode call.
     */
    public final ErrorCorrection decoder = new ErrorCorrection(1);

    @Override
    public final BarcodeResult decode(BinaryImage image, Map map) throws DecodingException, FormatException, NotFoundException {
        int insertOffset = 0;
        // Without the PURE_BARCODE hint, or with no hints at all, the image is rejected at once.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        }
        ByteMatrix matrix = image.getMatrix();
        // left and top start at the far edges and right and bottom at -1, so any set bit moves
        // them; if no bit is set, right stays below left.
        int left = matrix.width;
        int top;
        int height = top = matrix.height;
        int bottom = -1;
        int right = -1;
        // Find the bounding box of all set modules, scanning 32 bits per word
        for (int y = 0; y < height; y++) {
            int word = 0;
            while (true) {
                int rowSize = matrix.rowSize;
                if (word >= rowSize) {
                    break;
                }
                int bits = matrix.bits[rowSize * y + word];
                if (bits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // word << 5 is the x of the word's first bit, as each int covers 32 columns;
                    // for word 2 that is x = 64.
                    int wordX = word << 5;
                    if (wordX < left) {
                        int bit;
                        // Counts up to the lowest set bit, which is the leftmost set column in the
                        // word; the loop ends because bits is not zero.
                        for (bit = 0; bits << 31 - bit == 0; bit++) {}
                        int x = wordX + bit;
                        if (x < left) {
                            left = x;
                        }
                    }
                    if (wordX + 31 > right) {
                        int bit;
                        // bits >>> bit is zero until bit reaches the highest set bit, the
                        // rightmost set column.
                        for (bit = 31; bits >>> bit == 0; bit--) {}
                        int x = wordX + bit;
                        if (x > right) {
                            right = x;
                        }
                    }
                }
                word++;
            }
        }
        int[] enclosing;
        // For a symbol spanning x 10 to 39 and y 5 to 37 this yields {10, 5, 30, 33}.
        if (right >= left && bottom >= top) {
            enclosing = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            enclosing = null;
        }
        if (enclosing == null) {
            throw NotFoundException.INSTANCE;
        }
        int rectLeft = enclosing[0];
        int rectTop = enclosing[1];
        int rectWidth = enclosing[2];
        int rectHeight = enclosing[3];
        // Sample the symbol as 33 rows of 30 modules; odd rows are shifted by half a module
        int[] moduleRows = new int[33];
        for (int row = 0; row < 33; row++) {
            // Samples the middle of each row band: with height 66 and top 0, row 0 reads y = 33 /
            // 33 = 1 and row 1 reads y = 99 / 33 = 3.
            int sampleY = (rectHeight / 2 + row * rectHeight) / 33 + rectTop;
            for (int column = 0; column < 30; column++) {
                int sampleX = rectWidth / 2 + column * rectWidth;
                // With width 60 and left 0, column 0 reads x = 30 / 30 = 1 on even rows and x = 60
                // / 30 = 2 on odd rows.
                if (matrix.get(((row & 1) * rectWidth / 2 + sampleX) / 30 + rectLeft, sampleY)) {
                    // column / 32 is always 0 because column stays below 30, so each row's 30
                    // samples fit in bits 0 to 29 of one int.
                    moduleRows[column / 32 + row] |= 1 << (column & 0x1f);
                }
            }
        }
        ErrorCorrection corrector = this.decoder;
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            // The table gives each module's bit index in the codeword stream, or a negative value
            // for modules that carry no data.
            int[] rowPositions = MaxiCodeUtils.BIT_POSITIONS[row];
            for (int column = 0; column < 30; column++) {
                int position = rowPositions[column];
                if (position >= 0 && (moduleRows[column / 32 + row] >>> (column & 0x1f) & 1) != 0) {
                    // Six bits per codeword, most significant first: position 13 sets bit 5 - 1 =
                    // 4 of codeword 13 / 6 = 2.
                    codewords[position / 6] |= (byte) (1 << 5 - position % 6);
                }
            }
        }
        // The first block is corrected before the mode is read, since the mode sits in the low
        // four bits of codeword 0 and decides how the rest is corrected.
        corrector.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0xf;
        int dataLength;
        // Modes 2, 3 and 4 split the 124 codewords after offset 20 as 84 and 40, mode 5 as 68 and
        // 56; any other mode is a format error.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getInstance();
            }
            corrector.correctErrors(codewords, 20, 68, 56, 1);
            corrector.correctErrors(codewords, 20, 68, 56, 2);
            // Keeps the first 10 codewords plus the 68 or 84 after offset 20: 10 + 68 = 78 and 10
            // + 84 = 94.
            dataLength = 78;
        } else {
            corrector.correctErrors(codewords, 20, 84, 40, 1);
            corrector.correctErrors(codewords, 20, 84, 40, 2);
            dataLength = 94;
        }
        byte[] bArr = new byte[dataLength];
        // Codewords 10 to 19 are skipped, so bArr is codewords 0 to 9 followed by the data from
        // index 20.
        System.arraycopy(codewords, 0, bArr, 0, 10);
        System.arraycopy(codewords, 20, bArr, 10, bArr.length - 10);
        StringBuilder sb = new StringBuilder(144);
        // Modes 2 and 3 put a header read from bArr before the decoded text; mode 2 reads a number
        // and mode 3 six characters from the first character set.
        if (mode == 2 || mode == 3) {
            String code;
            if (mode == 2) {
                int number = MaxiCodeUtils.readNumber(bArr, new byte[]{});
                code = new DecimalFormat("0000000000".substring(0, MaxiCodeUtils.readNumber(bArr, new byte[]{}))).format(number);
            } else {
                String[] charSets = MaxiCodeUtils.SET_CHARS;
                code = String.valueOf(new char[]{charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{})),
                        charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{})),
                        charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{})),
                        charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{})),
                        charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{})),
                        charSets[0].charAt(MaxiCodeUtils.readNumber(bArr, new byte[]{}))});
            }
            NumberFormat numberFormat = new DecimalFormat("");
            String firstValue = numberFormat.format(MaxiCodeUtils.readNumber(bArr, new byte[]{}));
            String secondValue = numberFormat.format(MaxiCodeUtils.readNumber(bArr, new byte[]{}));
            sb.append(MaxiCodeUtils.decodeText(bArr, 10, 84));
            String header;
            if (sb.toString().startsWith("")) {
                header = code + "" + firstValue + "" + secondValue + "";
                insertOffset = 9;
            } else {
                header = code + "" + firstValue + "" + secondValue + "";
            }
            sb.insert(insertOffset, header);
        } else if (mode == 4) {
            // Modes 4 and 5 decode everything after codeword 0, 93 or 77 bytes, which is the
            // length of bArr minus one.
            sb.append(MaxiCodeUtils.decodeText(bArr, 1, 93));
        } else if (mode == 5) {
            sb.append(MaxiCodeUtils.decodeText(bArr, 1, 77));
        }
        String text = sb.toString();
        String level = String.valueOf(mode);
        // The mode digit is stored as the error correction level.
        BarcodeResult barcodeResult = new BarcodeResult(text, bArr, MaxiCodeReader.EMPTY_POINTS, BarcodeFormat.MAXICODE);
        if (level != null) {
            barcodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, level);
        }
        return barcodeResult;
    }

    /**
     * No state is kept between images, so reset does nothing.
     */
    @Override
    public final void reset() {
    }
}
