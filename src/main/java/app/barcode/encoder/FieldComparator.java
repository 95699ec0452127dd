package app.barcode.encoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import entries.ListEntry;
import items.KeyedItem;
import ordering.RankedItem;
import records.Record;
import recycler.PrefetchTask;
import sorting.ValueComparisons;

import java.util.Comparator;
import java.util.WeakHashMap;

import viewutil.ViewElevation;
import viewutil.ViewRegistry;

public final class FieldComparator implements Comparator {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                EncoderState state = (EncoderState) obj;
                EncoderState state2 = (EncoderState) obj2;
                return state.cost - state2.cost;
            case 1:
                View view = (View) obj;
                View view2 = (View) obj2;
                return view.getTop() - view2.getTop();
            case 2:
                RankedItem rankedItem = (RankedItem) obj;
                RankedItem rankedItem2 = (RankedItem) obj2;
                return rankedItem.rank - rankedItem2.rank;
            case 3:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                int result = 1;
                // tasks with a view come first, then immediate ones, then by priority and distance
                if ((recyclerView == null) != (task2.recyclerView == null)) {
                    if (recyclerView != null) {
                        result = -1;
                    }
                    return result;
                }
                boolean immediate = task.immediate;
                boolean immediate2 = task2.immediate;
                if (immediate != immediate2) {
                    if (!immediate) {
                        return 1;
                    }
                    return -1;
                }
                int priorityDiff = task2.priority - task.priority;
                if (priorityDiff != 0) {
                    return priorityDiff;
                }
                int distanceDiff = task.distance - task2.distance;
                return distanceDiff;
            case 4:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                float z1 = ViewElevation.getZ(view3);
                float z2 = ViewElevation.getZ(view4);
                if (!(z1 > z2)) {
                    return z1 < z2 ? 1 : 0;
                }
                return -1;
            case 5:
                return ValueComparisons.compareValues(((Record) obj).key, ((Record) obj2).key);
            case 6:
                return ValueComparisons.compareValues(((ListEntry) obj).sortKey, ((ListEntry) obj2).sortKey);
            case 7:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 8:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 9:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                return ValueComparisons.compareValues(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
        }
    }
}
