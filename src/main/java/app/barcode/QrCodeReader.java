/*
 * Finds and decodes a QR code in a binary image and returns its text, raw bytes, corner points and
 * metadata. With the PURE_BARCODE hint, decode treats the image as an upright code, measures the
 * module size along the diagonal of the top-left finder pattern and reads one pixel per module.
 * Otherwise it scans rows for the black-white-black-white-black runs of finder patterns, keeps
 * three, derives the grid dimension and version, looks for an alignment pattern and samples the
 * grid through a perspective transform. Either grid goes to the shared decoder, and the points are
 * reordered when the decoder reports mirrored data.
 */
package app.barcode;

import core.BarcodeFormat;
import core.BarcodeReader;
import core.BarcodeResult;
import core.DecodeHintType;
import core.FormatException;
import core.NotFoundException;
import core.ResultMetadataType;
import core.ResultPoint;

import common.ByteMatrix;
import common.DecoderResult;
import common.PerspectiveTransform;

import decoding.Decoder;

import util.Utils;

import detection.Detector;

import patterns.AlignmentPattern;
import patterns.FinderPattern;
import patterns.ResultPointComparator;

import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.R1_2;

import finding.FinderPatternFinder;

import qrdata.MirroredDecoderData;
import qrdata.Version;

import sampling.GridSampler;

import numeric.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode QR Codes in an image.
 *
 */
public final class QrCodeReader implements BarcodeReader {
	/**
	 * Shared by both paths and kept for the reader's lifetime; each call to decode passes its
	 * sampled grid here.
	 */
	public final Decoder decoder = new Decoder(2);

	/**
	 * Point list for the pure-barcode path, which reports no corner points; one shared zero-length
	 * array serves every such call.
	 */
	public static final ResultPoint[] emptyPoints = new ResultPoint[0];

	/**
	 * Left empty: decode keeps all of its scan state in local variables.
	 */
	@Override
	public final void reset() {
	}

	/**
	 * Locates and decodes a QR code in an image.
	 *
	 * @return the decoded result with its points and metadata
	 *
	 * @throws NotFoundException
	 *            if a QR code cannot be found
	 * @throws FormatException
	 *            if a QR code cannot be decoded
	 */
	@Override
	public final BarcodeResult decode(R1_2 image, Map hints) throws NotFoundException, FormatException {
		Decoder decoder = this.decoder;
		DecoderResult decoderResult;
		ResultPoint[] points;
		// Only the presence of the hint selects this path; its mapped value is never read.
		if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
			ByteMatrix bits = image.r();
			int[] leftTopBlack = bits.getTopLeftOnBit();
			int[] rightBottomBlack = bits.getBottomRightOnBit();
			// Without both outer black corners there is no box to measure, so nothing is found.
			if (leftTopBlack == null || rightBottomBlack == null) {
				throw NotFoundException.NOT_FOUND;
			}

			// Walk down the diagonal from the top-left corner until five colour changes were seen
			int x = leftTopBlack[0];
			int y = leftTopBlack[1];
			// Starting on a black pixel, the five changes are black to white, white to black and
			// so on, ending on the first white pixel past the finder pattern's diagonal.
			boolean inBlack = true;
			int transitions = 0;
			int width;
			int height;
			while (true) {
				width = bits.width;
				height = bits.height;
				if (x >= width || y >= height) {
					break;
				}
				if (inBlack != bits.get(x, y)) {
					if (++transitions == 5) {
						break;
					}
					inBlack ^= true;
				}
				x++;
				y++;
			}
			// Reaching an edge before the fifth change means no complete finder pattern lies on
			// the diagonal.
			if (x == width || y == height) {
				throw NotFoundException.NOT_FOUND;
			}
			int left = leftTopBlack[0];
			// x - left spans the 1:1:3:1:1 finder pattern, which is 7 modules wide; a 28-pixel
			// span gives 4 pixels per module.
			float moduleSize = (x - left) / 7.0F;
			int top = leftTopBlack[1];
			int bottom = rightBottomBlack[1];
			int right = rightBottomBlack[0];
			// The two corners must enclose a box with positive width and height.
			if (left >= right || top >= bottom) {
				throw NotFoundException.NOT_FOUND;
			}
			int size = bottom - top;
			if (size != right - left) {
				// Treat the code as square and take the height as the width
				right = left + size;
				if (right >= width) {
					throw NotFoundException.NOT_FOUND;
				}
			}
			// Example: left 10, right 93 and moduleSize 4 give round(84 / 4) = 21 modules; a
			// non-square module count is rejected below.
			int matrixWidth = Math.round((right - left + 1) / moduleSize);
			int matrixHeight = Math.round((size + 1) / moduleSize);
			if (matrixWidth <= 0 || matrixHeight <= 0) {
				throw NotFoundException.NOT_FOUND;
			}
			if (matrixHeight != matrixWidth) {
				throw NotFoundException.NOT_FOUND;
			}
			// Sample from the middle of each module, pulled back inside the image if needed
			int nudge = (int) (moduleSize / 2.0F);
			int nudgedTop = top + nudge;
			int nudgedLeft = left + nudge;
			// How far the last column's sample would land past the right edge; up to half a module
			// is absorbed by moving every sample left, more means the module size estimate is off
			// and the code is rejected.
			int overshootX = (int) ((matrixWidth - 1) * moduleSize) + nudgedLeft - right;
			if (overshootX > 0) {
				if (overshootX > nudge) {
					throw NotFoundException.NOT_FOUND;
				}
				nudgedLeft -= overshootX;
			}
			// Same correction for the last row against the bottom edge.
			int overshootY = (int) ((matrixHeight - 1) * moduleSize) + nudgedTop - bottom;
			if (overshootY > 0) {
				if (overshootY > nudge) {
					throw NotFoundException.NOT_FOUND;
				}
				nudgedTop -= overshootY;
			}

			// Now just read off the bits
			ByteMatrix matrix = new ByteMatrix(matrixWidth, matrixHeight);
			for (int row = 0; row < matrixHeight; row++) {
				// Each row and column position is computed from the origin rather than
				// accumulated, so truncation error does not build up across the grid.
				int rowOffset = (int) (row * moduleSize) + nudgedTop;
				for (int column = 0; column < matrixWidth; column++) {
					if (bits.get((int) (column * moduleSize) + nudgedLeft, rowOffset)) {
						matrix.set(column, row);
					}
				}
			}

			decoderResult = decoder.decode(matrix, hints);
			points = emptyPoints;
		} else {

			ByteMatrix matrix1 = image.r();
			// Used only to measure module sizes and to search for the alignment pattern.
			Detector detector = new Detector(matrix1, 4);

			if (hints != null) {
				O_2.r(hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK));
			}

			// Accumulates candidate centres in possibleCenters as handlePossibleCenter accepts
			// them; the list is read back after scanning.
			FinderPatternFinder finder = new FinderPatternFinder(matrix1, 2);
			boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
			int maxI = matrix1.height;
			// Rows skipped between scans, never fewer than 3
			int iSkip = maxI * 3 / 388;
			// Example: a 1000-row image gives 3000 / 388 = 7 rows; a 300-row image gives 2, raised
			// to 3; TRY_HARDER forces 3 at any height.
			if (iSkip < 3 || tryHarder) {
				iSkip = 3;
			}

			// Lengths of the current black, white, black, white, black runs; currentState indexes
			// the run being counted, odd indices being white.
			int[] stateCount = new int[5];
			int i = iSkip - 1;
			boolean done = false;
			ArrayList possibleCenters;
			while (true) {
				possibleCenters = (ArrayList) finder.possibleCenters;
				// Scanning ends after the last row, or once a row skip has been made and
				// haveMultiplyConfirmedCenters sets done.
				if (i >= maxI || done) {
					break;
				}
				// Get a row of black/white values
				FinderPatternFinder.resetCounts(stateCount);
				int currentState = 0;
				int j = 0;
				int maxJ;
				while (true) {
					maxJ = matrix1.width;
					if (j >= maxJ) {
						break;
					}
					if (matrix1.get(j, i)) {
						// Black pixel
						if ((currentState & 1) == 1) { // Counting white pixels
							currentState++;
						}
						stateCount[currentState]++;
					} else if ((currentState & 1) == 0) { // Counting black pixels
						if (currentState == 4) { // A winner?
							if (FinderPatternFinder.checkRatio(stateCount)) { // Yes
								if (finder.handlePossibleCenter(i, j, stateCount)) {
									if (finder.hasSkipped) {
										done = finder.haveMultiplyConfirmedCenters();
									} else {
										int rowSkip;
										findRowSkip: {
											// With fewer than two candidates, or fewer than two
											// seen at least twice (count >= 2), no rows are
											// skipped.
											if (possibleCenters.size() <= 1) {
												rowSkip = 0;
											} else {
												ResultPoint firstConfirmed = null;
												for (FinderPattern center : (ArrayList<FinderPattern>) possibleCenters) {
													if (center.count >= 2) {
														if (firstConfirmed != null) {
															// Set as soon as a skip distance is computed, so
															// this jump happens at most once per scan.
															finder.hasSkipped = true;
															// Half the difference between the horizontal and
															// vertical gaps of the first two confirmed centres;
															// gaps of 200 and 40 pixels give an 80-row skip.
															rowSkip = (int) (Math.abs(firstConfirmed.x - center.x) - Math.abs(firstConfirmed.y - center.y))
																	/ 2;
															break findRowSkip;
														}
														firstConfirmed = center;
													}
												}
												rowSkip = 0;
											}
										}
										int stateCenter = stateCount[2];
										if (rowSkip > stateCenter) {
											// Jump ahead to where the third finder pattern is expected
											i += rowSkip - stateCenter - 2;
											j = maxJ - 1;
										}
									}
									FinderPatternFinder.resetCounts(stateCount);
									currentState = 0;
									// Start examining every other line. Checking each line turned out to be too
									// expensive and didn't improve performance.
									iSkip = 2;
								} else {
									// Rejected: the first black-white pair is dropped and the last
									// black-white-black runs start a new candidate, with the
									// current white pixel counted as 1 in run 3.
									stateCount[0] = stateCount[2];
									stateCount[1] = stateCount[3];
									stateCount[2] = stateCount[4];
									stateCount[3] = 1;
									stateCount[4] = 0;
									currentState = 3;
								}
							} else { // No, shift counts back by two
								stateCount[0] = stateCount[2];
								stateCount[1] = stateCount[3];
								stateCount[2] = stateCount[4];
								stateCount[3] = 1;
								stateCount[4] = 0;
								currentState = 3;
							}
						} else {
							currentState++;
							stateCount[currentState]++;
						}
					} else { // Counting white pixels
						stateCount[currentState]++;
					}
					j++;
				}
				// A candidate whose last black run touches the right edge is checked only here,
				// with maxJ as its end column; on acceptance the next row step becomes the width
				// of its first black run.
				if (FinderPatternFinder.checkRatio(stateCount) && finder.handlePossibleCenter(i, maxJ, stateCount)) {
					iSkip = stateCount[0];
					if (finder.hasSkipped) {
						done = finder.haveMultiplyConfirmedCenters();
					}
				}
				i += iSkip;
			}

			int size = possibleCenters.size();
			// Three finder patterns are needed to fix the grid's corners.
			if (size < 3) {
				throw NotFoundException.NOT_FOUND;
			}
			float totalModuleSize = 0.0F;
			if (size > 3) {
				// Drop patterns whose module size is too far from the average
				float total = 0.0F;
				float square = 0.0F;
				for (FinderPattern center : (ArrayList<FinderPattern>) possibleCenters) {
					float centerSize = center.estimatedModuleSize;
					total += centerSize;
					square += centerSize * centerSize;
				}
				float count = size;
				float average = total / count;
				// Population standard deviation from the running sum and sum of squares. Sizes 4,
				// 4, 4, 9 give average 5.25, stdDev about 2.17 and limit about 2.17, so only the 9
				// (off by 3.75) is removed.
				float stdDev = (float) Math.sqrt(square / count - average * average);
				Collections.sort(possibleCenters, new ResultPointComparator(1, average));
				float limit = Math.max(0.2F * average, stdDev);
				// Removal stops as soon as three remain, so the sort order decides which outliers
				// survive; k-- revisits the index that now holds the next element.
				for (int k = 0; k < possibleCenters.size() && possibleCenters.size() > 3; k++) {
					if (Math.abs(((FinderPattern) possibleCenters.get(k)).estimatedModuleSize - average) > limit) {
						possibleCenters.remove(k);
						k--;
					}
				}
			}
			if (possibleCenters.size() > 3) {
				// Keep the three patterns closest to the average module size
				for (FinderPattern center : (ArrayList<FinderPattern>) possibleCenters) {
					totalModuleSize += center.estimatedModuleSize;
				}
				float average = totalModuleSize / possibleCenters.size();
				Collections.sort(possibleCenters, new ResultPointComparator(0, average));
				possibleCenters.subList(3, possibleCenters.size()).clear();
			}

			FinderPattern[] patternInfo = {(FinderPattern) possibleCenters.get(0), (FinderPattern) possibleCenters.get(1),
					(FinderPattern) possibleCenters.get(2)};
			// After ordering, the code reads index 0 as bottom-left, 1 as top-left and 2 as
			// top-right.
			ResultPoint.orderBestPatterns(patternInfo);

			ResultPoint bottomLeft = patternInfo[0];
			ResultPoint topLeft = patternInfo[1];
			ResultPoint topRight = patternInfo[2];
			// Average of the module sizes measured along the top and left edges; below one pixel
			// per module the code is rejected.
			float moduleSize = (detector.calculateModuleSize(topLeft, topRight) + detector.calculateModuleSize(topLeft, bottomLeft)) / 2.0F;
			if (moduleSize < 1.0F) {
				throw NotFoundException.NOT_FOUND;
			}

			int topRightDimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
			int modulesAcross = (MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize) + topRightDimension) / 2;
			// Round the dimension to the nearest value of the form 4n + 1
			int dimension = modulesAcross + 7;
			// The +7 adds the 3.5 modules from each finder centre out to the code's edge. Example:
			// distances of 147 pixels at 7 pixels per module give 21, so 28; 28 & 3 is 0, giving
			// 29. A remainder of 3 lies midway between two valid sizes and is rejected.
			switch (dimension & 3) {
				case 0:
					dimension = modulesAcross + 8;
					break;
				case 2:
					dimension = modulesAcross + 6;
					break;
				case 3:
					throw NotFoundException.NOT_FOUND;
			}

			int[] versionNumbers = Version.versionNumbers;
			if (dimension % 4 != 1) {
				throw FormatException.getFormatInstance();
			}

			Version provisionalVersion;
			try {
				// Dimension 29 gives (29 - 17) / 4 = 3; a number Version refuses with
				// IllegalArgumentException becomes a FormatException.
				provisionalVersion = Version.getVersionForNumber((dimension - 17) / 4);
			} catch (IllegalArgumentException e) {
				throw FormatException.getFormatInstance();
			}

			int modulesBetweenFPCenters = provisionalVersion.dimensionBase * 4 + 10;
			int alignmentPatternCount = provisionalVersion.alignmentPatterns.length;
			float topLeftY = topLeft.y;
			float topLeftX = topLeft.x;
			float topRightY = topRight.y;
			float topRightX = topRight.x;
			float bottomLeftY = bottomLeft.y;
			float bottomLeftX = bottomLeft.x;

			AlignmentPattern alignmentPattern;
			findAlignment: {
				// When the provisional version lists no alignment patterns the search is skipped
				// and alignmentPattern stays null.
				if (alignmentPatternCount > 0) {
					float correctionToTopLeft = 1.0F - 3.0F / modulesBetweenFPCenters;
					// The first argument is the bottom-right corner extrapolated as topRight -
					// topLeft + bottomLeft, the same point used below when no alignment pattern is
					// found.
					int estAlignmentX = (int) Utils.interpolate(topRightX - topLeftX + bottomLeftX, topLeftX, correctionToTopLeft, topLeftX);
					int estAlignmentY = (int) Utils.interpolate(topRightY - topLeftY + bottomLeftY, topLeftY, correctionToTopLeft, topLeftY);
					// Search ever larger regions around the estimated position
					int allowanceFactor = 4;
					// The search region grows by allowance factors 4, 8 and 16; three failures
					// leave alignmentPattern null.
					while (allowanceFactor <= 16) {
						try {
							alignmentPattern = detector.findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, (float) allowanceFactor);
							break findAlignment;
						} catch (NotFoundException e) {
							allowanceFactor <<= 1;
						}
					}
				}
				alignmentPattern = null;
			}

			// Finder centres sit 3.5 modules in from each edge; with an alignment pattern the
			// fourth source point moves 3 modules further in, so dimension 29 gives 25.5 and 22.5.
			float dimMinusThree = dimension - 3.5F;
			float sourceBottomRight;
			float bottomRightX;
			float bottomRightY;
			if (alignmentPattern != null) {
				bottomRightX = alignmentPattern.x;
				bottomRightY = alignmentPattern.y;
				sourceBottomRight = dimMinusThree - 3.0F;
			} else {
				// Without an alignment pattern the bottom-right corner is extrapolated
				bottomRightX = topRightX - topLeftX + bottomLeftX;
				bottomRightY = topRightY - topLeftY + bottomLeftY;
				sourceBottomRight = dimMinusThree;
			}

			// The four module-space points (top-left, top-right, bottom-right, bottom-left) are
			// mapped onto the matching image points, and a dimension-by-dimension grid is read
			// through that transform.
			ByteMatrix bits = GridSampler.sampleGrid(matrix1, dimension, dimension,
					PerspectiveTransform.quadrilateralToQuadrilateral(3.5F, 3.5F, dimMinusThree, 3.5F, sourceBottomRight,
							sourceBottomRight, 3.5F, dimMinusThree, topLeft.x, topLeft.y, topRight.x, topRight.y,
							bottomRightX, bottomRightY, bottomLeft.x, bottomLeft.y));
			if (alignmentPattern == null) {
				points = new ResultPoint[]{bottomLeft, topLeft, topRight};
			} else {
				points = new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
			}

			decoderResult = decoder.decode(bits, hints);
		}
		Object other = decoderResult.other;
		// Mirrored data swaps bottom-left and top-right; the pure path has no points, so the
		// length check skips it.
		if (other instanceof MirroredDecoderData) {
			((MirroredDecoderData) other).getClass();
			if (points.length >= 3) {
				ResultPoint tempResultPoint = points[0];
				points[0] = points[2];
				points[2] = tempResultPoint;
			}
		}

		BarcodeResult result = new BarcodeResult(decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.QR_CODE);
		List byteSegments = (List) decoderResult.byteSegments;
		if (byteSegments != null) {
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}

		String ecLevel = (String) decoderResult.ecLevel;
		if (ecLevel != null) {
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}

		// Structured-append metadata is added only when both parity and sequence are non-negative.
		if (decoderResult.structuredAppendParity >= 0 && decoderResult.structuredAppendSequence >= 0) {
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.structuredAppendSequence);
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.structuredAppendParity);
		}

		return result;

	}
}
