/*
 * Helpers for building a code symbol: drawing a ring pattern with corner marks into a module grid,
 * turning a bit stream into a fixed-size run of Galois-field words through rs.q, and stuffing bits
 * so no word comes out all ones or all zeros.
 */
package app.barcode.encoder;

import bits.BitWriter;
import bits.ModuleGrid;
import galois.GaloisField;

import com.google.android.gms.internal.measurement.R1_2;

public abstract class MatrixUtil {

  public static final int[] EMPTY_ARRAY = {};

  /**
   * Sets square rings of half-width 0, 2, 4 and so on below radius around (center, center), with
   * unset gaps between them, then three modules at corner (master, master), two at (center +
   * radius, master) and one at (center + radius, center + radius - 1); center 5, radius 5 gives
   * rings 0, 2, 4 and corners at 0 and 10.
   */
  public static void markFinderPattern(ModuleGrid codeMatrix, int center, int radius) {
      for (int i = 0; i < radius; i += 2) {
          int o = center - i;
          for (int j = o; j <= center + i; j++) {
              codeMatrix.set(j, o);
              codeMatrix.set(j, center + i);
              codeMatrix.set(o, j);
              codeMatrix.set(center + i, j);
          }
      }
    int master = center - radius;

    codeMatrix.set(master, master);
    codeMatrix.set(master + 1, master);
    codeMatrix.set(master, master + 1);

    codeMatrix.set(center + radius, master);
    codeMatrix.set(center + radius, master + 1);
    codeMatrix.set(center + radius, center + radius - 1);
  }

  public static BitWriter toCodewords(int eccCount, int wordSize, BitWriter data) {
    int numDataCodewords = data.size / wordSize;

      GaloisField gf;
    switch (wordSize){
        case 4:
            gf = GaloisField.FIELD_16;
            break;
        case 6:
            gf = GaloisField.FIELD_64;
            break;
        case 8:
            gf = GaloisField.FIELD_256;
            break;
        case 10:
            gf = GaloisField.FIELD_1024;
            break;
        case 12:
            gf = GaloisField.FIELD_4096;
            break;
        default:
            throw new IllegalArgumentException("Unsupported word size " + wordSize);

    };

    R1_2 rs = new R1_2(gf);

    // Holds eccCount / wordSize words in all; data words fill its front big-endian, a trailing
    // partial word is dropped, and more data words than this overrun the array.
    int[] dataWords = new int[eccCount / wordSize];

    int length = data.size / wordSize;
    for (int i = 0; i < length; i++) {
        int word = 0;

        for (int j = 0; j < wordSize; j++) {
            boolean set = data.get(i * wordSize + j);
            word |= set ? 1 << wordSize - j - 1 : 0;
        }

        dataWords[i] = word;
    }

    // The second argument counts the words after the data words.
    rs.q(dataWords, eccCount / wordSize - numDataCodewords);

    // The result is exactly eccCount bits: eccCount 100 and wordSize 8 give 4 zero bits, then all
    // 12 words of dataWords at 8 bits each.
    int paddingBits = eccCount % wordSize;
    BitWriter result = new BitWriter();
    result.appendBits(0, paddingBits);

    for (int ecWord : dataWords) {
        result.appendBits(ecWord, wordSize);
    }

      return result;
  }

  public static BitWriter stuffBits(BitWriter bits, int wordSize) {
    BitWriter out = new BitWriter();

    final int length = bits.size;
    // mask has every bit but the lowest set, e.g. 62 (111110) for wordSize 6, so the tests look
    // only at the top wordSize - 1 bits.
    final int mask = (1 << wordSize) - 2;

    for (int i = 0; i < length; i += wordSize) {
        int word = 0;

        for (int j = 0; j < wordSize; j++) {
            // Bits past the end read as ones, so a short last word is filled with ones.
            if (i + j >= length || bits.get(i + j)) {
                word |= 1 << wordSize - 1 - j;
            }
        }

        // words of all ones or all zeros get a stuffed bit and the last bit is reread
        if ((word & mask) == mask) {
            word &= mask;
            out.appendBits(word, wordSize);
            // For wordSize 6, 111111 is written as 111110 and the next word starts at its sixth
            // bit, so a stuffed word takes only wordSize - 1 input bits.
            i--;
        } else if ((word & mask) == 0) {
            word |= 1;
            out.appendBits(word, wordSize);
            i--;
        } else {
            out.appendBits(word, wordSize);
        }
    }

      return out;
  }
}
