/*
 * Checks a string against the IBAN mod-97 rule. Whitespace is dropped, the rest is uppercased, and
 * the length must be 14 to 34. The first four characters move to the end, letters become two-digit
 * numbers and digits stay. The resulting number must leave remainder 1 when divided by 97. Any
 * other character, a length outside the range or a parse failure gives false.
 */
package app.barcode2;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class IbanValidator {

    public static boolean isValid(String ibanStr) {
        StringBuilder builder = new StringBuilder();
        int length = ibanStr.length();
        for (int i = 0; i < length; i++) {
            char c = ibanStr.charAt(i);
            // Whitespace characters are dropped before the length is
            // checked.
            if (!CharsKt.isWhitespace(c)) {
                builder.append(c);
            }
        }
        String compact = builder.toString();
        String upperCase = compact.toUpperCase(Locale.ROOT);
        int upperLength = upperCase.length();
        // The lower bound also ensures there are at least four characters for subSequence(0, 4).
        if (14 <= upperLength && upperLength < 35) {
            // Move the first four characters to the end
            CharSequence prefix = upperCase.subSequence(0, 4);
            String rearranged = StringsKt.removePrefix(upperCase, prefix) + prefix;
            // Letters become numbers (A = 10, B = 11, ...), digits stay
            StringBuilder digits = new StringBuilder();
            int rearrangedLength = rearranged.length();
            int index = 0;
            String numeric;
            while (true) {
                if (index >= rearrangedLength) {
                    numeric = digits.toString();
                    break;
                }
                int character = rearranged.charAt(index);
                if (Character.isLetter((char) character)) {
                    // 'A' is 65, so subtracting 55 maps A to 10 and Z to 35, and each letter adds
                    // two digits.
                    character -= 55;
                    digits.append(character);
                } else {
                    if (!Character.isDigit((char) character)) {
                        numeric = null;
                        break;
                    }
                    digits.append((char) character);
                }
                index++;
            }
            if (numeric != null) {
                Integer remainder = null;
                // Reduce modulo 97 in chunks of at most eight digits
                StringBuilder chunk = new StringBuilder();
                int last = numeric.length() - 1;
                reduce: {
                    if (last >= 0) {
                        int position = 0;
                        while (true) {
                            int next = position + 1;
                            chunk.append(numeric.charAt(position));
                            // A chunk is reduced when it reaches eight digits or when the last
                            // digit has been appended, so the final chunk is always reduced.
                            if (chunk.length() >= 8 || position == numeric.length() - 1) {
                                try {
                                    int parsed = Integer.parseInt(chunk.toString());
                                    chunk.setLength(0);
                                    chunk.append(parsed % 97);
                                } catch (NumberFormatException e) {
                                    // Leaves remainder null, so the method returns false.
                                    break reduce;
                                }
                            }
                            if (next > last) {
                                break;
                            }
                            position = next;
                        }
                    }
                    remainder = Integer.parseInt(chunk.toString());
                }
                if (remainder != null && remainder.intValue() == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
