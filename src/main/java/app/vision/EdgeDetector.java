/*
 * Grows a rectangle outward from a center point of a ByteMatrix until each side lies on a row or
 * column with no set bits. It then finds one set bit near each corner and returns the four
 * corners, each nudged by one pixel. The constructor fixes the starting square and rejects it if
 * it would leave the image; detect then calls hasBlackLine to push the sides out and
 * findBlackPointOnSegment to search diagonals from each corner. parseFrameHeader reuses the same
 * fields and overwrites them with values taken from a 32-bit header and from table entries, so
 * calling it replaces any detection state.
 */
package app.vision;

import app.decoding.NotFoundException;
import app.decoding.ResultPoint;

import AdUtils.MathUtils;

import app.matrix.ByteMatrix;

import com.google.android.gms.internal.ads.xb;

/**
 * Detects the boundaries of a block of 1 bits in an image from some center point outward.
 * The same fields also hold the values read by {@link #parseFrameHeader(int)}.
 */
public final class EdgeDetector {

	public Object image;
	public int height;
	public int width;
	public int left;
	public int right;
	public int top;
	public int bottom;

	public EdgeDetector(ByteMatrix image) throws NotFoundException {
		// Defaults to a 10-pixel square at the image center; for a 100x80 image that gives left
		// 45, right 55, top 35 and bottom 45.
		this(image, 10, image.width / 2, image.height / 2);
	}

	/**
	 * Detects a block of 1 bits centered at a center point.
	 *
	 * @param image the image to examine
	 * @param size the initial size of the search area around the center point
	 * @param x the X index of the center point
	 * @param y the Y index of the center point
	 * @throws NotFoundException if the initial search area reaches beyond the image
	 */
	public EdgeDetector(ByteMatrix image, int size, int x, int y) throws NotFoundException {
		this.image = image;
		height = image.height;
		width = image.width;
		left = x - size / 2;
		right = x + size / 2;
		top = y - size / 2;
		bottom = y + size / 2;
		// The bounds are inclusive indices, so bottom must stay below height and right below
		// width.
		if (top < 0 || left < 0 || bottom >= height || right >= width)
			throw NotFoundException.INSTANCE;
	}

	/**
	 * Checks whether the row or column at {@code start} has a set bit between {@code length} and {@code end}.
	 */
	public boolean hasBlackLine(int length, int end, int start, boolean horizontal) {
		// Both length and end are scanned; start is the fixed y for a horizontal check and the
		// fixed x for a vertical one.
		ByteMatrix bits = (ByteMatrix) image;
		if (horizontal) { // checking next columns
			for (length = length; length <= end; ++length) {
				if (bits.get(length, start)) {
					return true;
				}
			}
		} else { // checking next rows
			for (length = length; length <= end; ++length) {
				if (bits.get(start, length)) {
					return true;
				}
			}
		}
		return false;
	}

	public ResultPoint[] detect() throws NotFoundException {
		// Works on local copies and leaves the fields holding the starting square, so detect can
		// run again from the same start.
		int left = this.left;
		int right = this.right;
		int top_ = top;
		int bottom_ = bottom;

		boolean sizeExceeded = false;
		boolean edgeFound = true;
		boolean foundOnBorder = false;
		boolean foundOnRight = false;
		boolean foundOnBottom = false;
		boolean foundOnLeft = false;
		boolean foundOnTop = false;
		// Each pass pushes right, bottom, left and top in that order. A side keeps moving while
		// its line holds a set bit, and until its first hit it also moves across blank lines.
		// Passes repeat while any side moved because of a set bit.
		while (edgeFound) {
			edgeFound = false;
			boolean directionChange = true;
			while ((directionChange || !foundOnRight) && right < width) {
				directionChange = hasBlackLine(top_, bottom_, right, false);
				if (directionChange) {
					++right;
					foundOnRight = true;
					edgeFound = true;
				} else if (!foundOnRight) {
					++right;
				}
			}
			// Running off any edge means the block reaches the image border, which makes the check
			// below fail.
			if (right >= width) {
				sizeExceeded = true;
				break;
			}
			directionChange = true;
			while ((directionChange || !foundOnBottom) && bottom_ < height) {
				directionChange = hasBlackLine(left, right, bottom_, true);
				if (directionChange) {
					++bottom_;
					foundOnBottom = true;
					edgeFound = true;
				} else if (!foundOnBottom) {
					++bottom_;
				}
			}
			if (bottom_ >= height) {
				sizeExceeded = true;
				break;
			}
			directionChange = true;
			while ((directionChange || !foundOnLeft) && left >= 0) {
				directionChange = hasBlackLine(top_, bottom_, left, false);
				if (directionChange) {
					--left;
					foundOnLeft = true;
					edgeFound = true;
				} else if (!foundOnLeft) {
					--left;
				}
			}
			if (left < 0) {
				sizeExceeded = true;
				break;
			}
			directionChange = true;
			while ((directionChange || !foundOnTop) && top_ >= 0) {
				directionChange = hasBlackLine(left, right, top_, true);
				if (directionChange) {
					--top_;
					foundOnTop = true;
					edgeFound = true;
				} else if (!foundOnTop) {
					--top_;
				}
			}
			if (top_ < 0) {
				sizeExceeded = true;
				break;
			}
			if (edgeFound) {
				foundOnBorder = true;
			}
		}
		// Fails when a side reached the image edge, or when no pass ever moved a side because of a
		// set bit.
		if (sizeExceeded || !foundOnBorder) {
			throw NotFoundException.INSTANCE;
		}

		// diagonalSize limits how far each corner search may step inward; for left 20 and right
		// 60, offsets 1 to 39 are tried.
		int diagonalSize = right - left;
		ResultPoint bottomLeft = null;
		for (int i = 1; bottomLeft == null && i < diagonalSize; ++i) {
			// Each segment runs from a point i pixels up the left edge to a point i pixels along
			// the bottom edge, so the first hit is the set bit on the diagonal nearest that
			// corner.
			bottomLeft = findBlackPointOnSegment(left, bottom_ - i, left + i, bottom_);
		}

		if (bottomLeft == null) {
			throw NotFoundException.INSTANCE;
		}

		ResultPoint topLeft = null;
		for (int i = 1; topLeft == null && i < diagonalSize; ++i) {
			topLeft = findBlackPointOnSegment(left, top_ + i, left + i, top_);
		}

		if (topLeft == null) {
			throw NotFoundException.INSTANCE;
		}

		ResultPoint topRight = null;
		for (int i = 1; topRight == null && i < diagonalSize; ++i) {
			topRight = findBlackPointOnSegment(right, top_ + i, right - i, top_);
		}

		if (topRight == null) {
			throw NotFoundException.INSTANCE;
		}

		ResultPoint bottomRight = null;
		for (int i = 1; bottomRight == null && i < diagonalSize; ++i) {
			bottomRight = findBlackPointOnSegment(right, bottom_ - i, right - i, bottom_);
		}

		if (bottomRight == null) {
			throw NotFoundException.INSTANCE;
		}

		float bottomRightX = bottomRight.x;
		float bottomLeftX = bottomLeft.x;
		float topRightX = topRight.x;
		float topLeftX = topLeft.x;
		float bottomRightY = bottomRight.y;
		float bottomLeftY = bottomLeft.y;
		float topRightY = topRight.y;
		float topLeftY = topLeft.y;
		// The corner offsets depend on whether the bottom-right point lies in the left half of the
		// image; in the other branch every corner moves one pixel toward the rectangle's center.
		if (bottomRightX < width / 2.0F) {
			ResultPoint[] result = new ResultPoint[4];
			result[0] = new ResultPoint(topLeftX - 1.0F, topLeftY + 1.0F);
			result[1] = new ResultPoint(bottomLeftX + 1.0F, bottomLeftY + 1.0F);
			result[2] = new ResultPoint(topRightX - 1.0F, topRightY - 1.0F);
			result[3] = new ResultPoint(bottomRightX + 1.0F, bottomRightY - 1.0F);
			return result;
		} else {
			ResultPoint[] result = new ResultPoint[4];
			result[0] = new ResultPoint(topLeftX + 1.0F, topLeftY + 1.0F);
			result[1] = new ResultPoint(bottomLeftX + 1.0F, bottomLeftY - 1.0F);
			result[2] = new ResultPoint(topRightX - 1.0F, topRightY + 1.0F);
			result[3] = new ResultPoint(bottomRightX - 1.0F, bottomRightY - 1.0F);
			return result;
		}
	}

	public ResultPoint findBlackPointOnSegment(float x1, float y1, float x2, float y2) {
		float deltaX = x1 - x2;
		float deltaY = y1 - y2;
		// divisor is MathUtils.round of the segment length; if it comes out as 0, no point is
		// sampled and null is returned.
		int divisor = MathUtils.round((float) Math.sqrt(deltaY * deltaY + deltaX * deltaX));
		float xInc = (x2 - x1) / divisor;
		float yInc = (y2 - y1) / divisor;
		// Sampling starts at (x1, y1) and steps toward (x2, y2); the far endpoint is never tested,
		// because i stops at divisor - 1.
		for (int i = 0; i < divisor; ++i) {
			float x = i;
			int x3 = MathUtils.round(x * xInc + x1);
			int y3 = MathUtils.round(x * yInc + y1);
			if (((ByteMatrix) image).get(x3, y3)) {
				return new ResultPoint(x3, y3);
			}
		}
		return null;
	}

	/**
	 * Reads an MPEG audio frame header into the fields; returns false if the header is not valid.
	 */
	public boolean parseFrameHeader(int header) {
		// The bits above bit 20 must match -2097152, which means all eleven top bits are set; any
		// other value is rejected at once.
		if ((header & ~0x1fffff) == -2097152) {
			int mpegVersion = header >>> 19 & 3;
			// Fields come from fixed bit positions: version at 19-20, layer at 17-18, crc at 12-15
			// and resolutionIndex at 10-11. A version of 1, a layer of 0, a crc of 0 or 15, or a
			// resolutionIndex of 3 is rejected.
			if (mpegVersion != 1) {
				int layer = header >>> 17 & 3;
				if (layer != 0) {
					int crc = header >>> 12 & 15;
					if (crc != 0 && crc != 15) {
						int resolutionIndex = header >>> 10 & 3;
						if (resolutionIndex != 3) {
							// On success, height holds the version bits, image an entry of xb.d,
							// and left an entry of xb.e, halved for version 2 or quartered for
							// version 0.
							height = mpegVersion;
							image = xb.d[3 - layer];
							left = xb.e[resolutionIndex];
							if (mpegVersion == 2) {
								left /= 2;
							} else if (mpegVersion == 0) {
								left /= 4;
							}
							int padding = header >>> 9 & 1;
							// samplesPerFrame is 384 for layer 3 and 1152 for layer 2; for layer 1
							// it is 576, except with version 3, which keeps 1152.
							int samplesPerFrame = 1152;
							if (layer != 1) {
								if (layer != 2) {
									samplesPerFrame = 384;
								}
							} else if (mpegVersion != 3) {
								samplesPerFrame = 576;
							}
							top = samplesPerFrame;
							// bottom takes a table entry indexed by crc - 1, which is 0 to 13
							// after the earlier check. width is derived from it with integer
							// division by left plus the padding bit; for example, layer 3 with
							// bottom 32, left 48 and padding 1 gives (384 / 48 + 1) * 4 = 36.
							if (layer == 3) {
								bottom = mpegVersion == 3 ? xb.f[crc - 1] : xb.g[crc - 1];
								width = (bottom * 12 / left + padding) * 4;
							} else if (mpegVersion != 3) {
								bottom = xb.j[crc - 1];
								width = (layer == 1 ? 72 : 144) * bottom / left + padding;
							} else {
								bottom = layer == 2 ? xb.h[crc - 1] : xb.i[crc - 1];
								width = bottom * 144 / left + padding;
							}
							// right is 1 when bits 6 and 7 are both set, and 2 otherwise.
							right = (header >> 6 & 3) == 3 ? 1 : 2;

							return true;
						}
					}
				}
			}

			return false;
		} else {
			return false;
		}
	}

	/**
	 * Leaves every field at zero and image null; a successful parseFrameHeader sets all seven
	 * fields.
	 */
	public EdgeDetector() {}
}
