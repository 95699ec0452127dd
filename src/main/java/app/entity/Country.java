/*
 * Maps a product barcode to the country whose GS1 prefix range contains it, giving the caller a
 * flag drawable and a name string resource. fromBarcode turns the contents into a three-digit
 * prefix according to the format, rejects anything that is not plain ASCII digits, and passes the
 * number to fromPrefix. fromPrefix walks the constants in declaration order and asks each one's
 * hasPrefix whether the number lies inside one of its inclusive pairs. The constants are immutable
 * and share no state. A prefix that falls between ranges yields null rather than a default.
 */
package app.entity;

import com.google.zxing.BarcodeFormat;
import com.norrolia.barcodescanner.R;

/**
 * Country of origin of a product code, found from the GS1 prefix: the first three digits of an
 * EAN-13 or EAN-8 code, or "0" plus the first two digits of a UPC code. Each constant lists its
 * prefix ranges as (first, last) pairs.
 */
public enum Country {
    /**
     * Three pairs: 0–19, 30–39 and 60–139. Values 20–29 and 40–59 belong to no constant, so
     * fromPrefix returns null for them. UPC codes only reach 0–99, because their prefix is "0"
     * plus two digits, so the 100–139 part is matched only by EAN codes.
     */
    UNITED_STATES(R.drawable.flag_us, R.string.country_us, 0, 19, 30, 39, 60, 139),
    FRANCE(R.drawable.flag_fr, R.string.country_fr, 300, 379),
    BULGARIA(R.drawable.flag_bg, R.string.country_bg, 380, 380),
    SLOVENIA(R.drawable.flag_si, R.string.country_si, 383, 383),
    CROATIA(R.drawable.flag_hr, R.string.country_hr, 385, 385),
    BOSNIA_AND_HERZEGOVINA(R.drawable.flag_ba, R.string.country_ba, 387, 387),
    MONTENEGRO(R.drawable.flag_me, R.string.country_me, 389, 389),
    KOSOVO(R.drawable.flag_xk, R.string.country_xk, 390, 390),
    GERMANY(R.drawable.flag_de, R.string.country_de, 400, 440),
    /**
     * Two separate pairs, 450–459 and 490–499. They skip over RUSSIA and the single-value entries
     * 460–489. The pairs of all constants are disjoint, so declaration order does not change any
     * result. If two ranges ever overlapped, the constant declared first would win.
     */
    JAPAN(R.drawable.flag_jp, R.string.country_jp, 450, 459, 490, 499),
    RUSSIA(R.drawable.flag_ru, R.string.country_ru, 460, 469),
    KYRGYZSTAN(R.drawable.flag_kg, R.string.country_kg, 470, 470),
    TAIWAN(R.drawable.flag_tw, R.string.country_tw, 471, 471),
    ESTONIA(R.drawable.flag_ee, R.string.country_ee, 474, 474),
    LATVIA(R.drawable.flag_lv, R.string.country_lv, 475, 475),
    AZERBAIJAN(R.drawable.flag_az, R.string.country_az, 476, 476),
    LITHUANIA(R.drawable.flag_lt, R.string.country_lt, 477, 477),
    UZBEKISTAN(R.drawable.flag_uz, R.string.country_uz, 478, 478),
    SRI_LANKA(R.drawable.flag_lk, R.string.country_lk, 479, 479),
    PHILIPPINES(R.drawable.flag_ph, R.string.country_ph, 480, 480),
    BELARUS(R.drawable.flag_by, R.string.country_by, 481, 481),
    UKRAINE(R.drawable.flag_ua, R.string.country_ua, 482, 482),
    TURKMENISTAN(R.drawable.flag_tm, R.string.country_tm, 483, 483),
    MOLDOVA(R.drawable.flag_md, R.string.country_md, 484, 484),
    ARMENIA(R.drawable.flag_am, R.string.country_am, 485, 485),
    GEORGIA(R.drawable.flag_ge, R.string.country_ge, 486, 486),
    KAZAKHSTAN(R.drawable.flag_kz, R.string.country_kz, 487, 487),
    TAJIKISTAN(R.drawable.flag_tj, R.string.country_tj, 488, 488),
    HONG_KONG(R.drawable.flag_hk, R.string.country_hk, 489, 489),
    UNITED_KINGDOM(R.drawable.flag_gb, R.string.country_gb, 500, 509),
    GREECE(R.drawable.flag_gr, R.string.country_gr, 520, 521),
    LEBANON(R.drawable.flag_lb, R.string.country_lb, 528, 528),
    CYPRUS(R.drawable.flag_cy, R.string.country_cy, 529, 529),
    ALBANIA(R.drawable.flag_al, R.string.country_al, 530, 530),
    NORTH_MACEDONIA(R.drawable.flag_mk, R.string.country_mk, 531, 531),
    MALTA(R.drawable.flag_mt, R.string.country_mt, 535, 535),
    IRELAND(R.drawable.flag_ie, R.string.country_ie, 539, 539),
    BELGIUM_AND_LUXEMBOURG(R.drawable.flag_be, R.string.country_be, 540, 549),
    PORTUGAL(R.drawable.flag_pt, R.string.country_pt, 560, 560),
    ICELAND(R.drawable.flag_is, R.string.country_is, 569, 569),
    DENMARK(R.drawable.flag_dk, R.string.country_dk, 570, 579),
    POLAND(R.drawable.flag_pl, R.string.country_pl, 590, 590),
    ROMANIA(R.drawable.flag_ro, R.string.country_ro, 594, 594),
    HUNGARY(R.drawable.flag_hu, R.string.country_hu, 599, 599),
    SOUTH_AFRICA(R.drawable.flag_za, R.string.country_za, 600, 601),
    GHANA(R.drawable.flag_gh, R.string.country_gh, 603, 603),
    SENEGAL(R.drawable.flag_sn, R.string.country_sn, 604, 604),
    BAHRAIN(R.drawable.flag_bh, R.string.country_bh, 608, 608),
    MAURITIUS(R.drawable.flag_mu, R.string.country_mu, 609, 609),
    MOROCCO(R.drawable.flag_ma, R.string.country_ma, 611, 611),
    ALGERIA(R.drawable.flag_dz, R.string.country_dz, 613, 613),
    NIGERIA(R.drawable.flag_ng, R.string.country_ng, 615, 615),
    KENYA(R.drawable.flag_ke, R.string.country_ke, 616, 616),
    IVORY_COAST(R.drawable.flag_ci, R.string.country_ci, 618, 618),
    TUNISIA(R.drawable.flag_tn, R.string.country_tn, 619, 619),
    TANZANIA(R.drawable.flag_tz, R.string.country_tz, 620, 620),
    SYRIA(R.drawable.flag_sy, R.string.country_sy, 621, 621),
    EGYPT(R.drawable.flag_eg, R.string.country_eg, 622, 622),
    BRUNEI(R.drawable.flag_bn, R.string.country_bn, 623, 623),
    LIBYA(R.drawable.flag_ly, R.string.country_ly, 624, 624),
    JORDAN(R.drawable.flag_jo, R.string.country_jo, 625, 625),
    IRAN(R.drawable.flag_ir, R.string.country_ir, 626, 626),
    KUWAIT(R.drawable.flag_kw, R.string.country_kw, 627, 627),
    SAUDI_ARABIA(R.drawable.flag_sa, R.string.country_sa, 628, 628),
    UNITED_ARAB_EMIRATES(R.drawable.flag_ae, R.string.country_ae, 629, 629),
    FINLAND(R.drawable.flag_fi, R.string.country_fi, 640, 649),
    CHINA(R.drawable.flag_cn, R.string.country_cn, 690, 699),
    NORWAY(R.drawable.flag_no, R.string.country_no, 700, 709),
    ISRAEL(R.drawable.flag_il, R.string.country_il, 729, 729),
    SWEDEN(R.drawable.flag_se, R.string.country_se, 730, 739),
    GUATEMALA(R.drawable.flag_gt, R.string.country_gt, 740, 740),
    EL_SALVADOR(R.drawable.flag_sv, R.string.country_sv, 741, 741),
    HONDURAS(R.drawable.flag_hn, R.string.country_hn, 742, 742),
    NICARAGUA(R.drawable.flag_ni, R.string.country_ni, 743, 743),
    COSTA_RICA(R.drawable.flag_cr, R.string.country_cr, 744, 744),
    PANAMA(R.drawable.flag_pa, R.string.country_pa, 745, 745),
    DOMINICAN_REPUBLIC(R.drawable.flag_do, R.string.country_do, 746, 746),
    MEXICO(R.drawable.flag_mx, R.string.country_mx, 750, 750),
    CANADA(R.drawable.flag_ca, R.string.country_ca, 754, 755),
    VENEZUELA(R.drawable.flag_ve, R.string.country_ve, 759, 759),
    SWITZERLAND(R.drawable.flag_ch, R.string.country_ch, 760, 769),
    COLOMBIA(R.drawable.flag_co, R.string.country_co, 770, 771),
    URUGUAY(R.drawable.flag_uy, R.string.country_uy, 773, 773),
    PERU(R.drawable.flag_pe, R.string.country_pe, 775, 775),
    BOLIVIA(R.drawable.flag_bo, R.string.country_bo, 777, 777),
    ARGENTINA(R.drawable.flag_ar, R.string.country_ar, 778, 779),
    CHILE(R.drawable.flag_cl, R.string.country_cl, 780, 780),
    PARAGUAY(R.drawable.flag_py, R.string.country_py, 784, 784),
    ECUADOR(R.drawable.flag_ec, R.string.country_ec, 786, 786),
    BRAZIL(R.drawable.flag_br, R.string.country_br, 789, 790),
    ITALY(R.drawable.flag_it, R.string.country_it, 800, 839),
    SPAIN(R.drawable.flag_es, R.string.country_es, 840, 849),
    CUBA(R.drawable.flag_cu, R.string.country_cu, 850, 850),
    SLOVAKIA(R.drawable.flag_sk, R.string.country_sk, 858, 858),
    CZECHIA(R.drawable.flag_cz, R.string.country_cz, 859, 859),
    SERBIA(R.drawable.flag_rs, R.string.country_rs, 860, 860),
    MONGOLIA(R.drawable.flag_mn, R.string.country_mn, 865, 865),
    NORTH_KOREA(R.drawable.flag_kp, R.string.country_kp, 867, 867),
    TURKEY(R.drawable.flag_tr, R.string.country_tr, 868, 869),
    NETHERLANDS(R.drawable.flag_nl, R.string.country_nl, 870, 879),
    SOUTH_KOREA(R.drawable.flag_kr, R.string.country_kr, 880, 880),
    CAMBODIA(R.drawable.flag_kh, R.string.country_kh, 884, 884),
    THAILAND(R.drawable.flag_th, R.string.country_th, 885, 885),
    SINGAPORE(R.drawable.flag_sg, R.string.country_sg, 888, 888),
    INDIA(R.drawable.flag_in, R.string.country_in, 890, 890),
    VIETNAM(R.drawable.flag_vn, R.string.country_vn, 893, 893),
    PAKISTAN(R.drawable.flag_pk, R.string.country_pk, 896, 896),
    INDONESIA(R.drawable.flag_id, R.string.country_id, 899, 899),
    AUSTRIA(R.drawable.flag_at, R.string.country_at, 900, 919),
    AUSTRALIA(R.drawable.flag_au, R.string.country_au, 930, 939),
    NEW_ZEALAND(R.drawable.flag_nz, R.string.country_nz, 940, 949),
    MALAYSIA(R.drawable.flag_my, R.string.country_my, 955, 955),
    MACAU(R.drawable.flag_mo, R.string.country_mo, 958, 958);

    // flagRes and drawableResource are the same flag; callers read it under both names.
    public final int drawableResource;
    public final int flagRes;
    public final int nameResource;
    private final int[] prefixRanges;

    /**
     * prefixRanges must hold an even number of values, first then last. An odd count would make
     * hasPrefix read one element past the end of the array.
     */
    Country(int flagRes, int nameResource, int... prefixRanges) {
        this.drawableResource = flagRes;
        this.flagRes = flagRes;
        this.nameResource = nameResource;
        this.prefixRanges = prefixRanges;
    }

    /**
     * Steps through the array two at a time and tests both ends inclusively. BULGARIA (380, 380)
     * matches only 380, and GREECE (520, 521) matches 520 and 521.
     */
    private boolean hasPrefix(int prefix) {
        for (int i = 0; i < prefixRanges.length; i += 2) {
            if (prefix >= prefixRanges[i] && prefix <= prefixRanges[i + 1]) {
                return true;
            }
        }
        return false;
    }

    /** The country whose GS1 prefix range holds prefix, or null (restricted, coupon or ISBN ranges). */
    public static Country fromPrefix(int prefix) {
        // values() returns a fresh copy of the constants on each call, and the scan is linear. The
        // first constant whose ranges hold the prefix is returned.
        for (Country country : values()) {
            if (country.hasPrefix(prefix)) {
                return country;
            }
        }
        // Reached for numbers outside every pair, such as 200 or anything above MACAU's 958, for
        // example 978.
        return null;
    }

    /**
     * The country of a product code; null for other formats and for contents too short or not
     * starting with digits.
     */
    public static Country fromBarcode(String contents, BarcodeFormat format) {
        // A null argument gives null instead of throwing.
        if (contents == null || format == null) {
            return null;
        }
        String prefix;
        switch (format) {
            case EAN_13:
            case EAN_8:
                // EAN-13 and EAN-8 use their first three characters. For example, EAN-8 "50123452"
                // gives "501", which falls in UNITED_KINGDOM 500–509. Contents shorter than three
                // characters give null.
                prefix = contents.length() >= 3 ? contents.substring(0, 3) : null;
                break;
            case UPC_A:
            case UPC_E:
                // UPC-A and UPC-E take two characters, and a leading "0" puts them on the
                // three-digit GS1 scale. For example, "012345678905" gives "001", which is 1 and
                // therefore UNITED_STATES.
                prefix = contents.length() >= 2 ? "0" + contents.substring(0, 2) : null;
                break;
            // Any other format, such as QR_CODE, has no country.
            default:
                prefix = null;
                break;
        }
        if (prefix == null) {
            return null;
        }
        // Integer.parseInt would accept a leading '+' or '-' and non-ASCII Unicode digits. This
        // loop keeps only '0' to '9', so parseInt below cannot throw, and it always sees exactly
        // three digits.
        for (int i = 0; i < prefix.length(); i++) {
            if (prefix.charAt(i) < '0' || prefix.charAt(i) > '9') {
                return null;
            }
        }
        // Leading zeros are dropped when parsing: "003" becomes 3.
        return fromPrefix(Integer.parseInt(prefix));
    }
}
