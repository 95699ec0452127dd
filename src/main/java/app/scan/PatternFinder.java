/*
 * Locates two striped patterns in a binary image by matching run lengths along rows. findPatterns
 * finds the first pattern's box starting from the top-left. It then searches for the second
 * pattern from the first one's top-right corner and packs both sets of corners into one eight-slot
 * array. findCornerPoints finds a pattern's top and bottom edges by repeated row scans with
 * findGuardPattern. findGuardPattern slides a window of alternating pixel runs along a row and
 * accepts it when patternVariance says the run widths fit the pattern's proportions.
 */
package app.scan;

import app.geometry.PatternPoint;

import app.imaging.ByteMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PatternFinder {

    /**
     * Slots for the corners that findCornerPoints returns in the order top-left, top-right,
     * bottom-left, bottom-right: the first pattern fills 0, 4, 1, 5 and the second fills 6, 2, 7,
     * 3.
     */
    public static final int[] firstSlots = new int[]{0,4,1,5},
                              secondSlots = new int[]{6,2,7,3};

    /**
     * Relative widths of alternating runs, the first run being set pixels; the first pattern spans
     * 17 units over eight runs, the second 18 units over nine.
     */
    public static final int[] 
    firstPattern  = new int[]{8,1,1,1,1,1,1,3},
    secondPattern = new int[]{7,1,1,3,1,1,1,2,1};

    public static ArrayList findPatterns(ByteMatrix image){
        ArrayList out = new ArrayList();
        int height = image.height;
        // An empty image yields an empty list; otherwise the list holds at most one array.
        if(height <= 0) return out;
        
        PatternPoint[] points = new PatternPoint[8];
    
        // Patterns constants
        final int[]
        patternA = firstPattern,
        patternB = secondPattern;

        // Find the four corners of the first pattern
        int width = image.width;
        PatternPoint[] p =
        findCornerPoints(image, height, width, 0, 0, patternA);
        
        for(int i = 0; i < 4; i++)
            points[firstSlots[i]] = p[i];
        
        int k, l;
        // Slot 4 is the first pattern's top-right corner; its x becomes the start column and its y
        // the start row of the second search, and if it is missing that search starts at the
        // origin.
        PatternPoint anchor = points[4];
        
        if(anchor != null){
            k = (int)anchor.x;
            l = (int)anchor.y;
        } else {
            k = l = 0;
        }
        
        // Find the four corners of the second pattern, starting where the first one ends
        PatternPoint[] q =
        findCornerPoints(image, height, width, l, k, patternB);
        
        for(int j=0; j<4; j++)
            points[secondSlots[j]] = q[j];
    
        // Keep the result if a corner was found
        if(points[0] != null || points[3] != null)
            out.add(points);
            
        // The array is kept when either the first pattern's top-left or the second's bottom-right
        // was found; other slots may still be null.
        return out;
    }
    
    // j1: column to start at
    // k1: row to scan
    // l1: column to stop before
    
    public static int[] findGuardPattern(
        ByteMatrix image, int j1, int k1, int l1,
        int[] patternA, int[] counter
    ){
        // The counter array is reused across rows by the caller, so it is cleared first.
        Arrays.fill(counter,0,counter.length,0);
        
        int state = 0;
        int count = 0;
        // Step back over at most three set pixels
        while(image.get(j1, k1) && j1 > 0){
            if(count >= 3) break;
            j1--;
            count++;
        }

        int l = patternA.length;
        boolean flag = false;
        int start = j1;
        
        int end = j1;
        // Each pixel either extends the current run or starts the next one; counter[state] holds
        // the width of run number state.
        for (; end < l1; end++) {
            if (image.get(end, k1) != flag)
                counter[state]++;
            else {
                // When all runs are filled and do not fit, the first two runs are dropped and
                // start moves past their widths, so it stays on the first kept run.
                if (state == l - 1) {
                    if (patternVariance(counter, patternA) < 0.42F){
                        return new int[]{start, end};
                    }
                    start += counter[0] + counter[1];
                    System.arraycopy(counter, 2, counter, 0, l - 2);
                    counter[l - 2] = 0;
                    counter[l - 1] = 0;
                    state--;
                } else {
                    state++;
                }
                counter[state] = 1;
                flag = !flag;
            }
        }
        
        // A window ending at the stop column is checked once more; end - 1 is then the last column
        // scanned.
        if (state == l - 1 && 
        patternVariance(counter, patternA) < 0.42F)
            return new int[]{start, end - 1};
        
        return null;
    }
    
    public static PatternPoint[] findCornerPoints(
        ByteMatrix image, int height, int width, 
        int k, int l, int[] pattern
        ){
        // Scan rows from row k at column l: first every fifth row until the pattern
        // shows up and back up to its top edge, then row by row down to its bottom edge.
        
        PatternPoint[] out = new PatternPoint[4];
        int j, k1, l1, i1;
        
        k1 = 0;
        l1 = k;
        i1 = l;
        
        int[] counter = new int[pattern.length];
        
        int[] arr;
        
        // Find top edge
        while (l1 < height){
            // Rows are probed five apart; once one matches, the inner loop walks upward while the
            // row above still matches, which gives the top edge.
            arr = findGuardPattern(image, i1, l1, width, pattern, counter);
            
            if (arr != null){
                // k1 marks that a top edge was found; below it is reused as a count of consecutive
                // rows that failed to match.
                k1 = 1;
                
                while (l1 > 0) {
                    int[] previous = findGuardPattern(image, i1, l1 - 1, width, pattern, counter);
                    if (previous == null) break;
                    arr = previous;
                    l1--;
                }
                
                out[0] = new PatternPoint(
                    arr[0], (float)l1
                );
            
                out[1] = new PatternPoint(
                    arr[1], (float)l1
                );
                break;
            } else {
                l1 += 5;
            }
        }
        
        // j keeps the top row; if nothing was found, l1 is at or past height and the check at the
        // end clears the result.
        j = l1;
        l1 = j + 1;
        
        // Find bottom edge
        if (k1 != 0){
            int[] i = new int[]{
                (int)out[0].x, (int)out[1].x
            };
            
            k1 = 0;
            
            while(l1 < height){
                arr = findGuardPattern(image, i[0], l1, width, pattern, counter);
            
                // A row continues the pattern only if both of its ends lie within four pixels of
                // the last matching row, so the edges may drift gradually.
                if (arr == null || Math.abs(i[0] - arr[0]) >= 5 || 
                Math.abs(i[1] - arr[1]) >= 5){
                
                    // After 26 misses in a row, the next miss stops the scan, and the subtraction
                    // below steps back to the last match. E.g. last match at row 40: misses fill
                    // rows 41 to 66, row 67 breaks with k1 at 26, and 67 minus 27 gives 40.
                    if (k1 > 25) break;
                    
                    k1++;
                    
                } else {
                    k1 = 0;
                    i = arr;
                }
                l1++;
            }
            
            // The same arithmetic holds when the scan runs into height: the misses and the row
            // past them are removed.
            l1 -= k1 + 1;
            out[2] = new PatternPoint(
                i[0], (float)l1
            );
        
           out[3] = new PatternPoint(
                i[1], (float)l1
            );
        }
        
        // A bottom edge fewer than ten rows below the top, including the case where no pattern was
        // found, clears all four corners.
        if(l1-j < 10){ // Too few rows matched
            
            Arrays.fill(out, null);
         
        }
        
        return out;
    }
    
    /**
     * Returns the summed absolute deviation of run widths from the scaled pattern, divided by the
     * total width; infinity rejects fewer pixels than pattern units, or any run off by more than
     * 0.8 unit.
     */
    public static float patternVariance(int[] counters, int[] patternOnes) {
        int i = counters.length;
        int k = 0;
        int j = 0;
        // counters.length drives both loops, so patternOnes must be at least as long.
        for (int b = 0; b < i; b++) {
            k += counters[b];
            j += patternOnes[b];
        }
        
        if (k < j) {
            return Float.POSITIVE_INFINITY;
        }
        
        // f1 is pixels per unit. E.g. first pattern with widths 17,2,2,2,2,2,2,5: the total is 34
        // and the unit is 2, and the expected 16 and 6 are each missed by 1, giving 2/34 ≈ 0.06,
        // under the 0.42 threshold.
        float f1 = (float) k / j;
        float f2 = f1 * 0.8F;
        float f3 = 0.0F;
        for (j = 0; j < i; j++) {
            int counter = counters[j];
            float f = patternOnes[j] * f1;
            f = counter > f ? counter - f : f - counter;
            
            if (f > f2) {
                return Float.POSITIVE_INFINITY;
            }
            
            f3 += f;
        }
        return f3 / k;
    }
}
