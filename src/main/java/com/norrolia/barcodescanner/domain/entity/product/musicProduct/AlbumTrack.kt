package com.norrolia.barcodescanner.domain.entity.product.musicProduct

import java.io.Serializable

/**
 * One track of a release: its position on the medium, its title and its length in milliseconds.
 * The databases may leave any of them out.
 */
data class AlbumTrack(
    val position: Int? = null,
    val title: String? = null,
    val length: Long? = null
) : Serializable
