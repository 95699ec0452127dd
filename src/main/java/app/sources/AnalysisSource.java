/*
 * Names each product database a lookup can go to, with the string resource of its display name.
 * ResultRepository.process chooses the worker by this value.
 */
package app.sources;

import com.norrolia.barcodescanner.R;

/**
 * The product database an analysis comes from. NONE is the source of an analysis for which no
 * database was asked (product lookup turned off, or a code that is no product).
 */
public enum AnalysisSource {
    OPEN_FOOD_FACTS(R.string.analysis_source_open_food_facts),
    OPEN_BEAUTY_FACTS(R.string.analysis_source_open_beauty_facts),
    OPEN_PET_FOOD_FACTS(R.string.analysis_source_open_pet_food_facts),
    MUSICBRAINZ(R.string.analysis_source_musicbrainz),
    OPEN_LIBRARY(R.string.analysis_source_open_library),
    /**
     * NONE still needs a display name, because analyses built without a lookup carry it as their
     * source.
     */
    NONE(R.string.analysis_source_none);

    public final int nameResId;

    AnalysisSource(int nameResId) {
        this.nameResId = nameResId;
    }
}
